/*
 * Wraps past searches as a list of SearchHistoryBean entries with Lombok-generated accessors.
 */
package com.library.ui.bean.search;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * 用户的搜索历史
 */
@Getter
@Setter
public class SearchHistoryMangerBean {

    private List<SearchHistoryBean> list;
}
