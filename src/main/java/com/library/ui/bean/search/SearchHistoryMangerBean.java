package com.library.ui.bean.search;

import java.io.Serializable;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * The user's search history, newest first.
 */
public class SearchHistoryMangerBean implements Serializable {
    @Getter
    @Setter
    private List<SearchHistoryBean> list;
}
