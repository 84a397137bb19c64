package com.evmerel.bean

/**
 * NetParams is an enum on the wire (the requests carry only which Bitcoin network they are for),
 * while the wallet code describes its network with a builder block. The block's chainType is the
 * NetParams number (MainNetParams 0, TestNet3Params 1); the derivation settings are the standard
 * BIP44/BIP49 ones that the library applies for that network, so they are accepted and not sent.
 */
public object NetParamsKt {
  public class Dsl @PublishedApi internal constructor() {
    public var chainType: kotlin.Long = 0L
    public var coinType: kotlin.Int = 0
    public var bip44Purpose: kotlin.Int = 44
    public var bip44AddrCnt: kotlin.Int = 1
    public var bip49Purpose: kotlin.Int = 49
    public var bip49AddrCnt: kotlin.Int = 1

    @PublishedApi
    internal fun _build(): NetParams = NetParams.forNumber(chainType.toInt()) ?: NetParams.UNRECOGNIZED
  }
}

public inline fun netParams(block: NetParamsKt.Dsl.() -> kotlin.Unit): NetParams =
  NetParamsKt.Dsl().apply { block() }._build()
