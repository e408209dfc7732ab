/*
 * Wraps the completed keywords as a list of strings, with Lombok-generated accessors.
 */
package com.library.ui.bean.search;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * 关键词补全的结果：补全出的关键词
 */
@Getter
@Setter
public class SearchKeysWordsListBean {

    private List<String> list;
}
