package protocol;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.util.List;

public final class TypedMessage extends
        GeneratedMessageLite<
        TypedMessage, TypedMessage.Builder> implements
        MessageLiteOrBuilder {
    private TypedMessage() {
        binary_ = emptyProtobufList();
        number_ = emptyLongList();
        boolean_ = emptyBooleanList();
        text_ = emptyProtobufList();
    }

    private int numberMemoizedSerializedSize = -1;
    private int booleanMemoizedSerializedSize = -1;

    static TypedMessage defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<TypedMessage, Builder> implements
            MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }

    public static final int MESSAGE_TYPE_FIELD_NUMBER = 1;
    private int messageType_;
    public static final int BINARY_FIELD_NUMBER = 2;
    private Internal.ProtobufList<ByteString> binary_;
    /**
     * <code>repeated bytes binary = 2;</code>
     */
    public final List<ByteString>
    getBinary() {
        return binary_;
    }

    public static TypedMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final int NUMBER_FIELD_NUMBER = 3;
    private Internal.LongList number_;
    public static final int BOOLEAN_FIELD_NUMBER = 4;
    private Internal.BooleanList boolean_;
    public static final int TEXT_FIELD_NUMBER = 5;
    private Internal.ProtobufList<String> text_;
    private static final TypedMessage DEFAULT_INSTANCE;
    static {
        TypedMessage defaultInstance = new TypedMessage();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                TypedMessage.class, defaultInstance);
    }

    private static volatile Parser<TypedMessage> PARSER;

    @SuppressWarnings({"unchecked", "fallthrough"})
    @Override
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new TypedMessage();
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
                        "messageType_",
                        "binary_",
                        "number_",
                        "boolean_",
                        "text_",
                };
                String info =
                        "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0004\u0000\u0001\u0004"
                                + "\u0002\u001c"
                                + "\u0003%"
                                + "\u0004*"
                                + "\u0005\u021a";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<TypedMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (TypedMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<TypedMessage>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
        }
        throw new UnsupportedOperationException();
    }
}
