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

public final class BalanceResp extends
        GeneratedMessageLite<BalanceResp, BalanceResp.Builder> implements
        BalanceRespOrBuilder {
    private BalanceResp() {
        balance_ = "";
    }

    public static final int CODE_FIELD_NUMBER = 1;
    private int code_;

    /**
     * <pre>
     *code
     * </pre>
     *
     * <code>BizCode code = 1;</code>
     *
     * @return The enum numeric value on the wire for code.
     */
    @Override
    public int getCodeValue() {
        return code_;
    }

    /**
     * <pre>
     *code
     * </pre>
     *
     * <code>BizCode code = 1;</code>
     *
     * @return The code.
     */
    @Override
    public BizCode getCode() {
        BizCode result = BizCode.forNumber(code_);
        return result == null ? BizCode.UNRECOGNIZED : result;
    }

    /**
     * <pre>
     *code
     * </pre>
     *
     * <code>BizCode code = 1;</code>
     *
     * @param value The enum numeric value on the wire for code to set.
     */
    private void setCodeValue(int value) {
        code_ = value;
    }

    /**
     * <pre>
     *code
     * </pre>
     *
     * <code>BizCode code = 1;</code>
     *
     * @param value The code to set.
     */
    private void setCode(BizCode value) {
        code_ = value.getNumber();

    }

    /**
     * <pre>
     *code
     * </pre>
     *
     * <code>BizCode code = 1;</code>
     */
    private void clearCode() {

        code_ = 0;
    }

    public static final int BALANCE_FIELD_NUMBER = 2;
    private String balance_;

    /**
     * <pre>
     *余额
     * </pre>
     *
     * <code>string balance = 2;</code>
     *
     * @return The balance.
     */
    @Override
    public String getBalance() {
        return balance_;
    }

    /**
     * <pre>
     *余额
     * </pre>
     *
     * <code>string balance = 2;</code>
     *
     * @return The bytes for balance.
     */
    @Override
    public ByteString
            getBalanceBytes() {
        return ByteString.copyFromUtf8(balance_);
    }

    /**
     * <pre>
     *余额
     * </pre>
     *
     * <code>string balance = 2;</code>
     *
     * @param value The balance to set.
     */
    private void setBalance(
            String value) {
        value.getClass();

        balance_ = value;
    }

    /**
     * <pre>
     *余额
     * </pre>
     *
     * <code>string balance = 2;</code>
     */
    private void clearBalance() {

        balance_ = getDefaultInstance().getBalance();
    }

    /**
     * <pre>
     *余额
     * </pre>
     *
     * <code>string balance = 2;</code>
     *
     * @param value The bytes for balance to set.
     */
    private void setBalanceBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);
        balance_ = value.toStringUtf8();

    }

    public static BalanceResp parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static BalanceResp parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static BalanceResp parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static BalanceResp parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static BalanceResp parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static BalanceResp parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static BalanceResp parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static BalanceResp parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static BalanceResp parseDelimitedFrom(InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static BalanceResp parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static BalanceResp parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static BalanceResp parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(BalanceResp prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * <pre>
     * 余额查询响应
     * </pre>
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    BalanceResp, Builder> implements
            BalanceRespOrBuilder {
        // Construct using BalanceResp.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * <pre>
         *code
         * </pre>
         *
         * <code>BizCode code = 1;</code>
         *
         * @return The enum numeric value on the wire for code.
         */
        @Override
        public int getCodeValue() {
            return instance.getCodeValue();
        }

        /**
         * <pre>
         *code
         * </pre>
         *
         * <code>BizCode code = 1;</code>
         *
         * @param value The enum numeric value on the wire for code to set.
         * @return This builder for chaining.
         */
        public Builder setCodeValue(int value) {
            copyOnWrite();
            instance.setCodeValue(value);
            return this;
        }

        /**
         * <pre>
         *code
         * </pre>
         *
         * <code>BizCode code = 1;</code>
         *
         * @return The code.
         */
        @Override
        public BizCode getCode() {
            return instance.getCode();
        }

        /**
         * <pre>
         *code
         * </pre>
         *
         * <code>BizCode code = 1;</code>
         *
         * @param value The code to set.
         * @return This builder for chaining.
         */
        public Builder setCode(BizCode value) {
            copyOnWrite();
            instance.setCode(value);
            return this;
        }

        /**
         * <pre>
         *code
         * </pre>
         *
         * <code>BizCode code = 1;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearCode() {
            copyOnWrite();
            instance.clearCode();
            return this;
        }


        /**
         * <pre>
         *余额
         * </pre>
         *
         * <code>string balance = 2;</code>
         *
         * @return The balance.
         */
        @Override
        public String getBalance() {
            return instance.getBalance();
        }

        /**
         * <pre>
         *余额
         * </pre>
         *
         * <code>string balance = 2;</code>
         *
         * @return The bytes for balance.
         */
        @Override
        public ByteString
                getBalanceBytes() {
            return instance.getBalanceBytes();
        }

        /**
         * <pre>
         *余额
         * </pre>
         *
         * <code>string balance = 2;</code>
         *
         * @param value The balance to set.
         * @return This builder for chaining.
         */
        public Builder setBalance(
                String value) {
            copyOnWrite();
            instance.setBalance(value);
            return this;
        }

        /**
         * <pre>
         *余额
         * </pre>
         *
         * <code>string balance = 2;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearBalance() {
            copyOnWrite();
            instance.clearBalance();
            return this;
        }

        /**
         * <pre>
         *余额
         * </pre>
         *
         * <code>string balance = 2;</code>
         *
         * @param value The bytes for balance to set.
         * @return This builder for chaining.
         */
        public Builder setBalanceBytes(
                ByteString value) {
            copyOnWrite();
            instance.setBalanceBytes(value);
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
                return new BalanceResp();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "code_",
                        "balance_",
                };
                String info =
                        "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\f\u0002" +
                                "\u0208";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<BalanceResp> parser = PARSER;
                if (parser == null) {
                    synchronized (BalanceResp.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<BalanceResp>(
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


    private static final BalanceResp DEFAULT_INSTANCE;

    static {
        // New instances are implicitly immutable so no need to make
        // immutable.
        DEFAULT_INSTANCE = new BalanceResp();
        GeneratedMessageLite.registerDefaultInstance(
                BalanceResp.class, DEFAULT_INSTANCE);
    }

    public static BalanceResp getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<BalanceResp> PARSER;

    public static Parser<BalanceResp> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
