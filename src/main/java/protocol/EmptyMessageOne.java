package protocol;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/**
 * Message without fields.
 */
public final class EmptyMessageOne extends
        GeneratedMessageLite<
                EmptyMessageOne, EmptyMessageOne.EmptyMessageOneBuilder> implements
        MessageLiteOrBuilder {
    private EmptyMessageOne() {
    }

    static EmptyMessageOne defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    protected final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke methodToInvoke,
            Object arg0, Object arg1) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE: {
                return new EmptyMessageOne();
            }
            case NEW_BUILDER: {
                return new EmptyMessageOneBuilder();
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
                Parser<EmptyMessageOne> parser = PARSER;
                if (parser == null) {
                    synchronized (EmptyMessageOne.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<EmptyMessageOne>(DEFAULT_INSTANCE);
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
     * Builder for {@link EmptyMessageOne}.
     */
    public static final class EmptyMessageOneBuilder extends
            GeneratedMessageLite.Builder<
                    EmptyMessageOne, EmptyMessageOneBuilder> implements
            MessageLiteOrBuilder {
        private EmptyMessageOneBuilder() {
            super(DEFAULT_INSTANCE);
        }
    }


    private static final EmptyMessageOne DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new EmptyMessageOne();
        GeneratedMessageLite.registerDefaultInstance(EmptyMessageOne.class, DEFAULT_INSTANCE);
    }

    private static volatile Parser<EmptyMessageOne> PARSER;

}
