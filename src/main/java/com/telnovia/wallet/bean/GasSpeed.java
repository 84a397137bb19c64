/*
 * Pairs a speed label and a wait time in seconds with an EIP1559FeeOracleResult price, and makes
 * the triple Parcelable.
 */
package com.telnovia.wallet.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigInteger;

public class GasSpeed implements Parcelable
{
    public static final Creator<GasSpeed> CREATOR = new Creator<GasSpeed>() {
        @Override
        public GasSpeed createFromParcel(Parcel in) {
            return new GasSpeed(in);
        }

        @Override
        public GasSpeed[] newArray(int size) {
            return new GasSpeed[size];
        }
    };

    public final String speed;
    public final EIP1559FeeOracleResult gasPrice;
    /**
     * seconds, unlike speed and gasPrice, is not final and can be changed after construction.
     */
    public long seconds;

    public GasSpeed(String label, long seconds, EIP1559FeeOracleResult price)
    {
        this.speed = label;
        this.seconds = seconds;
        this.gasPrice = price;
    }

    /**
     * Reads speed, seconds and gasPrice in the same order writeToParcel writes them, so both sides
     * must change together.
     */
    public GasSpeed(Parcel in) {
        speed = in.readString();
        seconds = in.readLong();
        gasPrice = in.readParcelable(EIP1559FeeOracleResult.class.getClassLoader());
    }

    /**
     * Wraps the single price in an EIP1559FeeOracleResult whose other two values are
     * BigInteger.ZERO.
     */
    public GasSpeed(String label, long seconds, BigInteger price)
    {
        this.speed = label;
        this.seconds = seconds;
        this.gasPrice = new EIP1559FeeOracleResult(price, BigInteger.ZERO, BigInteger.ZERO);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(speed);
        dest.writeLong(seconds);
        dest.writeParcelable(gasPrice, flags);
    }
}
