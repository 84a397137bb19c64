package com.evmerel.bean;

/**
 * 交易列表请求参数
 */
public final class TransactionListReq extends com.google.protobuf.GeneratedMessageLite<
    TransactionListReq, TransactionListReq.Builder> implements
    // @@protoc_insertion_point(message_implements:TransactionListReq)
    TransactionListReqOrBuilder {
  private TransactionListReq() {
    address_ = "";
    lastTxId_ = "";
  }
  public static final int NET_FIELD_NUMBER = 1;
  private int net_;
  /**
   * <pre>
   * 链类型
   * </pre>
   *
   * <code>.NetParams net = 1;</code>
   */
  @Override
  public int getNetValue() {
    return net_;
  }
  /**
   * <pre>
   * 链类型
   * </pre>
   *
   * <code>.NetParams net = 1;</code>
   */
  @Override
  public com.evmerel.bean.NetParams getNet() {
    com.evmerel.bean.NetParams result = com.evmerel.bean.NetParams.forNumber(net_);
    return result == null ? com.evmerel.bean.NetParams.UNRECOGNIZED : result;
  }
  /**
   * <pre>
   * 链类型
   * </pre>
   *
   * <code>.NetParams net = 1;</code>
   */
  private void setNetValue(int value) {
      net_ = value;
  }
  /**
   * <pre>
   * 链类型
   * </pre>
   *
   * <code>.NetParams net = 1;</code>
   */
  private void setNet(com.evmerel.bean.NetParams value) {
    net_ = value.getNumber();

  }
  /**
   * <pre>
   * 链类型
   * </pre>
   *
   * <code>.NetParams net = 1;</code>
   */
  private void clearNet() {
    net_ = 0;
  }

  public static final int ADDRESS_FIELD_NUMBER = 2;
  private java.lang.String address_;
  /**
   * <pre>
   * 地址
   * </pre>
   *
   * <code>string address = 2;</code>
   */
  @Override
  public java.lang.String getAddress() {
    return address_;
  }
  /**
   * <pre>
   * 地址
   * </pre>
   *
   * <code>string address = 2;</code>
   */
  @Override
  public com.google.protobuf.ByteString
      getAddressBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(address_);
  }
  /**
   * <pre>
   * 地址
   * </pre>
   *
   * <code>string address = 2;</code>
   */
  private void setAddress(
      java.lang.String value) {
    value.getClass();
  
    address_ = value;
  }
  /**
   * <pre>
   * 地址
   * </pre>
   *
   * <code>string address = 2;</code>
   */
  private void clearAddress() {
    
    address_ = getDefaultInstance().getAddress();
  }
  /**
   * <pre>
   * 地址
   * </pre>
   *
   * <code>string address = 2;</code>
   */
  private void setAddressBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    address_ = value.toStringUtf8();
    
  }

  public static final int PAGE_FIELD_NUMBER = 3;
  private long page_;
  /**
   * <pre>
   * 第几页
   * </pre>
   *
   * <code>uint64 page = 3;</code>
   */
  @Override
  public long getPage() {
    return page_;
  }
  /**
   * <pre>
   * 第几页
   * </pre>
   *
   * <code>uint64 page = 3;</code>
   */
  private void setPage(long value) {
    
    page_ = value;
  }
  /**
   * <pre>
   * 第几页
   * </pre>
   *
   * <code>uint64 page = 3;</code>
   */
  private void clearPage() {
    
    page_ = 0L;
  }

  public static final int LIMIT_FIELD_NUMBER = 4;
  private long limit_;
  /**
   * <pre>
   * 每页的记录数量
   * </pre>
   *
   * <code>uint64 limit = 4;</code>
   */
  @Override
  public long getLimit() {
    return limit_;
  }
  /**
   * <pre>
   * 每页的记录数量
   * </pre>
   *
   * <code>uint64 limit = 4;</code>
   */
  private void setLimit(long value) {
    
    limit_ = value;
  }
  /**
   * <pre>
   * 每页的记录数量
   * </pre>
   *
   * <code>uint64 limit = 4;</code>
   */
  private void clearLimit() {
    
    limit_ = 0L;
  }

  public static final int LASTTXID_FIELD_NUMBER = 5;
  private java.lang.String lastTxId_;
  /**
   * <pre>
   * 最后一个 txid
   * </pre>
   *
   * <code>string lastTxId = 5;</code>
   */
  @Override
  public java.lang.String getLastTxId() {
    return lastTxId_;
  }
  /**
   * <pre>
   * 最后一个 txid
   * </pre>
   *
   * <code>string lastTxId = 5;</code>
   */
  @Override
  public com.google.protobuf.ByteString
      getLastTxIdBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(lastTxId_);
  }
  /**
   * <pre>
   * 最后一个 txid
   * </pre>
   *
   * <code>string lastTxId = 5;</code>
   */
  private void setLastTxId(
      java.lang.String value) {
    value.getClass();
  
    lastTxId_ = value;
  }
  /**
   * <pre>
   * 最后一个 txid
   * </pre>
   *
   * <code>string lastTxId = 5;</code>
   */
  private void clearLastTxId() {
    
    lastTxId_ = getDefaultInstance().getLastTxId();
  }
  /**
   * <pre>
   * 最后一个 txid
   * </pre>
   *
   * <code>string lastTxId = 5;</code>
   */
  private void setLastTxIdBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    lastTxId_ = value.toStringUtf8();
    
  }

  public static com.evmerel.bean.TransactionListReq parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static com.evmerel.bean.TransactionListReq parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static com.evmerel.bean.TransactionListReq parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static com.evmerel.bean.TransactionListReq parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static com.evmerel.bean.TransactionListReq parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static com.evmerel.bean.TransactionListReq parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static com.evmerel.bean.TransactionListReq parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static com.evmerel.bean.TransactionListReq parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static com.evmerel.bean.TransactionListReq parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static com.evmerel.bean.TransactionListReq parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static com.evmerel.bean.TransactionListReq parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static com.evmerel.bean.TransactionListReq parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(com.evmerel.bean.TransactionListReq prototype) {
    return DEFAULT_INSTANCE.createBuilder(prototype);
  }

  /**
   * <pre>
   * 交易列表请求参数
   * </pre>
   *
   * Protobuf type {@code TransactionListReq}
   */
  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        com.evmerel.bean.TransactionListReq, Builder> implements
      // @@protoc_insertion_point(builder_implements:TransactionListReq)
      com.evmerel.bean.TransactionListReqOrBuilder {
    // Construct using com.evmerel.bean.TransactionListReq.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <pre>
     * 链类型
     * </pre>
     *
     * <code>.NetParams net = 1;</code>
     */
    @Override
    public int getNetValue() {
      return instance.getNetValue();
    }
    /**
     * <pre>
     * 链类型
     * </pre>
     *
     * <code>.NetParams net = 1;</code>
     */
    public Builder setNetValue(int value) {
      copyOnWrite();
      instance.setNetValue(value);
      return this;
    }
    /**
     * <pre>
     * 链类型
     * </pre>
     *
     * <code>.NetParams net = 1;</code>
     */
    @Override
    public com.evmerel.bean.NetParams getNet() {
      return instance.getNet();
    }
    /**
     * <pre>
     * 链类型
     * </pre>
     *
     * <code>.NetParams net = 1;</code>
     */
    public Builder setNet(com.evmerel.bean.NetParams value) {
      copyOnWrite();
      instance.setNet(value);
      return this;
    }
    /**
     * <pre>
     * 链类型
     * </pre>
     *
     * <code>.NetParams net = 1;</code>
     */
    public Builder clearNet() {
      copyOnWrite();
      instance.clearNet();
      return this;
    }

    /**
     * <pre>
     * 地址
     * </pre>
     *
     * <code>string address = 2;</code>
     */
    @Override
    public java.lang.String getAddress() {
      return instance.getAddress();
    }
    /**
     * <pre>
     * 地址
     * </pre>
     *
     * <code>string address = 2;</code>
     */
    @Override
    public com.google.protobuf.ByteString
        getAddressBytes() {
      return instance.getAddressBytes();
    }
    /**
     * <pre>
     * 地址
     * </pre>
     *
     * <code>string address = 2;</code>
     */
    public Builder setAddress(
        java.lang.String value) {
      copyOnWrite();
      instance.setAddress(value);
      return this;
    }
    /**
     * <pre>
     * 地址
     * </pre>
     *
     * <code>string address = 2;</code>
     */
    public Builder clearAddress() {
      copyOnWrite();
      instance.clearAddress();
      return this;
    }
    /**
     * <pre>
     * 地址
     * </pre>
     *
     * <code>string address = 2;</code>
     */
    public Builder setAddressBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setAddressBytes(value);
      return this;
    }

    /**
     * <pre>
     * 第几页
     * </pre>
     *
     * <code>uint64 page = 3;</code>
     */
    @Override
    public long getPage() {
      return instance.getPage();
    }
    /**
     * <pre>
     * 第几页
     * </pre>
     *
     * <code>uint64 page = 3;</code>
     */
    public Builder setPage(long value) {
      copyOnWrite();
      instance.setPage(value);
      return this;
    }
    /**
     * <pre>
     * 第几页
     * </pre>
     *
     * <code>uint64 page = 3;</code>
     */
    public Builder clearPage() {
      copyOnWrite();
      instance.clearPage();
      return this;
    }

    /**
     * <pre>
     * 每页的记录数量
     * </pre>
     *
     * <code>uint64 limit = 4;</code>
     */
    @Override
    public long getLimit() {
      return instance.getLimit();
    }
    /**
     * <pre>
     * 每页的记录数量
     * </pre>
     *
     * <code>uint64 limit = 4;</code>
     */
    public Builder setLimit(long value) {
      copyOnWrite();
      instance.setLimit(value);
      return this;
    }
    /**
     * <pre>
     * 每页的记录数量
     * </pre>
     *
     * <code>uint64 limit = 4;</code>
     */
    public Builder clearLimit() {
      copyOnWrite();
      instance.clearLimit();
      return this;
    }

    /**
     * <pre>
     * 最后一个 txid
     * </pre>
     *
     * <code>string lastTxId = 5;</code>
     */
    @Override
    public java.lang.String getLastTxId() {
      return instance.getLastTxId();
    }
    /**
     * <pre>
     * 最后一个 txid
     * </pre>
     *
     * <code>string lastTxId = 5;</code>
     */
    @Override
    public com.google.protobuf.ByteString
        getLastTxIdBytes() {
      return instance.getLastTxIdBytes();
    }
    /**
     * <pre>
     * 最后一个 txid
     * </pre>
     *
     * <code>string lastTxId = 5;</code>
     */
    public Builder setLastTxId(
        java.lang.String value) {
      copyOnWrite();
      instance.setLastTxId(value);
      return this;
    }
    /**
     * <pre>
     * 最后一个 txid
     * </pre>
     *
     * <code>string lastTxId = 5;</code>
     */
    public Builder clearLastTxId() {
      copyOnWrite();
      instance.clearLastTxId();
      return this;
    }
    /**
     * <pre>
     * 最后一个 txid
     * </pre>
     *
     * <code>string lastTxId = 5;</code>
     */
    public Builder setLastTxIdBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setLastTxIdBytes(value);
      return this;
    }

    // @@protoc_insertion_point(builder_scope:TransactionListReq)
  }
  @Override
  @SuppressWarnings("unchecked")
  public final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new TransactionListReq();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "net_",
            "address_",
            "page_",
            "limit_",
            "lastTxId_",
          };
          String info =
              "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0000\u0000\u0001\f\u0002\u0208" +
              "\u0003\u0003\u0004\u0003\u0005\u0208";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<com.evmerel.bean.TransactionListReq> parser = PARSER;
        if (parser == null) {
          synchronized (com.evmerel.bean.TransactionListReq.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<com.evmerel.bean.TransactionListReq>(
                      DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
    }
    case GET_MEMOIZED_IS_INITIALIZED: {
      return (byte) 1;
    }
    case SET_MEMOIZED_IS_INITIALIZED: {
      return null;
    }
    }
    throw new UnsupportedOperationException();
  }


  // @@protoc_insertion_point(class_scope:TransactionListReq)
  private static final com.evmerel.bean.TransactionListReq DEFAULT_INSTANCE;
  static {
    // New instances are implicitly initialized to their default values, so we don't need to do
    // anything.
    TransactionListReq defaultInstance = new TransactionListReq();
    DEFAULT_INSTANCE = defaultInstance;
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      TransactionListReq.class, defaultInstance);
  }

  public static com.evmerel.bean.TransactionListReq getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<TransactionListReq> PARSER;

  public static com.google.protobuf.Parser<TransactionListReq> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
