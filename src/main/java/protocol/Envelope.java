package protocol;

import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

public final class Envelope extends
    com.google.protobuf.GeneratedMessageLite<
        Envelope, Envelope.EnvelopeBuilder> implements
    
    com.google.protobuf.MessageLiteOrBuilder {
  private Envelope() {
  }
  private int bitField0_;
  public static final int ID_FIELD_NUMBER = 1;
  private int id_;
  public static final int ERROR_RESPONSE_ENVELOPE_PAYLOAD_FIELD_NUMBER = 2;
  private ErrorResponseEnvelopePayload errorResponseEnvelopePayload_;
  public static final int ACCESS_TOKEN_ENVELOPE_PAYLOAD_FIELD_NUMBER = 3;
  private AccessCredential accessTokenEnvelopePayload_;
  public static final int HELLO_REQUEST_ENVELOPE_PAYLOAD_FIELD_NUMBER = 4;
  private ClientHello helloRequestEnvelopePayload_;
  public static final int HELLO_RESPONSE_ENVELOPE_PAYLOAD_FIELD_NUMBER = 5;
  private HandshakeState helloResponseEnvelopePayload_;
  public static final int OPEN_REQUEST_ENVELOPE_PAYLOAD_FIELD_NUMBER = 6;
  private ConnectionInfo2 openRequestEnvelopePayload_;
  public static final int CLOSE_REQUEST_ENVELOPE_PAYLOAD_FIELD_NUMBER = 7;
  private CloseRequest closeRequestEnvelopePayload_;
  public static final int AUTO_OPEN_REQUEST_ENVELOPE_PAYLOAD_FIELD_NUMBER = 8;
  private UnlockSettings autoOpenRequestEnvelopePayload_;
  public static final int SYSTEM_LOGS_REQUEST_ENVELOPE_PAYLOAD_FIELD_NUMBER = 9;
  private EmptyRequest systemLogsRequestEnvelopePayload_;
  public static final int SYSTEM_LOGS_RESPONSE_ENVELOPE_PAYLOAD_FIELD_NUMBER = 10;
  private ZipMessage systemLogsResponseEnvelopePayload_;
  public static final int REBOOT_REQUEST_ENVELOPE_PAYLOAD_FIELD_NUMBER = 11;
  private EmptyMessageThree rebootRequestEnvelopePayload_;
  public static final int VERSION_REQUEST_ENVELOPE_PAYLOAD_FIELD_NUMBER = 12;
  private EmptyResponse versionRequestEnvelopePayload_;
  public static final int VERSION_RESPONSE_ENVELOPE_PAYLOAD_FIELD_NUMBER = 13;
  private VersionInfo versionResponseEnvelopePayload_;
  public static final int STATE_REQUEST_ENVELOPE_PAYLOAD_FIELD_NUMBER = 14;
  private EmptyMessageFour stateRequestEnvelopePayload_;
  public static final int STATE_RESPONSE_ENVELOPE_PAYLOAD_FIELD_NUMBER = 15;
  private StateMessage stateResponseEnvelopePayload_;
  public static final int GET_CONFIG_REQUEST_ENVELOPE_PAYLOAD_FIELD_NUMBER = 16;
  private GetConfigRequestEnvelopePayload getConfigRequestEnvelopePayload_;
  public static final int SET_CONFIG_REQUEST_ENVELOPE_PAYLOAD_FIELD_NUMBER = 17;
  private ConfigMessage setConfigRequestEnvelopePayload_;
  public static final int DEVICE_CONFIG_RESPONSE_ENVELOPE_PAYLOAD_FIELD_NUMBER = 18;
  private Configuration2 deviceConfigResponseEnvelopePayload_;
  public static final int BACKWARD_TRANSIT_RESPONSE_ENVELOPE_PAYLOAD_FIELD_NUMBER = 19;
  private MessageContent backwardTransitResponseEnvelopePayload_;
  public static final int TRANSIT_IDS_AVAILABLE_REQUEST_ENVELOPE_PAYLOAD_FIELD_NUMBER = 20;
  private IdsRequest transitIdsAvailableRequestEnvelopePayload_;
  public static final int TRANSIT_IDS_AVAILABLE_RESPONSE_ENVELOPE_PAYLOAD_FIELD_NUMBER = 21;
  private IdsResponse transitIdsAvailableResponseEnvelopePayload_;
  public static final int TRANSIT_REQUEST_ENVELOPE_PAYLOAD_FIELD_NUMBER = 22;
  private ContentMessage transitRequestEnvelopePayload_;
  public static final int TRANSIT_RESPONSE_ENVELOPE_PAYLOAD_FIELD_NUMBER = 23;
  private IdMessage transitResponseEnvelopePayload_;
  public static final int PING_ENVELOPE_PAYLOAD_FIELD_NUMBER = 24;
  private EmptyMessageOne pingEnvelopePayload_;
  public static final int PONG_ENVELOPE_PAYLOAD_FIELD_NUMBER = 25;
  private EmptyMessageTwo pongEnvelopePayload_;
  public static final int MESSAGE_ENVELOPE_PAYLOAD_FIELD_NUMBER = 26;
  private TypedMessage messageEnvelopePayload_;
  public static final int UPDATE_FILE_STATE_RESPONSE_ENVELOPE_PAYLOAD_FIELD_NUMBER = 27;
  private OkResponse updateFileStateResponseEnvelopePayload_;
  public static final int GET_PUBLIC_KEY_REQUEST_ENVELOPE_PAYLOAD_FIELD_NUMBER = 28;
  private GetPublicKeyRequestEnvelopePayload getPublicKeyRequestEnvelopePayload_;
  public static final int GET_PUBLIC_KEY_RESPONSE_ENVELOPE_PAYLOAD_FIELD_NUMBER = 29;
  private PublicKey getPublicKeyResponseEnvelopePayload_;
  public static final int NEGOTIATE_MASTER_KEY_REQUEST_ENVELOPE_PAYLOAD_FIELD_NUMBER = 30;
  private PublicKeyWithSalt negotiateMasterKeyRequestEnvelopePayload_;
  public static Envelope fromByteString(com.google.protobuf.ByteString data)
      throws InvalidProtocolBufferException{
    return
        com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
  }
  public StateMessage getStateResponseEnvelopePayload() {
    return stateResponseEnvelopePayload_ == null ? StateMessage.getDefaultInstance() : stateResponseEnvelopePayload_;
  }
  public ZipMessage getSystemLogsResponseEnvelopePayload() {
    return systemLogsResponseEnvelopePayload_ == null ? ZipMessage.getDefaultInstance() : systemLogsResponseEnvelopePayload_;
  }
  public IdMessage getTransitResponseEnvelopePayload() {
    return transitResponseEnvelopePayload_ == null ? IdMessage.getDefaultInstance() : transitResponseEnvelopePayload_;
  }
  public TypedMessage getMessageEnvelopePayload() {
    return messageEnvelopePayload_ == null ? TypedMessage.getDefaultInstance() : messageEnvelopePayload_;
  }
  public VersionInfo getVersionResponseEnvelopePayload() {
    return versionResponseEnvelopePayload_ == null ? VersionInfo.getDefaultInstance() : versionResponseEnvelopePayload_;
  }
  @Override
  protected final Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new Envelope();
      }
      case NEW_BUILDER: {
        return new EnvelopeBuilder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "bitField0_",
            "id_",
            "errorResponseEnvelopePayload_",
            "accessTokenEnvelopePayload_",
            "helloRequestEnvelopePayload_",
            "helloResponseEnvelopePayload_",
            "openRequestEnvelopePayload_",
            "closeRequestEnvelopePayload_",
            "autoOpenRequestEnvelopePayload_",
            "systemLogsRequestEnvelopePayload_",
            "systemLogsResponseEnvelopePayload_",
            "rebootRequestEnvelopePayload_",
            "versionRequestEnvelopePayload_",
            "versionResponseEnvelopePayload_",
            "stateRequestEnvelopePayload_",
            "stateResponseEnvelopePayload_",
            "getConfigRequestEnvelopePayload_",
            "setConfigRequestEnvelopePayload_",
            "deviceConfigResponseEnvelopePayload_",
            "backwardTransitResponseEnvelopePayload_",
            "transitIdsAvailableRequestEnvelopePayload_",
            "transitIdsAvailableResponseEnvelopePayload_",
            "transitRequestEnvelopePayload_",
            "transitResponseEnvelopePayload_",
            "pingEnvelopePayload_",
            "pongEnvelopePayload_",
            "messageEnvelopePayload_",
            "updateFileStateResponseEnvelopePayload_",
            "getPublicKeyRequestEnvelopePayload_",
            "getPublicKeyResponseEnvelopePayload_",
            "negotiateMasterKeyRequestEnvelopePayload_",
          };
          String info =
              "\u0000\u001e\u0000\u0001\u0001\u001e\u001e\u0000\u0000\u0000\u0001\u0004\u0002\u1009" +
              "\u0000\u0003\u1009\u0001\u0004\u1009\u0002\u0005\u1009\u0003\u0006\u1009\u0004\u0007" +
              "\u1009\u0005\b\u1009\u0006\t\u1009\u0007\n\u1009\b\u000b\u1009\t\f\u1009\n\r\u1009\u000b" +
              "\u000e\u1009\f\u000f\u1009\r\u0010\u1009\u000e\u0011\u1009\u000f\u0012\u1009\u0010\u0013" +
              "\u1009\u0011\u0014\u1009\u0012\u0015\u1009\u0013\u0016\u1009\u0014\u0017\u1009\u0015" +
              "\u0018\u1009\u0016\u0019\u1009\u0017\u001a\u1009\u0018\u001b\u1009\u0019\u001c\u1009" +
              "\u001a\u001d\u1009\u001b\u001e\u1009\u001c";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<Envelope> parser = PARSER;
        if (parser == null) {
          synchronized (Envelope.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new DefaultInstanceBasedParser<Envelope>(
                  DEFAULT_INSTANCE);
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
  
  
  public AccessCredential getAccessTokenEnvelopePayload() {
    return accessTokenEnvelopePayload_ == null ? AccessCredential.getDefaultInstance() : accessTokenEnvelopePayload_;
  }
  
  public MessageContent getBackwardTransitResponseEnvelopePayload() {
    return backwardTransitResponseEnvelopePayload_ == null ? MessageContent.getDefaultInstance() : backwardTransitResponseEnvelopePayload_;
  }
  
  public Configuration2 getDeviceConfigResponseEnvelopePayload() {
    return deviceConfigResponseEnvelopePayload_ == null ? Configuration2.getDefaultInstance() : deviceConfigResponseEnvelopePayload_;
  }
  
  public ErrorResponseEnvelopePayload getErrorResponseEnvelopePayload() {
    return errorResponseEnvelopePayload_ == null ? ErrorResponseEnvelopePayload.emptyInstance() : errorResponseEnvelopePayload_;
  }
  
  public PublicKey getGetPublicKeyResponseEnvelopePayload() {
    return getPublicKeyResponseEnvelopePayload_ == null ? PublicKey.getDefaultInstance() : getPublicKeyResponseEnvelopePayload_;
  }
  
  public HandshakeState getHelloResponseEnvelopePayload() {
    return helloResponseEnvelopePayload_ == null ? HandshakeState.getDefaultInstance() : helloResponseEnvelopePayload_;
  }
  
   
  public static final class EnvelopeBuilder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        Envelope, EnvelopeBuilder>
  implements
      com.google.protobuf.MessageLiteOrBuilder {
    private EnvelopeBuilder() {
      super(DEFAULT_INSTANCE);
    }
    
    public EnvelopeBuilder setId(int value) {
      copyOnWrite();
      Envelope.assignId(
          instance, value);
      return this;
    }
  
    
    public EnvelopeBuilder setSystemLogsRequestEnvelopePayload(EmptyRequest value) {
      copyOnWrite();
      Envelope.assignSystemLogsRequest(
          instance, value);
      return this;
    }
   
    public EnvelopeBuilder setHelloRequestEnvelopePayload(ClientHello value) {
      copyOnWrite();
      Envelope.assignHelloRequest(
          instance, value);
      return this;
    }
    public EnvelopeBuilder setOpenRequestEnvelopePayload(ConnectionInfo2 value) {
      copyOnWrite();
      Envelope.assignOpenRequest(
          instance, value);
      return this;
    }
  
    
  
    
    public EnvelopeBuilder setAutoOpenRequestEnvelopePayload(UnlockSettings value) {
      copyOnWrite();
      Envelope.assignAutoOpenRequest(
          instance, value);
      return this;
    }
  
    
    public EnvelopeBuilder setVersionRequestEnvelopePayload(EmptyResponse value) {
      copyOnWrite();
      Envelope.assignVersionRequest(
          instance, value);
      return this;
    }
  
    
  
    
    public EnvelopeBuilder setGetConfigRequestEnvelopePayload(GetConfigRequestEnvelopePayload value) {
      copyOnWrite();
      Envelope.assignGetConfigRequest(
          instance, value);
      return this;
    }
  
    
    public EnvelopeBuilder setSetConfigRequestEnvelopePayload(ConfigMessage value) {
      copyOnWrite();
      Envelope.assignSetConfigRequest(
          instance, value);
      return this;
    }
  
    
  
    public EnvelopeBuilder setGetPublicKeyRequestEnvelopePayload(GetPublicKeyRequestEnvelopePayload value) {
      copyOnWrite();
      Envelope.assignGetPublicKeyRequest(
          instance, value);
      return this;
    }
  
    
  
    
    public EnvelopeBuilder setNegotiateMasterKeyRequestEnvelopePayload(PublicKeyWithSalt value) {
      copyOnWrite();
      Envelope.assignNegotiateMasterKeyRequest(
          instance, value);
      return this;
    }
  }
  static void assignId(
      Envelope instance,
      int value) {
    instance.setId(value);
  }
  
  static void assignSystemLogsRequest(
      Envelope instance,
      EmptyRequest value) {
    instance.setSystemLogsRequestEnvelopePayload(value);
  }
   
  static void assignHelloRequest(
      Envelope instance,
      ClientHello value) {
    instance.setHelloRequestEnvelopePayload(value);
  }
  
  static void assignOpenRequest(
      Envelope instance,
      ConnectionInfo2 value) {
    instance.setOpenRequestEnvelopePayload(value);
  }
  
  static void assignAutoOpenRequest(
      Envelope instance,
      UnlockSettings value) {
    instance.setAutoOpenRequestEnvelopePayload(value);
  }
  
  static void assignVersionRequest(
      Envelope instance,
      EmptyResponse value) {
    instance.setVersionRequestEnvelopePayload(value);
  }
  
  static void assignGetConfigRequest(
      Envelope instance,
      GetConfigRequestEnvelopePayload value) {
    instance.setGetConfigRequestEnvelopePayload(value);
  }
  
  static void assignSetConfigRequest(
      Envelope instance,
      ConfigMessage value) {
    instance.setSetConfigRequestEnvelopePayload(value);
  }
  
  static void assignGetPublicKeyRequest(
      Envelope instance,
      GetPublicKeyRequestEnvelopePayload value) {
    instance.setGetPublicKeyRequestEnvelopePayload(value);
  }
  
  static void assignNegotiateMasterKeyRequest(
      Envelope instance,
      PublicKeyWithSalt value) {
    instance.setNegotiateMasterKeyRequestEnvelopePayload(value);
  }
  private void setId(int value) {
    
    
    id_ = value;
    }
  
  
  
  private void setSystemLogsRequestEnvelopePayload(EmptyRequest value) {
    value.getClass();
  systemLogsRequestEnvelopePayload_ = value;
    bitField0_ |= 0x00000080;
    }
  
   
  private void setHelloRequestEnvelopePayload(ClientHello value) {
    value.getClass();
  helloRequestEnvelopePayload_ = value;
    bitField0_ |= 0x00000004;
    }
  
  
  private void setOpenRequestEnvelopePayload(ConnectionInfo2 value) {
    value.getClass();
  openRequestEnvelopePayload_ = value;
    bitField0_ |= 0x00000010;
    }
  
  
  
  private void setAutoOpenRequestEnvelopePayload(UnlockSettings value) {
    value.getClass();
  autoOpenRequestEnvelopePayload_ = value;
    bitField0_ |= 0x00000040;
    }
  
  
  private void setVersionRequestEnvelopePayload(EmptyResponse value) {
    value.getClass();
  versionRequestEnvelopePayload_ = value;
    bitField0_ |= 0x00000400;
    }
  
  
  
  private void setGetConfigRequestEnvelopePayload(GetConfigRequestEnvelopePayload value) {
    value.getClass();
  getConfigRequestEnvelopePayload_ = value;
    bitField0_ |= 0x00004000;
    }
  
  
  private void setSetConfigRequestEnvelopePayload(ConfigMessage value) {
    value.getClass();
  setConfigRequestEnvelopePayload_ = value;
    bitField0_ |= 0x00008000;
    }
  
  
  private void setGetPublicKeyRequestEnvelopePayload(GetPublicKeyRequestEnvelopePayload value) {
    value.getClass();
  getPublicKeyRequestEnvelopePayload_ = value;
    bitField0_ |= 0x04000000;
    }
  
  
  private void setNegotiateMasterKeyRequestEnvelopePayload(PublicKeyWithSalt value) {
    value.getClass();
  negotiateMasterKeyRequestEnvelopePayload_ = value;
    bitField0_ |= 0x10000000;
    }
  private static final Envelope DEFAULT_INSTANCE;
  static {
    
    DEFAULT_INSTANCE = new Envelope();
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      Envelope.class, DEFAULT_INSTANCE);
  }

  public static EnvelopeBuilder newBuilder() {
    return (EnvelopeBuilder) DEFAULT_INSTANCE.createBuilder();
  }
  

  private static volatile Parser<Envelope> PARSER;


  static Envelope defaultInstance() {
    return DEFAULT_INSTANCE;
  }
}
