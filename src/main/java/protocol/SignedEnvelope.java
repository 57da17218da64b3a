package protocol;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class SignedEnvelope extends
        GeneratedMessageLite<
        SignedEnvelope, SignedEnvelope.Builder> implements
        MessageLiteOrBuilder {
    private SignedEnvelope() {
        signature_ = payload_ = header_ = ByteString.EMPTY;
    }

    public static final int HEADER_FIELD_NUMBER = 1;
    private ByteString header_;
    public static final int PAYLOAD_FIELD_NUMBER = 2;
    private ByteString payload_;
    public static final int SIGNATURE_FIELD_NUMBER = 3;
    private ByteString signature_;
    private void setHeader(
            ByteString value) {
        value.getClass();
        header_ = value;
    }

    private void setPayload(
            ByteString value) {
        value.getClass();
        payload_ = value;
    }

    private void setSignature(
            ByteString value) {
        value.getClass();
        signature_ = value;
    }

    static SignedEnvelope defaultInstance() {
        return DEFAULT_INSTANCE;
    }


    @SuppressWarnings({"unchecked", "fallthrough"})
    @Override
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new SignedEnvelope();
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
                        "header_",
                        "payload_",
                        "signature_",
                };
                String info =
                        "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\n"
                                + "\u0002\n"
                                + "\u0003\n";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<SignedEnvelope> parser = PARSER;
                if (parser == null) {
                    synchronized (SignedEnvelope.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<SignedEnvelope>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
        }
        throw new UnsupportedOperationException();
    }


    /**
     * <code>bytes header = 1;</code>
     *
     * @return The header.
     */
    public final ByteString getHeader() {
        return header_;
    }

    /**
     * <code>bytes payload = 2;</code>
     *
     * @return The payload.
     */
    public final ByteString getPayload() {
        return payload_;
    }

    /**
     * <code>bytes signature = 3;</code>
     *
     * @return The signature.
     */
    public final ByteString getSignature() {
        return signature_;
    }

    public static SignedEnvelope.Builder newBuilder() {
        return (SignedEnvelope.Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static SignedEnvelope parseFrom(
            byte[] data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }


    public static final class Builder extends
            GeneratedMessageLite.Builder<SignedEnvelope, Builder> implements
            MessageLiteOrBuilder {
        // Construct using protocol.SignedEnvelope.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }



        /**
         * <code>bytes header = 1;</code>
         */
        public SignedEnvelope.Builder setHeader(
                ByteString value) {
            copyOnWrite();
            SignedEnvelope.setHeader((SignedEnvelope) instance, value);
            return this;
        }

        /**
         * <code>bytes payload = 2;</code>
         */
        public SignedEnvelope.Builder setPayload(
                ByteString value) {
            copyOnWrite();
            SignedEnvelope.setPayload((SignedEnvelope) instance, value);
            return this;
        }

        /**
         * <code>bytes signature = 3;</code>
         */
        public SignedEnvelope.Builder setSignature(
                ByteString value) {
            copyOnWrite();
            SignedEnvelope.setSignature((SignedEnvelope) instance, value);
            return this;
        }
    }

    private static final SignedEnvelope DEFAULT_INSTANCE;

    static {
        SignedEnvelope defaultInstance = new SignedEnvelope();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                SignedEnvelope.class, defaultInstance);
    }

    private static volatile Parser<SignedEnvelope> PARSER;

    static void setHeader(SignedEnvelope instance, ByteString value) {
        instance.setHeader(value);
    }

    static void setPayload(SignedEnvelope instance, ByteString value) {
        instance.setPayload(value);
    }

    static void setSignature(SignedEnvelope instance, ByteString value) {
        instance.setSignature(value);
    }
}
