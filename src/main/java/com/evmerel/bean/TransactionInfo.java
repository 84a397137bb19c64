package com.evmerel.bean;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

public final class TransactionInfo extends
        GeneratedMessageLite<TransactionInfo, TransactionInfo.Builder> implements
        TransactionInfoOrBuilder {

    public enum Status implements Internal.EnumLite {
        DEFAULT(0),
        TRANSFER_IN(200),
        TRANSFER_OUT(201),
        TRANSFER_FAIL(202),
        UNRECOGNIZED(-1);

        public static final int DEFAULT_VALUE = 0;
        public static final int TRANSFER_FAIL_VALUE = 202;
        public static final int TRANSFER_IN_VALUE = 200;
        public static final int TRANSFER_OUT_VALUE = 201;

        public final int getNumber() {
            if (this.value == -1) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return this.value;
        }

        @Deprecated
        public static Status valueOf(int value) {
            return forNumber(value);
        }

        public static Status forNumber(int value) {
            if (value == 0) {
                return DEFAULT;
            }
            if (value == 200) {
                return TRANSFER_IN;
            }
            if (value == 201) {
                return TRANSFER_OUT;
            }
            if (value != 202) {
                return null;
            }
            return TRANSFER_FAIL;
        }

        public static Internal.EnumLiteMap<Status> internalGetValueMap() {
            return internalValueMap;
        }

        private static final Internal.EnumLiteMap<Status> internalValueMap = new Internal.EnumLiteMap<Status>() {
            @Override
            public Status findValueByNumber(int number) {
                return Status.forNumber(number);
            }
        };

        public static Internal.EnumVerifier internalGetVerifier() {
            return StatusVerifier.INSTANCE;
        }

        public static final class StatusVerifier implements Internal.EnumVerifier {
            public static final Internal.EnumVerifier INSTANCE = new StatusVerifier();

            private StatusVerifier() {
            }

            @Override
            public boolean isInRange(int number) {
                return Status.forNumber(number) != null;
            }
        }

        private final int value;

        private Status(int value) {
            this.value = value;
        }
    }

    public enum BlockStatus implements Internal.EnumLite {
        YES(0),
        NO(1),
        UNRECOGNIZED(-1);

        public static final int NO_VALUE = 1;
        public static final int YES_VALUE = 0;

        public final int getNumber() {
            if (this.value == -1) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return this.value;
        }

        @Deprecated
        public static BlockStatus valueOf(int value) {
            return forNumber(value);
        }

        public static BlockStatus forNumber(int value) {
            if (value == 0) {
                return YES;
            }
            if (value != 1) {
                return null;
            }
            return NO;
        }

        public static Internal.EnumLiteMap<BlockStatus> internalGetValueMap() {
            return internalValueMap;
        }

        private static final Internal.EnumLiteMap<BlockStatus> internalValueMap = new Internal.EnumLiteMap<BlockStatus>() {
            @Override
            public BlockStatus findValueByNumber(int number) {
                return BlockStatus.forNumber(number);
            }
        };

        public static Internal.EnumVerifier internalGetVerifier() {
            return BlockStatusVerifier.INSTANCE;
        }

        public static final class BlockStatusVerifier implements Internal.EnumVerifier {
            public static final Internal.EnumVerifier INSTANCE = new BlockStatusVerifier();

            private BlockStatusVerifier() {
            }

            @Override
            public boolean isInRange(int number) {
                return BlockStatus.forNumber(number) != null;
            }
        }

        private final int value;

        private BlockStatus(int value) {
            this.value = value;
        }
    }

    public static final int STATUS_FIELD_NUMBER = 1;
    private int status_ = 0; //交易状态
    public static final int BLOCKSTATUS_FIELD_NUMBER = 2;
    private int blockStatus_ = 0; //是否已经组块 0: 已组块, 1: 未组块
    public static final int TIME_FIELD_NUMBER = 3;
    private long time_ = 0; //交易时间
    public static final int FEE_FIELD_NUMBER = 4;
    private long fee_ = 0; //手续费
    public static final int FOADDRESS_FIELD_NUMBER = 5;
    private String foAddress_ = ""; //转出地址
    public static final int TOADDRESS_FIELD_NUMBER = 6;
    private String toAddress_ = ""; //转入地址
    public static final int TXID_FIELD_NUMBER = 7;
    private String txId_ = ""; //交易hash
    public static final int AMOUNT_FIELD_NUMBER = 8;
    private String amount_ = ""; //交易数量
    public static final int FO_FIELD_NUMBER = 9;

    private Internal.ProtobufList<TransactionAddress> fo_ = emptyProtobufList();
    public static final int TO_FIELD_NUMBER = 10;

    private Internal.ProtobufList<TransactionAddress> to_ = emptyProtobufList();

    private TransactionInfo() {
    }

    @Override
    public int getStatusValue() {
        return this.status_;
    }

    

    @Override
    public Status getStatus() {
        Status result = Status.forNumber(this.status_);
        return result == null ? Status.UNRECOGNIZED : result;
    }

    private void setStatusValue(int value) {
        this.status_ = value;
    }

    private void setStatus(Status value) {
        this.status_ = value.getNumber();
    }

    private void clearStatus() {
        this.status_ = 0;
    }

    @Override
    public int getBlockStatusValue() {
        return this.blockStatus_;
    }

    

    @Override
    public BlockStatus getBlockStatus() {
        BlockStatus result = BlockStatus.forNumber(this.blockStatus_);
        return result == null ? BlockStatus.UNRECOGNIZED : result;
    }

    private void setBlockStatusValue(int value) {
        this.blockStatus_ = value;
    }

    private void setBlockStatus(BlockStatus value) {
        this.blockStatus_ = value.getNumber();
    }

    private void clearBlockStatus() {
        this.blockStatus_ = 0;
    }

    

    @Override
    public long getTime() {
        return this.time_;
    }

    private void setTime(long value) {
        this.time_ = value;
    }

    private void clearTime() {
        this.time_ = 0;
    }

    

    @Override
    public long getFee() {
        return this.fee_;
    }

    private void setFee(long value) {
        this.fee_ = value;
    }

    private void clearFee() {
        this.fee_ = 0;
    }

    

    @Override
    public String getFoAddress() {
        return this.foAddress_;
    }

    

    @Override
    public ByteString getFoAddressBytes() {
        return ByteString.copyFromUtf8(this.foAddress_);
    }

    private void setFoAddress(String value) {
        value.getClass();
        this.foAddress_ = value;
    }

    private void clearFoAddress() {

        this.foAddress_ = getDefaultInstance().getFoAddress();
    }

    private void setFoAddressBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.foAddress_ = value.toStringUtf8();
    }

    @Override
    public String getToAddress() {
        return this.toAddress_;
    }

    

    @Override
    public ByteString getToAddressBytes() {
        return ByteString.copyFromUtf8(this.toAddress_);
    }

    private void setToAddress(String value) {
        value.getClass();
        this.toAddress_ = value;
    }

    private void clearToAddress() {

        this.toAddress_ = getDefaultInstance().getToAddress();
    }

    private void setToAddressBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.toAddress_ = value.toStringUtf8();
    }

    @Override
    public String getTxId() {
        return this.txId_;
    }

    

    @Override
    public ByteString getTxIdBytes() {
        return ByteString.copyFromUtf8(this.txId_);
    }

    private void setTxId(String value) {
        value.getClass();
        this.txId_ = value;
    }

    private void clearTxId() {

        this.txId_ = getDefaultInstance().getTxId();
    }

    private void setTxIdBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.txId_ = value.toStringUtf8();
    }

    @Override
    public String getAmount() {
        return this.amount_;
    }

    

    @Override
    public ByteString getAmountBytes() {
        return ByteString.copyFromUtf8(this.amount_);
    }

    private void setAmount(String value) {
        value.getClass();
        this.amount_ = value;
    }

    private void clearAmount() {

        this.amount_ = getDefaultInstance().getAmount();
    }

    private void setAmountBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.amount_ = value.toStringUtf8();
    }

    @Override
    public List<TransactionAddress> getFoList() {
        return this.fo_;
    }

    public List<? extends TransactionAddressOrBuilder> getFoOrBuilderList() {
        return this.fo_;
    }

    @Override
    public int getFoCount() {
        return this.fo_.size();
    }

    @Override
    public TransactionAddress getFo(int index) {
        return this.fo_.get(index);
    }

    public TransactionAddressOrBuilder getFoOrBuilder(int index) {
        return this.fo_.get(index);
    }

    private void ensureFoIsMutable() {
        Internal.ProtobufList<TransactionAddress> tmp = this.fo_;
        if (!tmp.isModifiable()) {
            this.fo_ =
                    GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    private void setFo(int index, TransactionAddress value) {
        value.getClass();
        ensureFoIsMutable();
        this.fo_.set(index, value);
    }

    private void addFo(TransactionAddress value) {
        value.getClass();
        ensureFoIsMutable();
        this.fo_.add(value);
    }

    private void addFo(int index, TransactionAddress value) {
        value.getClass();
        ensureFoIsMutable();
        this.fo_.add(index, value);
    }

    private void addAllFo(Iterable<? extends TransactionAddress> values) {
        ensureFoIsMutable();
        AbstractMessageLite.addAll(values, this.fo_);
    }

    private void clearFo() {
        this.fo_ = emptyProtobufList();
    }

    private void removeFo(int index) {
        ensureFoIsMutable();
        this.fo_.remove(index);
    }

    @Override
    public List<TransactionAddress> getToList() {
        return this.to_;
    }

    public List<? extends TransactionAddressOrBuilder> getToOrBuilderList() {
        return this.to_;
    }

    @Override
    public int getToCount() {
        return this.to_.size();
    }

    @Override
    public TransactionAddress getTo(int index) {
        return this.to_.get(index);
    }

    public TransactionAddressOrBuilder getToOrBuilder(int index) {
        return this.to_.get(index);
    }

    private void ensureToIsMutable() {
        Internal.ProtobufList<TransactionAddress> tmp = this.to_;
        if (!tmp.isModifiable()) {
            this.to_ =
                    GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    private void setTo(int index, TransactionAddress value) {
        value.getClass();
        ensureToIsMutable();
        this.to_.set(index, value);
    }

    private void addTo(TransactionAddress value) {
        value.getClass();
        ensureToIsMutable();
        this.to_.add(value);
    }

    private void addTo(int index, TransactionAddress value) {
        value.getClass();
        ensureToIsMutable();
        this.to_.add(index, value);
    }

    private void addAllTo(Iterable<? extends TransactionAddress> values) {
        ensureToIsMutable();
        AbstractMessageLite.addAll(values, this.to_);
    }

    private void clearTo() {
        this.to_ = emptyProtobufList();
    }

    private void removeTo(int index) {
        ensureToIsMutable();
        this.to_.remove(index);
    }

    public static TransactionInfo parseFrom(ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static TransactionInfo parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static TransactionInfo parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static TransactionInfo parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static TransactionInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static TransactionInfo parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static TransactionInfo parseFrom(java.io.InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static TransactionInfo parseFrom(
            java.io.InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static TransactionInfo parseDelimitedFrom(InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static TransactionInfo parseDelimitedFrom(
            InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static TransactionInfo parseFrom(
            CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static TransactionInfo parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(TransactionInfo prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<TransactionInfo, Builder> implements
            TransactionInfoOrBuilder {
        

        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        @Override
        public int getStatusValue() {
            return ((TransactionInfo) this.instance).getStatusValue();
        }

        

        public Builder setStatusValue(int value) {
            copyOnWrite();
            ((TransactionInfo) this.instance).setStatusValue(value);
            return this;
        }

        @Override
        public Status getStatus() {
            return ((TransactionInfo) this.instance).getStatus();
        }

        

        public Builder setStatus(Status value) {
            copyOnWrite();
            ((TransactionInfo) this.instance).setStatus(value);
            return this;
        }

        public Builder clearStatus() {
            copyOnWrite();
            ((TransactionInfo) this.instance).clearStatus();
            return this;
        }

        @Override
        public int getBlockStatusValue() {
            return ((TransactionInfo) this.instance).getBlockStatusValue();
        }

        

        public Builder setBlockStatusValue(int value) {
            copyOnWrite();
            ((TransactionInfo) this.instance).setBlockStatusValue(value);
            return this;
        }

        @Override
        public BlockStatus getBlockStatus() {
            return ((TransactionInfo) this.instance).getBlockStatus();
        }

        

        public Builder setBlockStatus(BlockStatus value) {
            copyOnWrite();
            ((TransactionInfo) this.instance).setBlockStatus(value);
            return this;
        }

        public Builder clearBlockStatus() {
            copyOnWrite();
            ((TransactionInfo) this.instance).clearBlockStatus();
            return this;
        }

        @Override
        public long getTime() {
            return ((TransactionInfo) this.instance).getTime();
        }

        

        public Builder setTime(long value) {
            copyOnWrite();
            ((TransactionInfo) this.instance).setTime(value);
            return this;
        }

        public Builder clearTime() {
            copyOnWrite();
            ((TransactionInfo) this.instance).clearTime();
            return this;
        }

        @Override
        public long getFee() {
            return ((TransactionInfo) this.instance).getFee();
        }

        

        public Builder setFee(long value) {
            copyOnWrite();
            ((TransactionInfo) this.instance).setFee(value);
            return this;
        }

        public Builder clearFee() {
            copyOnWrite();
            ((TransactionInfo) this.instance).clearFee();
            return this;
        }

        @Override
        public String getFoAddress() {
            return ((TransactionInfo) this.instance).getFoAddress();
        }

        

        @Override
        public ByteString getFoAddressBytes() {
            return ((TransactionInfo) this.instance).getFoAddressBytes();
        }

        public Builder setFoAddress(String value) {
            copyOnWrite();
            ((TransactionInfo) this.instance).setFoAddress(value);
            return this;
        }

        public Builder clearFoAddress() {
            copyOnWrite();
            ((TransactionInfo) this.instance).clearFoAddress();
            return this;
        }

        public Builder setFoAddressBytes(ByteString value) {
            copyOnWrite();
            ((TransactionInfo) this.instance).setFoAddressBytes(value);
            return this;
        }

        @Override
        public String getToAddress() {
            return ((TransactionInfo) this.instance).getToAddress();
        }

        

        @Override
        public ByteString getToAddressBytes() {
            return ((TransactionInfo) this.instance).getToAddressBytes();
        }

        public Builder setToAddress(String value) {
            copyOnWrite();
            ((TransactionInfo) this.instance).setToAddress(value);
            return this;
        }

        public Builder clearToAddress() {
            copyOnWrite();
            ((TransactionInfo) this.instance).clearToAddress();
            return this;
        }

        public Builder setToAddressBytes(ByteString value) {
            copyOnWrite();
            ((TransactionInfo) this.instance).setToAddressBytes(value);
            return this;
        }

        @Override
        public String getTxId() {
            return ((TransactionInfo) this.instance).getTxId();
        }

       

        @Override
        public ByteString getTxIdBytes() {
            return ((TransactionInfo) this.instance).getTxIdBytes();
        }

        
        public Builder setTxId(String value) {
            copyOnWrite();
            ((TransactionInfo) this.instance).setTxId(value);
            return this;
        }

        public Builder clearTxId() {
            copyOnWrite();
            ((TransactionInfo) this.instance).clearTxId();
            return this;
        }

        public Builder setTxIdBytes(ByteString value) {
            copyOnWrite();
            ((TransactionInfo) this.instance).setTxIdBytes(value);
            return this;
        }

        @Override
        public String getAmount() {
            return ((TransactionInfo) this.instance).getAmount();
        }

        

        @Override
        public ByteString getAmountBytes() {
            return ((TransactionInfo) this.instance).getAmountBytes();
        }

        public Builder setAmount(String value) {
            copyOnWrite();
            ((TransactionInfo) this.instance).setAmount(value);
            return this;
        }

        public Builder clearAmount() {
            copyOnWrite();
            ((TransactionInfo) this.instance).clearAmount();
            return this;
        }

        public Builder setAmountBytes(ByteString value) {
            copyOnWrite();
            ((TransactionInfo) this.instance).setAmountBytes(value);
            return this;
        }

        @Override
        public List<TransactionAddress> getFoList() {
            return Collections.unmodifiableList(
                    ((TransactionInfo) this.instance).getFoList());
        }

        @Override
        public int getFoCount() {
            return ((TransactionInfo) this.instance).getFoCount();
        }

        @Override
        public TransactionAddress getFo(int index) {
            return ((TransactionInfo) this.instance).getFo(index);
        }

        public Builder setFo(int index, TransactionAddress value) {
            copyOnWrite();
            ((TransactionInfo) this.instance).setFo(index, value);
            return this;
        }

        public Builder setFo(int index, TransactionAddress.Builder builderForValue) {
            copyOnWrite();
            ((TransactionInfo) this.instance).setFo(index, builderForValue.build());
            return this;
        }

        public Builder addFo(TransactionAddress value) {
            copyOnWrite();
            ((TransactionInfo) this.instance).addFo(value);
            return this;
        }

        public Builder addFo(int index, TransactionAddress value) {
            copyOnWrite();
            ((TransactionInfo) this.instance).addFo(index, value);
            return this;
        }

        public Builder addFo(TransactionAddress.Builder builderForValue) {
            copyOnWrite();
            ((TransactionInfo) this.instance).addFo(builderForValue.build());
            return this;
        }

        public Builder addFo(int index, TransactionAddress.Builder builderForValue) {
            copyOnWrite();
            ((TransactionInfo) this.instance).addFo(index, builderForValue.build());
            return this;
        }

        public Builder addAllFo(
                Iterable<? extends TransactionAddress> values) {
            copyOnWrite();
            ((TransactionInfo) this.instance).addAllFo(values);
            return this;
        }

        public Builder clearFo() {
            copyOnWrite();
            ((TransactionInfo) this.instance).clearFo();
            return this;
        }

        public Builder removeFo(int index) {
            copyOnWrite();
            ((TransactionInfo) this.instance).removeFo(index);
            return this;
        }

        @Override
        public List<TransactionAddress> getToList() {
            return Collections.unmodifiableList(
                    ((TransactionInfo) this.instance).getToList());
        }

        @Override
        public int getToCount() {
            return ((TransactionInfo) this.instance).getToCount();
        }

        @Override
        public TransactionAddress getTo(int index) {
            return ((TransactionInfo) this.instance).getTo(index);
        }

        public Builder setTo(int index, TransactionAddress value) {
            copyOnWrite();
            ((TransactionInfo) this.instance).setTo(index, value);
            return this;
        }

        public Builder setTo(int index, TransactionAddress.Builder builderForValue) {
            copyOnWrite();
            ((TransactionInfo) this.instance).setTo(index, builderForValue.build());
            return this;
        }

        public Builder addTo(TransactionAddress value) {
            copyOnWrite();
            ((TransactionInfo) this.instance).addTo(value);
            return this;
        }

        public Builder addTo(int index, TransactionAddress value) {
            copyOnWrite();
            ((TransactionInfo) this.instance).addTo(index, value);
            return this;
        }

        public Builder addTo(TransactionAddress.Builder builderForValue) {
            copyOnWrite();
            ((TransactionInfo) this.instance).addTo(builderForValue.build());
            return this;
        }

        public Builder addTo(int index, TransactionAddress.Builder builderForValue) {
            copyOnWrite();
            ((TransactionInfo) this.instance).addTo(index, builderForValue.build());
            return this;
        }

        public Builder addAllTo(
                Iterable<? extends TransactionAddress> values) {
            copyOnWrite();
            ((TransactionInfo) this.instance).addAllTo(values);
            return this;
        }

        public Builder clearTo() {
            copyOnWrite();
            ((TransactionInfo) this.instance).clearTo();
            return this;
        }

        public Builder removeTo(int index) {
            copyOnWrite();
            ((TransactionInfo) this.instance).removeTo(index);
            return this;
        }

    }

    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new TransactionInfo();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "status_",
                        "blockStatus_",
                        "time_",
                        "fee_",
                        "foAddress_",
                        "toAddress_",
                        "txId_",
                        "amount_",
                        "fo_",
                        TransactionAddress.class,
                        "to_",
                        TransactionAddress.class,
                };
                String info =
                        "\u0000\n\u0000\u0000\u0001\n\n\u0000\u0002\u0000\u0001\f\u0002\f\u0003\u0003\u0004\u0003\u0005\u0208\u0006\u0208\u0007\u0208\b\u0208\t\u001b\n\u001b";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<TransactionInfo> parser = PARSER;
                if (parser == null) {
                    synchronized (TransactionInfo.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<TransactionInfo>(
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

    

    private static final TransactionInfo DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new TransactionInfo();
        GeneratedMessageLite.registerDefaultInstance(TransactionInfo.class,
                DEFAULT_INSTANCE);
    }

    

    public static TransactionInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<TransactionInfo> PARSER;

    public static Parser<TransactionInfo> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
