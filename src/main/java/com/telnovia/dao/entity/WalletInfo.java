package com.telnovia.dao.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.telnovia.dao.util.BlockchainType;
import com.telnovia.dao.util.NetTypeBeanDaoUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * One wallet row of the WALLET_INFO table, passed between screens as a Parcelable. The same row
 * type holds plain wallets of every chain and multi-sign boxes (owners and threshold set).
 */
public class WalletInfo implements Parcelable {
    private Long id;
    private String walletName;
    /**
     * Mnemonic encrypted with the wallet password, as hex. Empty for wallets made from a private
     * key, an address or a multi-sign box.
     */
    private String memoryCode;
    private String address;
    /**
     * 0 created and not backed up, 1 mnemonic backed up or imported, 2 private key, 3 multi-sign
     * box, 4 watch-only.
     */
    private int generateType;
    private Boolean isBip44;
    /**
     * A BlockchainType type. Null in rows written before the column was used, which counts as
     * Ethereum.
     */
    private Integer chainType;
    /** Chain-specific JSON, such as the Bitcoin addresses of both derivation paths. */
    private String ext;
    private String netId;
    private String threshold;
    /** Comma-joined owner addresses of a multi-sign box. */
    private String owners;
    /** Hash of the transaction creating a box; empty once the creation succeeded. */
    private String createMultiSignWalletHex;
    private Boolean isActive;
    private Long createTime;

    public WalletInfo() {
    }

    public WalletInfo(String walletName, String memoryCode, String address, int generateType, boolean isBip44) {
        this(walletName, memoryCode, address, generateType, isBip44, BlockchainType.Ethereum.INSTANCE.getType());
    }

    public WalletInfo(String walletName, String memoryCode, String address, int generateType, boolean isBip44,
                      int chainType) {
        this.walletName = walletName;
        this.memoryCode = memoryCode;
        this.address = address;
        this.generateType = generateType;
        this.isBip44 = isBip44;
        this.chainType = chainType;
    }

    public WalletInfo(Long id, String walletName, String memoryCode, String address, int generateType,
                      Boolean isBip44, Integer chainType, String ext, String netId, String threshold,
                      String owners, String createMultiSignWalletHex, Boolean isActive, Long createTime) {
        this.id = id;
        this.walletName = walletName;
        this.memoryCode = memoryCode;
        this.address = address;
        this.generateType = generateType;
        this.isBip44 = isBip44;
        this.chainType = chainType;
        this.ext = ext;
        this.netId = netId;
        this.threshold = threshold;
        this.owners = owners;
        this.createMultiSignWalletHex = createMultiSignWalletHex;
        this.isActive = isActive;
        this.createTime = createTime;
    }

    protected WalletInfo(Parcel in) {
        id = (Long) in.readValue(Long.class.getClassLoader());
        walletName = in.readString();
        memoryCode = in.readString();
        address = in.readString();
        generateType = in.readInt();
        isBip44 = (Boolean) in.readValue(Boolean.class.getClassLoader());
        chainType = (Integer) in.readValue(Integer.class.getClassLoader());
        ext = in.readString();
        netId = in.readString();
        threshold = in.readString();
        owners = in.readString();
        createMultiSignWalletHex = in.readString();
        isActive = (Boolean) in.readValue(Boolean.class.getClassLoader());
        createTime = (Long) in.readValue(Long.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeString(walletName);
        dest.writeString(memoryCode);
        dest.writeString(address);
        dest.writeInt(generateType);
        dest.writeValue(isBip44);
        dest.writeValue(chainType);
        dest.writeString(ext);
        dest.writeString(netId);
        dest.writeString(threshold);
        dest.writeString(owners);
        dest.writeString(createMultiSignWalletHex);
        dest.writeValue(isActive);
        dest.writeValue(createTime);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<WalletInfo> CREATOR = new Creator<WalletInfo>() {
        @Override
        public WalletInfo createFromParcel(Parcel in) {
            return new WalletInfo(in);
        }

        @Override
        public WalletInfo[] newArray(int size) {
            return new WalletInfo[size];
        }
    };

    /**
     * A multi-sign box carries both its owners and its threshold, as the multi-sign queries of
     * WalletDaoUtil expect.
     */
    public boolean isMultiSignWallet() {
        return owners != null && threshold != null;
    }

    /** True when the wallet keeps a mnemonic, so it can be exported and re-derived from it. */
    public boolean isMemoryCodeMode() {
        return !TextUtils.isEmpty(memoryCode);
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getWalletName() {
        return walletName;
    }

    public void setWalletName(String walletName) {
        this.walletName = walletName;
    }

    public String getMemoryCode() {
        return memoryCode;
    }

    public void setMemoryCode(String memoryCode) {
        this.memoryCode = memoryCode;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getGenerateType() {
        return generateType;
    }

    public void setGenerateType(int generateType) {
        this.generateType = generateType;
    }

    public Boolean getIsBip44() {
        return isBip44;
    }

    public void setIsBip44(Boolean isBip44) {
        this.isBip44 = isBip44;
    }

    /**
     * Null means Ethereum, like CurrencyCoinInfoEntity.getParentChainType.
     */
    public int getChainType() {
        return chainType == null ? BlockchainType.Ethereum.INSTANCE.getType() : chainType;
    }

    public void setChainType(Integer chainType) {
        this.chainType = chainType;
    }

    public String getExt() {
        return ext;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public String getNetId() {
        return netId;
    }

    public void setNetId(String netId) {
        this.netId = netId;
    }

    /**
     * RPC url of the network a box lives on (netId), from the stored network list; null when that
     * network is not stored.
     */
    public String getNetUrl() {
        List<NetTypeBean> nets = NetTypeBeanDaoUtil.INSTANCE.getNetTypeBeanByNetId(Integer.parseInt(netId));
        return nets == null || nets.isEmpty() ? null : nets.get(0).getRpc_url();
    }

    public String getThreshold() {
        return threshold;
    }

    public void setThreshold(String threshold) {
        this.threshold = threshold;
    }

    public String getOwners() {
        return owners;
    }

    public void setOwners(String owners) {
        this.owners = owners;
    }

    /** The box's owner addresses, in stored order; empty when it has none. */
    public List<String> getOwnersList() {
        return TextUtils.isEmpty(owners) ? new ArrayList<>() : Arrays.asList(owners.split(","));
    }

    public String getCreateMultiSignWalletHex() {
        return createMultiSignWalletHex;
    }

    public void setCreateMultiSignWalletHex(String createMultiSignWalletHex) {
        this.createMultiSignWalletHex = createMultiSignWalletHex;
    }

    public Boolean getIsActive() {
        return isActive;
    }

    public void setIsActive(Boolean isActive) {
        this.isActive = isActive;
    }

    public Boolean getActive() {
        return isActive;
    }

    public void setActive(Boolean active) {
        isActive = active;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }
}
