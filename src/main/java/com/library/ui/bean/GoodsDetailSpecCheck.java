package com.library.ui.bean;

/**
 * A change of the chosen specification: the value chosen (attribute oneIndex, value twoIndex) and
 * the one it replaces in the same attribute (delOneIndex, delTwoIndex).
 */
public class GoodsDetailSpecCheck {
    public int oneIndex;
    public int twoIndex;
    public int delOneIndex;
    public int delTwoIndex;
}
