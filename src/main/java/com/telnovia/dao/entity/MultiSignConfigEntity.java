/*
 * Holds one chain's numeric id, name, RPC endpoint and ten named contract addresses, all but the
 * id as plain Strings. Values come in through the full constructor or the setters and are handed
 * between Android components as a Parcel. The Parcel constructor, readFromParcel and writeToParcel
 * share one fixed field order and must be kept in step. No getter alters its value, so a field
 * never set comes back null, or 0 for chainId.
 */
package com.telnovia.dao.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class MultiSignConfigEntity implements Parcelable {
    /**
     * Primitive int, so it is 0 until set and is parcelled with writeInt rather than writeValue.
     */
    private int chainId;
    private String chainName;
    /**
     * Kept as given; nothing in this class checks that it is a usable URL.
     */
    private String chainRpc;
    /**
     * Each address is stored exactly as passed, with no case or checksum formatting, unlike the
     * wallet address handling in CurrencyCoinInfoEntity.
     */
    private String compatibilityFallbackHandlerAddress;
    private String createCallAddress;
    private String erc20Address;
    private String gnosisSafeAddress;
    private String gnosisSafeL2Address;
    private String multiSendAddress;
    private String multiSendCallOnlyAddress;
    private String proxyFactoryAddress;
    private String signMessageLibAddress;
    private String simulateTxAccessorAddress;

    /**
     * Takes every value in field order and assigns it unchanged. The twelve String parameters
     * share one type, so swapping two of them still compiles and the mix-up shows only at run
     * time.
     */
    public MultiSignConfigEntity(int chainId, String chainName, String chainRpc, String compatibilityFallbackHandlerAddress,
                          String createCallAddress, String erc20Address, String gnosisSafeAddress, String gnosisSafeL2Address,
                          String multiSendAddress, String multiSendCallOnlyAddress, String proxyFactoryAddress,
                          String signMessageLibAddress, String simulateTxAccessorAddress){
        this.chainId = chainId;
        this.chainName = chainName;
        this.chainRpc = chainRpc;
        this.compatibilityFallbackHandlerAddress = compatibilityFallbackHandlerAddress;
        this.createCallAddress = createCallAddress;
        this.erc20Address = erc20Address;
        this.gnosisSafeAddress = gnosisSafeAddress;
        this.gnosisSafeL2Address = gnosisSafeL2Address;
        this.multiSendAddress = multiSendAddress;
        this.multiSendCallOnlyAddress = multiSendCallOnlyAddress;
        this.proxyFactoryAddress = proxyFactoryAddress;
        this.signMessageLibAddress = signMessageLibAddress;
        this.simulateTxAccessorAddress = simulateTxAccessorAddress;
    }

    /**
     * Leaves chainId at 0 and every String null; the explicit super() call adds nothing beyond the
     * default.
     */
    public MultiSignConfigEntity(){
        super();
    }

    /**
     * This getter and the others below pass values through unchanged, null included, and the
     * setters store whatever they receive.
     */
    public int getChainId() {
        return chainId;
    }

    public void setChainId(int chainId) {
        this.chainId = chainId;
    }

    public String getChainName() {
        return chainName;
    }

    public void setChainName(String chainName) {
        this.chainName = chainName;
    }

    public String getChainRpc() {
        return chainRpc;
    }

    public void setChainRpc(String chainRpc) {
        this.chainRpc = chainRpc;
    }

    public String getCompatibilityFallbackHandlerAddress() {
        return compatibilityFallbackHandlerAddress;
    }

    public void setCompatibilityFallbackHandlerAddress(String compatibilityFallbackHandlerAddress) {
        this.compatibilityFallbackHandlerAddress = compatibilityFallbackHandlerAddress;
    }

    public String getCreateCallAddress() {
        return createCallAddress;
    }

    public void setCreateCallAddress(String createCallAddress) {
        this.createCallAddress = createCallAddress;
    }

    public String getErc20Address() {
        return erc20Address;
    }

    public void setErc20Address(String erc20Address) {
        this.erc20Address = erc20Address;
    }

    public String getGnosisSafeAddress() {
        return gnosisSafeAddress;
    }

    public void setGnosisSafeAddress(String gnosisSafeAddress) {
        this.gnosisSafeAddress = gnosisSafeAddress;
    }

    public String getGnosisSafeL2Address() {
        return gnosisSafeL2Address;
    }

    public void setGnosisSafeL2Address(String gnosisSafeL2Address) {
        this.gnosisSafeL2Address = gnosisSafeL2Address;
    }

    public String getMultiSendAddress() {
        return multiSendAddress;
    }

    public void setMultiSendAddress(String multiSendAddress) {
        this.multiSendAddress = multiSendAddress;
    }

    public String getMultiSendCallOnlyAddress() {
        return multiSendCallOnlyAddress;
    }

    public void setMultiSendCallOnlyAddress(String multiSendCallOnlyAddress) {
        this.multiSendCallOnlyAddress = multiSendCallOnlyAddress;
    }

    public String getProxyFactoryAddress() {
        return proxyFactoryAddress;
    }

    public void setProxyFactoryAddress(String proxyFactoryAddress) {
        this.proxyFactoryAddress = proxyFactoryAddress;
    }

    public String getSignMessageLibAddress() {
        return signMessageLibAddress;
    }

    public void setSignMessageLibAddress(String signMessageLibAddress) {
        this.signMessageLibAddress = signMessageLibAddress;
    }

    public String getSimulateTxAccessorAddress() {
        return simulateTxAccessorAddress;
    }

    public void setSimulateTxAccessorAddress(String simulateTxAccessorAddress) {
        this.simulateTxAccessorAddress = simulateTxAccessorAddress;
    }

    /**
     * Reads in the order writeToParcel writes: chainId first as an int, then the twelve Strings.
     * Reordering either side shifts every later value into the wrong field.
     */
    public MultiSignConfigEntity(Parcel in) {
        chainId = in.readInt();
        chainName = in.readString();
        chainRpc = in.readString();
        compatibilityFallbackHandlerAddress = in.readString();
        createCallAddress = in.readString();
        erc20Address = in.readString();
        gnosisSafeAddress = in.readString();
        gnosisSafeL2Address = in.readString();
        multiSendAddress = in.readString();
        multiSendCallOnlyAddress = in.readString();
        proxyFactoryAddress = in.readString();
        signMessageLibAddress = in.readString();
        simulateTxAccessorAddress = in.readString();
    }

    /**
     * writeString accepts null and readString returns it, so unset addresses stay null after a
     * round trip.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(chainId);
        dest.writeString(chainName);
        dest.writeString(chainRpc);
        dest.writeString(compatibilityFallbackHandlerAddress);
        dest.writeString(createCallAddress);
        dest.writeString(erc20Address);
        dest.writeString(gnosisSafeAddress);
        dest.writeString(gnosisSafeL2Address);
        dest.writeString(multiSendAddress);
        dest.writeString(multiSendCallOnlyAddress);
        dest.writeString(proxyFactoryAddress);
        dest.writeString(signMessageLibAddress);
        dest.writeString(simulateTxAccessorAddress);
    }

    /**
     * Refills an existing object with the same reads as the Parcel constructor; a field added to
     * one must be added to the other and to writeToParcel at the same position.
     */
    public void readFromParcel(Parcel in) {
        chainId = in.readInt();
        chainName = in.readString();
        chainRpc = in.readString();
        compatibilityFallbackHandlerAddress = in.readString();
        createCallAddress = in.readString();
        erc20Address = in.readString();
        gnosisSafeAddress = in.readString();
        gnosisSafeL2Address = in.readString();
        multiSendAddress = in.readString();
        multiSendCallOnlyAddress = in.readString();
        proxyFactoryAddress = in.readString();
        signMessageLibAddress = in.readString();
        simulateTxAccessorAddress = in.readString();
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Public static CREATOR through which Android rebuilds the object from a Parcel by calling the
     * Parcel constructor.
     */
    public static final Creator<MultiSignConfigEntity> CREATOR = new Creator<MultiSignConfigEntity>() {
        @Override
        public MultiSignConfigEntity createFromParcel(Parcel in) {
            return new MultiSignConfigEntity(in);
        }

        @Override
        public MultiSignConfigEntity[] newArray(int size) {
            return new MultiSignConfigEntity[size];
        }
    };
}
