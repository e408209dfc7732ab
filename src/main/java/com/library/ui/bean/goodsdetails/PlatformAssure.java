package com.library.ui.bean.goodsdetails;

import java.io.Serializable;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * The goods-details config of the portal: the platform's guarantees.
 */
@Getter
@Setter
public class PlatformAssure implements Serializable {

    private List<PlatformAssureBean> platformAssure;
}
