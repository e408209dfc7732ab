/*
 * Carries the pay screen's arguments as a Parcelable: writeToParcel writes the five strings and
 * the Parcel constructor reads them back in the same order.
 */
package com.library.ui.bean.pay;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Getter;
import lombok.Setter;

/**
 * What the pay screen is opened with (PARAM_BEAN): the order(s) to pay, named by orderId/orderNo
 * or together by batchPlaceId, their payment number and the pay type.
 */
@Getter
@Setter
public class PayParamsBean implements Parcelable {

    private String type;
    private String orderId;
    private String orderNo;
    private String batchPlaceId;
    public String paymentNo;

    public PayParamsBean() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; any mismatch would shift every
     * later value into the wrong field.
     */
    protected PayParamsBean(Parcel in) {
        type = in.readString();
        orderId = in.readString();
        orderNo = in.readString();
        batchPlaceId = in.readString();
        paymentNo = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeString(orderId);
        dest.writeString(orderNo);
        dest.writeString(batchPlaceId);
        dest.writeString(paymentNo);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    /**
     * Parcelable requires this static CREATOR field to rebuild single instances and arrays from a
     * Parcel.
     */
    public static final Creator<PayParamsBean> CREATOR = new Creator<PayParamsBean>() {
        @Override
        public PayParamsBean createFromParcel(Parcel in) {
            return new PayParamsBean(in);
        }

        @Override
        public PayParamsBean[] newArray(int size) {
            return new PayParamsBean[size];
        }
    };
}
