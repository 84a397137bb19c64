/*
 * Entry point for extension registration; registerAllExtensions adds nothing to the registry.
 */
package com.evmerel.bean;

import com.google.protobuf.ExtensionRegistryLite;

public final class BtcAddressProto {
    private BtcAddressProto() {
    }

    public static void registerAllExtensions(
            ExtensionRegistryLite registry) {
    }
}
