/*
 * Carries one suggested search term in searchName, with Lombok-generated getter and setter.
 */
package com.library.ui.bean.search;

import lombok.Getter;
import lombok.Setter;

/**
 * 一个推荐搜索词
 */
@Getter
@Setter
public class SearchHotBean {

    private String searchName;
}
