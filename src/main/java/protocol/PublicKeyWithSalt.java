package protocol;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class PublicKeyWithSalt extends
        GeneratedMessageLite<
        PublicKeyWithSalt, PublicKeyWithSalt.Builder> implements
        MessageLiteOrBuilder {
    private PublicKeyWithSalt() {
        salt_ = ByteString.EMPTY;
    }

    public static final int PUBKEY_FIELD_NUMBER = 1;
    private KeyInfo pubkey_;
    public static final int SALT_FIELD_NUMBER = 2;
    private ByteString salt_;

    static PublicKeyWithSalt defaultInstance() {
        return DEFAULT_INSTANCE;
    }


    @SuppressWarnings({"unchecked", "fallthrough"})
    @Override
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new PublicKeyWithSalt();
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
                        "bitField0_",
                        "pubkey_",
                        "salt_",
                };
                String info =
                        "\u0000\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u1009"
                                + "\u0000"
                                + "\u0002\n";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<PublicKeyWithSalt> parser = PARSER;
                if (parser == null) {
                    synchronized (PublicKeyWithSalt.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<PublicKeyWithSalt>(DEFAULT_INSTANCE);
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
            GeneratedMessageLite.Builder<PublicKeyWithSalt, Builder> implements
            MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


    }

    private static final PublicKeyWithSalt DEFAULT_INSTANCE;

    static {
        PublicKeyWithSalt defaultInstance = new PublicKeyWithSalt();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                PublicKeyWithSalt.class, defaultInstance);
    }

    private static volatile Parser<PublicKeyWithSalt> PARSER;

    private int bitField0_;
}
