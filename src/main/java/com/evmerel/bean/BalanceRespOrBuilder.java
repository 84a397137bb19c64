package com.evmerel.bean;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read-only view shared by BalanceResp and its Builder. For an unlisted code such as 300, getCode
 * returns UNRECOGNIZED but getCodeValue returns 300.
 */
public interface BalanceRespOrBuilder extends
        MessageLiteOrBuilder {

    /**
     * <pre>
     *code
     * </pre>
     *
     * <code>BizCode code = 1;</code>
     *
     * @return The enum numeric value on the wire for code.
     */
    int getCodeValue();

    /**
     * <pre>
     *code
     * </pre>
     *
     * <code>BizCode code = 1;</code>
     *
     * @return The code.
     */
    BizCode getCode();

    /**
     * <pre>
     *余额
     * </pre>
     *
     * <code>string balance = 2;</code>
     *
     * @return The balance.
     */
    String getBalance();

    /**
     * <pre>
     *余额
     * </pre>
     *
     * <code>string balance = 2;</code>
     *
     * @return The bytes for balance.
     */
    ByteString
    getBalanceBytes();
}
