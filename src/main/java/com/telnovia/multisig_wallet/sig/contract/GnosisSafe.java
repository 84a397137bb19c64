/*
 * Builds ABI calls for a Safe contract and runs them through web3j's Contract machinery. The read
 * functions are eth_calls decoded into Java types. setup and execTransaction go through the
 * wrapper's transaction manager and block until a receipt arrives, while the two no-wait paths
 * estimate gas, then sign and send at once. encodeTransactionData, getTransactionHash and the
 * execute functions share one argument order, which txFunction and execTransactionFunction fix.
 * Signatures only pass when they cover the hash from getTransactionHash taken with the Safe's
 * current nonce().
 */
package com.telnovia.multisig_wallet.sig.contract;

import java.io.IOException;
import java.math.BigInteger;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.web3j.abi.FunctionEncoder;
import org.web3j.abi.TypeReference;
import org.web3j.abi.datatypes.Address;
import org.web3j.abi.datatypes.Bool;
import org.web3j.abi.datatypes.DynamicArray;
import org.web3j.abi.datatypes.DynamicBytes;
import org.web3j.abi.datatypes.Function;
import org.web3j.abi.datatypes.Type;
import org.web3j.abi.datatypes.Utf8String;
import org.web3j.abi.datatypes.generated.Bytes32;
import org.web3j.abi.datatypes.generated.Uint256;
import org.web3j.abi.datatypes.generated.Uint8;
import org.web3j.crypto.Credentials;
import org.web3j.protocol.Web3j;
import org.web3j.protocol.core.RemoteFunctionCall;
import org.web3j.protocol.core.methods.request.Transaction;
import org.web3j.protocol.core.methods.response.EthEstimateGas;
import org.web3j.protocol.core.methods.response.EthSendTransaction;
import org.web3j.protocol.core.methods.response.TransactionReceipt;
import org.web3j.tuples.generated.Tuple2;
import org.web3j.tx.Contract;
import org.web3j.tx.RawTransactionManager;
import org.web3j.tx.TransactionManager;
import org.web3j.tx.gas.ContractGasProvider;

/**
 * web3j wrapper of a Safe 1.3.0 (GnosisSafe / GnosisSafeL2 singleton or one of its proxies): the
 * functions the sig.safe layer calls, plus the execute path that sends execTransaction without
 * waiting for its receipt.
 */
public class GnosisSafe extends Contract {

    protected GnosisSafe(String contractAddress, Web3j web3j, Credentials credentials, ContractGasProvider gasProvider) {
        // With Credentials, web3j signs through its default raw transaction manager for that key.
        super(BIN_NOT_PROVIDED, contractAddress, web3j, credentials, gasProvider);
    }

    protected GnosisSafe(String contractAddress, Web3j web3j, TransactionManager transactionManager, ContractGasProvider gasProvider) {
        // This form lets the caller choose the signer, for example a manager bound to a chain id.
        super(BIN_NOT_PROVIDED, contractAddress, web3j, transactionManager, gasProvider);
    }

    public static GnosisSafe load(String contractAddress, Web3j web3j, Credentials credentials, ContractGasProvider gasProvider) {
        return new GnosisSafe(contractAddress, web3j, credentials, gasProvider);
    }

    public static GnosisSafe load(String contractAddress, Web3j web3j, TransactionManager transactionManager, ContractGasProvider gasProvider) {
        return new GnosisSafe(contractAddress, web3j, transactionManager, gasProvider);
    }

    /** setup(address[],uint256,address,bytes,address,address,uint256,address); chainId is not part of the call. */
    public RemoteFunctionCall<TransactionReceipt> setup(List<String> owners, BigInteger threshold, String to, byte[] data,
            String fallbackHandler, String paymentToken, BigInteger payment, String paymentReceiver, BigInteger chainId) {
        // The outputs are empty because only the receipt matters; send() blocks until the
        // transaction is mined.
        return executeRemoteCallTransaction(new Function("setup", Arrays.<Type>asList(
                new DynamicArray<>(Address.class, org.web3j.abi.Utils.typeMap(owners, Address.class)),
                new Uint256(threshold), new Address(to), new DynamicBytes(data), new Address(fallbackHandler),
                new Address(paymentToken), new Uint256(payment), new Address(paymentReceiver)),
                Collections.emptyList()));
    }

    public RemoteFunctionCall<List<String>> getOwners() {
        Function function = new Function("getOwners", Collections.emptyList(),
                Collections.singletonList(new TypeReference<DynamicArray<Address>>() { }));
        return new RemoteFunctionCall<>(function, () -> {
            DynamicArray<Address> owners = executeCallSingleValueReturn(function);
            // The owners come back as address strings, in the contract's list order.
            return convertToNative(owners.getValue());
        });
    }

