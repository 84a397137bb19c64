/*
 * Entry point for extension registration; registerAllExtensions leaves the registry unchanged.
 */
package com.evmerel.bean;

import com.google.protobuf.ExtensionRegistryLite;

public final class BtcNetProto {
    private BtcNetProto() {
    }

    public static void registerAllExtensions(
            ExtensionRegistryLite registry) {
    }
}
