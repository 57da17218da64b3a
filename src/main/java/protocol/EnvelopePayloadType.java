/*
 * Gives each envelope payload type a fixed integer used on the wire and converts between the two
 * in both directions. Each constant passes its number to the private constructor, which stores it
 * in value; getNumber reads it back, and forNumber turns a number into a constant through a
 * switch. The numbers run from 0 to 30 with 1 left out, so forNumber returns null for 1 as well as
 * for anything below 0 or above 30. UNRECOGNIZED carries -1, but forNumber never produces it and
 * it refuses to report its number. internalValueMap exposes forNumber through protobuf's
 * Internal.EnumLiteMap interface.
 */
package protocol;

import com.google.protobuf.Internal;

/**
 * Payload types of an envelope, keyed by their wire number.
 */
public enum EnvelopePayloadType
        implements Internal.EnumLite {
    /**
     * <code>UnknownPayloadType = 0;</code>
     */
    UnknownPayloadType(0),
    /**
     * <code>Error_ResponseEnvelopePayloadType = 2;</code>
     */
    Error_ResponseEnvelopePayloadType(2),
    /**
     * <code>AccessToken_EnvelopePayloadType = 3;</code>
     */
    AccessToken_EnvelopePayloadType(3),
    /**
     * <code>Hello_RequestEnvelopePayloadType = 4;</code>
     */
    Hello_RequestEnvelopePayloadType(4),
    /**
     * <code>Hello_ResponseEnvelopePayloadType = 5;</code>
     */
    Hello_ResponseEnvelopePayloadType(5),
    /**
     * <code>Open_RequestEnvelopePayloadType = 6;</code>
     */
    Open_RequestEnvelopePayloadType(6),
    /**
     * <code>Close_RequestEnvelopePayloadType = 7;</code>
     */
    Close_RequestEnvelopePayloadType(7),
    /**
     * <code>AutoOpen_RequestEnvelopePayloadType = 8;</code>
     */
    AutoOpen_RequestEnvelopePayloadType(8),
    /**
     * <code>SystemLogs_RequestEnvelopePayloadType = 9;</code>
     */
    SystemLogs_RequestEnvelopePayloadType(9),
    /**
     * <code>SystemLogs_ResponseEnvelopePayloadType = 10;</code>
     */
    SystemLogs_ResponseEnvelopePayloadType(10),
    /**
     * <code>Reboot_RequestEnvelopePayloadType = 11;</code>
     */
    Reboot_RequestEnvelopePayloadType(11),
    /**
     * <code>Version_RequestEnvelopePayloadType = 12;</code>
     */
    Version_RequestEnvelopePayloadType(12),
    /**
     * <code>Version_ResponseEnvelopePayloadType = 13;</code>
     */
    Version_ResponseEnvelopePayloadType(13),
    /**
     * <code>State_RequestEnvelopePayloadType = 14;</code>
     */
    State_RequestEnvelopePayloadType(14),
    /**
     * <code>State_ResponseEnvelopePayloadType = 15;</code>
     */
    State_ResponseEnvelopePayloadType(15),
    /**
     * <code>GetConfig_RequestEnvelopePayloadType = 16;</code>
     */
    GetConfig_RequestEnvelopePayloadType(16),
    /**
     * <code>SetConfig_RequestEnvelopePayloadType = 17;</code>
     */
    SetConfig_RequestEnvelopePayloadType(17),
    /**
     * <code>DeviceConfig_ResponseEnvelopePayloadType = 18;</code>
     */
    DeviceConfig_ResponseEnvelopePayloadType(18),
    /**
     * <code>BackwardTransit_ResponseEnvelopePayloadType = 19;</code>
     */
    BackwardTransit_ResponseEnvelopePayloadType(19),
    /**
     * <code>TransitIdsAvailable_RequestEnvelopePayloadType = 20;</code>
     */
    TransitIdsAvailable_RequestEnvelopePayloadType(20),
    /**
     * <code>TransitIdsAvailable_ResponseEnvelopePayloadType = 21;</code>
     */
    TransitIdsAvailable_ResponseEnvelopePayloadType(21),
    /**
     * <code>Transit_RequestEnvelopePayloadType = 22;</code>
     */
    Transit_RequestEnvelopePayloadType(22),
    /**
     * <code>Transit_ResponseEnvelopePayloadType = 23;</code>
     */
    Transit_ResponseEnvelopePayloadType(23),
    /**
     * <code>Ping_EnvelopePayloadType = 24;</code>
     */
    Ping_EnvelopePayloadType(24),
    /**
     * <code>Pong_EnvelopePayloadType = 25;</code>
     */
    Pong_EnvelopePayloadType(25),
    /**
     * <code>Message_EnvelopePayloadType = 26;</code>
     */
    Message_EnvelopePayloadType(26),
    /**
     * <code>UpdateFileState_ResponseEnvelopePayloadType = 27;</code>
     */
    UpdateFileState_ResponseEnvelopePayloadType(27),
    /**
     * <code>GetPublicKey_RequestEnvelopePayloadType = 28;</code>
     */
    GetPublicKey_RequestEnvelopePayloadType(28),
    /**
     * <code>GetPublicKey_ResponseEnvelopePayloadType = 29;</code>
     */
    GetPublicKey_ResponseEnvelopePayloadType(29),
    /**
     * <code>NegotiateMasterKey_RequestEnvelopePayloadType = 30;</code>
     */
    NegotiateMasterKey_RequestEnvelopePayloadType(30),
    /**
     * The -1 stored here is never handed out: getNumber throws for this constant, and forNumber
     * has no case for -1, so forNumber(-1) gives null rather than this constant.
     */
    UNRECOGNIZED(-1),
    ;

    @Override
    public final int getNumber() {
        // Checked before value is read so that -1 never comes back as if it were a real wire
        // number.
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException(
                    "Can't get the number of an unknown enum value.");
        }
        // Every other constant returns the number given in its declaration; for example,
        // Ping_EnvelopePayloadType returns 24 and UnknownPayloadType returns 0.
        return value;
    }

    /**
     * Returns the constant for a wire number, or null if there is none.
     */
    public static EnvelopePayloadType forNumber(int value) {
        // Lookup uses explicit cases rather than the ordinal, because the numbers do not match
        // declaration positions. The gap at 1 shifts them: Error_ResponseEnvelopePayloadType has
        // ordinal 1 but number 2, and NegotiateMasterKey_RequestEnvelopePayloadType has ordinal 29
        // but number 30.
        switch (value) {
            case 0: return UnknownPayloadType;
            case 2: return Error_ResponseEnvelopePayloadType;
            case 3: return AccessToken_EnvelopePayloadType;
            case 4: return Hello_RequestEnvelopePayloadType;
            case 5: return Hello_ResponseEnvelopePayloadType;
            case 6: return Open_RequestEnvelopePayloadType;
            case 7: return Close_RequestEnvelopePayloadType;
            case 8: return AutoOpen_RequestEnvelopePayloadType;
            case 9: return SystemLogs_RequestEnvelopePayloadType;
            case 10: return SystemLogs_ResponseEnvelopePayloadType;
            case 11: return Reboot_RequestEnvelopePayloadType;
            case 12: return Version_RequestEnvelopePayloadType;
            case 13: return Version_ResponseEnvelopePayloadType;
            case 14: return State_RequestEnvelopePayloadType;
            case 15: return State_ResponseEnvelopePayloadType;
            case 16: return GetConfig_RequestEnvelopePayloadType;
            case 17: return SetConfig_RequestEnvelopePayloadType;
            case 18: return DeviceConfig_ResponseEnvelopePayloadType;
            case 19: return BackwardTransit_ResponseEnvelopePayloadType;
            case 20: return TransitIdsAvailable_RequestEnvelopePayloadType;
            case 21: return TransitIdsAvailable_ResponseEnvelopePayloadType;
            case 22: return Transit_RequestEnvelopePayloadType;
            case 23: return Transit_ResponseEnvelopePayloadType;
            case 24: return Ping_EnvelopePayloadType;
            case 25: return Pong_EnvelopePayloadType;
            case 26: return Message_EnvelopePayloadType;
            case 27: return UpdateFileState_ResponseEnvelopePayloadType;
            case 28: return GetPublicKey_RequestEnvelopePayloadType;
            case 29: return GetPublicKey_ResponseEnvelopePayloadType;
            case 30: return NegotiateMasterKey_RequestEnvelopePayloadType;
            // Covers 1, every negative number including -1, and every number above 30. Callers
            // must handle the null, since no constant is returned for these numbers.
            default: return null;
        }
    }

    /**
     * Adapter that lets protobuf's lite runtime resolve numbers through forNumber, so it gives the
     * same null result for unlisted numbers.
     */
    private static final Internal.EnumLiteMap<
            EnvelopePayloadType> internalValueMap =
                    new Internal.EnumLiteMap<EnvelopePayloadType>() {
                        @Override
                        public EnvelopePayloadType findValueByNumber(int number) {
                            return EnvelopePayloadType.forNumber(number);
                        }
                    };

    /**
     * Wire number, set once per constant by the constructor and final afterwards; getNumber is the
     * only reader shown.
     */
    private final int value;

    private EnvelopePayloadType(int value) {
        this.value = value;
    }
}
