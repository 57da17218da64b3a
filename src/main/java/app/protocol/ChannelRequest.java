package app.protocol;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class ChannelRequest extends com.google.protobuf.GeneratedMessageLite implements
        MessageLiteOrBuilder {
    public static final int CHANNEL_FIELD_NUMBER = 1;
    private static final ChannelRequest DEFAULT_INSTANCE;
    private static volatile com.google.protobuf.Parser PARSER;
    private String channel_ = "";

    private ChannelRequest() {
    }

    static {
        ChannelRequest channelRequest = new ChannelRequest();
        DEFAULT_INSTANCE = channelRequest;
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(ChannelRequest.class, channelRequest);
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, Object firstArgument, Object secondArgument) {
        switch (method) {
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            case NEW_MUTABLE_INSTANCE:
                return new ChannelRequest();
            case NEW_BUILDER:
                return new Builder();
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case BUILD_MESSAGE_INFO:
                return com.google.protobuf.GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0208", new Object[]{"channel_"});
            case GET_PARSER:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (ChannelRequest.class) {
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
            super(ChannelRequest.DEFAULT_INSTANCE);
        }
    }
}
