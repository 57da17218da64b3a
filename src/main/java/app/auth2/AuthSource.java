/*
 * Authentication calls usable from Kotlin coroutines; each Object-returning method takes a
 * Continuation and may suspend.
 */
package app.auth2;

import com.beldevia.data.model.domain.news.EventDetails;
import com.beldevia.data.model.domain.news.NewsPage;
import kotlinx.coroutines.flow.Flow;

import kotlin.coroutines.Continuation;

public interface AuthSource {

  Object resendCode(int phone, Continuation<? super EventDetails> continuation);

  /**
   * confirmId is a boxed Integer, so it may be null.
   */
  Object verifyCode(Integer confirmId, String code, String guardianNumber, Continuation<? super NewsPage> continuation);

  Flow<Integer> observeStatus();

}
