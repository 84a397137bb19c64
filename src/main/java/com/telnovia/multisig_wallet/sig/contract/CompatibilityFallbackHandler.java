/*
 * Read-only web3j binding for one view function. load attaches to a contract already deployed at
 * an address. getModules builds the ABI call, runs it as an eth_call on send(), and decodes the
 * address array into strings.
 */
package com.telnovia.multisig_wallet.sig.contract;

import java.util.Collections;
import java.util.List;

import org.web3j.abi.TypeReference;
import org.web3j.abi.datatypes.Address;
import org.web3j.abi.datatypes.DynamicArray;
import org.web3j.abi.datatypes.Function;
import org.web3j.crypto.Credentials;
import org.web3j.protocol.Web3j;
import org.web3j.protocol.core.RemoteFunctionCall;
import org.web3j.tx.Contract;
import org.web3j.tx.gas.ContractGasProvider;

/** web3j wrapper of the Safe 1.3.0 CompatibilityFallbackHandler: the getModules() view. */
public class CompatibilityFallbackHandler extends Contract {

    protected CompatibilityFallbackHandler(String contractAddress, Web3j web3j, Credentials credentials, ContractGasProvider gasProvider) {
        // No bytecode is given, so this class can only attach to an existing address and cannot
        // deploy.
        super(BIN_NOT_PROVIDED, contractAddress, web3j, credentials, gasProvider);
    }

    public static CompatibilityFallbackHandler load(String contractAddress, Web3j web3j, Credentials credentials, ContractGasProvider gasProvider) {
        return new CompatibilityFallbackHandler(contractAddress, web3j, credentials, gasProvider);
    }

    public RemoteFunctionCall<List<String>> getModules() {
        Function function = new Function("getModules", Collections.emptyList(),
                Collections.singletonList(new TypeReference<DynamicArray<Address>>() { }));
        return new RemoteFunctionCall<>(function, () -> {
            DynamicArray<Address> modules = executeCallSingleValueReturn(function);
            // convertToNative turns each Address into its String value and keeps the contract's
            // order.
            return convertToNative(modules.getValue());
        });
    }
}
