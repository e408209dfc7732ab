package com.library.ui.bean.search;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

/**
 * A word the user searched for.
 */
public class SearchHistoryBean implements Serializable {
    @Getter
    @Setter
    private String title;
}
