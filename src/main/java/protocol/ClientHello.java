package protocol;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class ClientHello extends
        GeneratedMessageLite<
        ClientHello, ClientHello.Builder> implements
        MessageLiteOrBuilder {
    private ClientHello() {
        token_ = helloSalt_ = ByteString.EMPTY;
        peerName_ = "";
    }

    public static final int TOKEN_FIELD_NUMBER = 1;
    private ByteString token_;
    public static final int HELLO_SALT_FIELD_NUMBER = 2;
    private ByteString helloSalt_;
    public static final int NOW_FIELD_NUMBER = 3;
    private int now_;
    public static final int TRANSIT_AVAILABLE_FIELD_NUMBER = 4;
    private boolean transitAvailable_;
    public static final int ACCEPT_BACKWARD_TRANSIT_FIELD_NUMBER = 5;
    private boolean acceptBackwardTransit_;
    public static final int PEER_NAME_FIELD_NUMBER = 6;
    private String peerName_;
    private void setAcceptBackwardTransit(boolean value) {
        acceptBackwardTransit_ = value;
    }

    private void setHelloSalt(
            ByteString value) {
        value.getClass();
        helloSalt_ = value;
    }

    private void setNow(int value) {
        now_ = value;
    }

    private void setPeerName(
            String value) {
        value.getClass();
        peerName_ = value;
    }

    private void setToken(
            ByteString value) {
        value.getClass();
        token_ = value;
    }

    static ClientHello defaultInstance() {
        return DEFAULT_INSTANCE;
    }


    @SuppressWarnings({"unchecked", "fallthrough"})
    @Override
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new ClientHello();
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
                        "token_",
                        "helloSalt_",
                        "now_",
                        "transitAvailable_",
                        "acceptBackwardTransit_",
                        "peerName_",
                };
                String info =
                        "\u0000\u0006\u0000\u0000\u0001\u0006\u0006\u0000\u0000\u0000\u0001\n"
                                + "\u0002\n"
                                + "\u0003\u0004"
                                + "\u0004\u0007"
                                + "\u0005\u0007"
                                + "\u0006\u0208";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<ClientHello> parser = PARSER;
                if (parser == null) {
                    synchronized (ClientHello.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<ClientHello>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
        }
        throw new UnsupportedOperationException();
    }

    static void setAcceptBackwardTransit(ClientHello instance, boolean value) {
        instance.setAcceptBackwardTransit(value);
    }

    public static ClientHello.Builder newBuilder() {
        return (ClientHello.Builder) DEFAULT_INSTANCE.createBuilder();
    }


    public static final class Builder extends
            GeneratedMessageLite.Builder<ClientHello, Builder> implements
            MessageLiteOrBuilder {
        // Construct using protocol.ClientHello.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }



        /**
         * <code>bool accept_backward_transit = 5;</code>
         */
        public ClientHello.Builder setAcceptBackwardTransit(boolean value) {
            copyOnWrite();
            ClientHello.setAcceptBackwardTransit(instance, value);
            return this;
        }



        /**
         * <code>bytes hello_salt = 2;</code>
         */
        public ClientHello.Builder setHelloSalt(
                ByteString value) {
            copyOnWrite();
            instance.setHelloSalt(value);
            return this;
        }

        /**
         * <code>int32 now = 3;</code>
         */
        public ClientHello.Builder setNow(int value) {
            copyOnWrite();
            instance.setNow(value);
            return this;
        }

        /**
         * <code>string peer_name = 6;</code>
         */
        public ClientHello.Builder setPeerName(
                String value) {
            copyOnWrite();
            instance.setPeerName(value);
            return this;
        }

        /**
         * <code>bytes token = 1;</code>
         */
        public ClientHello.Builder setToken(
                ByteString value) {
            copyOnWrite();
            instance.setToken(value);
            return this;
        }
    }

    private static final ClientHello DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new ClientHello();
        GeneratedMessageLite.registerDefaultInstance(
                ClientHello.class, DEFAULT_INSTANCE);
    }

    private static volatile Parser<ClientHello> PARSER;

    static void setHelloSalt(ClientHello instance, ByteString value) {
        instance.setHelloSalt(value);
    }

    static void setToken(ClientHello instance, ByteString value) {
        instance.setToken(value);
    }

    static void setNow(ClientHello instance, int value) {
        instance.setNow(value);
    }

    static void setPeerName(ClientHello instance, String value) {
        instance.setPeerName(value);
    }
}
