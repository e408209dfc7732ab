package com.library.ui.bean.renovation;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

/**
 * One entry of a decorated page (banner, navigation, notice...): its picture and where a tap goes.
 * modAppUrlType: 0 H5 link (modAppUrl), 1 H5 topic, 2 native category, 3 native brand, 4 article;
 * modAppUrlLinkId is the id the target needs, modAppUrlDesc its name.
 */
@Getter
@Setter
public class HomePagerDataListBean implements Serializable {

    private String modelId;
    /**
     * The section of the page the entry belongs to: banner, navigation, news (the home tab's rows),
     * newUser (the new-user banner).
     */
    private String modelType;
    private String name;
    private String src;
    /**
     * The customer type the entry is shown to; null for every customer.
     */
    private Integer customerType;
    private String modAppUrl;
    private String modAppUrlType;
    private String modAppUrlLinkId;
    private String modAppUrlDesc;
}
