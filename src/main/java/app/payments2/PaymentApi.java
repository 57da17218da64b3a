/*
 * Declares seven payment operations as Kotlin suspend functions. Each takes a trailing
 * Continuation and returns Object, which is either the result or the coroutine suspension marker.
 * The Continuation type arguments give the result types: PaymentForm for create and cancel, a
 * PaymentServiceType list for status and delete, and PaymentDetail for refresh.
 */
package app.payments2;

import com.beldevia.data.model.domain.payments.PaymentDetail;
import com.beldevia.data.model.domain.payments.PaymentForm;
import com.beldevia.data.model.domain.payments.PaymentServiceType;

import kotlin.coroutines.Continuation;

public abstract interface PaymentApi {
  public abstract Object createPayment(String paymentId, double amount, PaymentServiceType paymentServiceType, Continuation<? super PaymentForm> continuation);

  public abstract Object getPaymentStatus(String paymentId, Continuation<? super java.util.List<PaymentServiceType>> continuation);

  public abstract Object cancelPayment(int amount, PaymentServiceType paymentServiceType, Continuation<? super PaymentForm> continuation);

  public abstract Object refreshPayment(int amount, Continuation<? super PaymentDetail> continuation);

  public abstract Object getBalance(int amount, Continuation continuation);

  public abstract Object getPaymentHistory(int amount, Continuation continuation);

  public abstract Object deletePayment(int amount, Continuation<? super java.util.List<PaymentServiceType>> continuation);
}
