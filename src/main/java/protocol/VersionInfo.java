package protocol;

import com.google.protobuf.Parser;

public final class VersionInfo extends com.google.protobuf.GeneratedMessageLite<VersionInfo, VersionInfo.VersionInfoBuilder> implements com.google.protobuf.MessageLiteOrBuilder {
    private static final VersionInfo DEFAULT_INSTANCE = new VersionInfo();
    private static volatile Parser PARSER;
    public static final int VERSION_FIELD_NUMBER = 1;
    private String version_ = "";

    static {
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(VersionInfo.class, DEFAULT_INSTANCE);
    }

    private VersionInfo() {}

    public String getVersion() {
        return this.version_;
    }

    @Override
    protected final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        Parser parser;
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new VersionInfo();
            case NEW_BUILDER:
                return new VersionInfoBuilder();
            case BUILD_MESSAGE_INFO:
                return com.google.protobuf.GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001Ȉ", new Object[]{"version_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser parser2 = PARSER;
                parser = parser2;
                if (parser2 == null) {
                    synchronized (VersionInfo.class) {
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

    public static final class VersionInfoBuilder extends com.google.protobuf.GeneratedMessageLite.Builder<VersionInfo, VersionInfoBuilder> implements com.google.protobuf.MessageLiteOrBuilder {
        private VersionInfoBuilder() {
            super(VersionInfo.getDefaultInstanceInternal());
        }
    }

    static VersionInfo getDefaultInstanceInternal() {
        return DEFAULT_INSTANCE;
    }

    public static VersionInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
