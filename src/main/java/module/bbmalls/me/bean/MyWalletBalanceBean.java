/*
 * Holds a wallet balance record (amount text, currency code, a timestamp kept as a string and a
 * nullable recharge flag) and passes it between Android components as a Parcelable. writeToParcel
 * and the Parcel constructor must write and read the four fields in the same order, or the values
 * land in the wrong fields.
 */
package module.bbmalls.me.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class MyWalletBalanceBean implements Parcelable {
    private String balanceYuan;
    private String currencyCode;
    private String currentTimeMillis;
    private Boolean supportRecharge;

    public MyWalletBalanceBean() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them, and readValue restores a
     * Boolean that may be null.
     */
    protected MyWalletBalanceBean(Parcel in) {
        balanceYuan = in.readString();
        currencyCode = in.readString();
        currentTimeMillis = in.readString();
        supportRecharge = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    public static final Creator<MyWalletBalanceBean> CREATOR = new Creator<MyWalletBalanceBean>() {
        @Override
        public MyWalletBalanceBean createFromParcel(Parcel in) {
            return new MyWalletBalanceBean(in);
        }

        @Override
        public MyWalletBalanceBean[] newArray(int size) {
            return new MyWalletBalanceBean[size];
        }
    };

    public String getBalanceYuan() {
        // A null or empty balance is replaced with "0.00" and saved back into the field, so after
        // this call writeToParcel sends "0.00" as well.
        if (TextUtils.isEmpty(balanceYuan)) {
            balanceYuan = "0.00";
        }
        return balanceYuan;
    }

    public void setBalanceYuan(String balanceYuan) {
        this.balanceYuan = balanceYuan;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public String getCurrentTimeMillis() {
        return currentTimeMillis;
    }

    public void setCurrentTimeMillis(String currentTimeMillis) {
        this.currentTimeMillis = currentTimeMillis;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(balanceYuan);
        dest.writeString(currencyCode);
        dest.writeString(currentTimeMillis);
        dest.writeValue(supportRecharge);
    }

    /**
     * Within this class supportRecharge is assigned only by the Parcel constructor, so a bean
     * built with the no-arg constructor returns null here.
     */
    public Boolean getSupportRecharge() {
        return supportRecharge;
    }
}
