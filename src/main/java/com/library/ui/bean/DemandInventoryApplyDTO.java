package com.library.ui.bean;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

/**
 * A batch-purchase or replenishment demand as the popup fills it in: the contact, the expected
 * quantity and price, and the optional date until which the stock is to be locked.
 */
@Getter
@Setter
public class DemandInventoryApplyDTO implements Serializable {

    private String buyerContactName;
    private String buyerContactPhone;
    private int expectInventoryCount;
    private String expectPrice;
    private String lockingExpireDate;
}
