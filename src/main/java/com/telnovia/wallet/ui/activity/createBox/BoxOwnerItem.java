/*
 * Carries a box owner's address and optional name, and lets Android pass it between components as
 * a Parcelable, writing and reading the two strings in the same order.
 */
package com.telnovia.wallet.ui.activity.createBox;

import android.os.Parcel;
import android.os.Parcelable;

public class BoxOwnerItem implements Parcelable{

    public String address;
    public String name;
    public String getAddress() {
        return address;
    }

    public String getName() {
        return name;
    }
    public BoxOwnerItem(String address,String name){
        this.address = address;
        this.name = name;
    }

    /**
     * Leaves name null; Parcel writes and reads null strings, so such an item still round-trips.
     */
    public BoxOwnerItem(String address){
        this.address = address;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.address);
        dest.writeString(this.name);
    }

    @Override
    public int describeContents() {
        return 0;
    }
    public BoxOwnerItem(){

    }
    /**
     * Reads address then name, matching the order in writeToParcel; changing one order without the
     * other swaps the fields.
     */
    public BoxOwnerItem(Parcel in) {
        this.address = in.readString();
        this.name = in.readString();
    }

    /**
     * Android uses this creator to rebuild items and arrays from a Parcel.
     */
    public static final Creator<BoxOwnerItem> CREATOR = new Creator<BoxOwnerItem>() {
        @Override
        public BoxOwnerItem createFromParcel(Parcel source) {
            return new BoxOwnerItem(source);
        }

        @Override
        public BoxOwnerItem[] newArray(int size) {
            return new BoxOwnerItem[size];
        }
    };
}
