/*
 * Describes one network entry: id, display color, name, type code, RPC address, token name and
 * decimals, blockchain browser address and an is_safe_box string, mostly as Strings. It is
 * Parcelable for passing between Android components and implements LiveEventBus's LiveEvent so
 * instances can be posted on that bus. The type code uses the constants mainNet, otherNet, testNet
 * and customNet, and isCustomType tests it against customNet, while isCustomSelfChain and
 * isEthereum work from the net_id String. The Parcel constructor, readFromParcel and writeToParcel
 * handle the same eleven values in one shared order.
 */
package com.telnovia.dao.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.jeremyliao.liveeventbus.core.LiveEvent;

public class NetTypeBean implements Parcelable, LiveEvent {
    private Long id;
    /**
     * 背景色值
     */
    private String bg_color;
    /**
     * 网络id
     */
    private String net_id;
    /**
     * 网络名称
     */
    private String net_name;
    /**
     * 网络类型 1 主网   2其他   3测试
     * Max value a 32-bit integer can have = 2147483647
     */
    private int net_type;
    /**
     * 路由网络http地址
     */
    private String rpc_url;
    /**
     * 代币最小通位
     */
    private String token_decimals;
    /**
     * token名称
     */
    private String token_name;


    private String blockchain_browser;

    /**
     * Kept as a String and returned as stored; nothing in this class parses it.
     */
    private String is_safe_box;

    /**
     * 是否显示在tab转账目标地址中
     */
    public Boolean isShowTab = false;

    public static final int mainNet = 1;

    public static final int otherNet = 2;

    public static final int testNet = 3;

    /**
     * Integer.MAX_VALUE marks a custom network, well apart from the codes 1 to 3, so it cannot
     * collide with them; isCustomType tests for exactly this value.
     */
    public static final int customNet = Integer.MAX_VALUE;

    public NetTypeBean() {
    }

    /**
     * Reads in writeToParcel's order. Here blockchain_browser comes before is_safe_box, the
     * reverse of the full constructor's parameter order.
     */
    public NetTypeBean(Parcel in) {
        id = (Long) in.readValue(Long.class.getClassLoader());
        bg_color = in.readString();
        net_id = in.readString();
        net_name = in.readString();
        net_type = in.readInt();
        rpc_url = in.readString();
        token_decimals = in.readString();
        token_name = in.readString();
        blockchain_browser = in.readString();
        is_safe_box = in.readString();
        isShowTab = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    public static final Creator<NetTypeBean> CREATOR = new Creator<NetTypeBean>() {
        @Override
        public NetTypeBean createFromParcel(Parcel in) {
            return new NetTypeBean(in);
        }

        @Override
        public NetTypeBean[] newArray(int size) {
            return new NetTypeBean[size];
        }
    };

    /**
     * is_safe_box precedes blockchain_browser among the parameters, and both are Strings, so
     * swapped arguments still compile. isShowTab is not a parameter and stays false.
     */
    public NetTypeBean(Long id, String bg_color, String net_id, String net_name, int net_type, String rpc_url, String token_decimals, String token_name, String is_safe_box, String blockchain_browser) {
        this.id = id;
        this.bg_color = bg_color;
        this.net_id = net_id;
        this.net_name = net_name;
        this.net_type = net_type;
        this.rpc_url = rpc_url;
        this.token_decimals = token_decimals;
        this.token_name = token_name;
        this.is_safe_box = is_safe_box;
        this.blockchain_browser = blockchain_browser;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Null or empty gives the fallback color "#0166FF"; the raw field, possibly null, is what
     * writeToParcel and toString use.
     */
    public String getBg_color() {
        return TextUtils.isEmpty(this.bg_color) ? "#0166FF" : this.bg_color;
    }

    public void setBg_color(String bg_color) {
        this.bg_color = bg_color;
    }

    public void setNet_type(int net_type) {
        this.net_type = net_type;
    }

    public String getNet_id() {
        return net_id;
    }

    public void setNet_id(String net_id) {
        this.net_id = net_id;
    }

    public int getNet_type() {
        return net_type;
    }

    public String getIs_safe_box() {
        return is_safe_box;
    }

    public void setIs_safe_box(String is_safe_box) {
        this.is_safe_box = is_safe_box;
    }

    public String getNet_name() {
        return net_name;
    }

    public void setNet_name(String net_name) {
        this.net_name = net_name;
    }

    public String getRpc_url() {
        return rpc_url;
    }

    public void setRpc_url(String rpc_url) {
        this.rpc_url = rpc_url;
    }

    public String getToken_decimals() {
        return token_decimals;
    }

    public void setToken_decimals(String token_decimals) {
        this.token_decimals = token_decimals;
    }

    public String getBlockchain_browser() {
        return blockchain_browser;
    }

    public void setBlockchain_browser(String blockchain_browser) {
        this.blockchain_browser = blockchain_browser;
    }

    /**
     * True only when net_type equals customNet; the codes 1 to 3 and any other value give false.
     * The result comes back as a boxed Boolean.
     */
    public Boolean isCustomType() {
        return net_type == customNet;
    }

    public Boolean getShowTab() {
        return isShowTab;
    }

    public void setShowTab(Boolean showTab) {
        isShowTab = showTab;
    }

    public String getToken_name() {
        return token_name;
    }

    public void setToken_name(String token_name) {
        this.token_name = token_name;
    }

    /**
     * writeValue keeps null for id and isShowTab, while net_type goes out as a plain int.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeString(bg_color);
        dest.writeString(net_id);
        dest.writeString(net_name);
        dest.writeInt(net_type);
        dest.writeString(rpc_url);
        dest.writeString(token_decimals);
        dest.writeString(token_name);
        dest.writeString(blockchain_browser);
        dest.writeString(is_safe_box);
        dest.writeValue(isShowTab);
    }

    public void readFromParcel(Parcel in) {
        id = (Long) in.readValue(Long.class.getClassLoader());
        bg_color = in.readString();
        net_id = in.readString();
        net_name = in.readString();
        net_type = in.readInt();
        rpc_url = in.readString();
        token_decimals = in.readString();
        token_name = in.readString();
        blockchain_browser = in.readString();
        is_safe_box = in.readString();
        isShowTab = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parses net_id and matches it against four fixed ids: "2888" gives true, "1" gives false. A
     * null or non-numeric net_id makes parseInt throw; the exception is caught, printed with
     * printStackTrace and reported as false.
     */
    public boolean isCustomSelfChain() {
        try {
            int netId = Integer.parseInt(net_id);
            return netId == 2480 || netId == 2489 || netId == 2888 || netId == 1888;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Exact string match with "1" through TextUtils.equals, which accepts null; "01" or " 1" gives
     * false, since nothing parses the value.
     */
    public boolean isEthereum() {
        return TextUtils.equals(net_id, String.valueOf(1));
    }

    /**
     * Uses the raw fields, so bg_color prints null rather than the fallback color; is_safe_box is
     * left out.
     */
    @Override
    public String toString() {
        return "NetTypeBean{" +
                "id=" + id +
                ", bg_color='" + bg_color + '\'' +
                ", net_id='" + net_id + '\'' +
                ", net_name='" + net_name + '\'' +
                ", net_type=" + net_type +
                ", rpc_url='" + rpc_url + '\'' +
                ", token_decimals='" + token_decimals + '\'' +
                ", token_name='" + token_name + '\'' +
                ", blockchain_browser='" + blockchain_browser + '\'' +
                ", isShowTab=" + isShowTab +
                '}';
    }
}
