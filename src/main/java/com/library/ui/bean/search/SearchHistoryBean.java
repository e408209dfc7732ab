/*
 * Holds one past search as a single text value, title, with Lombok-generated getter and setter.
 */
package com.library.ui.bean.search;

import lombok.Getter;
import lombok.Setter;

/**
 * 一条搜索历史：搜索过的词
 */
@Getter
@Setter
public class SearchHistoryBean {

    private String title;
}
