package com.library.ui.bean;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

/**
 * 买家端配置
 */
public class BuyerConfigRes implements Serializable {

    /**
     * 是否异步下单（提交后再查询下单结果）
     */
    @Getter
    @Setter
    private boolean asyncOrder;
}
