/*
 * Script that reads node and key settings from a dotenv file and configures a Safe client with
 * per-chain contract addresses, a creator key and fixed gas values. It then imports an existing
 * Safe, prints its on-chain state, and builds an ETH send transaction using the wallet's current
 * nonce.
 */
package com.telnovia.multisig_wallet.sig

import com.telnovia.multisig_wallet.sig.safe.EthSendTransaction
import com.telnovia.multisig_wallet.sig.safe.Safe
import io.github.cdimascio.dotenv.dotenv
import java.math.BigInteger
import org.web3j.crypto.Credentials
import org.web3j.protocol.Web3j
import org.web3j.protocol.http.HttpService
import org.web3j.tx.gas.StaticGasProvider
import org.web3j.utils.Convert

/**
 * These top-level values are read once, when this file's class is first loaded; a key missing from
 * the environment yields null.
 */
val dotenv = dotenv()
val NODE_URL = dotenv["NODE_URL"]
val CREATOR_KEY = dotenv["CREATOR_KEY"]
val OWNER1_KEY = dotenv["OWNER1_KEY"]
val OWNER2_KEY = dotenv["OWNER2_KEY"]
val OWNER3_KEY = dotenv["OWNER3_KEY"]
val SAFE_ADDRESS = dotenv["SAFE_ADDRESS"]
val USDT = dotenv["USDT"]
val ERC20 = dotenv["ERC20"]

fun main() {
    val owner1Credentials = Credentials.create(OWNER1_KEY)
    val owner2Credentials = Credentials.create(OWNER2_KEY)
    val owner3Credentials = Credentials.create(OWNER3_KEY)

    val web3j = Web3j.build(HttpService(NODE_URL))
    // The builder block registers two contract addresses per chain id, then sets the signing
    // credentials and the gas provider.
    val safe = Safe(web3j) {
        // Contract addresses per chain id
        address(
            5L,
            "0xa6B71E26C5e0845f74c812102Ca7114b6a896AB2",
            "0xd9Db270c1B5E3Bd161E8c8503c55cEABeE709552"
        )

        address(
            2888L,
            "0xe2bD0a8eB4E69a7E0E812040752A3d9B71E2825F",
            "0x6ec557033Fa5e56b33993762Db072109f7787392"
        )

        address(
            1337L,
            "0x7CcE01826Db3a7a51f8C6624267Aa5Bd3848F05e",
            "0x1d157D0bBafF94bf903D8202F383Bb96Bbab2685"
        )

        // ENV
        credentials = Credentials.create(CREATOR_KEY)

        // Provider config
        gasProvider = StaticGasProvider(BigInteger.valueOf(100_000_000_000), BigInteger.valueOf(4_712_388))
    }

    // Binds to the existing Safe at SAFE_ADDRESS; the reads below query its state through the
    // node.
    val wallet = safe.import(SAFE_ADDRESS)

    println("Address: ${wallet.address()}")
    println("Owners: ${wallet.owners()}")
    println("FallbackHandler: ${wallet.fallbackHandler()}")
    println("Version: ${wallet.version()}")
    println("Modules: ${wallet.modules()}")
    println("Nonce: ${wallet.nonce()}")
    println("Threshold: ${wallet.threshold()}")


    if(0==0){
        val DEST_ADDRESS = "0x1111111111111111111111111111111111111111"
        // 0.01 ether converts to 10^16 wei, so toBigInteger drops no fraction here.
        val toSend: BigInteger = Convert.toWei("0.01", Convert.Unit.ETHER).toBigInteger()
        println("value: $toSend")
        // Arguments are value, recipient and the Safe nonce, which is queried again here.
        val transaction1 =
            EthSendTransaction(
                toSend,
                DEST_ADDRESS,
                wallet.nonce()
            )
        transaction1.to
    }
}
