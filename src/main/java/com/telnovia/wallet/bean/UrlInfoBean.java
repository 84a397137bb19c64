package com.telnovia.wallet.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The page or WalletConnect peer a request came from, as the confirmation screens show it. source
 * is a UrlSource value and defaults to the dapp browser.
 */
public class UrlInfoBean implements Parcelable {
    private String name;
    private String url;
    private String icon;
    private int source = UrlSource.DAPP.getSource();

    public UrlInfoBean() {
    }

    public UrlInfoBean(int source) {
        this.source = source;
    }

    protected UrlInfoBean(Parcel in) {
        name = in.readString();
        url = in.readString();
        icon = in.readString();
        source = in.readInt();
    }

    /** A request from the dapp browser showing this dapp. */
    public static UrlInfoBean fromDapp(DappItem item) {
        UrlInfoBean bean = new UrlInfoBean(UrlSource.DAPP.getSource());
        bean.name = item.getTitle();
        bean.url = item.getUrl();
        bean.icon = item.getIcon();
        return bean;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(url);
        dest.writeString(icon);
        dest.writeInt(source);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<UrlInfoBean> CREATOR = new Creator<UrlInfoBean>() {
        @Override
        public UrlInfoBean createFromParcel(Parcel in) {
            return new UrlInfoBean(in);
        }

        @Override
        public UrlInfoBean[] newArray(int size) {
            return new UrlInfoBean[size];
        }
    };

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /** "" for a site or peer without an icon: the screens test it with isNotEmpty(). */
    public String getIcon() {
        return icon == null ? "" : icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }
}
