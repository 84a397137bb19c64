/*
 * Holds one NFT's names, token id, image and metadata links, type, network, owner and contract
 * addresses, import time and active flag, and carries them between Android components as a
 * Parcelable. The Parcel constructor reads fields in exactly the order writeToParcel writes them,
 * id first and isActive last. Adding, removing or moving a field means changing both methods, or
 * every later field is read from the wrong position. The framework rebuilds instances and arrays
 * through CREATOR.
 */
package com.telnovia.dao.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An NFT of one wallet on one network: imported by hand and kept in AUTH_NFT_DETAIL_BEAN, or read
 * from the backend. Passed to the detail screen as a Parcelable.
 */
public class AuthNftDetailBean implements Parcelable {
    /**
     * Boxed, so an unsaved or never-stored NFT can carry null; it is written with writeValue so
     * that null survives the parcel round trip.
     */
    private Long id;
    private String name;
    /** Chinese name, shown in place of name when set and the app language is Chinese. */
    private String nameCn;
    private String tokenId;
    /** Image url of an NFT imported by hand. */
    private String url;
    private String image;
    /** Metadata uri from the contract. */
    private String uri;
    /** "NFTERC21" or "NFTERC1155". */
    private String type;
    private String netId;
    private String walletAddress;
    private String contactAddress;
    /** RPC url of the network the NFT was read from. */
    private String netUrl;
    /** Milliseconds since the epoch; lists are ordered by it, newest first. */
    private long importTime;
    /** Whether the NFT still shows its image; inactive ones show a placeholder. */
    private Boolean isActive;

    public AuthNftDetailBean() {
    }

    /**
     * Parameter order follows the field order, and the same order is used by the parcel methods.
     */
    public AuthNftDetailBean(Long id, String name, String nameCn, String tokenId, String url, String image, String uri, String type, String netId, String walletAddress, String contactAddress, String netUrl, long importTime, Boolean isActive) {
        this.id = id;
        this.name = name;
        this.nameCn = nameCn;
        this.tokenId = tokenId;
        this.url = url;
        this.image = image;
        this.uri = uri;
        this.type = type;
        this.netId = netId;
        this.walletAddress = walletAddress;
        this.contactAddress = contactAddress;
        this.netUrl = netUrl;
        this.importTime = importTime;
        this.isActive = isActive;
    }

    /**
     * readValue with the Long and Boolean class loaders gives back null when null was written, and
     * readString does the same for strings, so every nullable field keeps its null.
     */
    protected AuthNftDetailBean(Parcel in) {
        id = (Long) in.readValue(Long.class.getClassLoader());
        name = in.readString();
        nameCn = in.readString();
        tokenId = in.readString();
        url = in.readString();
        image = in.readString();
        uri = in.readString();
        type = in.readString();
        netId = in.readString();
        walletAddress = in.readString();
        contactAddress = in.readString();
        netUrl = in.readString();
        // Primitive, so it is read with readLong and is never null; an instance built with the
        // no-argument constructor carries 0.
        importTime = in.readLong();
        // The boxed Boolean keeps three states through the parcel: true, false and null.
        isActive = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Boxed fields use writeValue, strings use writeString (both accept null) and the
        // primitive importTime uses writeLong; this sequence is the parcel layout the Parcel
        // constructor reads back.
        dest.writeValue(id);
        dest.writeString(name);
        dest.writeString(nameCn);
        dest.writeString(tokenId);
        dest.writeString(url);
        dest.writeString(image);
        dest.writeString(uri);
        dest.writeString(type);
        dest.writeString(netId);
        dest.writeString(walletAddress);
        dest.writeString(contactAddress);
        dest.writeString(netUrl);
        dest.writeLong(importTime);
        dest.writeValue(isActive);
    }

    /**
     * 0 because the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks this field up by the name CREATOR; it must stay public, static and final for
     * unparcelling to work.
     */
    public static final Creator<AuthNftDetailBean> CREATOR = new Creator<AuthNftDetailBean>() {
        @Override
        public AuthNftDetailBean createFromParcel(Parcel in) {
            return new AuthNftDetailBean(in);
        }

        @Override
        public AuthNftDetailBean[] newArray(int size) {
            // Returns an array of the requested size filled with nulls, which the framework then
            // fills in.
            return new AuthNftDetailBean[size];
        }
    };

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNameCn() {
        return nameCn;
    }

    public void setNameCn(String nameCn) {
        this.nameCn = nameCn;
    }

    public String getTokenId() {
        return tokenId;
    }

    public void setTokenId(String tokenId) {
        this.tokenId = tokenId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getNetId() {
        return netId;
    }

    public void setNetId(String netId) {
        this.netId = netId;
    }

    public String getWalletAddress() {
        return walletAddress;
    }

    public void setWalletAddress(String walletAddress) {
        this.walletAddress = walletAddress;
    }

    public String getContactAddress() {
        return contactAddress;
    }

    public void setContactAddress(String contactAddress) {
        this.contactAddress = contactAddress;
    }

    public String getNetUrl() {
        return netUrl;
    }

    public void setNetUrl(String netUrl) {
        this.netUrl = netUrl;
    }

    public long getImportTime() {
        return importTime;
    }

    public void setImportTime(long importTime) {
        this.importTime = importTime;
    }

    public Boolean getIsActive() {
        return isActive;
    }

    public void setIsActive(Boolean isActive) {
        this.isActive = isActive;
    }
}
