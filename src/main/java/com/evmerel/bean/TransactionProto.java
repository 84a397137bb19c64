/*
 * Offers a static extension-registration hook whose empty body leaves the given registry
 * unchanged.
 */
package com.evmerel.bean;

public final class TransactionProto {
  /**
   * The private constructor blocks instances, so members are reached statically.
   */
  private TransactionProto() {}
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }
}
