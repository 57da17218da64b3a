package protocol;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class PublicKey extends
        GeneratedMessageLite<
        PublicKey, PublicKey.Builder> implements
        MessageLiteOrBuilder {
    private PublicKey() {
    }

    public static final int PUBKEY_FIELD_NUMBER = 1;
    private KeyInfo pubkey_;

    static PublicKey defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @SuppressWarnings({"unchecked", "fallthrough"})
    @Override
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new PublicKey();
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
                };
                String info =
                        "\u0000\u0001\u0000\u0001\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u1009\u0000";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<PublicKey> parser = PARSER;
                if (parser == null) {
                    synchronized (PublicKey.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<PublicKey>(DEFAULT_INSTANCE);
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
            GeneratedMessageLite.Builder<PublicKey, Builder> implements
            MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


    }

    private static final PublicKey DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new PublicKey();
        GeneratedMessageLite.registerDefaultInstance(
                PublicKey.class, DEFAULT_INSTANCE);
    }

    public static PublicKey getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<PublicKey> PARSER;

    private int bitField0_;
}
