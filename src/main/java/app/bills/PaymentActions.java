/*
 * Declares three payment operations: showing a receipt by id, starting a payment of a given type,
 * amount and comment for a premise or invoice, and updating a payment's state.
 */
package app.bills;

import android.content.Context;

import com.beldevia.data.model.domain.bills_v2.PayStateType;
import com.beldevia.data.model.domain.bills_v2.PaymentTypeUi;
import com.beldevia.data.model.domain.invoices_v2.PremiseOrInvoiceId;

import java.math.BigDecimal;

public interface PaymentActions {

    void showReceipt(Context context, String receiptId);

    void startPayment(PaymentTypeUi paymentTypeUi, PremiseOrInvoiceId premiseOrInvoiceId, BigDecimal amount, String comment);

    void updatePayState(String paymentId, PayStateType payStateType);
}
