package protocol;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

public final class TypeRequest extends com.google.protobuf.GeneratedMessageLite<TypeRequest, TypeRequest.TypeRequestBuilder> implements com.google.protobuf.MessageLiteOrBuilder {
    private static final TypeRequest DEFAULT_INSTANCE = new TypeRequest();
    private static volatile Parser PARSER = null;
    public static final int TYPE_FIELD_NUMBER = 1;
    private int type_;

    static {
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(TypeRequest.class, DEFAULT_INSTANCE);
    }

    private TypeRequest() {}

    private void setType(EnvelopePayloadType value) {
        this.type_ = value.getNumber();
    }

    @Override
    protected final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        Parser parser;
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new TypeRequest();
            case NEW_BUILDER:
                return new TypeRequestBuilder();
            case BUILD_MESSAGE_INFO:
                return com.google.protobuf.GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\f", new Object[]{"type_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser parser2 = PARSER;
                parser = parser2;
                if (parser2 == null) {
                    synchronized (TypeRequest.class) {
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

    public EnvelopePayloadType getType() {
        EnvelopePayloadType result = EnvelopePayloadType.forNumber(this.type_);
        return result == null ? EnvelopePayloadType.UNRECOGNIZED : result;
    }

    public static final class TypeRequestBuilder extends com.google.protobuf.GeneratedMessageLite.Builder<TypeRequest, TypeRequestBuilder> implements com.google.protobuf.MessageLiteOrBuilder {
        private TypeRequestBuilder() {
            super(TypeRequest.getDefaultInstanceInternal());
        }

        public TypeRequestBuilder setType(EnvelopePayloadType value) {
            copyOnWrite();
            TypeRequest.applyType(this.instance, value);
            return this;
        }
    }

    static TypeRequest getDefaultInstanceInternal() {
        return DEFAULT_INSTANCE;
    }

    static void applyType(TypeRequest builder, EnvelopePayloadType value) {
        builder.setType(value);
    }

    public static TypeRequestBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static TypeRequest parseFromBytes(ByteString data) throws InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
}
