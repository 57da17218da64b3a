package protocol;

import com.google.protobuf.Parser;

public final class ErrorResponseEnvelopePayload extends
    com.google.protobuf.GeneratedMessageLite<
        ErrorResponseEnvelopePayload, ErrorResponseEnvelopePayload.ErrorResponseEnvelopePayloadBuilder> implements
    
    com.google.protobuf.MessageLiteOrBuilder {
  private ErrorResponseEnvelopePayload() {
    message_ = "";
  }
  public static final int ERROR_CODE_FIELD_NUMBER = 1;
  private int errorCode_;
  public static final int MESSAGE_FIELD_NUMBER = 2;
  private String message_;
  @Override
  protected final Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new ErrorResponseEnvelopePayload();
      }
      case NEW_BUILDER: {
        return new ErrorResponseEnvelopePayloadBuilder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "errorCode_",
            "message_",
          };
          String info =
              "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0004\u0002\u0208";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<ErrorResponseEnvelopePayload> parser = PARSER;
        if (parser == null) {
          synchronized (ErrorResponseEnvelopePayload.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new DefaultInstanceBasedParser<ErrorResponseEnvelopePayload>(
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
  
   
  public static final class ErrorResponseEnvelopePayloadBuilder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        ErrorResponseEnvelopePayload, ErrorResponseEnvelopePayloadBuilder>
  implements
    
      com.google.protobuf.MessageLiteOrBuilder {
    private ErrorResponseEnvelopePayloadBuilder() {
      super(DEFAULT_INSTANCE);
    }
  }
  private static final ErrorResponseEnvelopePayload DEFAULT_INSTANCE;
  static {
    
    DEFAULT_INSTANCE = new ErrorResponseEnvelopePayload();
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      ErrorResponseEnvelopePayload.class, DEFAULT_INSTANCE);
  }

  private static volatile Parser<ErrorResponseEnvelopePayload> PARSER;


  static ErrorResponseEnvelopePayload defaultInstance() {
    return DEFAULT_INSTANCE;
  }
  
  public String getMessage() {
    return message_;
  }
  public static ErrorResponseEnvelopePayload emptyInstance() {
    return DEFAULT_INSTANCE;
  }
}