    public RemoteFunctionCall<String> VERSION() {
        return executeRemoteCallSingleValueReturn(new Function("VERSION", Collections.emptyList(),
                Collections.singletonList(new TypeReference<Utf8String>() { })), String.class);
    }

    public RemoteFunctionCall<BigInteger> nonce() {
        // nonce, getThreshold and getChainId all take no arguments and return one uint256, so they
        // share uint().
        return uint("nonce");
    }

    public RemoteFunctionCall<BigInteger> getThreshold() {
        return uint("getThreshold");
    }

    public RemoteFunctionCall<BigInteger> getChainId() {
        return uint("getChainId");
    }

    private RemoteFunctionCall<BigInteger> uint(String name) {
        return executeRemoteCallSingleValueReturn(new Function(name, Collections.emptyList(),
                Collections.singletonList(new TypeReference<Uint256>() { })), BigInteger.class);
    }

    public RemoteFunctionCall<Tuple2<List<String>, String>> getModulesPaginated(String start, BigInteger pageSize) {
        Function function = new Function("getModulesPaginated", Arrays.<Type>asList(new Address(start), new Uint256(pageSize)),
                Arrays.asList(new TypeReference<DynamicArray<Address>>() { }, new TypeReference<Address>() { }));
        return new RemoteFunctionCall<>(function, () -> {
            List<Type> results = executeCallMultipleValueReturn(function);
            // Result 0 is the page of module addresses; result 1 is the start address to pass back
            // in for the next page.
            return new Tuple2<>(convertToNative(((DynamicArray<Address>) results.get(0)).getValue()),
                    results.get(1).toString());
        });
    }

    /** A view call: it reverts (and send() throws) unless the signatures are valid for dataHash. */
    public RemoteFunctionCall<String> checkSignatures(byte[] dataHash, byte[] data, byte[] signatures) {
        Function function = new Function("checkSignatures", Arrays.<Type>asList(new Bytes32(dataHash),
                new DynamicBytes(data), new DynamicBytes(signatures)), Collections.emptyList());
        // The function declares no outputs, so the raw return is passed back undecoded; the fact
        // that the call succeeded is the answer.
        return new RemoteFunctionCall<>(function, () -> executeCallWithoutDecoding(function));
    }

    public RemoteFunctionCall<TransactionReceipt> execTransaction(String to, BigInteger value, byte[] data, BigInteger operation,
            BigInteger safeTxGas, BigInteger baseGas, BigInteger gasPrice, String gasToken, String refundReceiver, byte[] signatures) {
        // Unlike execTransactionNoWait, this blocks until a receipt is found, and it takes gas
        // from the wrapper's gas provider instead of an estimate.
        return executeRemoteCallTransaction(execTransactionFunction(to, value, data, operation, safeTxGas, baseGas, gasPrice,
                gasToken, refundReceiver, signatures));
    }

    public RemoteFunctionCall<byte[]> encodeTransactionData(String to, BigInteger value, byte[] data, BigInteger operation,
            BigInteger safeTxGas, BigInteger baseGas, BigInteger gasPrice, String gasToken, String refundReceiver, BigInteger nonce) {
        // Returns the packed bytes that getTransactionHash hashes for the same ten arguments.
        return executeRemoteCallSingleValueReturn(txFunction("encodeTransactionData", new TypeReference<DynamicBytes>() { },
                to, value, data, operation, safeTxGas, baseGas, gasPrice, gasToken, refundReceiver, nonce), byte[].class);
    }

    public RemoteFunctionCall<byte[]> getTransactionHash(String to, BigInteger value, byte[] data, BigInteger operation,
            BigInteger safeTxGas, BigInteger baseGas, BigInteger gasPrice, String gasToken, String refundReceiver, BigInteger nonce) {
        // The last argument is the nonce the signatures are bound to; a hash made with an old
        // nonce will not verify in execTransaction.
        return executeRemoteCallSingleValueReturn(txFunction("getTransactionHash", new TypeReference<Bytes32>() { },
                to, value, data, operation, safeTxGas, baseGas, gasPrice, gasToken, refundReceiver, nonce), byte[].class);
    }

