package com.evmerel.bean;

import com.google.protobuf.ByteString;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Objects;

/** Transaction query request. */
public final class TransactionDetailsReq extends GeneratedMessageLite<TransactionDetailsReq, TransactionDetailsReq.Builder> implements TransactionDetailsReqOrBuilder {
    private TransactionDetailsReq() {
    }
    public static final int NET_FIELD_NUMBER = 1;
    private int net_;

    @Override
    public int getNetValue() {
        return this.net_;
    }

    @Override
    public NetParams getNet() {
        NetParams result = NetParams.forNumber(this.net_);
        return result == null ? NetParams.UNRECOGNIZED : result;
    }

    private void setNetValue(int value) {
        this.net_ = value;
    }

    private void setNet(NetParams value) {
        this.net_ = value.getNumber();
    }

    private void clearNet() {
        this.net_ = 0;
    }

    public static final int TXID_FIELD_NUMBER = 2;
    private String txId_ = "";

    @Override
    public String getTxId() {
        return this.txId_;
    }

    @Override
    public ByteString getTxIdBytes() {
        return ByteString.copyFromUtf8(this.txId_);
    }

    private void setTxId(String value) {
        Objects.requireNonNull(value);
        this.txId_ = value;
    }

    private void clearTxId() {

        this.txId_ = getDefaultInstance().getTxId();
    }

    private void setTxIdBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.txId_ = value.toStringUtf8();
    }

    public static final int ADDRESS_FIELD_NUMBER = 3;
    private String address_ = "";

    @Override
    public String getAddress() {
        return this.address_;
    }

    @Override
    public ByteString getAddressBytes() {
        return ByteString.copyFromUtf8(this.address_);
    }

    private void setAddress(String value) {
        Objects.requireNonNull(value);
        this.address_ = value;
    }

    private void clearAddress() {

        this.address_ = getDefaultInstance().getAddress();
    }

    private void setAddressBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.address_ = value.toStringUtf8();
    }

    public static TransactionDetailsReq parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static TransactionDetailsReq parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static TransactionDetailsReq parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static TransactionDetailsReq parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static TransactionDetailsReq parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static TransactionDetailsReq parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static TransactionDetailsReq parseFrom(InputStream input)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static TransactionDetailsReq parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static TransactionDetailsReq parseDelimitedFrom(InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static TransactionDetailsReq parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static TransactionDetailsReq parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static TransactionDetailsReq parseFrom(
            com.google.protobuf.CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(TransactionDetailsReq prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Transaction query request.
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    TransactionDetailsReq, Builder> implements
            TransactionDetailsReqOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        @Override
        public int getNetValue() {
            return instance.getNetValue();
        }
        public Builder setNetValue(int value) {
            copyOnWrite();
            instance.setNetValue(value);
            return this;
        }

        @Override
        public NetParams getNet() {
            return instance.getNet();
        }
        public Builder setNet(NetParams value) {
            copyOnWrite();
            instance.setNet(value);
            return this;
        }
        public Builder clearNet() {
            copyOnWrite();
            instance.clearNet();
            return this;
        }

        @Override
        public String getTxId() {
            return instance.getTxId();
        }
        @Override
        public ByteString getTxIdBytes() {
            return instance.getTxIdBytes();
        }
        public Builder setTxId(String value) {
            copyOnWrite();
            instance.setTxId(value);
            return this;
        }
        public Builder clearTxId() {
            copyOnWrite();
            instance.clearTxId();
            return this;
        }
        public Builder setTxIdBytes(ByteString value) {
            copyOnWrite();
            instance.setTxIdBytes(value);
            return this;
        }

        @Override
        public String getAddress() {
            return instance.getAddress();
        }
        @Override
        public ByteString getAddressBytes() {
            return instance.getAddressBytes();
        }
        public Builder setAddress(String value) {
            copyOnWrite();
            instance.setAddress(value);
            return this;
        }
        public Builder clearAddress() {
            copyOnWrite();
            instance.clearAddress();
            return this;
        }
        public Builder setAddressBytes(ByteString value) {
            copyOnWrite();
            instance.setAddressBytes(value);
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
                return new TransactionDetailsReq();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "net_",
                        "txId_",
                        "address_",
                };
                String info =
                        "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\f\u0002" +
                                "\u0208\u0003\u0208";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<TransactionDetailsReq> parser = PARSER;
                if (parser == null) {
                    synchronized (TransactionDetailsReq.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<TransactionDetailsReq>(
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


    private static final TransactionDetailsReq DEFAULT_INSTANCE;
    static {
        TransactionDetailsReq defaultInstance = new TransactionDetailsReq();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                TransactionDetailsReq.class, defaultInstance);
    }

    public static TransactionDetailsReq getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<TransactionDetailsReq> PARSER;

    public static com.google.protobuf.Parser<TransactionDetailsReq> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
