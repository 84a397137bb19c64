/*
 * Holds one token balance row for a wallet on a network, with its amounts kept as strings, and
 * carries it between Android components through a Parcel. The chain family in parentChainType
 * steers address handling: getWallet_address and setWallet_address resolve it through
 * getParentChainType, which falls back to the Ethereum type when unset, and for that type pass the
 * address through formatEip55Address. The Parcel constructor, readFromParcel and writeToParcel
 * must list the same fields in the same order, because Parcel values are read back by position.
 * Getters for amounts and the custom flags replace null or empty values with "0" or false, while
 * the constructors and Parcel reads store raw values without that formatting.
 */
package com.telnovia.dao.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.telnovia.dao.util.BlockchainType;
import com.telnovia.dao.util.WalletAddressToolKitKt;

public class CurrencyCoinInfoEntity implements Parcelable {
    /**
     * Kept as a Long object so it can be null before a row has an id; writeValue and readValue
     * carry that null through a Parcel.
     */
    private Long id;
    //钱包地址
    public String wallet_address;
    //合约地址
    private String contract_address;
    //币种名称
    public String token_name;
    //可用余额
    private String balance;
    //人民币总价
    private String cnyTotalMoney;
    //美元总价
    private String dollarTotalMoney;
    //网络ID
    public String netId;
    //合约最小单位
    public String token_decimals = "18";

    /**
     * Boxed Boolean, so it can become null through the full constructor, a setter or a Parcel
     * read; getCustomNet and getIsCustomNet both map null to false.
     */
    private Boolean isCustomNet = false;  // 是否是自定义网络
    /**
     * Same null handling as isCustomNet, through getCustomAdd and getIsCustomAdd.
     */
    private Boolean isCustomAdd = false;  //  自定义币种
    /**
     * Unlike the two flags above, getAdded and getIsAdded return this as stored, so callers get
     * null if it was set to null.
     */
    public Boolean isAdded = false;
    public String netUrl = "";


    /**
     * Boxed and parcelled with writeValue, so a missing time stays null after a round trip.
     */
    public Long createTime;

    /**
     * Primitive int, so it defaults to 0 and is parcelled with writeInt and readInt.
     */
    public int token_no;
    /**
     * Null means unset. getParentChainType then reports the Ethereum type, and getWallet_address,
     * setWallet_address and writeToParcel all go through that getter, so a null here behaves as
     * Ethereum and is written to a Parcel as that type's number.
     */
    private Integer parentChainType;

    /**
     * Token names and network ids are kept as Strings here, matching the String type of token_name
     * and netId.
     */
    public static String LIX_TOKEN = "LIX";
    public static String LIX_LCUSD = "LCUSD";

    public static String ETH_TOKEN = "ETH";
    public static String ETH_USDT = "USDT";
    public static String ETH_USDC = "USDC";
    public static String ETH_MAIN_NET = "1";
    public static String BNB_TOKEN = "BNB";
    public static String ETH_BNB_ID = "56";
    public static String ETH_BNB_TEST_ID = "97";

    /**
     * 是否在刷新余额
     * true:刷新
     */
    public Boolean isShowLoading =false;

    /**
     * Leaves every field at its declared default: token_decimals "18", the four Boolean flags
     * false, netUrl empty, token_no 0 and the rest null.
     */
    public CurrencyCoinInfoEntity(){}

