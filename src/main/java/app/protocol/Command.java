package app.protocol;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.InputStream;

public final class Command extends GeneratedMessageLite<Command, Command.CommandBuilder> implements MessageLiteOrBuilder {
    public static final int CONNECT_FIELD_NUMBER = 5;
    private static final Command DEFAULT_INSTANCE;
    public static final int ERROR_FIELD_NUMBER = 2;
    public static final int HISTORY_FIELD_NUMBER = 11;
    public static final int ID_FIELD_NUMBER = 1;
    private static volatile Parser<Command> PARSER = null;
    public static final int PING_FIELD_NUMBER = 12;
    public static final int PRESENCE_FIELD_NUMBER = 9;
    public static final int PRESENCE_STATS_FIELD_NUMBER = 10;
    public static final int PUBLISH_FIELD_NUMBER = 8;
    public static final int PUSH_FIELD_NUMBER = 4;
    public static final int REFRESH_FIELD_NUMBER = 14;
    public static final int RPC_FIELD_NUMBER = 13;
    public static final int SUBSCRIBE_FIELD_NUMBER = 6;
    public static final int SUB_REFRESH_FIELD_NUMBER = 15;
    public static final int UNSUBSCRIBE_FIELD_NUMBER = 7;
    private Connect connect_;
    private ErrorMessage error_;
    private HistoryResult history_;
    private int id_;
    private Ping ping_;
    private ChannelStats presenceStats_;
    private PresenceResult presence_;
    private Empty publish_;
    private Command2 push_;
    private ConnectResult refresh_;
    private RpcResult rpc_;
    private SubRefresh subRefresh_;
    private Subscribe subscribe_;
    private Unsubscribe unsubscribe_;

    public static final class CommandBuilder extends GeneratedMessageLite.Builder<Command, Command.CommandBuilder> implements MessageLiteOrBuilder {
        private CommandBuilder() {
            super(Command.DEFAULT_INSTANCE);
        }
    }

    static {
        Command defaultInstance = new Command();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(Command.class, defaultInstance);
    }

    private Command() {
    }

    public static Command parseDelimited(InputStream stream) throws InvalidProtocolBufferException {
        Command command = (Command) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, stream);
        return command;
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg1, Object arg2) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Command();
            case NEW_BUILDER:
                return new CommandBuilder();
            case BUILD_MESSAGE_INFO:
                Object[] objArr = {"id_", "error_", "push_", "connect_", "subscribe_", "unsubscribe_", "publish_", "presence_", "presenceStats_", "history_", "ping_", "rpc_", "refresh_", "subRefresh_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u000e\u0000\u0000\u0001\u000f\u000e\u0000\u0000\u0000\u0001\u000b\u0002\t\u0004\t\u0005\t\u0006\t\u0007\t\b\t\t\t\n\t\u000b\t\f\t\r\t\u000e\t\u000f\t", objArr);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<Command> parser = PARSER;
                if (parser == null) {
                    synchronized (Command.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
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

    public Connect getConnect() {
        Connect defaultInstance;
        Connect value = this.connect_;
        if (value != null) {
            defaultInstance = value;
        } else {
            defaultInstance = Connect.getDefaultInstance();
        }
        return defaultInstance;
    }

    public ErrorMessage getError() {
        ErrorMessage defaultInstance;
        ErrorMessage value = this.error_;
        if (value != null) {
            defaultInstance = value;
        } else {
            defaultInstance = ErrorMessage.getDefaultInstance();
        }
        return defaultInstance;
    }

    public int getId() {
        return this.id_;
    }

    public Command2 getPush() {
        Command2 defaultInstance;
        Command2 value = this.push_;
        if (value != null) {
            defaultInstance = value;
        } else {
            defaultInstance = Command2.getDefaultInstance();
        }
        return defaultInstance;
    }

    public Subscribe getSubscribe() {
        Subscribe defaultInstance;
        Subscribe value = this.subscribe_;
        if (value != null) {
            defaultInstance = value;
        } else {
            defaultInstance = Subscribe.getDefaultInstance();
        }
        return defaultInstance;
    }

    public boolean hasPush() {
        return this.push_ != null;
    }
}
