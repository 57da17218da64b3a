package protocol;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/**
 * The lock-log reply: field 1, the zipped logs.
 */
public final class ZipMessage extends
        GeneratedMessageLite<
                ZipMessage, ZipMessage.Builder> implements
        MessageLiteOrBuilder {
    private ZipMessage() {
        zip_ = com.google.protobuf.ByteString.EMPTY;
    }

    private com.google.protobuf.ByteString zip_;

    public com.google.protobuf.ByteString getZip() {
        return zip_;
    }


    static ZipMessage defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    protected final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke methodToInvoke,
            Object arg0, Object arg1) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE: {
                return new ZipMessage();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{"zip_"};
                String info =
                        "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\n";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<ZipMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (ZipMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<ZipMessage>(DEFAULT_INSTANCE);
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
     * Builder for {@link ZipMessage}.
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    ZipMessage, Builder> implements
            MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }


    private static final ZipMessage DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new ZipMessage();
        GeneratedMessageLite.registerDefaultInstance(ZipMessage.class, DEFAULT_INSTANCE);
    }

    public static ZipMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    private static volatile Parser<ZipMessage> PARSER;

}
