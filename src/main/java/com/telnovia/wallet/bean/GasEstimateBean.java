/*
 * Holds a gas estimate (price, gas amount, EIP-1559 and custom flags, and an optional FeeEntity)
 * and moves it through Parcels. The no-argument constructor starts price and gas at zero, which
 * isError reads as a failed estimate unless the EIP-1559 flag is set. copy overwrites all five
 * fields from another bean. The static helpers turn a FeeEntity's gwei amounts into wei, falling
 * back to zero when no entity is given.
 */
package com.telnovia.wallet.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.telnovia.wallet.ui.activity.custom_miner_fee.FeeEntity;

import java.math.BigInteger;

import org.web3j.utils.Convert;

public class GasEstimateBean implements Parcelable {

    public static final Creator<GasEstimateBean> CREATOR = new Creator<GasEstimateBean>() {
        @Override
        public GasEstimateBean createFromParcel(Parcel in) {
            return new GasEstimateBean(in);
        }

        @Override
        public GasEstimateBean[] newArray(int size) {
            return new GasEstimateBean[size];
        }
    };

    private BigInteger price;
    private BigInteger gas;
    private boolean isEip1559 = false;
    private boolean isCustom = false;
    private FeeEntity feeEntity;

    public GasEstimateBean() {
        price = BigInteger.ZERO;
        gas = BigInteger.ZERO;
    }

    public GasEstimateBean(Parcel in) {
        // Parsing the stored strings with new BigInteger works because writeToParcel writes a null
        // price or gas as "0".
        price = new BigInteger(in.readString());
        gas = new BigInteger(in.readString());
        isEip1559 = in.readByte() != 0;
        isCustom = in.readByte() != 0;
        feeEntity = in.readParcelable(GasEstimateBean.class.getClassLoader());
    }

    public BigInteger getPrice() {
        return price;
    }

    public void setPrice(BigInteger price) {
        this.price = price;
    }

    public BigInteger getGas() {
        return gas;
    }

    public FeeEntity getFeeEntity() {
        return feeEntity;
    }

    public void setFeeEntity(FeeEntity feeEntity) {
        this.feeEntity = feeEntity;
    }

    public void setGas(BigInteger gas) {
        this.gas = gas;
    }

    public boolean isEip1559() {
        return isEip1559;
    }

    public void setEip1559(boolean eip1559) {
        isEip1559 = eip1559;
    }

    public boolean isCustom() {
        return isCustom;
    }

    public void setCustom(boolean custom) {
        isCustom = custom;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // A null price or gas is written as 0 so the Parcel constructor can always parse it. The
        // field order here must match that constructor.
        BigInteger gasV = price == null ? BigInteger.ZERO : price;
        dest.writeString(gasV.toString());
        BigInteger gasLimit = gas == null ? BigInteger.ZERO : gas;
        dest.writeString(gasLimit.toString());
        dest.writeByte((byte) (isEip1559 ? 1 : 0));
        dest.writeByte((byte) (isCustom ? 1 : 0));
        dest.writeParcelable(feeEntity, 0);
    }

    /**
     * Shallow copy: the BigInteger and FeeEntity references are shared with data, not duplicated.
     */
    public void copy(GasEstimateBean data) {
        this.price = data.price;
        this.gas = data.gas;
        this.isEip1559 = data.isEip1559;
        this.isCustom = data.isCustom;
        this.feeEntity = data.feeEntity;
    }

    /**
     * A freshly constructed bean reports true. Setting either value non-zero, or turning on
     * EIP-1559, makes it false. Expects price and gas to be non-null.
     */
    public boolean isError() {
        return this.price.equals(BigInteger.ZERO) && this.gas.equals(BigInteger.ZERO) && !isEip1559;
    }

    /**
     * Example: a max priority fee of 1.5 gwei becomes 1500000000 wei; toBigInteger drops any
     * fraction below one wei.
     */
    public static BigInteger getMaxPriorityFeeNoNull(@Nullable FeeEntity feeEntity) {
        if (feeEntity == null) return BigInteger.ZERO;
        return Convert.toWei(feeEntity.getMaxPriorityFee(), Convert.Unit.GWEI).toBigInteger();
    }

    public static BigInteger getMaxFeeFeeNoNull(@Nullable FeeEntity feeEntity) {
        if (feeEntity == null) return BigInteger.ZERO;
        return Convert.toWei(feeEntity.getMaxFee(), Convert.Unit.GWEI).toBigInteger();
    }
}
