package protocol;

import com.google.protobuf.Internal;

/**
 * The lock's state in the handshake and state replies. The tree names Opened and Closed only; their numbers (and
 * Unknown as the proto3 zero) are assumed.
 */
public enum FileSizes implements Internal.EnumLite {
    Unknown(0),
    Opened(1),
    Closed(2),
    UNRECOGNIZED(-1);

    private final int value;

    FileSizes(int value) {
        this.value = value;
    }

    @Override
    public int getNumber() {
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        return value;
    }

    public static FileSizes forNumber(int value) {
        switch (value) {
            case 0: return Unknown;
            case 1: return Opened;
            case 2: return Closed;
            default: return null;
        }
    }
}
