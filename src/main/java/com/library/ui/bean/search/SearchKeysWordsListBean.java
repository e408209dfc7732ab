package com.library.ui.bean.search;

import java.io.Serializable;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * The completions of a search word as it is typed.
 */
public class SearchKeysWordsListBean implements Serializable {
    @Getter
    @Setter
    private List<String> list;
}
