package com.evmerel.bean;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.Any;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class Config extends
        GeneratedMessageLite<Config, Config.Builder> implements
        ConfigOrBuilder {
    private Config() {
        dataDir_ = "";
    }

    public enum DeviceType implements Internal.EnumLite {
        UNKNOWN(0),
        ANDROID(1),
        IOS(2),
        MACOS(3),
        WINDOWS(4),
        LINUX(5),
        BROWSER(6),
        UNRECOGNIZED(-1),;

        static public final int ANDROID_VALUE = 1;
        static public final int BROWSER_VALUE = 6;
        static public final int IOS_VALUE = 2;
        static public final int LINUX_VALUE = 5;
        static public final int MACOS_VALUE = 3;
        static public final int UNKNOWN_VALUE = 0;
        static public final int WINDOWS_VALUE = 4;

        @Override
        public final int getNumber() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * @param value The numeric wire value of the corresponding enum entry.
         * @return The enum associated with the given numeric wire value.
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static DeviceType valueOf(int value) {
            return forNumber(value);
        }

        /**
         * @param value The numeric wire value of the corresponding enum entry.
         * @return The enum associated with the given numeric wire value.
         */
        public static DeviceType forNumber(int value) {
            switch (value) {
                case 0:
                    return UNKNOWN;
                case 1:
                    return ANDROID;
                case 2:
                    return IOS;
                case 3:
                    return MACOS;
                case 4:
                    return WINDOWS;
                case 5:
                    return LINUX;
                case 6:
                    return BROWSER;
                default:
                    return null;
            }
        }

        public static Internal.EnumLiteMap<DeviceType>
        internalGetValueMap() {
            return internalValueMap;
        }

        private static final Internal.EnumLiteMap<
                DeviceType> internalValueMap =
                new Internal.EnumLiteMap<DeviceType>() {
                    @Override
                    public DeviceType findValueByNumber(int number) {
                        return DeviceType.forNumber(number);
                    }
                };

        public static Internal.EnumVerifier
        internalGetVerifier() {
            return DeviceTypeVerifier.INSTANCE;
        }

        public static final class DeviceTypeVerifier implements
                Internal.EnumVerifier {
            public static final Internal.EnumVerifier
                    INSTANCE = new DeviceTypeVerifier();

            private DeviceTypeVerifier() {
            }

            @Override
            public boolean isInRange(int number) {
                return DeviceType.forNumber(number) != null;
            }
        }

        private final int value;

        DeviceType(int value) {
            this.value = value;
        }

    }

    public enum LogSwitch implements Internal.EnumLite {
        LogSwitchUNKNOWN(0),
        CLOSE(2),
        CONSOLE(3),
        FILE(4),
        CONSOLE_FILE(5),
        UNRECOGNIZED(-1),;

        static public final int CLOSE_VALUE = 2;
        static public final int CONSOLE_FILE_VALUE = 5;
        static public final int CONSOLE_VALUE = 3;
        static public final int FILE_VALUE = 4;
        static public final int LogSwitchUNKNOWN_VALUE = 0;

        @Override
        public final int getNumber() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * @param value The numeric wire value of the corresponding enum entry.
         * @return The enum associated with the given numeric wire value.
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static LogSwitch valueOf(int value) {
            return forNumber(value);
        }

        /**
         * @param value The numeric wire value of the corresponding enum entry.
         * @return The enum associated with the given numeric wire value.
         */
        public static LogSwitch forNumber(int value) {
            switch (value) {
                case 0:
                    return LogSwitchUNKNOWN;
                case 2:
                    return CLOSE;
                case 3:
                    return CONSOLE;
                case 4:
                    return FILE;
                case 5:
                    return CONSOLE_FILE;
                default:
                    return null;
            }
        }

        public static Internal.EnumLiteMap<LogSwitch>
        internalGetValueMap() {
            return internalValueMap;
        }

        private static final Internal.EnumLiteMap<
                LogSwitch> internalValueMap =
                new Internal.EnumLiteMap<LogSwitch>() {
                    @Override
                    public LogSwitch findValueByNumber(int number) {
                        return LogSwitch.forNumber(number);
                    }
                };

        public static Internal.EnumVerifier
        internalGetVerifier() {
            return LogSwitchVerifier.INSTANCE;
        }

        public static final class LogSwitchVerifier implements
                Internal.EnumVerifier {
            public static final Internal.EnumVerifier
                    INSTANCE = new LogSwitchVerifier();

            private LogSwitchVerifier() {
            }

            @Override
            public boolean isInRange(int number) {
                return LogSwitch.forNumber(number) != null;
            }
        }

        private final int value;

        LogSwitch(int value) {
            this.value = value;
        }

    }

    public static final int PLATFORM_FIELD_NUMBER = 3;
    private int platform_;

    /**
     * <code>.Config.DeviceType platform = 3;</code>
     *
     * @return The enum numeric value on the wire for platform.
     */
    @Override
    public int getPlatformValue() {
        return platform_;
    }

    /**
     * <code>.Config.DeviceType platform = 3;</code>
     *
     * @return The platform.
     */
    @Override
    public DeviceType getPlatform() {
        DeviceType result = DeviceType.forNumber(platform_);
        return result == null ? DeviceType.UNRECOGNIZED : result;
    }

    /**
     * <code>.Config.DeviceType platform = 3;</code>
     *
     * @param value The enum numeric value on the wire for platform to set.
     */
    private void setPlatformValue(int value) {
        platform_ = value;
    }

    /**
     * <code>.Config.DeviceType platform = 3;</code>
     *
     * @param value The platform to set.
     */
    private void setPlatform(DeviceType value) {
        platform_ = value.getNumber();
    }

    /**
     * <code>.Config.DeviceType platform = 3;</code>
     */
    private void clearPlatform() {

        platform_ = 0;
    }

    public static final int DATADIR_FIELD_NUMBER = 4;

    private String dataDir_;

    /**
     * <code>string dataDir = 4;</code>
     *
     * @return The dataDir.
     */
    @Override
    public String getDataDir() {
        return dataDir_;
    }

    /**
     * <code>string dataDir = 4;</code>
     *
     * @return The bytes for dataDir.
     */
    @Override
    public ByteString
    getDataDirBytes() {
        return ByteString.copyFromUtf8(dataDir_);
    }

    /**
     * <code>string dataDir = 4;</code>
     *
     * @param value The dataDir to set.
     */
    private void setDataDir(
            String value) {
        value.getClass();

        dataDir_ = value;
    }

    /**
     * <code>string dataDir = 4;</code>
     */
    private void clearDataDir() {

        dataDir_ = getDefaultInstance().getDataDir();
    }

    /**
     * <code>string dataDir = 4;</code>
     *
     * @param value The bytes for dataDir to set.
     */
    private void setDataDirBytes(
            ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);

        dataDir_ = value.toStringUtf8();
    }

    public static final int LOG_FIELD_NUMBER = 5;
    private int log_;

    /**
     * <code>.Config.LogSwitch log = 5;</code>
     *
     * @return The enum numeric value on the wire for log.
     */
    @Override
    public int getLogValue() {
        return log_;
    }

    /**
     * <code>.Config.LogSwitch log = 5;</code>
     *
     * @return The log.
     */
    @Override
    public LogSwitch getLog() {
        LogSwitch result = LogSwitch.forNumber(log_);
        return result == null ? LogSwitch.UNRECOGNIZED : result;
    }

    /**
     * <code>.Config.LogSwitch log = 5;</code>
     *
     * @param value The enum numeric value on the wire for log to set.
     */
    private void setLogValue(int value) {
        log_ = value;
    }

    /**
     * <code>.Config.LogSwitch log = 5;</code>
     *
     * @param value The log to set.
     */
    private void setLog(LogSwitch value) {
        log_ = value.getNumber();
    }

    /**
     * <code>.Config.LogSwitch log = 5;</code>
     */
    private void clearLog() {

        log_ = 0;
    }

    public static final int XX_FIELD_NUMBER = 6;
    private Any xx_;

    /**
     * <code>.google.protobuf.Any xx = 6;</code>
     *
     * @return Whether the xx field is set.
     */
    @Override
    public boolean hasXx() {
        return xx_ != null;
    }

    /**
     * <code>.google.protobuf.Any xx = 6;</code>
     *
     * @return The xx.
     */
    @Override
    public Any getXx() {
        return xx_ == null ? Any.getDefaultInstance() : xx_;
    }

    /**
     * <code>.google.protobuf.Any xx = 6;</code>
     */
    private void setXx(Any value) {
        value.getClass();
        xx_ = value;
    }

    /**
     * <code>.google.protobuf.Any xx = 6;</code>
     */
    private void mergeXx(Any value) {
        value.getClass();
        if (xx_ != null &&
                xx_ != Any.getDefaultInstance()) {
            xx_ = Any.newBuilder(xx_).mergeFrom(value).buildPartial();
        } else {
            xx_ = value;
        }
    }

    /**
     * <code>.google.protobuf.Any xx = 6;</code>
     */
    private void clearXx() {
        xx_ = null;
    }

    public static Config parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static Config parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Config parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static Config parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Config parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static Config parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Config parseFrom(
            InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static Config parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Config parseDelimitedFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static Config parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Config parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static Config parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(Config prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code Config}
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    Config, Builder> implements
            ConfigOrBuilder {
        // Construct using Config.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * <code>.Config.DeviceType platform = 3;</code>
         *
         * @return The enum numeric value on the wire for platform.
         */
        @Override
        public int getPlatformValue() {
            return instance.getPlatformValue();
        }

        /**
         * <code>.Config.DeviceType platform = 3;</code>
         *
         * @param value The enum numeric value on the wire for platform to set.
         * @return This builder for chaining.
         */
        public Builder setPlatformValue(int value) {
            copyOnWrite();
            instance.setPlatformValue(value);
            return this;
        }

        /**
         * <code>.Config.DeviceType platform = 3;</code>
         *
         * @return The platform.
         */
        @Override
        public DeviceType getPlatform() {
            return instance.getPlatform();
        }

        /**
         * <code>.Config.DeviceType platform = 3;</code>
         *
         * @param value The platform to set.
         * @return This builder for chaining.
         */
        public Builder setPlatform(DeviceType value) {
            copyOnWrite();
            instance.setPlatform(value);
            return this;
        }

        /**
         * <code>.Config.DeviceType platform = 3;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearPlatform() {
            copyOnWrite();
            instance.clearPlatform();
            return this;
        }

        /**
         * <code>string dataDir = 4;</code>
         *
         * @return The dataDir.
         */
        @Override
        public String getDataDir() {
            return instance.getDataDir();
        }

        /**
         * <code>string dataDir = 4;</code>
         *
         * @return The bytes for dataDir.
         */
        @Override
        public ByteString
        getDataDirBytes() {
            return instance.getDataDirBytes();
        }

        /**
         * <code>string dataDir = 4;</code>
         *
         * @param value The dataDir to set.
         * @return This builder for chaining.
         */
        public Builder setDataDir(
                String value) {
            copyOnWrite();
            instance.setDataDir(value);
            return this;
        }

        /**
         * <code>string dataDir = 4;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearDataDir() {
            copyOnWrite();
            instance.clearDataDir();
            return this;
        }

        /**
         * <code>string dataDir = 4;</code>
         *
         * @param value The bytes for dataDir to set.
         * @return This builder for chaining.
         */
        public Builder setDataDirBytes(
                ByteString value) {
            copyOnWrite();
            instance.setDataDirBytes(value);
            return this;
        }

        /**
         * <code>.Config.LogSwitch log = 5;</code>
         *
         * @return The enum numeric value on the wire for log.
         */
        @Override
        public int getLogValue() {
            return instance.getLogValue();
        }

        /**
         * <code>.Config.LogSwitch log = 5;</code>
         *
         * @param value The enum numeric value on the wire for log to set.
         * @return This builder for chaining.
         */
        public Builder setLogValue(int value) {
            copyOnWrite();
            instance.setLogValue(value);
            return this;
        }

        /**
         * <code>.Config.LogSwitch log = 5;</code>
         *
         * @return The log.
         */
        @Override
        public LogSwitch getLog() {
            return instance.getLog();
        }

        /**
         * <code>.Config.LogSwitch log = 5;</code>
         *
         * @param value The log to set.
         * @return This builder for chaining.
         */
        public Builder setLog(LogSwitch value) {
            copyOnWrite();
            instance.setLog(value);
            return this;
        }

        /**
         * <code>.Config.LogSwitch log = 5;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearLog() {
            copyOnWrite();
            instance.clearLog();
            return this;
        }

        /**
         * <code>.google.protobuf.Any xx = 6;</code>
         *
         * @return Whether the xx field is set.
         */
        @Override
        public boolean hasXx() {
            return instance.hasXx();
        }

        /**
         * <code>.google.protobuf.Any xx = 6;</code>
         *
         * @return The xx.
         */
        @Override
        public Any getXx() {
            return instance.getXx();
        }

        /**
         * <code>.google.protobuf.Any xx = 6;</code>
         */
        public Builder setXx(Any value) {
            copyOnWrite();
            instance.setXx(value);
            return this;
        }

        /**
         * <code>.google.protobuf.Any xx = 6;</code>
         */
        public Builder setXx(
                Any.Builder builderForValue) {
            copyOnWrite();
            instance.setXx(builderForValue.build());
            return this;
        }

        /**
         * <code>.google.protobuf.Any xx = 6;</code>
         */
        public Builder mergeXx(Any value) {
            copyOnWrite();
            instance.mergeXx(value);
            return this;
        }

        /**
         * <code>.google.protobuf.Any xx = 6;</code>
         */
        public Builder clearXx() {
            copyOnWrite();
            instance.clearXx();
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
                return new Config();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "platform_",
                        "dataDir_",
                        "log_",
                        "xx_",
                };
                String info =
                        "\u0000\u0004\u0000\u0000\u0003\u0006\u0004\u0000\u0000\u0000\u0003\f\u0004\u0208" +
                                "\u0005\f\u0006\t" +
                                "";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<Config> parser = PARSER;
                if (parser == null) {
                    synchronized (Config.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<Config>(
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


    private static final Config DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new Config();
        GeneratedMessageLite.registerDefaultInstance(
                Config.class, DEFAULT_INSTANCE);
    }

    public static Config getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<Config> PARSER;

    public static Parser<Config> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
