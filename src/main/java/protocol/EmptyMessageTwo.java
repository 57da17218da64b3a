package protocol;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/**
 * Message without fields.
 */
public final class EmptyMessageTwo extends
        GeneratedMessageLite<
                EmptyMessageTwo, EmptyMessageTwo.EmptyMessageTwoBuilder> implements
        MessageLiteOrBuilder {
    private EmptyMessageTwo() {
    }

    static EmptyMessageTwo defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    protected final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke methodToInvoke,
            Object arg0, Object arg1) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE: {
                return new EmptyMessageTwo();
            }
            case NEW_BUILDER: {
                return new EmptyMessageTwoBuilder();
            }
            case BUILD_MESSAGE_INFO: {
                String info =
                        "\u0000\u0000";
                return newMessageInfo(DEFAULT_INSTANCE, info, null);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<EmptyMessageTwo> parser = PARSER;
                if (parser == null) {
                    synchronized (EmptyMessageTwo.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<EmptyMessageTwo>(DEFAULT_INSTANCE);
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

    /**
     * Builder for {@link EmptyMessageTwo}.
     */
    public static final class EmptyMessageTwoBuilder extends
            GeneratedMessageLite.Builder<
                    EmptyMessageTwo, EmptyMessageTwoBuilder> implements
            MessageLiteOrBuilder {
        private EmptyMessageTwoBuilder() {
            super(DEFAULT_INSTANCE);
        }
    }


    private static final EmptyMessageTwo DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new EmptyMessageTwo();
        GeneratedMessageLite.registerDefaultInstance(EmptyMessageTwo.class, DEFAULT_INSTANCE);
    }

    private static volatile Parser<EmptyMessageTwo> PARSER;

}
