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

public final class BalanceReq extends
        GeneratedMessageLite<BalanceReq, BalanceReq.Builder> implements
        BalanceReqOrBuilder {
    private BalanceReq() {
        address_ = "";
    }

    public static final int ADDRESS_FIELD_NUMBER = 1;
    private String address_;

    /**
     * <pre>
     *地址
     * </pre>
     *
     * <code>string address = 1;</code>
     */
    @Override
    public String getAddress() {
        return address_;
    }

    /**
     * <pre>
     *地址
     * </pre>
     *
     * <code>string address = 1;</code>
     */
    @Override
    public ByteString
            getAddressBytes() {
        return ByteString.copyFromUtf8(address_);
    }

    /**
     * <pre>
     *地址
     * </pre>
     *
     * <code>string address = 1;</code>
     */
    private void setAddress(
            String value) {
        value.getClass();

        address_ = value;
    }

    /**
     * <pre>
     *地址
     * </pre>
     *
     * <code>string address = 1;</code>
     */
    private void clearAddress() {

        address_ = getDefaultInstance().getAddress();
    }

    /**
     * <pre>
     *地址
     * </pre>
     *
     * <code>string address = 1;</code>
     */
    private void setAddressBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);
        address_ = value.toStringUtf8();

    }

    public static final int NET_FIELD_NUMBER = 2;
    private int net_;

    /**
     * <pre>
     *网络
     * </pre>
     *
     * <code>NetParams net = 2;</code>
     *
     * @return The enum numeric value on the wire for net.
     */
    @Override
    public int getNetValue() {
        return net_;
    }

    /**
     * <pre>
     *网络
     * </pre>
     *
     * <code>NetParams net = 2;</code>
     *
     * @return The net.
     */
    @Override
    public NetParams getNet() {
        NetParams result = NetParams.forNumber(net_);
        return result == null ? NetParams.UNRECOGNIZED : result;
    }

    /**
     * <pre>
     *网络
     * </pre>
     *
     * <code>NetParams net = 2;</code>
     *
     * @param value The enum numeric value on the wire for net to set.
     */
    private void setNetValue(int value) {
        net_ = value;
    }

    /**
     * <pre>
     *网络
     * </pre>
     *
     * <code>NetParams net = 2;</code>
     *
     * @param value The net to set.
     */
    private void setNet(NetParams value) {
        net_ = value.getNumber();

    }

    /**
     * <pre>
     *网络
     * </pre>
     *
     * <code>NetParams net = 2;</code>
     */
    private void clearNet() {

        net_ = 0;
    }

    public static BalanceReq parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static BalanceReq parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static BalanceReq parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static BalanceReq parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static BalanceReq parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static BalanceReq parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static BalanceReq parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static BalanceReq parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static BalanceReq parseDelimitedFrom(InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static BalanceReq parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static BalanceReq parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static BalanceReq parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(BalanceReq prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * <pre>
     * 余额查询请求参数
     * </pre>
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    BalanceReq, Builder> implements
            BalanceReqOrBuilder {
        // Construct using BalanceReq.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * <pre>
         *地址
         * </pre>
         *
         * <code>string address = 1;</code>
         *
         * @return The address.
         */
        @Override
        public String getAddress() {
            return instance.getAddress();
        }

        /**
         * <pre>
         *地址
         * </pre>
         *
         * <code>string address = 1;</code>
         *
         * @return The bytes for address.
         */
        @Override
        public ByteString
                getAddressBytes() {
            return instance.getAddressBytes();
        }

        /**
         * <pre>
         *地址
         * </pre>
         *
         * <code>string address = 1;</code>
         *
         * @param value The address to set.
         * @return This builder for chaining.
         */
        public Builder setAddress(
                String value) {
            copyOnWrite();
            instance.setAddress(value);
            return this;
        }

        /**
         * <pre>
         *地址
         * </pre>
         *
         * <code>string address = 1;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearAddress() {
            copyOnWrite();
            instance.clearAddress();
            return this;
        }

        /**
         * <pre>
         *地址
         * </pre>
         *
         * <code>string address = 1;</code>
         *
         * @param value The bytes for address to set.
         * @return This builder for chaining.
         */
        public Builder setAddressBytes(
                ByteString value) {
            copyOnWrite();
            instance.setAddressBytes(value);
            return this;
        }


        /**
         * <pre>
         *网络
         * </pre>
         *
         * <code>NetParams net = 2;</code>
         *
         * @return The enum numeric value on the wire for net.
         */
        @Override
        public int getNetValue() {
            return instance.getNetValue();
        }

        /**
         * <pre>
         *网络
         * </pre>
         *
         * <code>NetParams net = 2;</code>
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
         * <pre>
         *网络
         * </pre>
         *
         * <code>NetParams net = 2;</code>
         *
         * @return The net.
         */
        @Override
        public NetParams getNet() {
            return instance.getNet();
        }

        /**
         * <pre>
         *网络
         * </pre>
         *
         * <code>NetParams net = 2;</code>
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
         * <pre>
         *网络
         * </pre>
         *
         * <code>NetParams net = 2;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearNet() {
            copyOnWrite();
            instance.clearNet();
            return this;
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new BalanceReq();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "address_",
                        "net_",
                };
                String info =
                        "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002" +
                                "\f";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<BalanceReq> parser = PARSER;
                if (parser == null) {
                    synchronized (BalanceReq.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<BalanceReq>(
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


    private static final BalanceReq DEFAULT_INSTANCE;

    static {
        // New instances are implicitly immutable so no need to make
        // immutable.
        DEFAULT_INSTANCE = new BalanceReq();
        GeneratedMessageLite.registerDefaultInstance(
                BalanceReq.class, DEFAULT_INSTANCE);
    }

    public static BalanceReq getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<BalanceReq> PARSER;

    public static Parser<BalanceReq> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
