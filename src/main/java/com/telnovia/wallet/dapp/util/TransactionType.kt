package com.telnovia.wallet.dapp.util

/**
 * What a transaction's call data asks for, as read from its 4-byte function selector.
 */
enum class TransactionType {
    /** No call data: a plain transfer of the chain's coin. */
    SEND,
    /** transfer(address,uint256) */
    TRANSFER,
    /** transferFrom(address,address,uint256) */
    TRANSFER_FROM,
    /** approve(address,uint256) */
    APPROVE,
    /** safeTransferFrom(address,address,uint256[,bytes]) of an NFT */
    SAFE_TRANSFER,
    /** Any other call data. */
    CONTRACT_CALL
}
