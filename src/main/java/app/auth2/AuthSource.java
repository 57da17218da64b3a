package app.auth2;

import flow.Flow2;

import kotlin.coroutines.Continuation;

public interface AuthSource {

  /**
   * Continuation-style call: the returned Object is the result or a suspension marker.
   */
  Object resendCode(int phone, Continuation continuation);

  Object verifyCode(Integer confirmId, String code, String guardianNumber, Continuation continuation);

  Flow2 observeStatus();

}
