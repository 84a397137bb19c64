package com.telnovia.multisig_wallet

import java.math.BigInteger
import pm.gnosis.model.Solidity.Address
import pm.gnosis.model.Solidity.Bool
import pm.gnosis.model.Solidity.Bytes
import pm.gnosis.model.Solidity.UInt256
import pm.gnosis.model.Solidity.UInt8
import pm.gnosis.model.SolidityBase.PartitionData
import pm.gnosis.model.SolidityBase.encodeFunctionArguments
import pm.gnosis.utils.BigIntegerUtils

// Nested objects for the execTransaction and execTransactionFromModule calls,
// with their encoding, decoding and their argument and return data classes.
@Suppress("FunctionName", "PropertyName", "LocalVariableName", "RedundantVisibilityModifier")
public class GnosisSafeL2 {
  public object ExecTransaction {
    public const val METHOD_ID: String = "6a761202"

    /**
     * The result is "0x", then the 4-byte selector, then the ABI-encoded arguments. Argument order
     * must match the contract signature, since the selector fixes it.
     */
    public fun encode(
      to: Address,
      value: UInt256,
      data: Bytes,
      operation: UInt8,
      safeTxGas: UInt256,
      baseGas: UInt256,
      gasPrice: UInt256,
      gasToken: Address,
      refundReceiver: Address,
      signatures: Bytes,
    ): String = "0x$METHOD_ID".plus(encodeFunctionArguments(to, value, data, operation, safeTxGas,
        baseGas, gasPrice, gasToken, refundReceiver, signatures))

    /**
     * Return data carries one ABI bool word, with no selector.
     */
    public fun decode(data: String): Return {
      val _data = PartitionData.of(data)
      val param0 = Bool.DECODER.decode(_data)
      return Return(param0)
    }

    public fun decodeArguments(data: String): Arguments {
      val _data = PartitionData.of(data)
      val to = Address.DECODER.decode(_data)
      val value = UInt256.DECODER.decode(_data)
      // Dynamic `data` sits in the head as a 32-byte offset word, read here as hex. The bytes are
      // read from that offset via subData, which leaves the head cursor where it was, so the
      // following static fields still decode in head order.
      val _dataOffset = BigIntegerUtils.exact(BigInteger(_data.consume(), 16))
      val _dataData = Bytes.DECODER.decode(_data.subData(_dataOffset))
      // Every head read depends on the reads before it, so reordering these lines misaligns all
      // later fields.
      val operation = UInt8.DECODER.decode(_data)
      val safetxgas = UInt256.DECODER.decode(_data)
      val basegas = UInt256.DECODER.decode(_data)
      val gasprice = UInt256.DECODER.decode(_data)
      val gastoken = Address.DECODER.decode(_data)
      val refundreceiver = Address.DECODER.decode(_data)
      // Same offset-then-tail pattern as `data`; it must stay after refundReceiver to match its
      // head slot.
      val _signaturesOffset = BigIntegerUtils.exact(BigInteger(_data.consume(), 16))
      val _signaturesData = Bytes.DECODER.decode(_data.subData(_signaturesOffset))
      return Arguments(to, value, _dataData, operation, safetxgas, basegas, gasprice, gastoken,
          refundreceiver, _signaturesData)
    }

    public data class Return(
      public val param0: Bool,
    )

    public data class Arguments(
      public val to: Address,
      public val value: UInt256,
      public val `data`: Bytes,
      public val operation: UInt8,
      public val safetxgas: UInt256,
      public val basegas: UInt256,
      public val gasprice: UInt256,
      public val gastoken: Address,
      public val refundreceiver: Address,
      public val signatures: Bytes,
    )
  }

  public object ExecTransactionFromModule {
    public const val METHOD_ID: String = "468721a7"

    public fun encode(
      to: Address,
      value: UInt256,
      data: Bytes,
      operation: UInt8,
    ): String = "0x$METHOD_ID".plus(encodeFunctionArguments(to, value, data, operation))

    public fun decode(data: String): Return {
      val _data = PartitionData.of(data)
      val success = Bool.DECODER.decode(_data)
      return Return(success)
    }

    public fun decodeArguments(data: String): Arguments {
      val _data = PartitionData.of(data)
      val to = Address.DECODER.decode(_data)
      val value = UInt256.DECODER.decode(_data)
      // Same offset handling as in ExecTransaction; operation follows in the head.
      val _dataOffset = BigIntegerUtils.exact(BigInteger(_data.consume(), 16))
      val _dataData = Bytes.DECODER.decode(_data.subData(_dataOffset))
      val operation = UInt8.DECODER.decode(_data)
      return Arguments(to, value, _dataData, operation)
    }

    public data class Return(
      public val success: Bool,
    )

    public data class Arguments(
      public val to: Address,
      public val value: UInt256,
      public val `data`: Bytes,
      public val operation: UInt8,
    )
  }
}
