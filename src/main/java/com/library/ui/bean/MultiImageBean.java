/*
 * A Serializable holder of one image URL, with a Lombok getter and setter.
 */
package com.library.ui.bean;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

/**
 * 多图选择/展示中的一张图片的地址
 */
@Getter
@Setter
public class MultiImageBean implements Serializable {

    private String imageUrl;
}
