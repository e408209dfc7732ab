/*
 * A Parcelable carrier of one order line id, so a list of these lines can be put in an Intent.
 */
package com.library.ui.bean.applyaftersale;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Getter;
import lombok.Setter;

/**
 * An order line that an after-sale is applied for (PARAM_LIST of the after-sale type screen).
 */
@Getter
@Setter
public class OrderLineApplyRefundParamsBean implements Parcelable {

    private String orderLineId;

    public OrderLineApplyRefundParamsBean() {
    }

    /**
     * Reads the fields in the same order that writeToParcel writes them, so a new field must be
     * added to both at the same position.
     */
    protected OrderLineApplyRefundParamsBean(Parcel in) {
        orderLineId = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(orderLineId);
    }

    @Override
    public int describeContents() {
        // The parcel holds no file descriptors, so no content flags are set.
        return 0;
    }

    /**
     * Android looks up this static CREATOR by name to rebuild instances, and newArray lets it
     * build typed arrays.
     */
    public static final Creator<OrderLineApplyRefundParamsBean> CREATOR = new Creator<OrderLineApplyRefundParamsBean>() {
        @Override
        public OrderLineApplyRefundParamsBean createFromParcel(Parcel in) {
            return new OrderLineApplyRefundParamsBean(in);
        }

        @Override
        public OrderLineApplyRefundParamsBean[] newArray(int size) {
            return new OrderLineApplyRefundParamsBean[size];
        }
    };
}
