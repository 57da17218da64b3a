package protocol;

import com.google.protobuf.ByteString;
import com.google.protobuf.Parser;

public final class Configuration2 extends com.google.protobuf.GeneratedMessageLite<Configuration2, Configuration2.ConfigurationBuilder> implements com.google.protobuf.MessageLiteOrBuilder {
    public static final int CONFIGURATION_FIELD_NUMBER = 1;
    private static final Configuration2 DEFAULT_INSTANCE = new Configuration2();
    private static volatile Parser PARSER;
    private ByteString configuration_ = ByteString.EMPTY;

    static {
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(Configuration2.class, DEFAULT_INSTANCE);
    }

    private Configuration2() {}

    @Override
    protected final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        Parser parser;
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Configuration2();
            case NEW_BUILDER:
                return new ConfigurationBuilder();
            case BUILD_MESSAGE_INFO:
                return com.google.protobuf.GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\n", new Object[]{"configuration_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser parser2 = PARSER;
                parser = parser2;
                if (parser2 == null) {
                    synchronized (Configuration2.class) {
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

    public ByteString getConfiguration() {
        return this.configuration_;
    }

    public static final class ConfigurationBuilder extends com.google.protobuf.GeneratedMessageLite.Builder<Configuration2, ConfigurationBuilder> implements com.google.protobuf.MessageLiteOrBuilder {
        private ConfigurationBuilder() {
            super(Configuration2.getDefaultInstanceInternal());
        }
    }

    public static Configuration2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static Configuration2 getDefaultInstanceInternal() {
        return DEFAULT_INSTANCE;
    }
}
