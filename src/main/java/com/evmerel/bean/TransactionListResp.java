package com.evmerel.bean;

/**
 * 返回结果
 */
public final class TransactionListResp extends com.google.protobuf.GeneratedMessageLite<
    TransactionListResp, TransactionListResp.Builder> implements
    // @@protoc_insertion_point(message_implements:TransactionListResp)
    TransactionListRespOrBuilder {
  private TransactionListResp() {
    data_ = emptyProtobufList();
  }
  public static final int CODE_FIELD_NUMBER = 1;
  private int code_;
  /**
   * <pre>
   * 返回码
   * </pre>
   *
   * <code>.BizCode code = 1;</code>
   */
  @Override
  public int getCodeValue() {
    return code_;
  }
  /**
   * <pre>
   * 返回码
   * </pre>
   *
   * <code>.BizCode code = 1;</code>
   */
  @Override
  public com.evmerel.bean.BizCode getCode() {
    com.evmerel.bean.BizCode result = com.evmerel.bean.BizCode.forNumber(code_);
    return result == null ? com.evmerel.bean.BizCode.UNRECOGNIZED : result;
  }
  /**
   * <pre>
   * 返回码
   * </pre>
   *
   * <code>.BizCode code = 1;</code>
   */
  private void setCodeValue(int value) {
      code_ = value;
  }
  /**
   * <pre>
   * 返回码
   * </pre>
   *
   * <code>.BizCode code = 1;</code>
   */
  private void setCode(com.evmerel.bean.BizCode value) {
    code_ = value.getNumber();

  }
  /**
   * <pre>
   * 返回码
   * </pre>
   *
   * <code>.BizCode code = 1;</code>
   */
  private void clearCode() {
    code_ = 0;
  }

  public static final int DATA_FIELD_NUMBER = 2;
  private com.google.protobuf.Internal.ProtobufList<com.evmerel.bean.TransactionInfo> data_;
  /**
   * <pre>
   * 结果
   * </pre>
   *
   * <code>repeated .TransactionInfo data = 2;</code>
   */
  @Override
  public java.util.List<com.evmerel.bean.TransactionInfo> getDataList() {
    return data_;
  }
  /**
   * <pre>
   * 结果
   * </pre>
   *
   * <code>repeated .TransactionInfo data = 2;</code>
   */
  public java.util.List<? extends com.evmerel.bean.TransactionInfoOrBuilder>
      getDataOrBuilderList() {
    return data_;
  }
  /**
   * <pre>
   * 结果
   * </pre>
   *
   * <code>repeated .TransactionInfo data = 2;</code>
   */
  @Override
  public int getDataCount() {
    return data_.size();
  }
  /**
   * <pre>
   * 结果
   * </pre>
   *
   * <code>repeated .TransactionInfo data = 2;</code>
   */
  @Override
  public com.evmerel.bean.TransactionInfo getData(int index) {
    return data_.get(index);
  }
  /**
   * <pre>
   * 结果
   * </pre>
   *
   * <code>repeated .TransactionInfo data = 2;</code>
   */
  public com.evmerel.bean.TransactionInfoOrBuilder getDataOrBuilder(
      int index) {
    return data_.get(index);
  }
  private void ensureDataIsMutable() {
    com.google.protobuf.Internal.ProtobufList<com.evmerel.bean.TransactionInfo> tmp = data_;
    if (!tmp.isModifiable()) {
      data_ =
          com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
     }
  }
  /**
   * <pre>
   * 结果
   * </pre>
   *
   * <code>repeated .TransactionInfo data = 2;</code>
   */
  private void setData(
      int index, com.evmerel.bean.TransactionInfo value) {
    value.getClass();
  ensureDataIsMutable();
    data_.set(index, value);
  }
  /**
   * <pre>
   * 结果
   * </pre>
   *
   * <code>repeated .TransactionInfo data = 2;</code>
   */
  private void addData(com.evmerel.bean.TransactionInfo value) {
    value.getClass();
  ensureDataIsMutable();
    data_.add(value);
  }
  /**
   * <pre>
   * 结果
   * </pre>
   *
   * <code>repeated .TransactionInfo data = 2;</code>
   */
  private void addData(
      int index, com.evmerel.bean.TransactionInfo value) {
    value.getClass();
  ensureDataIsMutable();
    data_.add(index, value);
  }
  /**
   * <pre>
   * 结果
   * </pre>
   *
   * <code>repeated .TransactionInfo data = 2;</code>
   */
  private void addAllData(
      java.lang.Iterable<? extends com.evmerel.bean.TransactionInfo> values) {
    ensureDataIsMutable();
    com.google.protobuf.AbstractMessageLite.addAll(
        values, data_);
  }
  /**
   * <pre>
   * 结果
   * </pre>
   *
   * <code>repeated .TransactionInfo data = 2;</code>
   */
  private void clearData() {
    data_ = emptyProtobufList();
  }
  /**
   * <pre>
   * 结果
   * </pre>
   *
   * <code>repeated .TransactionInfo data = 2;</code>
   */
  private void removeData(int index) {
    ensureDataIsMutable();
    data_.remove(index);
  }

  public static final int ISMORE_FIELD_NUMBER = 3;
  private boolean isMore_;
  /**
   * <pre>
   * 是否还有更多交易
   * </pre>
   *
   * <code>bool isMore = 3;</code>
   */
  @Override
  public boolean getIsMore() {
    return isMore_;
  }
  /**
   * <pre>
   * 是否还有更多交易
   * </pre>
   *
   * <code>bool isMore = 3;</code>
   */
  private void setIsMore(boolean value) {
    
    isMore_ = value;
  }
  /**
   * <pre>
   * 是否还有更多交易
   * </pre>
   *
   * <code>bool isMore = 3;</code>
   */
  private void clearIsMore() {
    
    isMore_ = false;
  }

  public static com.evmerel.bean.TransactionListResp parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static com.evmerel.bean.TransactionListResp parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static com.evmerel.bean.TransactionListResp parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static com.evmerel.bean.TransactionListResp parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static com.evmerel.bean.TransactionListResp parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static com.evmerel.bean.TransactionListResp parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static com.evmerel.bean.TransactionListResp parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static com.evmerel.bean.TransactionListResp parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static com.evmerel.bean.TransactionListResp parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static com.evmerel.bean.TransactionListResp parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static com.evmerel.bean.TransactionListResp parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static com.evmerel.bean.TransactionListResp parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(com.evmerel.bean.TransactionListResp prototype) {
    return DEFAULT_INSTANCE.createBuilder(prototype);
  }

  /**
   * <pre>
   * 返回结果
   * </pre>
   *
   * Protobuf type {@code TransactionListResp}
   */
  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        com.evmerel.bean.TransactionListResp, Builder> implements
      // @@protoc_insertion_point(builder_implements:TransactionListResp)
      com.evmerel.bean.TransactionListRespOrBuilder {
    // Construct using com.evmerel.bean.TransactionListResp.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <pre>
     * 返回码
     * </pre>
     *
     * <code>.BizCode code = 1;</code>
     */
    @Override
    public int getCodeValue() {
      return instance.getCodeValue();
    }
    /**
     * <pre>
     * 返回码
     * </pre>
     *
     * <code>.BizCode code = 1;</code>
     */
    public Builder setCodeValue(int value) {
      copyOnWrite();
      instance.setCodeValue(value);
      return this;
    }
    /**
     * <pre>
     * 返回码
     * </pre>
     *
     * <code>.BizCode code = 1;</code>
     */
    @Override
    public com.evmerel.bean.BizCode getCode() {
      return instance.getCode();
    }
    /**
     * <pre>
     * 返回码
     * </pre>
     *
     * <code>.BizCode code = 1;</code>
     */
    public Builder setCode(com.evmerel.bean.BizCode value) {
      copyOnWrite();
      instance.setCode(value);
      return this;
    }
    /**
     * <pre>
     * 返回码
     * </pre>
     *
     * <code>.BizCode code = 1;</code>
     */
    public Builder clearCode() {
      copyOnWrite();
      instance.clearCode();
      return this;
    }

    /**
     * <pre>
     * 结果
     * </pre>
     *
     * <code>repeated .TransactionInfo data = 2;</code>
     */
    @Override
    public java.util.List<com.evmerel.bean.TransactionInfo> getDataList() {
      return java.util.Collections.unmodifiableList(
          instance.getDataList());
    }
    /**
     * <pre>
     * 结果
     * </pre>
     *
     * <code>repeated .TransactionInfo data = 2;</code>
     */
    @Override
    public int getDataCount() {
      return instance.getDataCount();
    }/**
     * <pre>
     * 结果
     * </pre>
     *
     * <code>repeated .TransactionInfo data = 2;</code>
     */
    @Override
    public com.evmerel.bean.TransactionInfo getData(int index) {
      return instance.getData(index);
    }
    /**
     * <pre>
     * 结果
     * </pre>
     *
     * <code>repeated .TransactionInfo data = 2;</code>
     */
    public Builder setData(
        int index, com.evmerel.bean.TransactionInfo value) {
      copyOnWrite();
      instance.setData(index, value);
      return this;
    }
    /**
     * <pre>
     * 结果
     * </pre>
     *
     * <code>repeated .TransactionInfo data = 2;</code>
     */
    public Builder setData(
        int index, com.evmerel.bean.TransactionInfo.Builder builderForValue) {
      copyOnWrite();
      instance.setData(index, builderForValue.build());
      return this;
    }
    /**
     * <pre>
     * 结果
     * </pre>
     *
     * <code>repeated .TransactionInfo data = 2;</code>
     */
    public Builder addData(com.evmerel.bean.TransactionInfo value) {
      copyOnWrite();
      instance.addData(value);
      return this;
    }
    /**
     * <pre>
     * 结果
     * </pre>
     *
     * <code>repeated .TransactionInfo data = 2;</code>
     */
    public Builder addData(
        int index, com.evmerel.bean.TransactionInfo value) {
      copyOnWrite();
      instance.addData(index, value);
      return this;
    }
    /**
     * <pre>
     * 结果
     * </pre>
     *
     * <code>repeated .TransactionInfo data = 2;</code>
     */
    public Builder addData(
        com.evmerel.bean.TransactionInfo.Builder builderForValue) {
      copyOnWrite();
      instance.addData(builderForValue.build());
      return this;
    }
    /**
     * <pre>
     * 结果
     * </pre>
     *
     * <code>repeated .TransactionInfo data = 2;</code>
     */
    public Builder addData(
        int index, com.evmerel.bean.TransactionInfo.Builder builderForValue) {
      copyOnWrite();
      instance.addData(index, builderForValue.build());
      return this;
    }
    /**
     * <pre>
     * 结果
     * </pre>
     *
     * <code>repeated .TransactionInfo data = 2;</code>
     */
    public Builder addAllData(
        java.lang.Iterable<? extends com.evmerel.bean.TransactionInfo> values) {
      copyOnWrite();
      instance.addAllData(values);
      return this;
    }
    /**
     * <pre>
     * 结果
     * </pre>
     *
     * <code>repeated .TransactionInfo data = 2;</code>
     */
    public Builder clearData() {
      copyOnWrite();
      instance.clearData();
      return this;
    }
    /**
     * <pre>
     * 结果
     * </pre>
     *
     * <code>repeated .TransactionInfo data = 2;</code>
     */
    public Builder removeData(int index) {
      copyOnWrite();
      instance.removeData(index);
      return this;
    }

    /**
     * <pre>
     * 是否还有更多交易
     * </pre>
     *
     * <code>bool isMore = 3;</code>
     */
    @Override
    public boolean getIsMore() {
      return instance.getIsMore();
    }
    /**
     * <pre>
     * 是否还有更多交易
     * </pre>
     *
     * <code>bool isMore = 3;</code>
     */
    public Builder setIsMore(boolean value) {
      copyOnWrite();
      instance.setIsMore(value);
      return this;
    }
    /**
     * <pre>
     * 是否还有更多交易
     * </pre>
     *
     * <code>bool isMore = 3;</code>
     */
    public Builder clearIsMore() {
      copyOnWrite();
      instance.clearIsMore();
      return this;
    }

    // @@protoc_insertion_point(builder_scope:TransactionListResp)
  }
  @Override
  @SuppressWarnings("unchecked")
  public final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new TransactionListResp();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "code_",
            "data_",
            com.evmerel.bean.TransactionInfo.class,
            "isMore_",
          };
          String info =
              "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0001\u0000\u0001\f\u0002\u001b" +
              "\u0003\u0007";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<com.evmerel.bean.TransactionListResp> parser = PARSER;
        if (parser == null) {
          synchronized (com.evmerel.bean.TransactionListResp.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<com.evmerel.bean.TransactionListResp>(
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


  // @@protoc_insertion_point(class_scope:TransactionListResp)
  private static final com.evmerel.bean.TransactionListResp DEFAULT_INSTANCE;
  static {
    // New instances are implicitly initialized to their default values, so we don't need to do
    // anything.
    TransactionListResp defaultInstance = new TransactionListResp();
    DEFAULT_INSTANCE = defaultInstance;
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      TransactionListResp.class, defaultInstance);
  }

  public static com.evmerel.bean.TransactionListResp getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<TransactionListResp> PARSER;

  public static com.google.protobuf.Parser<TransactionListResp> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
