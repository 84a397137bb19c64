package com.evmerel.bean;

/**
 * Read view shared by the message and its Builder. getNet turns a number NetParams does not know
 * into UNRECOGNIZED, while getNetValue keeps the raw number. Unset strings read as empty, and
 * unset page and limit as 0.
 */
public interface TransactionListReqOrBuilder extends
    // @@protoc_insertion_point(interface_extends:TransactionListReq)
    com.google.protobuf.MessageLiteOrBuilder {

  /**
   * <pre>
   * 链类型
   * </pre>
   *
   * <code>.NetParams net = 1;</code>
   */
  int getNetValue();
  /**
   * <pre>
   * 链类型
   * </pre>
   *
   * <code>.NetParams net = 1;</code>
   */
  com.evmerel.bean.NetParams getNet();

  /**
   * <pre>
   * 地址
   * </pre>
   *
   * <code>string address = 2;</code>
   */
  java.lang.String getAddress();
  /**
   * <pre>
   * 地址
   * </pre>
   *
   * <code>string address = 2;</code>
   */
  com.google.protobuf.ByteString
      getAddressBytes();

  /**
   * <pre>
   * 第几页
   * </pre>
   *
   * <code>uint64 page = 3;</code>
   */
  long getPage();

  /**
   * <pre>
   * 每页的记录数量
   * </pre>
   *
   * <code>uint64 limit = 4;</code>
   */
  long getLimit();

  /**
   * <pre>
   * 最后一个 txid
   * </pre>
   *
   * <code>string lastTxId = 5;</code>
   */
  java.lang.String getLastTxId();
  /**
   * <pre>
   * 最后一个 txid
   * </pre>
   *
   * <code>string lastTxId = 5;</code>
   */
  com.google.protobuf.ByteString
      getLastTxIdBytes();
}
