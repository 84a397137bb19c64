package com.evmerel.bean;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class GasFeeReq extends
        GeneratedMessageLite<
                GasFeeReq, GasFeeReq.Builder> implements
        GasFeeReqOrBuilder {
    private GasFeeReq() {
    }

    public static final int NET_FIELD_NUMBER = 1;
    private int net_;

    /**
     * <code>.NetParams net = 1;</code>
     *
     * @return The enum numeric value on the wire for net.
     */
    @Override
    public int getNetValue() {
        return net_;
    }

    /**
     * <code>.NetParams net = 1;</code>
     *
     * @return The net.
     */
    @Override
    public NetParams getNet() {
        NetParams result = NetParams.forNumber(net_);
        return result == null ? NetParams.UNRECOGNIZED : result;
    }

    /**
     * <code>.NetParams net = 1;</code>
     *
     * @param value The enum numeric value on the wire for net to set.
     */
    private void setNetValue(int value) {
        net_ = value;
    }

    /**
     * <code>.NetParams net = 1;</code>
     *
     * @param value The net to set.
     */
    private void setNet(
            NetParams value) {
        net_ = value.getNumber();
    }

    /**
     * <code>.NetParams net = 1;</code>
     */
    private void clearNet() {

        net_ = 0;
    }

    public static GasFeeReq parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static GasFeeReq parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static GasFeeReq parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static GasFeeReq parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static GasFeeReq parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static GasFeeReq parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static GasFeeReq parseFrom(
            InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static GasFeeReq parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static GasFeeReq parseDelimitedFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static GasFeeReq parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static GasFeeReq parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static GasFeeReq parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(GasFeeReq prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code GasFeeReq}
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    GasFeeReq, Builder> implements
            GasFeeReqOrBuilder {
        // Construct using GasFeeReq.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * <code>.NetParams net = 1;</code>
         *
         * @return The enum numeric value on the wire for net.
         */
        @Override
        public int getNetValue() {
            return instance.getNetValue();
        }

        /**
         * <code>.NetParams net = 1;</code>
         *
         * @param value The enum numeric value on the wire for net to set.
         * @return This builder for chaining.
         */
        public Builder setNetValue(int value) {
            copyOnWrite();
            instance.setNetValue(value);
            return this;
        }

        /**
         * <code>.NetParams net = 1;</code>
         *
         * @return The net.
         */
        @Override
        public NetParams getNet() {
            return instance.getNet();
        }

        /**
         * <code>.NetParams net = 1;</code>
         *
         * @param value The net to set.
         * @return This builder for chaining.
         */
        public Builder setNet(NetParams value) {
            copyOnWrite();
            instance.setNet(value);
            return this;
        }

        /**
         * <code>.NetParams net = 1;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearNet() {
            copyOnWrite();
            instance.clearNet();
            return this;
        }
    }

    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new GasFeeReq();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                java.lang.Object[] objects = new java.lang.Object[]{
                        "net_",
                };
                java.lang.String info =
                        "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\f";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<GasFeeReq> parser = PARSER;
                if (parser == null) {
                    synchronized (GasFeeReq.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<GasFeeReq>(
                                            DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
        }
        throw new UnsupportedOperationException();
    }


    private static final GasFeeReq DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new GasFeeReq();
        GeneratedMessageLite.registerDefaultInstance(
                GasFeeReq.class, DEFAULT_INSTANCE);
    }

    public static GasFeeReq getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<GasFeeReq> PARSER;

    public static Parser<GasFeeReq> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
