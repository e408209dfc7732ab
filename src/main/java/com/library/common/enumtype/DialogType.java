package com.library.common.enumtype;

/**
 * How a request shows its loading dialog.
 */
public enum DialogType {
    /** the usual loading dialog */
    NORMAL_LOADING,
    /** a loading dialog the user cannot dismiss (first load of a screen) */
    FORBID_LOADING,
    /** no loading dialog (refresh, load more) */
    UN_LOADING
}
