package protocol;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/**
 * Message with an algorithm enum and raw key bytes.
 */
public final class KeyInfo extends
        GeneratedMessageLite<
                KeyInfo, KeyInfo.KeyInfoBuilder> implements
        MessageLiteOrBuilder {
    private KeyInfo() {
        keyData_ = ByteString.EMPTY;
    }

    public static final int ALGO_FIELD_NUMBER = 1;
    private int algo_;
    public static final int KEY_DATA_FIELD_NUMBER = 2;
    private ByteString keyData_;

    static KeyInfo defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    protected final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke methodToInvoke,
            Object arg0, Object arg1) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE: {
                return new KeyInfo();
            }
            case NEW_BUILDER: {
                return new KeyInfoBuilder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "algo_",
                        "keyData_",
                };
                String info =
                        "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\f\u0002"
                                + "\n";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<KeyInfo> parser = PARSER;
                if (parser == null) {
                    synchronized (KeyInfo.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<KeyInfo>(DEFAULT_INSTANCE);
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
     * Builder for {@link KeyInfo}.
     */
    public static final class KeyInfoBuilder extends
            GeneratedMessageLite.Builder<
                    KeyInfo, KeyInfoBuilder> implements
            MessageLiteOrBuilder {
        private KeyInfoBuilder() {
            super(DEFAULT_INSTANCE);
        }
    }


    private static final KeyInfo DEFAULT_INSTANCE;

    static {
        KeyInfo defaultInstance = new KeyInfo();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                KeyInfo.class, defaultInstance);
    }

    private static volatile Parser<KeyInfo> PARSER;

}
