package app.protocol;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class TokenMessage extends GeneratedMessageLite<TokenMessage, TokenMessage.TokenMessageBuilder> implements MessageLiteOrBuilder {
    private static final TokenMessage DEFAULT_INSTANCE;
    public static final int TOKEN_FIELD_NUMBER = 1;
    private static volatile Parser<TokenMessage> PARSER;
    private String token_ = "";

    public static final class TokenMessageBuilder extends GeneratedMessageLite.Builder<TokenMessage, TokenMessage.TokenMessageBuilder> implements MessageLiteOrBuilder {
        private TokenMessageBuilder() {
            super(TokenMessage.DEFAULT_INSTANCE);
        }
    }

    static {
        TokenMessage defaultInstance = new TokenMessage();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(TokenMessage.class, defaultInstance);
    }

    private TokenMessage() {
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg1, Object arg2) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new TokenMessage();
            case NEW_BUILDER:
                return new TokenMessageBuilder();
            case BUILD_MESSAGE_INFO:
                Object[] objArr = {"token_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0208", objArr);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<TokenMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (TokenMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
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
}
