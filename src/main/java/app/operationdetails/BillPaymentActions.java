/*
 * Payment-flow callbacks: submit a payment (type, PremiseOrInvoiceId, BigDecimal sum, email),
 * report a transaction's pay-state change, and open a URL from a Context.
 */
package app.operationdetails;

import android.content.Context;

import com.beldevia.data.model.domain.bills_v2.PayStateType;
import com.beldevia.data.model.domain.bills_v2.PaymentTypeUi;
import com.beldevia.data.model.domain.invoices_v2.PremiseOrInvoiceId;

import java.math.BigDecimal;

public interface BillPaymentActions {
  void onPaymentSubmitted(PaymentTypeUi paymentType, PremiseOrInvoiceId id, BigDecimal sum, String email);

  void onPayStateChanged(String transactionId, PayStateType payState);

  void openUrl(Context context, String url);
}
