/*
 * Defines the status codes a response carries as a protobuf lite enum, with each constant holding
 * its wire number. forNumber is the one lookup from number to constant. valueOf, the value map and
 * the verifier all go through it, so any number it doesn't list gives null, which
 * BalanceResp.getCode turns into UNRECOGNIZED. getNumber maps back the other way but refuses
 * UNRECOGNIZED.
 */
package com.evmerel.bean;

import com.google.protobuf.Internal;

/**
 * <pre>
 *返回
 * </pre>
 */
public enum BizCode
        implements com.google.protobuf.Internal.EnumLite {
    /**
     * <code>DEFAULT = 0;</code>
     */
    DEFAULT(0),
    /**
     * <code>NET_ERR = 100;</code>
     */
    NET_ERR(100),
    /**
     * <code>JSON_ERR = 150;</code>
     */
    JSON_ERR(150),
    /**
     * <code>SUCCESS = 200;</code>
     */
    SUCCESS(200),
    /**
     * <code>ADDRESS_INVALID = 201;</code>
     */
    ADDRESS_INVALID(201),
    /**
     * <code>PRIVATE_INVALID = 202;</code>
     */
    PRIVATE_INVALID(202),
    /**
     * UNRECOGNIZED stands for any number not listed above. forNumber never returns it, not even
     * for -1, so it only appears where callers substitute it for null.
     */
    UNRECOGNIZED(-1),
    ;

    /**
     * <code>DEFAULT = 0;</code>
     */
    public static final int DEFAULT_VALUE = 0;
    /**
     * <code>NET_ERR = 100;</code>
     */
    public static final int NET_ERR_VALUE = 100;
    /**
     * <code>JSON_ERR = 150;</code>
     */
    public static final int JSON_ERR_VALUE = 150;
    /**
     * <code>SUCCESS = 200;</code>
     */
    public static final int SUCCESS_VALUE = 200;
    /**
     * <code>ADDRESS_INVALID = 201;</code>
     */
    public static final int ADDRESS_INVALID_VALUE = 201;
    /**
     * <code>PRIVATE_INVALID = 202;</code>
     */
    public static final int PRIVATE_INVALID_VALUE = 202;


    @Override
    public final int getNumber() {
        if (this == UNRECOGNIZED) {
            // Its -1 is not a real wire value, so asking for it fails.
            // BalanceResp.setCode(UNRECOGNIZED) calls getNumber and would throw here.
            throw new IllegalArgumentException(
                    "Can't get the number of an unknown enum value.");
        }
        return value;
    }

    /**
     * @param value The number of the enum to look for.
     * @return The enum associated with the given number.
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static BizCode valueOf(int value) {
        return forNumber(value);
    }

    public static BizCode forNumber(int value) {
        // For example, 201 returns ADDRESS_INVALID, while 151 or -1 falls to default and returns
        // null rather than UNRECOGNIZED.
        switch (value) {
            case 0:
                return DEFAULT;
            case 100:
                return NET_ERR;
            case 150:
                return JSON_ERR;
            case 200:
                return SUCCESS;
            case 201:
                return ADDRESS_INVALID;
            case 202:
                return PRIVATE_INVALID;
            default:
                return null;
        }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<BizCode>
    internalGetValueMap() {
        return internalValueMap;
    }

    private static final com.google.protobuf.Internal.EnumLiteMap<
            BizCode> internalValueMap =
            new Internal.EnumLiteMap<BizCode>() {
                @Override
                public BizCode findValueByNumber(int number) {
                    return BizCode.forNumber(number);
                }
            };

    public static com.google.protobuf.Internal.EnumVerifier
    internalGetVerifier() {
        return BizCodeVerifier.INSTANCE;
    }

    public static final class BizCodeVerifier implements
            com.google.protobuf.Internal.EnumVerifier {
        public static final com.google.protobuf.Internal.EnumVerifier
                INSTANCE = new BizCodeVerifier();

        private BizCodeVerifier() {
        }

        @Override
        public boolean isInRange(int number) {
            // Accepts exactly the numbers forNumber lists, so 150 passes and 151 does not.
            return BizCode.forNumber(number) != null;
        }
    }

    private final int value;

    private BizCode(int value) {
        this.value = value;
    }
}
