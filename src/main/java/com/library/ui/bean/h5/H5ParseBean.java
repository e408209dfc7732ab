package com.library.ui.bean.h5;

import lombok.Getter;
import lombok.Setter;

/**
 * A message an H5 page sends the app: its type and the fields that type uses (imageUrl for
 * "wxShareImage"; spuId/cspuId for "goodsDetails"; url for "h5").
 */
@Getter
@Setter
public class H5ParseBean {

    private String type;
    private String imageUrl;
    private String spuId;
    private String cspuId;
    private String url;
}
