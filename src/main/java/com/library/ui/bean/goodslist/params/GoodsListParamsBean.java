package com.library.ui.bean.goodslist.params;

import java.io.Serializable;

/**
 * 商品列表的查询条件；GoodsListAdapter 只保存它
 */
public class GoodsListParamsBean implements Serializable {
}
