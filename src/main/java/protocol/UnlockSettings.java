package protocol;

import com.google.protobuf.ByteString;
import com.google.protobuf.Parser;

public final class UnlockSettings extends com.google.protobuf.GeneratedMessageLite<UnlockSettings, UnlockSettings.UnlockSettingsBuilder> implements com.google.protobuf.MessageLiteOrBuilder {
    public static final int ACTIVE_DISTANCE_FIELD_NUMBER = 2;
    public static final int ACTIVE_TIME_FIELD_NUMBER = 1;
    public static final int AUTO_OPEN_FIELD_NUMBER = 4;
    private static final UnlockSettings DEFAULT_INSTANCE = new UnlockSettings();
    public static final int DEVICE_FIELD_NUMBER = 9;
    public static final int DISCONNECT_DISTANCE_FIELD_NUMBER = 6;
    public static final int EXTERNAL_ID_FIELD_NUMBER = 10;
    public static final int FLAGS_FIELD_NUMBER = 3;
    public static final int KEEP_OPENED_NEAR_FIELD_NUMBER = 5;
    public static final int OPEN_ON_TAP_DISTANCE_FIELD_NUMBER = 8;
    public static final int OPEN_ON_TAP_FIELD_NUMBER = 7;
    private static volatile Parser PARSER;
    private int activeDistance_;
    private int activeTime_;
    private boolean autoOpen_;
    private int device_;
    private int disconnectDistance_;
    private int flags_;
    private boolean keepOpenedNear_;
    private int openOnTapDistance_;
    private boolean openOnTap_;
    private ByteString externalId_ = ByteString.EMPTY;

    static {
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(UnlockSettings.class, DEFAULT_INSTANCE);
    }

    private UnlockSettings() {}

    private void setActiveTime(int value) {
        this.activeTime_ = value;
    }

    private void setActiveDistance(int value) {
        this.activeDistance_ = value;
    }

    private void setAutoOpen(boolean value) {
        this.autoOpen_ = value;
    }

    private void setKeepOpenedNear(boolean value) {
        this.keepOpenedNear_ = value;
    }

    private void setOpenOnTap(boolean value) {
        this.openOnTap_ = value;
    }

    @Override
    protected final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        Parser parser;
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new UnlockSettings();
            case NEW_BUILDER:
                return new UnlockSettingsBuilder();
            case BUILD_MESSAGE_INFO:
                return com.google.protobuf.GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\n\u0000\u0000\u0001\n\n\u0000\u0000\u0000\u0001\u0004\u0002\u0004\u0003\u0004\u0004\u0007\u0005\u0007\u0006\u0004\u0007\u0007\b\u0004\t\u0004\n\n", new Object[]{"activeTime_", "activeDistance_", "flags_", "autoOpen_", "keepOpenedNear_", "disconnectDistance_", "openOnTap_", "openOnTapDistance_", "device_", "externalId_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser parser2 = PARSER;
                parser = parser2;
                if (parser2 == null) {
                    synchronized (UnlockSettings.class) {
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

    public static final class UnlockSettingsBuilder extends com.google.protobuf.GeneratedMessageLite.Builder<UnlockSettings, UnlockSettingsBuilder> implements com.google.protobuf.MessageLiteOrBuilder {
        private UnlockSettingsBuilder() {
            super(UnlockSettings.getDefaultInstance());
        }

        public UnlockSettingsBuilder setActiveDistance(int value) {
            copyOnWrite();
            UnlockSettings.applyActiveDistance(this.instance, value);
            return this;
        }

        public UnlockSettingsBuilder setActiveTime(int value) {
            copyOnWrite();
            UnlockSettings.applyActiveTime(this.instance, value);
            return this;
        }

        public UnlockSettingsBuilder setAutoOpen(boolean value) {
            copyOnWrite();
            UnlockSettings.applyAutoOpen(this.instance, value);
            return this;
        }

        public UnlockSettingsBuilder setKeepOpenedNear(boolean value) {
            copyOnWrite();
            UnlockSettings.applyKeepOpenedNear(this.instance, value);
            return this;
        }

        public UnlockSettingsBuilder setOpenOnTap(boolean value) {
            copyOnWrite();
            UnlockSettings.applyOpenOnTap(this.instance, value);
            return this;
        }
    }

    static void applyActiveDistance(UnlockSettings settings, int value) {
        settings.setActiveDistance(value);
    }

    static void applyActiveTime(UnlockSettings settings, int value) {
        settings.setActiveTime(value);
    }

    static void applyAutoOpen(UnlockSettings settings, boolean value) {
        settings.setAutoOpen(value);
    }

    static void applyKeepOpenedNear(UnlockSettings settings, boolean value) {
        settings.setKeepOpenedNear(value);
    }

    static void applyOpenOnTap(UnlockSettings settings, boolean value) {
        settings.setOpenOnTap(value);
    }

    public static UnlockSettingsBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    static UnlockSettings getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
