package com.evmerel.bean;

/**
 * Read view shared by the message and its Builder. getCode gives UNRECOGNIZED for unknown numbers,
 * while getCodeValue keeps them. getData throws for an index outside 0 to getDataCount() minus
 * one.
 */
public interface TransactionListRespOrBuilder extends
    // @@protoc_insertion_point(interface_extends:TransactionListResp)
    com.google.protobuf.MessageLiteOrBuilder {

  /**
   * <pre>
   * 返回码
   * </pre>
   *
   * <code>.BizCode code = 1;</code>
   */
  int getCodeValue();
  /**
   * <pre>
   * 返回码
   * </pre>
   *
   * <code>.BizCode code = 1;</code>
   */
  com.evmerel.bean.BizCode getCode();

  /**
   * <pre>
   * 结果
   * </pre>
   *
   * <code>repeated .TransactionInfo data = 2;</code>
   */
  java.util.List<com.evmerel.bean.TransactionInfo> 
      getDataList();
  /**
   * <pre>
   * 结果
   * </pre>
   *
   * <code>repeated .TransactionInfo data = 2;</code>
   */
  com.evmerel.bean.TransactionInfo getData(int index);
  /**
   * <pre>
   * 结果
   * </pre>
   *
   * <code>repeated .TransactionInfo data = 2;</code>
   */
  int getDataCount();

  /**
   * <pre>
   * 是否还有更多交易
   * </pre>
   *
   * <code>bool isMore = 3;</code>
   */
  boolean getIsMore();
}
