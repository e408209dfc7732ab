package com.library.ui.bean.logistics;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

/**
 * One step of a parcel's track: what happened (context) and when (time).
 */
@Getter
@Setter
public class LogisticsTracksBean implements Serializable {

    private String context;
    private String time;
}
