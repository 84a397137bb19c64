package com.evmerel.bean;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

/**
 * Read-only view of one transaction record. Amount is carried as text while fee and time are
 * longs, so amount must be parsed before any arithmetic. Status and block status each have a
 * raw-number getter beside the enum getter; read the raw one to keep a number the enum does not
 * name. The single foAddress and toAddress strings sit beside the fo and to lists, and each list
 * is read by index from 0 to its count minus one.
 */
public interface TransactionInfoOrBuilder extends
        MessageLiteOrBuilder {

    /**
     * <pre>
     * Transaction hash
     * </pre>
     *
     * @return The txId.
     */
    String getTxId();
    /**
     * <pre>
     * Transaction hash
     * </pre>
     *
     * @return The bytes for txId.
     */
    ByteString
    getTxIdBytes();

    /**
     * <pre>
     * Time
     * </pre>
     *
     * @return The time.
     */
    long getTime();

    /**
     * <pre>
     * Status
     * </pre>
     *
     * @return The enum numeric value on the wire for status.
     */
    int getStatusValue();
    /**
     * <pre>
     * Status
     * </pre>
     *
     * @return The status.
     */
    TransactionInfo.Status getStatus();

    /**
     * <pre>
     * Block confirmation status
     * </pre>
     *
     * @return The enum numeric value on the wire for blockStatus.
     */
    int getBlockStatusValue();
    /**
     * <pre>
     * Block confirmation status
     * </pre>
     *
     * @return The blockStatus.
     */
    TransactionInfo.BlockStatus getBlockStatus();

    /**
     * <pre>
     * Sending address
     * </pre>
     *
     * @return The foAddress.
     */
    String getFoAddress();
    /**
     * <pre>
     * Sending address
     * </pre>
     *
     * @return The bytes for foAddress.
     */
    ByteString
    getFoAddressBytes();

    /**
     * <pre>
     * Amount received
     * </pre>
     *
     * @return The amount.
     */
    String getAmount();
    /**
     * <pre>
     * Amount received
     * </pre>
     *
     * @return The bytes for amount.
     */
    ByteString
    getAmountBytes();

    /**
     * <pre>
     * Gas fee
     * </pre>
     *
     * @return The fee.
     */
    long getFee();

    /**
     * <pre>
     * Receiving address
     * </pre>
     *
     * @return The toAddress.
     */
    String getToAddress();
    /**
     * <pre>
     * Receiving address
     * </pre>
     *
     * @return The bytes for toAddress.
     */
    ByteString
    getToAddressBytes();

    /**
     * <pre>
     * List of sending addresses
     * </pre>
     */
    List<TransactionAddress>
    getFoList();
    /**
     * <pre>
     * List of sending addresses
     * </pre>
     */
    TransactionAddress getFo(int index);
    /**
     * <pre>
     * List of sending addresses
     * </pre>
     */
    int getFoCount();

    /**
     * <pre>
     * Details of receiving addresses
     * </pre>
     */
    List<TransactionAddress>
    getToList();
    /**
     * <pre>
     * Details of receiving addresses
     * </pre>
     */
    TransactionAddress getTo(int index);
    /**
     * <pre>
     * Details of receiving addresses
     * </pre>
     */
    int getToCount();
}
