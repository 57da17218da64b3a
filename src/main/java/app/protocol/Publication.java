package app.protocol;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.WireFormat;

import java.util.Collections;
import java.util.Map;

public final class Publication extends com.google.protobuf.GeneratedMessageLite implements
        MessageLiteOrBuilder {
    public static final int DATA_FIELD_NUMBER = 4;
    private static final Publication DEFAULT_INSTANCE;
    public static final int INFO_FIELD_NUMBER = 5;
    public static final int OFFSET_FIELD_NUMBER = 6;
    private static volatile com.google.protobuf.Parser PARSER;
    public static final int TAGS_FIELD_NUMBER = 7;
    private ClientInfo2 info_;
    private long offset_;
    private com.google.protobuf.ByteString data_ = com.google.protobuf.ByteString.b;
    private com.google.protobuf.MapFieldLite tags_ = com.google.protobuf.MapFieldLite.f();

    private Publication() {
    }

    static {
        Publication publication = new Publication();
        DEFAULT_INSTANCE = publication;
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(Publication.class, publication);
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, Object firstArgument, Object secondArgument) {
        switch (method) {
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            case NEW_MUTABLE_INSTANCE:
                return new Publication();
            case NEW_BUILDER:
                return new Builder();
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case BUILD_MESSAGE_INFO:
                Object[] objects = {"data_", "info_", "offset_", "tags_", Defaults.defaultEntry};
                return com.google.protobuf.GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0004\u0000\u0000\u0004\u0007\u0004\u0001\u0000\u0000\u0004\n\u0005\t\u0006\u0003\u00072", objects);
            case GET_PARSER:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (Publication.class) {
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

    public com.google.protobuf.ByteString getData() {
        return this.data_;
    }

    public ClientInfo2 getInfo() {
        ClientInfo2 clientInfo2 = this.info_;
        return clientInfo2 == null ? ClientInfo2.getDefaultInstance() : clientInfo2;
    }

    public long getOffset() {
        return this.offset_;
    }

    private static abstract class Defaults {
        static final com.google.protobuf.MapEntryLite defaultEntry;

        static {
            WireFormat.FieldType stringType = WireFormat.FieldType.STRING;
            defaultEntry = com.google.protobuf.MapEntryLite.newDefaultInstance(stringType, "", stringType, "");
        }
    }

    public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
        private Builder() {
            super(Publication.DEFAULT_INSTANCE);
        }
    }

    public Map getTags() {
        return Collections.unmodifiableMap(getMutableTags());
    }

    private com.google.protobuf.MapFieldLite getMutableTags() {
        return this.tags_;
    }

    public static Publication getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