    /**
     * Assigns each value straight to its field, so wallet_address skips the EIP-55 formatting that
     * setWallet_address applies, and token_decimals and the flags take the passed values, null
     * included. isShowLoading keeps its default false because it is not a parameter.
     */
    public CurrencyCoinInfoEntity(Long id, String wallet_address, String contract_address, String token_name,
                                  String balance, String cnyTotalMoney, String dollarTotalMoney, String netId,
                                  String token_decimals, Boolean isCustomNet, Boolean isCustomAdd, Boolean isAdded,
                                  String netUrl, Long createTime, int token_no, Integer parentChainType) {
        this.id = id;
        this.wallet_address = wallet_address;
        this.contract_address = contract_address;
        this.token_name = token_name;
        this.balance = balance;
        this.cnyTotalMoney = cnyTotalMoney;
        this.dollarTotalMoney = dollarTotalMoney;
        this.netId = netId;
        this.token_decimals = token_decimals;
        this.isCustomNet = isCustomNet;
        this.isCustomAdd = isCustomAdd;
        this.isAdded = isAdded;
        this.netUrl = netUrl;
        this.createTime = createTime;
        this.token_no = token_no;
        this.parentChainType = parentChainType;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; moving or adding a field here
     * without the same change there shifts every later value. parentChainType comes back as a
     * plain int, so after a round trip it is never null.
     */
    public CurrencyCoinInfoEntity(Parcel in) {
        id = (Long) in.readValue(Long.class.getClassLoader());
        wallet_address = in.readString();
        contract_address = in.readString();
        token_name = in.readString();
        balance = in.readString();
        cnyTotalMoney = in.readString();
        dollarTotalMoney = in.readString();
        netId = in.readString();
        token_decimals = in.readString();
        isCustomNet = (Boolean) in.readValue(Boolean.class.getClassLoader());
        isCustomAdd = (Boolean) in.readValue(Boolean.class.getClassLoader());
        isAdded = (Boolean) in.readValue(Boolean.class.getClassLoader());
        netUrl = in.readString();
        createTime = (Long) in.readValue(Long.class.getClassLoader());
        token_no = in.readInt();
        isShowLoading = (Boolean) in.readValue(Boolean.class.getClassLoader());
        parentChainType = in.readInt();
    }

    /**
     * Android rebuilds Parcelable objects through this public static CREATOR; createFromParcel
     * delegates to the Parcel constructor and newArray only sizes an empty array.
     */
    public static final Creator<CurrencyCoinInfoEntity> CREATOR = new Creator<CurrencyCoinInfoEntity>() {
        @Override
        public CurrencyCoinInfoEntity createFromParcel(Parcel in) {
            return new CurrencyCoinInfoEntity(in);
        }

        @Override
        public CurrencyCoinInfoEntity[] newArray(int size) {
            return new CurrencyCoinInfoEntity[size];
        }
    };

    public Boolean getShowLoading() {
        return isShowLoading;
    }

    public void setShowLoading(Boolean showLoading) {
        isShowLoading = showLoading;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Resolves the chain type first and, for the Ethereum type, returns the address through
     * formatEip55Address rather than as stored. The call also stores the resolved type back into
     * parentChainType, so a null field holds the Ethereum type from then on.
     */
    public String getWallet_address() {
        parentChainType = getParentChainType();
        if (parentChainType == BlockchainType.Ethereum.INSTANCE.getType()) {
            return WalletAddressToolKitKt.formatEip55Address(wallet_address);
        }
        return this.wallet_address;
    }

    /**
     * Formats on write only for the Ethereum type, so set parentChainType before the address. An
     * address set while the type is some other value is stored as given, and changing the type
     * afterwards does not rewrite it, though getWallet_address still formats it on read.
     */
    public void setWallet_address(String wallet_address) {
        parentChainType = getParentChainType();
        if (parentChainType == BlockchainType.Ethereum.INSTANCE.getType()) {
            this.wallet_address = WalletAddressToolKitKt.formatEip55Address(wallet_address);
            return;
        }
        this.wallet_address = wallet_address;
    }

    /**
     * Null comes back as an empty string; any other value, empty included, is returned unchanged.
     */
    public String getContract_address() {
        return contract_address == null ? "" : contract_address;
    }

    public void setContract_address(String contract_address) {
        this.contract_address = contract_address;
    }

    public String getToken_name() {
        return this.token_name;
    }

    public Boolean getAdded() {
        return isAdded;
    }

    public void setAdded(Boolean added) {
        isAdded = added;
    }

    public void setToken_name(String token_name) {
        this.token_name = token_name;
    }

    /**
     * TextUtils.isEmpty is true for both null and "", so either yields "0"; any other text, even
     * non-numeric, is returned unchanged.
     */
    public String getBalance() {
        return TextUtils.isEmpty(this.balance) ? "0" : this.balance;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    /**
     * Same rule as getBalance, and getDollarTotalMoney below follows it too: null or empty gives
     * "0".
     */
    public String getCnyTotalMoney() {
        return TextUtils.isEmpty(this.cnyTotalMoney) ? "0" : this.cnyTotalMoney;
    }

    public void setCnyTotalMoney(String cnyTotalMoney) {
        this.cnyTotalMoney = cnyTotalMoney;
    }

    public String getDollarTotalMoney() {
        return TextUtils.isEmpty(this.dollarTotalMoney) ? "0" : this.dollarTotalMoney;
    }

    public void setDollarTotalMoney(String dollarTotalMoney) {
        this.dollarTotalMoney = dollarTotalMoney;
    }

    /**
     * Never returns null: a null flag reads as false, the same answer getIsCustomNet gives.
     */
    public Boolean getCustomNet() {
        return isCustomNet == null ? false : isCustomNet;
    }

    public void setCustomNet(Boolean customNet) {
        isCustomNet = customNet;
    }

    public String getNetId() {
        return this.netId;
    }

    public void setNetId(String netId) {
        this.netId = netId;
    }

    public String getToken_decimals() {
        return this.token_decimals;
    }

    public void setToken_decimals(String token_decimals) {
        this.token_decimals = token_decimals;
    }

    /**
     * Returns the raw Boolean, the same as getAdded, so it can be null.
     */
    public Boolean getIsAdded() {
        return isAdded;
    }

    public void setIsAdded(Boolean added) {
        isAdded = added;
    }

    public int getToken_no() {
        return token_no;
    }

    public void setToken_no(int token_no) {
        this.token_no = token_no;
    }

    public Boolean getCustomAdd() {
        return isCustomAdd == null ? false : isCustomAdd;
    }

    public void setCustomAdd(Boolean customAdd) {
        isCustomAdd = customAdd;
    }

    /**
     * Prints the raw wallet_address field, not the EIP-55 form from the getter, and leaves out
     * netUrl and isShowLoading.
     */
    @Override
    public String toString() {
        return "CurrencyCoinInfoEntity{" +
                "id=" + id +
                ", wallet_address='" + wallet_address + '\'' +
                ", contract_address='" + contract_address + '\'' +
                ", token_name='" + token_name + '\'' +
                ", balance='" + balance + '\'' +
                ", cnyTotalMoney='" + cnyTotalMoney + '\'' +
                ", dollarTotalMoney='" + dollarTotalMoney + '\'' +
                ", netId='" + netId + '\'' +
                ", token_decimals='" + token_decimals + '\'' +
                ", isCustomNet=" + isCustomNet +
                ", isCustomAdd=" + isCustomAdd +
                ", isAdded=" + isAdded +
                ", createTime=" + createTime +
                ", token_no=" + token_no +
                ", parentChainType=" + parentChainType +
                '}';
    }

    public Boolean getIsCustomAdd() {
        return isCustomAdd != null && isCustomAdd;
    }

    public void setIsCustomAdd(Boolean customAdd) {
        isCustomAdd = customAdd;
    }

    public Boolean getIsCustomNet() {
        return isCustomNet != null && isCustomNet;
    }

    public void setIsCustomNet(Boolean customNet) {
        isCustomNet = customNet;
    }

    public String getNetUrl() {
        return netUrl;
    }

    public void setNetUrl(String netUrl) {
        this.netUrl = netUrl;
    }

    /**
     * Repeats the Parcel constructor's reads onto an existing object in the same order; this, the
     * constructor and writeToParcel have to change together.
     */
    public void readFromParcel(Parcel in) {
        id = (Long) in.readValue(Long.class.getClassLoader());
        wallet_address = in.readString();
        contract_address = in.readString();
        token_name = in.readString();
        balance = in.readString();
        cnyTotalMoney = in.readString();
        dollarTotalMoney = in.readString();
        netId = in.readString();
        token_decimals = in.readString();
        isCustomNet = (Boolean) in.readValue(Boolean.class.getClassLoader());
        isCustomAdd = (Boolean) in.readValue(Boolean.class.getClassLoader());
        isAdded = (Boolean) in.readValue(Boolean.class.getClassLoader());
        netUrl = in.readString();
        createTime = (Long) in.readValue(Long.class.getClassLoader());
        token_no = in.readInt();
        isShowLoading = (Boolean) in.readValue(Boolean.class.getClassLoader());
        parentChainType = in.readInt();
    }

    /**
     * Writes the fields in the order both readers expect. The chain type goes through
     * getParentChainType, so a null field is written as the Ethereum type number; boxed fields use
     * writeValue so their nulls survive, while token_no and the chain type use writeInt.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeString(wallet_address);
        dest.writeString(contract_address);
        dest.writeString(token_name);
        dest.writeString(balance);
        dest.writeString(cnyTotalMoney);
        dest.writeString(dollarTotalMoney);
        dest.writeString(netId);
        dest.writeString(token_decimals);
        dest.writeValue(isCustomNet);
        dest.writeValue(isCustomAdd);
        dest.writeValue(isAdded);
        dest.writeString(netUrl);
        dest.writeValue(createTime);
        dest.writeInt(token_no);
        dest.writeValue(isShowLoading);
        dest.writeInt(getParentChainType());
    }

    public Boolean getIsShowLoading() {
        return isShowLoading;
    }

    public void setIsShowLoading(Boolean showLoading) {
        isShowLoading = showLoading;
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Null falls back to the Ethereum type; any stored value, including one not among the
     * BlockchainType entries, is returned as is.
     */
    public int  getParentChainType(){
        if(parentChainType==null){
            return BlockchainType.Ethereum.INSTANCE.getType();
        }
        return parentChainType;
    };

    public void setParentChainType(Integer parentChainType) {
        this.parentChainType = parentChainType;
    }

}
