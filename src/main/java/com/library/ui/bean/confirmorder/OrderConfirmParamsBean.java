package com.library.ui.bean.confirmorder;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Getter;
import lombok.Setter;

/**
 * One line to settle, handed to OrderConfirmActivity in PARAM_LIST and sent back in its confirm
 * requests: the goods (itemId, skuId, quantity), the cart line it comes from (id, cart only) and
 * what the confirm page adds (virtualOrderNo, skuBatchNo, index, cusRaisePayAmount).
 */
public class OrderConfirmParamsBean implements Parcelable {
    @Getter
    @Setter
    private String id;//购物车id
    @Getter
    @Setter
    private String itemId;
    @Getter
    @Setter
    private String skuId;
    @Getter
    @Setter
    private String quantity;
    @Getter
    @Setter
    private String virtualOrderNo;
    @Getter
    @Setter
    private String skuBatchNo;
    @Getter
    @Setter
    private long index;
    @Getter
    @Setter
    public String cusRaisePayAmount;//加价分销

    public OrderConfirmParamsBean() {
    }

    protected OrderConfirmParamsBean(Parcel in) {
        id = in.readString();
        itemId = in.readString();
        skuId = in.readString();
        quantity = in.readString();
        virtualOrderNo = in.readString();
        skuBatchNo = in.readString();
        index = in.readLong();
        cusRaisePayAmount = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(itemId);
        dest.writeString(skuId);
        dest.writeString(quantity);
        dest.writeString(virtualOrderNo);
        dest.writeString(skuBatchNo);
        dest.writeLong(index);
        dest.writeString(cusRaisePayAmount);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<OrderConfirmParamsBean> CREATOR = new Creator<OrderConfirmParamsBean>() {
        @Override
        public OrderConfirmParamsBean createFromParcel(Parcel in) {
            return new OrderConfirmParamsBean(in);
        }

        @Override
        public OrderConfirmParamsBean[] newArray(int size) {
            return new OrderConfirmParamsBean[size];
        }
    };
}
