/*
 * Creates and opens Gnosis Safe multisig wallets through web3j. setup and quickSetUp run the same
 * steps: look up the proxy factory and Safe singleton for the node's chain ID in SafeConfig,
 * encode the Safe setup call from a SetupConfig, predict the proxy address from the factory's
 * creation code and a nonce, and send a createProxyWithNonce transaction from the configured
 * credentials. setup returns a Wallet for the predicted address through import, while quickSetUp
 * returns a WalletInfo record with that address and the transaction hash. The import variants wrap
 * an existing Safe in SafeWallet and differ only in the transaction manager they use.
 */
package com.telnovia.multisig_wallet.sig.safe

import android.util.Log

import com.telnovia.dao.entity.WalletInfo
import com.telnovia.multisig_wallet.sig.contract.GnosisSafe
import com.telnovia.multisig_wallet.sig.contract.GnosisSafeProxyFactory

import java.math.BigInteger

import org.web3j.protocol.Web3j
import org.web3j.protocol.core.methods.request.Transaction.createFunctionCallTransaction
import org.web3j.tx.ClientTransactionManager
import org.web3j.tx.RawTransactionManager
import org.web3j.tx.ReadonlyTransactionManager
import org.web3j.utils.Numeric

/**
 * Every method reads the SafeConfig built here, so credentials, gas provider and the per-chain
 * addresses must be set in configBuilder before setup or quickSetUp is called.
 */
class Safe(val web3j: Web3j, configBuilder: (SafeConfig.() -> Unit) = {}) {
    val config = SafeConfig().apply(configBuilder)

    @Throws(Exception::class)
    fun setup(configHandler: (SetupConfig.() -> Unit) = {}): Wallet {
        // This local config holds the SetupConfig and shadows the field, so below this.config
        // means SafeConfig and plain config means SetupConfig.
        val config = SetupConfig().apply(configHandler)
        // The chain ID is read from the node on each call; it keys both address maps and is passed
        // on to the setup encoding and the sender.
        val chainId = web3j.ethChainId().send().chainId
        val proxyFactory = this.config.proxyFactories[chainId]
        val gnosisSafe = this.config.gnosisSafes[chainId]
        // A chain with no entry, or with an empty string, fails here, before any contract is
        // touched.
        if (proxyFactory== null || proxyFactory.isEmpty() || gnosisSafe==null || gnosisSafe.isEmpty()) {
            throw RuntimeException(
                "Not have any proxy factory address or gnosisSafe in configure " +
                    "for chainId: $chainId"
            )
        }
        if (this.config.credentials == null) {
            throw RuntimeException("Not have 'credentials' in setup configure")
        }
        if (this.config.gasProvider == null) {
            throw RuntimeException("Not have 'gasProvider' in setup configure")
        }
        // The wrappers are only used to encode calls and to read the creation code; nothing is
        // deployed by loading them.
        val gnosisSafe1 = GnosisSafe.load(
            gnosisSafe,
            web3j, this.config.credentials, this.config.gasProvider
        )
        val proxyFactoryContract = GnosisSafeProxyFactory.load(
            proxyFactory, web3j, this.config.credentials,
            this.config.gasProvider
        )


        // The encoded setup call, a hex string, becomes the initializer bytes that both the
        // prediction and createProxyWithNonce take.
        val setupData = gnosisSafe1.setup(config.owners.asList(),
            config.threshold,
            config.to,
            config.data,
            config.handler,
            config.paymentToken,
            config.payment,
            config.paymentReceiver, chainId
        ).encodeFunctionCall()
        // The same nonce, singleton and initializer go into calculateProxyAddress and
        // createProxyWithNonce, so the returned address matches the deployed proxy only while the
        // two calls get identical values.
        val nonce = nonce()
        // A read-only call to the factory; it sends no transaction.
        val proxyCreationCode = proxyFactoryContract.proxyCreationCode().send()
        // Predict the proxy address before it is deployed
        val address = calculateProxyAddress(
            proxyCreationCode,
            proxyFactory,
            gnosisSafe,
            Numeric.hexStringToByteArray(setupData),
            nonce
        )
        val data = proxyFactoryContract.createProxyWithNonce(
            gnosisSafe, Numeric.hexStringToByteArray(setupData),
            nonce
        ).encodeFunctionCall()
        // The gas price comes from the node rather than the gas provider, and the same value is
        // given to both the request and the sender.
        val gasPrice = web3j.ethGasPrice().send().gasPrice
        val owner = this.config.credentials!!.address
        // This is the sender account's transaction count, which is separate from the nonce used
        // for the address.
        val nonce1 = web3j.ethGetTransactionCount(owner, web3j.defaultBlockParameter).send().transactionCount
        // The call goes to the factory with zero value; the new Safe's address is only known from
        // the prediction above.
        val send = createFunctionCallTransaction(
            owner,
            nonce1,
            gasPrice,
            BigInteger.ZERO,
            proxyFactoryContract.contractAddress,
            BigInteger.ZERO, data
        )
        sendTransaction(web3j,
            send,
            this.config.gasProvider!!,
            this.config.credentials!!, gasPrice, BigInteger.ZERO, chainId
        )
        // The wallet is opened at the predicted address with a credential-signing manager.
        return import(address)
    }

