package protocol;

import com.google.protobuf.Parser;

public final class GetConfigRequestEnvelopePayload extends
    com.google.protobuf.GeneratedMessageLite<
        GetConfigRequestEnvelopePayload, GetConfigRequestEnvelopePayload.GetConfigRequestEnvelopePayloadBuilder> implements
    
    com.google.protobuf.MessageLiteOrBuilder {
  private GetConfigRequestEnvelopePayload() {
  }
  @Override
  protected final Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new GetConfigRequestEnvelopePayload();
      }
      case NEW_BUILDER: {
        return new GetConfigRequestEnvelopePayloadBuilder();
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
        Parser<GetConfigRequestEnvelopePayload> parser = PARSER;
        if (parser == null) {
          synchronized (GetConfigRequestEnvelopePayload.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new DefaultInstanceBasedParser<GetConfigRequestEnvelopePayload>(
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
  
  
  public static final class GetConfigRequestEnvelopePayloadBuilder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        GetConfigRequestEnvelopePayload, GetConfigRequestEnvelopePayloadBuilder>
  implements
    
      com.google.protobuf.MessageLiteOrBuilder {
    private GetConfigRequestEnvelopePayloadBuilder() {
      super(DEFAULT_INSTANCE);
    }
  }
  private static final GetConfigRequestEnvelopePayload DEFAULT_INSTANCE;
  static {
    
    DEFAULT_INSTANCE = new GetConfigRequestEnvelopePayload();
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      GetConfigRequestEnvelopePayload.class, DEFAULT_INSTANCE);
  }

  public static GetConfigRequestEnvelopePayloadBuilder newBuilder() {
    return (GetConfigRequestEnvelopePayloadBuilder) DEFAULT_INSTANCE.createBuilder();
  }
  

  private static volatile Parser<GetConfigRequestEnvelopePayload> PARSER;


  static GetConfigRequestEnvelopePayload defaultInstance() {
    return DEFAULT_INSTANCE;
  }
}
