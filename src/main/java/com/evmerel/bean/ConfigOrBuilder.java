package com.evmerel.bean;

import com.google.protobuf.Any;
import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read view shared by Config and its Builder. Enum getters return UNRECOGNIZED for a wire number
 * with no constant, while the Value getters keep the raw number; getXx returns the default Any
 * when hasXx is false.
 */
public interface ConfigOrBuilder extends
        MessageLiteOrBuilder {

    /**
     * <code>.Config.DeviceType platform = 3;</code>
     *
     * @return The enum numeric value on the wire for platform.
     */
    int getPlatformValue();

    /**
     * <code>.Config.DeviceType platform = 3;</code>
     *
     * @return The platform.
     */
    Config.DeviceType getPlatform();

    /**
     * <code>string dataDir = 4;</code>
     *
     * @return The dataDir.
     */
    String getDataDir();

    /**
     * <code>string dataDir = 4;</code>
     *
     * @return The bytes for dataDir.
     */
    ByteString
    getDataDirBytes();

    /**
     * <code>.Config.LogSwitch log = 5;</code>
     *
     * @return The enum numeric value on the wire for log.
     */
    int getLogValue();

    /**
     * <code>.Config.LogSwitch log = 5;</code>
     *
     * @return The log.
     */
    Config.LogSwitch getLog();

    /**
     * <code>.google.protobuf.Any xx = 6;</code>
     *
     * @return Whether the xx field is set.
     */
    boolean hasXx();

    /**
     * <code>.google.protobuf.Any xx = 6;</code>
     *
     * @return The xx.
     */
    Any getXx();
}
