package app.payments2;

import com.beldevia.data.model.domain.payments.PaymentServiceType;

import kotlin.coroutines.Continuation;

/**
 * Each method is a Kotlin suspend function seen from Java: the trailing Continuation receives the
 * result, and the Object return may be the suspension marker.
 */
public abstract interface PaymentApi {
  public abstract Object createPayment(String paymentId, double amount, PaymentServiceType paymentServiceType, Continuation continuation);

  public abstract Object getPaymentStatus(String paymentId, Continuation continuation);

  public abstract Object cancelPayment(int amount, PaymentServiceType paymentServiceType, Continuation continuation);

  public abstract Object refreshPayment(int amount, Continuation continuation);

  public abstract Object getBalance(int amount, Continuation continuation);

  public abstract Object getPaymentHistory(int amount, Continuation continuation);

  public abstract Object deletePayment(int amount, Continuation continuation);
}
