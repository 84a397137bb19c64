/*
 * Builds Safe transactions that change owners or thresholds, or that transfer ERC-20 tokens. Each
 * builder ABI-encodes a call through the generated contract bindings. It then wraps the call in a
 * transaction constructed with the zero address string and zero, followed by the given contract
 * address and nonce. Address strings pass through removePrefix with "0x" and are parsed as
 * base-16. The owner and threshold builders store caller-supplied data instead of the encoded call
 * when that data is present.
 */
@file:JvmName("TransactionKt")

package com.telnovia.multisig_wallet.sig.safe

import android.text.TextUtils
import com.telnovia.multisig_wallet.ERC20
import com.telnovia.multisig_wallet.GnosisSafeL2 as GnosisSafe
import com.telnovia.multisig_wallet.entity.SignInputData
import java.math.BigInteger
import org.web3j.utils.Numeric
import pm.gnosis.model.Solidity

fun removeOwnerTransaction(
    contactAddress: String,
    exeNonce: BigInteger,
    removeOwner: SignInputData.RemoveOwner
): SafeTransaction {
    // Both addresses are parsed as base-16 numbers, so "0x1f" becomes 31. A string that is not hex
    // after removePrefix makes BigInteger throw NumberFormatException, and this happens even when
    // removeOwner.data is set.
    val data =
        GnosisSafe.RemoveOwner.encode(
            Solidity.Address(
                BigInteger(
                    removePrefix(
                        removeOwner.prevOwner,
                        "0x"
                    ), 16
                )
            ),
            Solidity.Address(
                BigInteger(
                    removePrefix(
                        removeOwner.owner,
                        "0x"
                    ), 16
                )
            ),
            Solidity.UInt256(removeOwner._threshold.toBigInteger())
        )
    val safeTransaction =
        SafeTransaction(
            "0x0000000000000000000000000000000000000000",
            BigInteger.ZERO,
            contactAddress,
            exeNonce
        )
    // TextUtils.isEmpty treats null and an empty string alike, so either one falls back to the
    // encoded call. Otherwise the supplied hex is stored and the encoded data is discarded.
    if (TextUtils.isEmpty(removeOwner.data)) safeTransaction.data =
        Numeric.hexStringToByteArray(data) else safeTransaction.data =
        Numeric.hexStringToByteArray(removeOwner.data)
    return safeTransaction
}

/**
 * Follows the same pattern as removeOwnerTransaction, but encodes one owner address plus the new
 * threshold.
 */
fun addOwnerWithThresholdTransaction(
    contactAddress: String,
    exeNonce: BigInteger,
    addOwnerWithThreshold: SignInputData.AddOwnerWithThreshold
): SafeTransaction {

    val data =
        GnosisSafe.AddOwnerWithThreshold.encode(
            Solidity.Address(
                BigInteger(
                    removePrefix(
                        addOwnerWithThreshold.owner,
                        "0x"
                    ), 16
                )
            ),
            Solidity.UInt256(addOwnerWithThreshold._threshold.toBigInteger())
        )
    val safeTransaction =
        SafeTransaction(
            "0x0000000000000000000000000000000000000000",
            BigInteger.ZERO,
            contactAddress,
            exeNonce
        )

    if (TextUtils.isEmpty(addOwnerWithThreshold.data)) {
        safeTransaction.data = Numeric.hexStringToByteArray(data)
    } else {
        safeTransaction.data = Numeric.hexStringToByteArray(addOwnerWithThreshold.data)
    }
    return safeTransaction
}

/**
 * Encodes only the threshold and, like the other owner builders, prefers the input's own data when
 * it is non-empty.
 */
fun changeThresholdTransaction(
    contactAddress: String,
    exeNonce: BigInteger,
    addOwnerWithThreshold: SignInputData.ChangeThreshold
): SafeTransaction {

    val data =
        GnosisSafe.ChangeThreshold.encode(
            Solidity.UInt256(addOwnerWithThreshold._threshold.toBigInteger())
        )

    val safeTransaction =
        SafeTransaction(
            "0x0000000000000000000000000000000000000000",
            BigInteger.ZERO,
            contactAddress,
            exeNonce
        )
    if (TextUtils.isEmpty(addOwnerWithThreshold.data)) safeTransaction.data =
        Numeric.hexStringToByteArray(data) else safeTransaction.data =
        Numeric.hexStringToByteArray(addOwnerWithThreshold.data)
    return safeTransaction
}

/**
 * Always stores the encoded transfer call, because no override data is accepted. value goes
 * unscaled into UInt256, so it must already be the raw token amount.
 */
fun createErc20(
    toAddress: String,
    value: BigInteger,
    contactAddress: String,
    exeNonce: BigInteger
): ERC20TransferTransaction {
    //erc20 invoke data
    val data =
        ERC20.Transfer.encode(
            Solidity.Address(
                BigInteger(
                    removePrefix(toAddress, "0x"),
                    16
                )
            ), Solidity.UInt256(value)
        )
    val erc20TransferTransaction =
        ERC20TransferTransaction(
            "0x0000000000000000000000000000000000000000",
            BigInteger.ZERO,
            contactAddress,
            exeNonce
        )
    // Numeric.hexStringToByteArray accepts hex with or without a 0x prefix and yields the raw
    // calldata bytes.
    erc20TransferTransaction.data = Numeric.hexStringToByteArray(data)
    return erc20TransferTransaction
}
