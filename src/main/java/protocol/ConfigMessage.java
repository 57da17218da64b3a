package protocol;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/**
 * Message carrying a configuration as raw bytes.
 */
public final class ConfigMessage extends
        GeneratedMessageLite<
                ConfigMessage, ConfigMessage.ConfigMessageBuilder> implements
        MessageLiteOrBuilder {
    private ConfigMessage() {
        configuration_ = ByteString.EMPTY;
    }

    public static final int CONFIGURATION_FIELD_NUMBER = 1;
    private ByteString configuration_;

    static ConfigMessage defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    protected final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke methodToInvoke,
            Object arg0, Object arg1) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE: {
                return new ConfigMessage();
            }
            case NEW_BUILDER: {
                return new ConfigMessage.ConfigMessageBuilder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "configuration_",
                };
                String info =
                        "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\n";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<ConfigMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (ConfigMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<ConfigMessage>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
        }
        throw new UnsupportedOperationException();
    }

    /**
     * Builder for {@link ConfigMessage}.
     */
    public static final class ConfigMessageBuilder extends
            GeneratedMessageLite.Builder<
                    ConfigMessage, ConfigMessage.ConfigMessageBuilder> implements
            MessageLiteOrBuilder {
        private ConfigMessageBuilder() {
            super(DEFAULT_INSTANCE);
        }
        /**
         * <code>bytes configuration = 1;</code>
         * @return This builder.
         */
        public ConfigMessage.ConfigMessageBuilder setConfiguration(ByteString value) {
            copyOnWrite();
            ConfigMessage.setConfigurationOf((ConfigMessage) instance, value);
            return (ConfigMessage.ConfigMessageBuilder) this;
        }
    }

    private void setConfiguration(ByteString value) {
        value.getClass();
        configuration_ = value;
    }

    private static final ConfigMessage DEFAULT_INSTANCE;

    static {
        ConfigMessage defaultInstance = new ConfigMessage();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                ConfigMessage.class, defaultInstance);
    }

    private static volatile Parser<ConfigMessage> PARSER;

    static void setConfigurationOf(ConfigMessage message, ByteString value) {
        message.setConfiguration(value);
    }

    public static ConfigMessage.ConfigMessageBuilder newBuilder() {
        return (ConfigMessage.ConfigMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }
}
