package com.evmerel.bean;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read-only view shared by BalanceReq and its Builder. getNet returns UNRECOGNIZED for a number
 * NetParams lacks, while getNetValue keeps the raw number.
 */
public interface BalanceReqOrBuilder extends
        MessageLiteOrBuilder {

    /**
     * <pre>
     *地址
     * </pre>
     *
     * <code>string address = 1;</code>
     *
     * @return The address.
     */
    String getAddress();

    /**
     * <pre>
     *地址
     * </pre>
     *
     * <code>string address = 1;</code>
     *
     * @return The bytes for address.
     */
    ByteString
    getAddressBytes();

    /**
     * <pre>
     *网络
     * </pre>
     *
     * <code>NetParams net = 2;</code>
     *
     * @return The enum numeric value on the wire for net.
     */
    int getNetValue();

    /**
     * <pre>
     *网络
     * </pre>
     *
     * <code>NetParams net = 2;</code>
     *
     * @return The net.
     */
    NetParams getNet();
}
