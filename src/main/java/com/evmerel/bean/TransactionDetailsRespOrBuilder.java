package com.evmerel.bean;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read-only accessors shared by TransactionDetailsResp and its Builder. getData never returns
 * null: unset data reads as the empty default instance, so use hasData to tell the two apart.
 */
public interface TransactionDetailsRespOrBuilder extends
        MessageLiteOrBuilder {

    /**
     * <pre>
     * Returned status code
     * </pre>
     *
     * <code>.BizCode code = 1;</code>
     * @return The enum numeric value on the wire for code.
     */
    int getCodeValue();
    /**
     * <pre>
     * Returned status code
     * </pre>
     *
     * <code>.BizCode code = 1;</code>
     * @return The code.
     */
    BizCode getCode();

    /**
     * <pre>
     * Transaction information
     * </pre>
     *
     * <code>.TransactionInfo data = 2;</code>
     * @return Whether the data field is set.
     */
    boolean hasData();
    /**
     * <pre>
     * Transaction information
     * </pre>
     *
     * <code>.TransactionInfo data = 2;</code>
     * @return The data.
     */
    TransactionInfo getData();
}
