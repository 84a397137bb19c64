package com.evmerel.bean;

import com.google.protobuf.ByteString;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Objects;

/** Transaction query response. */
public final class TransactionDetailsResp extends GeneratedMessageLite<TransactionDetailsResp, TransactionDetailsResp.Builder> implements TransactionDetailsRespOrBuilder {
    private TransactionDetailsResp() {
    }
    public static final int CODE_FIELD_NUMBER = 1;
    private int code_;

    @Override
    public int getCodeValue() {
        return this.code_;
    }

    @Override
    public BizCode getCode() {
        BizCode result = BizCode.forNumber(this.code_);
        return result == null ? BizCode.UNRECOGNIZED : result;
    }

    private void setCodeValue(int value) {
        this.code_ = value;
    }

    private void setCode(BizCode value) {
        this.code_ = value.getNumber();
    }

    private void clearCode() {
        this.code_ = 0;
    }

    public static final int DATA_FIELD_NUMBER = 2;
    private TransactionInfo data_;

    @Override
    public boolean hasData() {
        return this.data_ != null;
    }

    @Override
    public TransactionInfo getData() {
        return this.data_ == null ? TransactionInfo.getDefaultInstance() : this.data_;
    }

    private void setData(TransactionInfo value) {
        Objects.requireNonNull(value);
        this.data_ = value;

    }

    private void mergeData(TransactionInfo value) {
        Objects.requireNonNull(value);
        if (this.data_ != null &&
                this.data_ != TransactionInfo.getDefaultInstance()) {
            this.data_ =
                    TransactionInfo.newBuilder(this.data_)
                            .mergeFrom(value).buildPartial();
        } else {
            this.data_ = value;
        }

    }

    private void clearData() {  this.data_ = null;

    }

    public static TransactionDetailsResp parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static TransactionDetailsResp parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static TransactionDetailsResp parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static TransactionDetailsResp parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static TransactionDetailsResp parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static TransactionDetailsResp parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static TransactionDetailsResp parseFrom(InputStream input)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static TransactionDetailsResp parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static TransactionDetailsResp parseDelimitedFrom(InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static TransactionDetailsResp parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static TransactionDetailsResp parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static TransactionDetailsResp parseFrom(
            com.google.protobuf.CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(TransactionDetailsResp prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Transaction query response.
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    TransactionDetailsResp, Builder> implements
            TransactionDetailsRespOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        @Override
        public int getCodeValue() {
            return instance.getCodeValue();
        }
        public Builder setCodeValue(int value) {
            copyOnWrite();
            instance.setCodeValue(value);
            return this;
        }

        @Override
        public BizCode getCode() {
            return instance.getCode();
        }
        public Builder setCode(BizCode value) {
            copyOnWrite();
            instance.setCode(value);
            return this;
        }
        public Builder clearCode() {
            copyOnWrite();
            instance.clearCode();
            return this;
        }

        @Override
        public boolean hasData() {
            return instance.hasData();
        }
        @Override
        public TransactionInfo getData() {
            return instance.getData();
        }
        public Builder setData(TransactionInfo value) {
            copyOnWrite();
            instance.setData(value);
            return this;
        }
        public Builder setData(
                TransactionInfo.Builder builderForValue) {
            copyOnWrite();
            instance.setData(builderForValue.build());
            return this;
        }
        public Builder mergeData(TransactionInfo value) {
            copyOnWrite();
            instance.mergeData(value);
            return this;
        }
        public Builder clearData() {  copyOnWrite();
            instance.clearData();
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
                return new TransactionDetailsResp();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "code_",
                        "data_",
                };
                String info =
                        "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\f\u0002" +
                                "\t";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<TransactionDetailsResp> parser = PARSER;
                if (parser == null) {
                    synchronized (TransactionDetailsResp.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<TransactionDetailsResp>(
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


    private static final TransactionDetailsResp DEFAULT_INSTANCE;
    static {
        TransactionDetailsResp defaultInstance = new TransactionDetailsResp();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                TransactionDetailsResp.class, defaultInstance);
    }

    public static TransactionDetailsResp getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<TransactionDetailsResp> PARSER;

    public static com.google.protobuf.Parser<TransactionDetailsResp> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
