package app.protocol;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class Command2 extends com.google.protobuf.GeneratedMessageLite implements
        MessageLiteOrBuilder {
    public static final int CHANNEL_FIELD_NUMBER = 2;
    public static final int CONNECT_FIELD_NUMBER = 10;
    public static final int DISCONNECT_FIELD_NUMBER = 11;
    public static final int JOIN_FIELD_NUMBER = 5;
    public static final int LEAVE_FIELD_NUMBER = 6;
    public static final int MESSAGE_FIELD_NUMBER = 8;
    private static final Command2 DEFAULT_INSTANCE;
    private static volatile com.google.protobuf.Parser PARSER;
    public static final int PUB_FIELD_NUMBER = 4;
    public static final int REFRESH_FIELD_NUMBER = 12;
    public static final int SUBSCRIBE_FIELD_NUMBER = 9;
    public static final int UNSUBSCRIBE_FIELD_NUMBER = 7;
    private Connect connect_;
    private Disconnect disconnect_;
    private Join join_;
    private Leave leave_;
    private Message2 message_;
    private Publication pub_;
    private Refresh refresh_;
    private Subscribe subscribe_;
    private Unsubscribe unsubscribe_;
    private String channel_ = "";

    private Command2() {
    }

    static {
        Command2 command2 = new Command2();
        DEFAULT_INSTANCE = command2;
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(Command2.class, command2);
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, Object firstArgument, Object secondArgument) {
        switch (method) {
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            case NEW_MUTABLE_INSTANCE:
                return new Command2();
            case NEW_BUILDER:
                return new Builder();
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case BUILD_MESSAGE_INFO:
                Object[] objects = {"channel_", "pub_", "join_", "leave_", "unsubscribe_", "message_", "subscribe_", "connect_", "disconnect_", "refresh_"};
                return com.google.protobuf.GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\n\u0000\u0000\u0002\f\n\u0000\u0000\u0000\u0002\u0208\u0004\t\u0005\t\u0006\t\u0007\t\b\t\t\t\n\t\u000b\t\f\t", objects);
            case GET_PARSER:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (Command2.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public String getChannel() {
        return this.channel_;
    }

    public Disconnect getDisconnect() {
        Disconnect disconnect = this.disconnect_;
        return disconnect == null ? Disconnect.getDefaultInstance() : disconnect;
    }

    public Join getJoin() {
        Join join = this.join_;
        return join == null ? Join.getDefaultInstance() : join;
    }

    public Leave getLeave() {
        Leave leave = this.leave_;
        return leave == null ? Leave.getDefaultInstance() : leave;
    }

    public Message2 getMessage() {
        Message2 message2 = this.message_;
        return message2 == null ? Message2.getDefaultInstance() : message2;
    }

    public Publication getPub() {
        Publication publication = this.pub_;
        return publication == null ? Publication.getDefaultInstance() : publication;
    }

    public Subscribe getSubscribe() {
        Subscribe subscribe = this.subscribe_;
        return subscribe == null ? Subscribe.getDefaultInstance() : subscribe;
    }

    public Unsubscribe getUnsubscribe() {
        Unsubscribe unsubscribe = this.unsubscribe_;
        return unsubscribe == null ? Unsubscribe.getDefaultInstance() : unsubscribe;
    }

    public boolean hasDisconnect() {
        return this.disconnect_ != null;
    }

    public boolean hasJoin() {
        return this.join_ != null;
    }

    public boolean hasLeave() {
        return this.leave_ != null;
    }

    public boolean hasMessage() {
        return this.message_ != null;
    }

    public boolean hasPub() {
        return this.pub_ != null;
    }

    public boolean hasSubscribe() {
        return this.subscribe_ != null;
    }

    public boolean hasUnsubscribe() {
        return this.unsubscribe_ != null;
    }

    public static Command2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
        private Builder() {
            super(Command2.DEFAULT_INSTANCE);
        }
    }
}
