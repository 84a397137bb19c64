/*
 * Wraps an already deployed proxy factory contract as web3j calls. load binds the wrapper to its
 * address with the signing credentials and gas provider. proxyCreationCode then reads the proxy's
 * creation bytecode with a read-only call, and createProxyWithNonce signs and sends a transaction
 * that deploys a proxy for the given singleton, initializer and salt nonce.
 */
package com.telnovia.multisig_wallet.sig.contract;

import java.math.BigInteger;
import java.util.Arrays;
import java.util.Collections;

import org.web3j.abi.TypeReference;
import org.web3j.abi.datatypes.Address;
import org.web3j.abi.datatypes.DynamicBytes;
import org.web3j.abi.datatypes.Function;
import org.web3j.abi.datatypes.Type;
import org.web3j.abi.datatypes.generated.Uint256;
import org.web3j.crypto.Credentials;
import org.web3j.protocol.Web3j;
import org.web3j.protocol.core.RemoteFunctionCall;
import org.web3j.protocol.core.methods.response.TransactionReceipt;
import org.web3j.tx.Contract;
import org.web3j.tx.gas.ContractGasProvider;

/** web3j wrapper of the Safe 1.3.0 GnosisSafeProxyFactory: the functions Safe calls to create a proxy. */
public class GnosisSafeProxyFactory extends Contract {

    protected GnosisSafeProxyFactory(String contractAddress, Web3j web3j, Credentials credentials, ContractGasProvider gasProvider) {
        // No creation bytecode is passed (web3j's BIN_NOT_PROVIDED), so this wrapper can only
        // attach to a factory at contractAddress, not deploy one.
        super(BIN_NOT_PROVIDED, contractAddress, web3j, credentials, gasProvider);
    }

    public static GnosisSafeProxyFactory load(String contractAddress, Web3j web3j, Credentials credentials, ContractGasProvider gasProvider) {
        return new GnosisSafeProxyFactory(contractAddress, web3j, credentials, gasProvider);
    }

    /** The proxy's creation code; CREATE2 runs it with the singleton appended. */
    public RemoteFunctionCall<byte[]> proxyCreationCode() {
        return executeRemoteCallSingleValueReturn(new Function("proxyCreationCode", Collections.emptyList(),
                Collections.singletonList(new TypeReference<DynamicBytes>() { })), byte[].class);
    }

    public RemoteFunctionCall<TransactionReceipt> createProxyWithNonce(String singleton, byte[] initializer, BigInteger saltNonce) {
        // Arguments are ABI-encoded as address, bytes, uint256, in that order. The declared
        // Address output is never decoded, because executeRemoteCallTransaction yields only the
        // receipt.
        return executeRemoteCallTransaction(new Function("createProxyWithNonce", Arrays.<Type>asList(new Address(singleton),
                new DynamicBytes(initializer), new Uint256(saltNonce)),
                Collections.singletonList(new TypeReference<Address>() { })));
    }
}
