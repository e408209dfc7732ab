package com.library.ui.bean.confirmorder;

import lombok.Getter;

/**
 * Answer to an asynchronous settle or submit: the token its result is polled with, and how long
 * (ms) the result may take.
 */
@Getter
public class BuyerOrderAsync {

    private String accessToken;

    private long expTime;
}
