package com.library.common.eventBus;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An app-wide event: receivers switch on code; data and codeString carry what goes with it.
 * Parcelable so that a screen can put it into a Bundle (data must then be a value a Parcel holds).
 */
public class BaseEvent<T> implements Parcelable {

    private int code;
    private T data;
    public String codeString;

    public BaseEvent() {
    }

    public BaseEvent(int code) {
        this.code = code;
    }

    public BaseEvent(int code, T data) {
        this.code = code;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    @SuppressWarnings("unchecked")
    protected BaseEvent(Parcel in) {
        code = in.readInt();
        codeString = in.readString();
        data = (T) in.readValue(BaseEvent.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(code);
        dest.writeString(codeString);
        dest.writeValue(data);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<BaseEvent> CREATOR = new Creator<BaseEvent>() {
        @Override
        public BaseEvent createFromParcel(Parcel in) {
            return new BaseEvent(in);
        }

        @Override
        public BaseEvent[] newArray(int size) {
            return new BaseEvent[size];
        }
    };
}
