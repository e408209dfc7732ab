/*
 * Holds the unread count as text, with a Lombok getter and setter.
 */
package com.library.ui.bean;

import lombok.Getter;
import lombok.Setter;

/**
 * 消息中心未读统计：未读消息条数（数字字符串）
 */
@Getter
@Setter
public class MessageCenterBean {

    private String count;
}
