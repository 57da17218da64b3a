package protobuf;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.util.Objects;

public final class SignedDeviceToken extends GeneratedMessageLite implements MessageLiteOrBuilder {
  public static final int CLIENT_SALT_FIELD_NUMBER = 5;
  public static final int CURRENT_TIME_FIELD_NUMBER = 2;
  public static final int ENCRYPTED_TOKEN_FIELD_NUMBER = 3;
  private static volatile Parser PARSER = null;

  public static final int RSSI_FIELD_NUMBER = 1;
  public static final int SIGNATURE_FIELD_NUMBER = 4;
  public static final int SIGNED_PART_FIELD_NUMBER = 6;
  private static final SignedDeviceToken DEFAULT_INSTANCE = new SignedDeviceToken();
  private int currentTime_;
  private int rssi_;
  private ByteString clientSalt_;
  private ByteString encryptedToken_;
  private ByteString signature_;
  private ByteString signedPart_;

  static {
    GeneratedMessageLite.registerDefaultInstance(SignedDeviceToken.class, DEFAULT_INSTANCE);
  }

  private SignedDeviceToken() {
    ByteString empty = ByteString.EMPTY;
    this.encryptedToken_ = empty;
    this.signature_ = empty;
    this.clientSalt_ = empty;
    this.signedPart_ = empty;
  }

  static void writeCurrentTime(SignedDeviceToken signedDeviceToken, int value) {
    signedDeviceToken.setCurrentTime(value);
  }

  static void writeEncryptedToken(SignedDeviceToken signedDeviceToken, ByteString value) {
    signedDeviceToken.setEncryptedToken(value);
  }

  static void writeSignature(SignedDeviceToken signedDeviceToken, ByteString value) {
    signedDeviceToken.setSignature(value);
  }

  static SignedDeviceToken defaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static SignedDeviceTokenBuilder newBuilder() {
    return (SignedDeviceTokenBuilder) DEFAULT_INSTANCE.createBuilder();
  }

  private void setCurrentTime(int value) {
    this.currentTime_ = value;
  }

  private void setEncryptedToken(ByteString value) {
    Objects.requireNonNull(value);
    this.encryptedToken_ = value;
  }

  private void setSignature(ByteString value) {
    Objects.requireNonNull(value);
    this.signature_ = value;
  }

  public static final class SignedDeviceTokenBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    private SignedDeviceTokenBuilder() {
      super(SignedDeviceToken.defaultInstance());
    }

    public SignedDeviceTokenBuilder setCurrentTime(int value) {
      copyOnWrite();
      SignedDeviceToken.writeCurrentTime((SignedDeviceToken) this.instance, value);
      return this;
    }

    public SignedDeviceTokenBuilder setEncryptedToken(ByteString value) {
      copyOnWrite();
      SignedDeviceToken.writeEncryptedToken((SignedDeviceToken) this.instance, value);
      return this;
    }

    public SignedDeviceTokenBuilder setSignature(ByteString value) {
      copyOnWrite();
      SignedDeviceToken.writeSignature((SignedDeviceToken) this.instance, value);
      return this;
    }
  }

  @Override
  protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg1, Object arg2) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        return new SignedDeviceToken();
      case NEW_BUILDER:
        return new SignedDeviceTokenBuilder();
      case BUILD_MESSAGE_INFO:
        Object[] objects = new Object[]{"rssi_", "currentTime_", "encryptedToken_", "signature_", "clientSalt_", "signedPart_"};
        return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0006\u0000\u0000\u0001\u0006\u0006\u0000\u0000\u0000\u0001\u000b\u0002\u0006\u0003\n\u0004\n\u0005\n\u0006\n", objects);
      case GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;
      case GET_PARSER:
        // Parser is created lazily with double-checked locking.
        Parser parser = PARSER;
        if (parser == null) {
          synchronized (SignedDeviceToken.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
              PARSER = parser;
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
}
