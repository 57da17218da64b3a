package protocol;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/**
 * Message without fields.
 */
public final class EmptyMessageFour extends
        GeneratedMessageLite<
                EmptyMessageFour, EmptyMessageFour.EmptyMessageFourBuilder> implements
        MessageLiteOrBuilder {
    private EmptyMessageFour() {
    }

    static EmptyMessageFour defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    protected final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke methodToInvoke,
            Object arg0, Object arg1) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE: {
                return new EmptyMessageFour();
            }
            case NEW_BUILDER: {
                return new EmptyMessageFour.EmptyMessageFourBuilder();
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
                Parser<EmptyMessageFour> parser = PARSER;
                if (parser == null) {
                    synchronized (EmptyMessageFour.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<EmptyMessageFour>(DEFAULT_INSTANCE);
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
     * Builder for {@link EmptyMessageFour}.
     */
    public static final class EmptyMessageFourBuilder extends
            GeneratedMessageLite.Builder<
                    EmptyMessageFour, EmptyMessageFourBuilder> implements
            MessageLiteOrBuilder {
        private EmptyMessageFourBuilder() {
            super(DEFAULT_INSTANCE);
        }
    }


    private static final EmptyMessageFour DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new EmptyMessageFour();
        GeneratedMessageLite.registerDefaultInstance(EmptyMessageFour.class, DEFAULT_INSTANCE);
    }

    private static volatile Parser<EmptyMessageFour> PARSER;

}
