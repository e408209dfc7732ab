/*
 * One page of the address list, holding its rows and their count, with Lombok accessors.
 */
package module.bbmalls.me.bean;

import java.io.Serializable;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * 收货地址列表的一页
 */
@Getter
@Setter
public class AddressManagerBean implements Serializable {

    private List<AddressManageRecordsBean> records;

    //本页条数，0 表示没有更多
    private int size;
}
