package protocol;

import com.google.protobuf.ByteString;
import com.google.protobuf.Parser;

public final class AccessCredential extends com.google.protobuf.GeneratedMessageLite<AccessCredential, AccessCredential.AccessCredentialBuilder> implements com.google.protobuf.MessageLiteOrBuilder {
    public static final int CLIENT_SALT_FIELD_NUMBER = 1;
    private static final AccessCredential DEFAULT_INSTANCE = new AccessCredential();
    public static final int IS_ADMIN_FIELD_NUMBER = 3;
    private static volatile Parser PARSER = null;
    public static final int PACSCODE_FIELD_NUMBER = 6;
    public static final int PACSINTERFACETYPE_FIELD_NUMBER = 7;
    public static final int USER_ID_FIELD_NUMBER = 2;
    public static final int VALID_FROM_FIELD_NUMBER = 4;
    public static final int VALID_TILL_FIELD_NUMBER = 5;
    private boolean isAdmin_;
    private int pacsInterfaceType_;
    private long userId_;
    private int validFrom_;
    private int validTill_;
    private ByteString clientSalt_ = ByteString.EMPTY;
    private ByteString pacsCode_ = ByteString.EMPTY;

    static {
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(AccessCredential.class, DEFAULT_INSTANCE);
    }

    private AccessCredential() {}

    @Override
    protected final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        Parser parser;
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new AccessCredential();
            case NEW_BUILDER:
                return new AccessCredentialBuilder();
            case BUILD_MESSAGE_INFO:
                return com.google.protobuf.GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0007\u0000\u0000\u0001\u0007\u0007\u0000\u0000\u0000\u0001\n\u0002\u0002\u0003\u0007\u0004\u0004\u0005\u0004\u0006\n\u0007\u0004", new Object[]{"clientSalt_", "userId_", "isAdmin_", "validFrom_", "validTill_", "pacsCode_", "pacsInterfaceType_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser parser2 = PARSER;
                parser = parser2;
                if (parser2 == null) {
                    synchronized (AccessCredential.class) {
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

    public ByteString getPacsCode() {
        return this.pacsCode_;
    }

    public static final class AccessCredentialBuilder extends com.google.protobuf.GeneratedMessageLite.Builder<AccessCredential, AccessCredentialBuilder> implements com.google.protobuf.MessageLiteOrBuilder {
        private AccessCredentialBuilder() {
            super(AccessCredential.getDefaultInstanceInternal());
        }
    }

    static AccessCredential getDefaultInstanceInternal() {
        return DEFAULT_INSTANCE;
    }

    public static AccessCredential getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
