package com.evmerel.bean;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read-only accessors shared by TransactionDetailsReq and its Builder. getNet maps a number
 * NetParams does not know to UNRECOGNIZED, while getNetValue keeps the raw number. Each string
 * field can also be read as UTF-8 bytes.
 */
public interface TransactionDetailsReqOrBuilder extends
        MessageLiteOrBuilder {

    /**
     * <pre>
     * Network type
     * </pre>
     *
     * <code>.NetParams net = 1;</code>
     * @return The enum numeric value on the wire for net.
     */
    int getNetValue();
    /**
     * <pre>
     * Network type
     * </pre>
     *
     * <code>.NetParams net = 1;</code>
     * @return The net.
     */
    NetParams getNet();

    /**
     * <pre>
     * Transaction hash
     * </pre>
     *
     * <code>string txId = 2;</code>
     * @return The txId.
     */
    String getTxId();
    /**
     * <pre>
     * Transaction hash
     * </pre>
     *
     * <code>string txId = 2;</code>
     * @return The bytes for txId.
     */
    ByteString
    getTxIdBytes();

    /**
     * <pre>
     * Address
     * </pre>
     *
     * <code>string address = 3;</code>
     * @return The address.
     */
    String getAddress();
    /**
     * <pre>
     * Address
     * </pre>
     *
     * <code>string address = 3;</code>
     * @return The bytes for address.
     */
    ByteString
    getAddressBytes();
}
