package protocol;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class HandshakeState extends
        GeneratedMessageLite<
        HandshakeState, HandshakeState.Builder> implements
        MessageLiteOrBuilder {
    private HandshakeState() {
        sessionSalt_ = ByteString.EMPTY;
    }

    public static final int STATE_FIELD_NUMBER = 1;
    private int state_;
    public static final int SESSION_SALT_FIELD_NUMBER = 2;
    private ByteString sessionSalt_;
    public static final int BACKWARD_TRANSIT_AWAILABLE_FIELD_NUMBER = 3;
    private boolean backwardTransitAwailable_;

    /**
     * Unknown numbers map to UNRECOGNIZED.
     *
     * @return The state.
     */
    public final FileSizes getState() {
        FileSizes result = FileSizes.forNumber(state_);
        return result == null ? FileSizes.UNRECOGNIZED : result;
    }

    /**
     * <code>bytes session_salt = 2;</code>
     *
     * @return The sessionSalt.
     */
    public final ByteString getSessionSalt() {
        return sessionSalt_;
    }

    static HandshakeState defaultInstance() {
        return DEFAULT_INSTANCE;
    }


    @SuppressWarnings({"unchecked", "fallthrough"})
    @Override
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new HandshakeState();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "state_",
                        "sessionSalt_",
                        "backwardTransitAwailable_",
                };
                String info =
                        "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\f\u0002\n\u0003\u0007";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<HandshakeState> parser = PARSER;
                if (parser == null) {
                    synchronized (HandshakeState.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<HandshakeState>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
        }
        throw new UnsupportedOperationException();
    }


    public static final class Builder extends
            GeneratedMessageLite.Builder<HandshakeState, Builder> implements
            MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


    }

    private static final HandshakeState DEFAULT_INSTANCE;

    static {
        HandshakeState defaultInstance = new HandshakeState();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                HandshakeState.class, defaultInstance);
    }

    public static HandshakeState getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<HandshakeState> PARSER;
}
