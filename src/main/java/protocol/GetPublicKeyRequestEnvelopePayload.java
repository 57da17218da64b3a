package protocol;

import com.google.protobuf.Parser;

public final class GetPublicKeyRequestEnvelopePayload extends
    com.google.protobuf.GeneratedMessageLite<
        GetPublicKeyRequestEnvelopePayload, GetPublicKeyRequestEnvelopePayload.GetPublicKeyRequestEnvelopePayloadBuilder> implements
    
    com.google.protobuf.MessageLiteOrBuilder {
  private GetPublicKeyRequestEnvelopePayload() {
  }
  @Override
  protected final Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new GetPublicKeyRequestEnvelopePayload();
      }
      case NEW_BUILDER: {
        return new GetPublicKeyRequestEnvelopePayloadBuilder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = null;
          String info =
              "\u0000\u0000";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<GetPublicKeyRequestEnvelopePayload> parser = PARSER;
        if (parser == null) {
          synchronized (GetPublicKeyRequestEnvelopePayload.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new DefaultInstanceBasedParser<GetPublicKeyRequestEnvelopePayload>(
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
  
  
  public static final class GetPublicKeyRequestEnvelopePayloadBuilder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        GetPublicKeyRequestEnvelopePayload, GetPublicKeyRequestEnvelopePayloadBuilder>
  implements
    
      com.google.protobuf.MessageLiteOrBuilder {
    private GetPublicKeyRequestEnvelopePayloadBuilder() {
      super(DEFAULT_INSTANCE);
    }
  }
  private static final GetPublicKeyRequestEnvelopePayload DEFAULT_INSTANCE;
  static {
    
    DEFAULT_INSTANCE = new GetPublicKeyRequestEnvelopePayload();
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      GetPublicKeyRequestEnvelopePayload.class, DEFAULT_INSTANCE);
  }

  public static GetPublicKeyRequestEnvelopePayloadBuilder newBuilder() {
    return (GetPublicKeyRequestEnvelopePayloadBuilder) DEFAULT_INSTANCE.createBuilder();
  }
  

  private static volatile Parser<GetPublicKeyRequestEnvelopePayload> PARSER;


  static GetPublicKeyRequestEnvelopePayload defaultInstance() {
    return DEFAULT_INSTANCE;
  }
}
