package com.evmerel.bean;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Shared by GasFeeReq and Builder; getNetValue keeps numbers getNet can't map.
 */
public interface GasFeeReqOrBuilder extends
        MessageLiteOrBuilder {

    /**
     * <code>.NetParams net = 1;</code>
     *
     * @return The enum numeric value on the wire for net.
     */
    int getNetValue();

    /**
     * <code>.NetParams net = 1;</code>
     *
     * @return The net.
     */
    NetParams getNet();
}
