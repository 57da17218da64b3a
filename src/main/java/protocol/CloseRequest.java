package protocol;

import com.google.protobuf.Parser;

public final class CloseRequest extends com.google.protobuf.GeneratedMessageLite<CloseRequest, CloseRequest.CloseRequestBuilder> implements com.google.protobuf.MessageLiteOrBuilder {
    public static final int CLOSE_TYPE_FIELD_NUMBER = 1;
    private static final CloseRequest DEFAULT_INSTANCE = new CloseRequest();
    private static volatile Parser PARSER;
    private int closeType_;

    static {
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(CloseRequest.class, DEFAULT_INSTANCE);
    }

    private CloseRequest() {}

    @Override
    protected final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        Parser parser;
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new CloseRequest();
            case NEW_BUILDER:
                return new CloseRequestBuilder();
            case BUILD_MESSAGE_INFO:
                return com.google.protobuf.GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0004", new Object[]{"closeType_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser parser2 = PARSER;
                parser = parser2;
                if (parser2 == null) {
                    synchronized (CloseRequest.class) {
                        Parser parser3 = PARSER;
                        parser = parser3;
                        if (parser3 == null) {
                            Parser created = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            parser = created;
                            PARSER = created;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class CloseRequestBuilder extends com.google.protobuf.GeneratedMessageLite.Builder<CloseRequest, CloseRequestBuilder> implements com.google.protobuf.MessageLiteOrBuilder {
        private CloseRequestBuilder() {
            super(CloseRequest.getDefaultInstanceInternal());
        }
    }

    static CloseRequest getDefaultInstanceInternal() {
        return DEFAULT_INSTANCE;
    }
}