    fun quickSetUp(configHandler: (SetupConfig.() -> Unit) = {}): WalletInfo {
        val config = SetupConfig().apply(configHandler)
        // The validation, encoding and address prediction are the same as in setup; the
        // differences are the gas limit, the sender call and the returned type.
        val chainId = web3j.ethChainId().send().chainId
        val proxyFactory = this.config.proxyFactories[chainId]
        val gnosisSafe = this.config.gnosisSafes[chainId]
        if (proxyFactory== null || proxyFactory.isEmpty() || gnosisSafe==null || gnosisSafe.isEmpty()) {
            throw RuntimeException(
                "Not have any proxy factory address or gnosisSafe in configure " +
                        "for chainId: $chainId"
            )
        }
        if (this.config.credentials == null) {
            throw RuntimeException("Not have 'credentials' in setup configure")
        }
        if (this.config.gasProvider == null) {
            throw RuntimeException("Not have 'gasProvider' in setup configure")
        }
        val gnosisSafe1 = GnosisSafe.load(
            gnosisSafe,
            web3j, this.config.credentials, this.config.gasProvider
        )
        val proxyFactoryContract = GnosisSafeProxyFactory.load(
            proxyFactory, web3j, this.config.credentials,
            this.config.gasProvider
        )


        val setupData = gnosisSafe1.setup(config.owners.asList(),
            config.threshold,
            config.to,
            config.data,
            config.handler,
            config.paymentToken,
            config.payment,
            config.paymentReceiver, chainId
        ).encodeFunctionCall()
        Log.i("TAG", "setupData----->$setupData")
        val nonce = nonce()
        val proxyCreationCode = proxyFactoryContract.proxyCreationCode().send()
        // Predict the proxy address before it is deployed
        val address = calculateProxyAddress(
            proxyCreationCode,
            proxyFactory,
            gnosisSafe,
            Numeric.hexStringToByteArray(setupData),
            nonce
        )
        val data = proxyFactoryContract.createProxyWithNonce(
            gnosisSafe, Numeric.hexStringToByteArray(setupData),
            nonce
        ).encodeFunctionCall()
        Log.i("TAG", "data----->$data")
        val gasPrice = web3j.ethGasPrice().send().gasPrice
        val owner = this.config.credentials!!.address
        val nonce1 = web3j.ethGetTransactionCount(owner, web3j.defaultBlockParameter).send().transactionCount
        // No gas limit: the node estimates against the block's limit (a limit of 0 fails on some nodes).
        val send = createFunctionCallTransaction(
            owner,
            nonce1,
            gasPrice,
            null,
            proxyFactoryContract.contractAddress,
            BigInteger.ZERO, data
        )

        // The returned hash is stored on the record below as createMultiSignWalletHex.
        val hash = sendTransactionNoWait(web3j,
            send,
            this.config.gasProvider!!,
            this.config.credentials!!, gasPrice, BigInteger.ZERO, chainId
        )


        // The record is built from the predicted address and the SetupConfig, and the threshold
        // and chain ID are stored as strings.
        val walletInfo = WalletInfo()
        walletInfo.address = address
        walletInfo.walletName = config.name
        walletInfo.threshold = config.threshold.toString()
        walletInfo.generateType = 3
        walletInfo.netId = chainId.toString()
        walletInfo.createMultiSignWalletHex = hash
        walletInfo.isActive = true
        walletInfo.createTime = System.currentTimeMillis()
        // The owners are joined with commas, so ["0xA", "0xB"] becomes "0xA,0xB", and an empty
        // array gives "".
        walletInfo.owners=if(config.owners.isNotEmpty()){config.owners.joinToString (separator = ",")}else{""}
        return walletInfo
    }

    // RawTransactionManager signs locally with the configured credentials, using the node's chain
    // ID for EIP-155 replay protection.
    fun import(address: String): Wallet {
        val gnosisSafe = GnosisSafe.load(
            address,
            web3j, RawTransactionManager(
                web3j, this.config.credentials,
                web3j.ethChainId().send().chainId.toLong()
            ), this.config.gasProvider
        )
        return SafeWallet(address, gnosisSafe,web3j, config)
    }

    // ClientTransactionManager sends with fromAddress as the sender and leaves signing to the
    // node.
    fun import(address: String, fromAddress: String): Wallet {
        val gnosisSafe = GnosisSafe.load(
            address,
            web3j, ClientTransactionManager(
                web3j,
                fromAddress
            ), this.config.gasProvider
        )
        return SafeWallet(address, gnosisSafe,web3j,config)
    }

    // ReadonlyTransactionManager uses the Safe's own address as the caller for calls, and it
    // cannot send transactions.
    fun importOnly(address: String): Wallet {
        val gnosisSafe = GnosisSafe.load(
            address,
            web3j, ReadonlyTransactionManager(web3j, address),
            this.config.gasProvider
        )
        return SafeWallet(address, gnosisSafe,web3j,config)
    }

}
