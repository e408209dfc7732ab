package com.library.ui.bean.search;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

/**
 * A hot search word.
 */
public class SearchHotBean implements Serializable {
    @Getter
    @Setter
    private String searchName;
}
