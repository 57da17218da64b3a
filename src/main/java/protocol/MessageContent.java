package protocol;

import com.google.protobuf.Parser;

public final class MessageContent extends com.google.protobuf.GeneratedMessageLite<MessageContent, MessageContent.MessageContentBuilder> implements com.google.protobuf.MessageLiteOrBuilder {
    public static final int CONTENT_FIELD_NUMBER = 1;
    private static final MessageContent DEFAULT_INSTANCE = new MessageContent();
    private static volatile Parser PARSER;
    private String content_ = "";

    static {
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(MessageContent.class, DEFAULT_INSTANCE);
    }

    private MessageContent() {}

    @Override
    protected final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        Parser parser;
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new MessageContent();
            case NEW_BUILDER:
                return new MessageContentBuilder();
            case BUILD_MESSAGE_INFO:
                return com.google.protobuf.GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001Ȉ", new Object[]{"content_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser parser2 = PARSER;
                parser = parser2;
                if (parser2 == null) {
                    synchronized (MessageContent.class) {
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

    public static final class MessageContentBuilder extends com.google.protobuf.GeneratedMessageLite.Builder<MessageContent, MessageContentBuilder> implements com.google.protobuf.MessageLiteOrBuilder {
        private MessageContentBuilder() {
            super(MessageContent.getDefaultInstanceInternal());
        }
    }

    static MessageContent getDefaultInstanceInternal() {
        return DEFAULT_INSTANCE;
    }

    public static MessageContent getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
