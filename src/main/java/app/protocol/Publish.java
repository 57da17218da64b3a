package app.protocol;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class Publish extends com.google.protobuf.GeneratedMessageLite implements
        MessageLiteOrBuilder {
    public static final int CHANNEL_FIELD_NUMBER = 1;
    public static final int DATA_FIELD_NUMBER = 2;
    private static final Publish DEFAULT_INSTANCE;
    private static volatile com.google.protobuf.Parser PARSER;
    private String channel_ = "";
    private com.google.protobuf.ByteString data_ = com.google.protobuf.ByteString.b;

    private Publish() {
    }

    static {
        Publish publish = new Publish();
        DEFAULT_INSTANCE = publish;
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(Publish.class, publish);
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, Object firstArgument, Object secondArgument) {
        switch (method) {
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            case NEW_MUTABLE_INSTANCE:
                return new Publish();
            case NEW_BUILDER:
                return new Builder();
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case BUILD_MESSAGE_INFO:
                return com.google.protobuf.GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002\n", new Object[]{"channel_", "data_"});
            case GET_PARSER:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (Publish.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
        private Builder() {
            super(Publish.DEFAULT_INSTANCE);
        }
    }
}
