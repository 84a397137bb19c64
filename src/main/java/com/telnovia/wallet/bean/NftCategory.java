/*
 * Describes an NFT category with a type, main and test contract addresses, a name and a nameCn,
 * and makes it Parcelable.
 */
package com.telnovia.wallet.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class NftCategory implements Parcelable {

    public static final Creator<NftCategory> CREATOR = new Creator<NftCategory>() {
        @Override
        public NftCategory createFromParcel(Parcel in) {
            return new NftCategory(in);
        }

        @Override
        public NftCategory[] newArray(int size) {
            return new NftCategory[size];
        }
    };

    /**
     * The only constructor. It reads type and then the four strings in the order writeToParcel
     * writes them, so both methods must change together.
     */
    public NftCategory(Parcel in) {
        type = in.readInt();
        mainContractAddress = in.readString();
        testContractAddress = in.readString();
        name = in.readString();
        nameCn = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeString(mainContractAddress);
        dest.writeString(testContractAddress);
        dest.writeString(name);
        dest.writeString(nameCn);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * type has no SerializedName, while each annotated field maps the JSON key of the same name.
     */
    private int type;
    @SerializedName("mainContractAddress")
    private String mainContractAddress;
    @SerializedName("testContractAddress")
    private String testContractAddress;
    @SerializedName("name")
    private String name;
    @SerializedName("nameCn")
    private String nameCn;

    /**
     * No setters exist, so after construction the fields can only be read through this class.
     */
    public int getType() {
        return type;
    }

    public String getMainContractAddress() {
        return mainContractAddress;
    }

    public String getTestContractAddress() {
        return testContractAddress;
    }

    public String getName() {
        return name;
    }

    public String getNameCn() {
        return nameCn;
    }
}
