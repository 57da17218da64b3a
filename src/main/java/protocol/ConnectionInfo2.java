package protocol;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class ConnectionInfo2 extends
        GeneratedMessageLite<
        ConnectionInfo2, ConnectionInfo2.Builder> implements
        MessageLiteOrBuilder {
    private ConnectionInfo2() {
    }

    public static final int ACTIVE_TIME_FIELD_NUMBER = 1;
    private int activeTime_;
    public static final int OPEN_TYPE_FIELD_NUMBER = 2;
    private int openType_;
    private void setActiveTime(int value) {
        activeTime_ = value;
    }

    private void setOpenType(int value) {
        openType_ = value;
    }

    static ConnectionInfo2 defaultInstance() {
        return DEFAULT_INSTANCE;
    }


    @SuppressWarnings({"unchecked", "fallthrough"})
    @Override
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new ConnectionInfo2();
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
                        "activeTime_",
                        "openType_",
                };
                String info =
                        "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0004"
                                + "\u0002\u0004";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<ConnectionInfo2> parser = PARSER;
                if (parser == null) {
                    synchronized (ConnectionInfo2.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<ConnectionInfo2>(DEFAULT_INSTANCE);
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
            GeneratedMessageLite.Builder<ConnectionInfo2, Builder> implements
            MessageLiteOrBuilder {
        // Construct using protocol.ConnectionInfo2.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }



        /**
         * <code>int32 active_time = 1;</code>
         */
        public ConnectionInfo2.Builder setActiveTime(int value) {
            copyOnWrite();
            ConnectionInfo2.setActiveTime(instance, value);
            return this;
        }

        /**
         * <code>int32 open_type = 2;</code>
         */
        public ConnectionInfo2.Builder setOpenType(int value) {
            copyOnWrite();
            ConnectionInfo2.setOpenType(instance, value);
            return this;
        }
    }

    private static final ConnectionInfo2 DEFAULT_INSTANCE;

    static {
        ConnectionInfo2 defaultInstance = new ConnectionInfo2();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                ConnectionInfo2.class, defaultInstance);
    }

    private static volatile Parser<ConnectionInfo2> PARSER;

    public static ConnectionInfo2.Builder newBuilder() {
        return (ConnectionInfo2.Builder) DEFAULT_INSTANCE.createBuilder();
    }

    static void setActiveTime(ConnectionInfo2 instance, int value) {
        instance.setActiveTime(value);
    }

    static void setOpenType(ConnectionInfo2 instance, int value) {
        instance.setOpenType(value);
    }
}
