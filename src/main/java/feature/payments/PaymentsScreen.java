/*
 * Contract for a payments screen's actions: form and dialog control, loader and error toggling,
 * navigation to chat, history and details, and payment check and submission. The four load methods
 * take a Kotlin Continuation and return Object, which is how Kotlin suspend functions appear from
 * Java. Callers must run them inside a coroutine. Current state is read through isEnabled,
 * isLoading and isSubmitted.
 */
package feature.payments;

import com.beldevia.data.model.domain.bills_v2.OperationType;
import com.beldevia.data.model.domain.lorratec.IntercomV2;
import com.beldevia.data.model.domain.services_common.ServiceType;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface PaymentsScreen {
    void cancel();

    void checkPayment(String serviceId, ServiceType serviceType);

    void clearForm();

    void confirm();

    void dismissDialog();

    /**
     * Under the Kotlin calling convention this returns either the coroutine suspension marker or
     * the finished Unit result.
     */
    Object loadBill(String id, Continuation<? super Unit> continuation);

    Object loadOperations(String categoryId, ServiceType type, Continuation<? super Unit> continuation);

    Object loadPage(String serviceId, OperationType operationType, int position, Continuation<? super Unit> continuation);

    Object loadSummary(Continuation<? super Unit> continuation);

    void openChat(IntercomV2 intercomV2);

    void openHistory();

    void refresh();

    void retry();

    void selectAccount(String ticketId);

    void setStatus(boolean onboardingShown, String tag);

    void setTimeout(long dashboardId);

    void showError();

    void showLoader();

    void showMessage(String tag);

    void submitPayment(String serviceId, ServiceType serviceType, String serviceName, String messageToken);

    boolean isEnabled();

    boolean isLoading();

    boolean isSubmitted();

    void openDetails();

    void hideError();

    void hideLoader();
}
