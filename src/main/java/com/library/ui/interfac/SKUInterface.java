package com.library.ui.interfac;

/**
 * 规格选择的回调
 */
public interface SKUInterface {

    /**
     * 选中的规格值 id
     */
    void selectedAttribute(String[] attributeValueId);

    /**
     * 选中规格对应的 sku 编码
     */
    void sendSkuCode(String code);

    /**
     * 取消选中的规格值 id
     */
    void unCheckAttribute(String[] attributeValueId);
}