    private static Function txFunction(String name, TypeReference<?> output, String to, BigInteger value, byte[] data,
            BigInteger operation, BigInteger safeTxGas, BigInteger baseGas, BigInteger gasPrice, String gasToken,
            String refundReceiver, BigInteger nonce) {
        // operation is encoded as uint8 and the amounts and gas fields as uint256; this type order
        // decides the function selector, so it must match the contract.
        return new Function(name, Arrays.<Type>asList(new Address(to), new Uint256(value), new DynamicBytes(data),
                new Uint8(operation), new Uint256(safeTxGas), new Uint256(baseGas), new Uint256(gasPrice), new Address(gasToken),
                new Address(refundReceiver), new Uint256(nonce)), Collections.singletonList(output));
    }

    private static Function execTransactionFunction(String to, BigInteger value, byte[] data, BigInteger operation,
            BigInteger safeTxGas, BigInteger baseGas, BigInteger gasPrice, String gasToken, String refundReceiver, byte[] signatures) {
        // The same first nine arguments as txFunction, with signatures in place of nonce because
        // the Safe reads its own nonce when it executes; neither send path reads the declared bool
        // output.
        return new Function("execTransaction", Arrays.<Type>asList(new Address(to), new Uint256(value), new DynamicBytes(data),
                new Uint8(operation), new Uint256(safeTxGas), new Uint256(baseGas), new Uint256(gasPrice), new Address(gasToken),
                new Address(refundReceiver), new DynamicBytes(signatures)),
                Collections.singletonList(new TypeReference<Bool>() { }));
    }

    /**
     * Sends execTransaction to the Safe at safeAddress through this wrapper's transaction manager
     * (the executor's key) and returns the node's answer at once. Gas is the node's estimate for
     * fromAddress at the node's gas price; a failed estimate (the Safe would revert) comes back as
     * the answer's error, and nothing is sent.
     */
    public EthSendTransaction execTransactionNoWait(String fromAddress, String safeAddress, String to, BigInteger value,
            byte[] data, BigInteger operation, BigInteger safeTxGas, BigInteger baseGas, BigInteger gasPrice, String gasToken,
            String refundReceiver, byte[] signatures) throws IOException {
        // gasPrice here is the Safe's refund price inside the call, not the price of the outer
        // transaction, which sendNoWait fetches from the node.
        return sendNoWait(transactionManager, fromAddress, safeAddress, execTransactionFunction(to, value, data, operation,
                safeTxGas, baseGas, gasPrice, gasToken, refundReceiver, signatures));
    }

    /** The same execute path, signed with privateKey for chainId, to the Safe at contactAddress; returns the hash. */
    public String execErc20Transaction(String from, String to, String privateKey, String contactAddress, long chainId,
            BigInteger value, byte[] data, BigInteger operation, BigInteger safeTxGas, BigInteger baseGas, BigInteger gasPrice,
            String gasToken, String refundReceiver, byte[] signatures) throws IOException {
        // A new RawTransactionManager for privateKey and chainId signs this transaction, so the
        // wrapper's own manager is not used; from only feeds the gas estimate.
        EthSendTransaction response = sendNoWait(new RawTransactionManager(web3j, Credentials.create(privateKey), chainId),
                from, contactAddress, execTransactionFunction(to, value, data, operation, safeTxGas, baseGas, gasPrice,
                        gasToken, refundReceiver, signatures));
        // A failed estimate and a rejected send both arrive here as an error, which becomes an
        // IOException carrying the node's message.
        if (response.hasError()) {
            throw new IOException(response.getError().getMessage());
        }
        return response.getTransactionHash();
    }

    private EthSendTransaction sendNoWait(TransactionManager manager, String from, String safe, Function function)
            throws IOException {
        // The call is encoded once, so the estimate and the sent transaction carry identical call
        // data.
        String call = FunctionEncoder.encode(function);
        // Estimates the exact call from from to the Safe; if the call would revert, the node
        // reports an error here.
        EthEstimateGas estimate = web3j.ethEstimateGas(Transaction.createEthCallTransaction(from, safe, call)).send();
        if (estimate.hasError()) {
            // The estimate error is wrapped in an empty send answer so callers check one type:
            // hasError() is true and getTransactionHash() is null.
            EthSendTransaction failed = new EthSendTransaction();
            failed.setError(estimate.getError());
            return failed;
        }
        // The gas price is read at send time, after the estimate succeeds.
        BigInteger price = web3j.ethGasPrice().send().getGasPrice();
        // The gas limit is exactly the estimate, with no margin. The value is zero because any
        // ether moved is the Safe's value argument inside the call, not ether sent with this
        // transaction.
        return manager.sendTransaction(price, estimate.getAmountUsed(), safe, call, BigInteger.ZERO);
    }
}
