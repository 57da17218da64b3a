package feature.payments;

import com.beldevia.data.model.domain.bills_v2.OperationType;
import com.beldevia.data.model.domain.lorratec.IntercomV2;
import com.beldevia.data.model.domain.services_common.ServiceType;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Contract for the payments screen: loading steps, dialog handling, and form and status control.
 */
public interface PaymentsScreen {
    void cancel();

    void checkPayment(String str, ServiceType serviceType);

    void clearForm();

    void confirm();

    void dismissDialog();

    /**
     * The load methods suspend: each completes through its continuation and returns Unit or the
     * suspend marker.
     */
    Object loadBill(String str, Continuation<? super Unit> continuation);

    Object loadOperations(String str, ServiceType serviceType, Continuation<? super Unit> continuation);

    Object loadPage(String str, OperationType operationType, int i, Continuation<? super Unit> continuation);

    Object loadSummary(Continuation<? super Unit> continuation);

    void openChat(IntercomV2 intercomV2);

    void openHistory();

    void refresh();

    void retry();

    void selectAccount(String str);

    void setStatus(boolean z, String str);

    void setTimeout(long j);

    void showError();

    void showLoader();

    void showMessage(String str);

    /**
     * Takes two extra strings alongside the account string and the service type.
     */
    void submitPayment(String str, ServiceType serviceType, String str2, String str3);

    boolean isEnabled();

    boolean isLoading();

    boolean isSubmitted();

    void openDetails();

    void hideError();

    void hideLoader();
}
