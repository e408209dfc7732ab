/*
 * Holds a code and description with a selection flag callers can toggle.
 */
package com.library.ui.bean;

import lombok.Getter;
import lombok.Setter;

public class ApplyReasonVO {

    @Getter
    private String code;

    @Getter
    private String desc;

    @Setter
    @Getter
    private boolean isSelect;
}
