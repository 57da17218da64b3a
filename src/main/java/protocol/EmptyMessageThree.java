package protocol;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/**
 * Message without fields.
 */
public final class EmptyMessageThree extends
        GeneratedMessageLite<
                EmptyMessageThree, EmptyMessageThree.EmptyMessageThreeBuilder> implements
        MessageLiteOrBuilder {
    private EmptyMessageThree() {
    }

    static EmptyMessageThree defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    protected final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke methodToInvoke,
            Object arg0, Object arg1) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE: {
                return new EmptyMessageThree();
            }
            case NEW_BUILDER: {
                return new EmptyMessageThreeBuilder();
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
                Parser<EmptyMessageThree> parser = PARSER;
                if (parser == null) {
                    synchronized (EmptyMessageThree.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<EmptyMessageThree>(DEFAULT_INSTANCE);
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
     * Builder for {@link EmptyMessageThree}.
     */
    public static final class EmptyMessageThreeBuilder extends
            GeneratedMessageLite.Builder<
                    EmptyMessageThree, EmptyMessageThreeBuilder> implements
            MessageLiteOrBuilder {
        private EmptyMessageThreeBuilder() {
            super(DEFAULT_INSTANCE);
        }
    }


    private static final EmptyMessageThree DEFAULT_INSTANCE;

    static {
        EmptyMessageThree defaultInstance = new EmptyMessageThree();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                EmptyMessageThree.class, defaultInstance);
    }

    private static volatile Parser<EmptyMessageThree> PARSER;

}
