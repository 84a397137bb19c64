/*
 * Carries one DApp entry, with its url, icon, title, two descriptions, id and several int flags,
 * between JSON, database entities and Parcels. The SerializedName annotations map JSON keys such
 * as logo and name onto icon and title. parseCollect and parseHistory build items from collection
 * and search-history entities through the six-argument constructor. writeToParcel and the Parcel
 * constructor flatten every field and must keep the same order. simpleCopy merges title and icon
 * from another copy and reports whether anything changed.
 */
package com.telnovia.wallet.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.telnovia.dao.entity.DappColEntity;
import com.telnovia.dao.entity.DappSearchHistoryEntity;

import java.util.ArrayList;
import java.util.List;

public class DappItem implements Parcelable {


    public static final Creator<DappItem> CREATOR = new Creator<DappItem>() {
        @Override
        public DappItem createFromParcel(Parcel in) {
            return new DappItem(in);
        }

        @Override
        public DappItem[] newArray(int size) {
            return new DappItem[size];
        }
    };

    public DappItem() {

    }

    /**
     * Reads fields in exactly the order writeToParcel writes them: id, url, icon, title, des,
     * desCn, type, specialType, bgMode, grant as a byte, then dataType. Changing one side without
     * the other shifts every later field.
     */
    public DappItem(Parcel in) {
        id = in.readString();
        url = in.readString();
        icon = in.readString();
        title = in.readString();
        des = in.readString();
        desCn = in.readString();
        type = in.readInt();
        specialType = in.readInt();
        bgMode = in.readInt();
        grant = in.readByte() != 0;
        dataType = in.readInt();
    }

    /**
     * Sets type to 0, so isDapp is true, and leaves bgMode, specialType, dataType and grant at
     * their defaults. A null id becomes the string "null", because String.valueOf receives an
     * object reference.
     */
    public DappItem(String url, String icon, String title, String des, String desCn, Long id) {
        this.url = url;
        this.icon = icon;
        this.title = title;
        this.des = des;
        this.desCn = desCn;
        this.type = TYPE_T_DAPP;
        this.id = String.valueOf(id);
    }

    private static final int TYPE_T_DAPP = 0;

    private int bgMode = 0;

    @SerializedName("url")
    private String url;//地址
    @SerializedName("logo")
    private String icon;//图标
    @SerializedName("name")
    private String title;//标题
    @SerializedName("description")
    private String des;//描述
    @SerializedName("descriptionCn")
    private String desCn; //描述
    private String id;
    /**
     * type has no setter. Outside the Parcel constructor it stays 0, so items from
     * getUnknownUrlBean also report isDapp true.
     */
    private int type;
    private int specialType;

    private int dataType;
    private boolean grant = false;//是否已经授权

    public boolean isGrant() {
        return grant;
    }

    public void setGrant(boolean grant) {
        this.grant = grant;
    }

    public String getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public String getDesCn() {
        return desCn;
    }

    public void setDesCn(String desCn) {
        this.desCn = desCn;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public int getType() {
        return type;
    }

    public boolean isDapp() {
        return type == TYPE_T_DAPP;
    }

    public void setSpecialType(int specialType) {
        this.specialType = specialType;
    }

    public int getBgMode() {
        return bgMode;
    }

    public void setBgMode(int bgMode) {
        this.bgMode = bgMode;
    }

    public int getSpecialType() {
        return specialType;
    }

    /**
     * A null list yields an empty list, never null. Each entity becomes one item with grant false
     * and all int flags 0, in input order.
     */
    public static List<DappItem> parseCollect(List<DappColEntity> collEtts) {
        List<DappItem> ret = new ArrayList<>();
        if (collEtts != null) {
            for (DappColEntity dappColEntity : collEtts) {
                DappItem dappItem = new DappItem(dappColEntity.getUrl(),
                        dappColEntity.getIcon(), dappColEntity.getTitle(),
                        dappColEntity.getDes(), dappColEntity.getDesCN(),
                        dappColEntity.getId());
                ret.add(dappItem);
            }
        }
        return ret;
    }

    public int getDataType() {
        return dataType;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    /**
     * Uses the same mapping as parseCollect, applied to search-history entities; a null list again
     * gives an empty list.
     */
    public static List<DappItem> parseHistory(List<DappSearchHistoryEntity> hisEtts) {
        List<DappItem> ret = new ArrayList<>();
        if (hisEtts != null) {
            for (DappSearchHistoryEntity dappHisEntity : hisEtts) {
                DappItem dappItem = new DappItem(dappHisEntity.getUrl(),
                        dappHisEntity.getIcon(), dappHisEntity.getTitle(),
                        dappHisEntity.getDes(), dappHisEntity.getDesCN(),
                        dappHisEntity.getId());
                ret.add(dappItem);
            }
        }
        return ret;
    }

    /**
     * Sets only url; id, title, icon and both descriptions stay null.
     */
    public static DappItem getUnknownUrlBean(String url) {
        DappItem info = new DappItem();
        info.setUrl(url);
        return info;
    }

    /**
     * Compares only title and icon with TextUtils.equals, which treats two nulls as equal, and
     * copies whichever differ. Example: same title but a new icon gives icon replaced and true;
     * both equal gives no change and false. other must be non-null.
     */
    public boolean simpleCopy(DappItem other) {
        boolean haveUpdated = false;

        if (!TextUtils.equals(title, other.title)) {
            title = other.title;
            haveUpdated = true;
        }

        if (!TextUtils.equals(icon, other.icon)) {
            icon = other.icon;
            haveUpdated = true;
        }


        return haveUpdated;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(url);
        dest.writeString(icon);
        dest.writeString(title);
        dest.writeString(des);
        dest.writeString(desCn);
        dest.writeInt(type);
        dest.writeInt(specialType);
        dest.writeInt(bgMode);
        // grant is stored as the byte 1 for true, and any non-zero byte reads back as true.
        dest.writeByte((byte) (grant ? 1 : 0));
        dest.writeInt(dataType);
    }
}
