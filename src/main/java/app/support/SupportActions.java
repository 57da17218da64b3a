/*
 * Contract mixing suspend-style data calls with plain UI callbacks and state queries. The four
 * methods that take a Continuation follow the Kotlin suspend convention: their Object return is
 * either the result or a suspension marker, and the result reaches the caller through the
 * Continuation. Every other method returns void or boolean directly.
 */
package app.support;

import com.beldevia.data.model.domain.bills_v2.OperationType;
import com.beldevia.data.model.domain.lorratec.IntercomV2;
import com.beldevia.data.model.domain.services_common.ServiceType;

import kotlin.coroutines.Continuation;

public interface SupportActions {
    /**
     * Like fetchOperations it takes an id, but it also takes an OperationType and an int page
     * number.
     */
    Object fetchOperationPage(String id, OperationType operationType, int page, Continuation continuation);

    Object fetchOperations(String id, Continuation continuation);

    Object fetchService(String id, ServiceType serviceType, Continuation continuation);

    Object loadSession(Continuation continuation);

    void onBack();

    void onClearHistory();

    void onClose();

    void onExpand();

    void onIntercomMessage(IntercomV2 message);

    void onLogout();

    void onOpen();

    void onOpenChat();

    void onPause();

    void onRateApp();

    void onRetry();

    void onReset();

    void onResume();

    void onSearch(String query);

    void onSelectService(String id, ServiceType type);

    void onSubmitService(String title, ServiceType type, String subtitle, String description);

    void onTabSelected(String tab);

    void onTimerTick(long totalPayment);

    boolean isLoading();

    boolean isOnline();

    boolean isPremium();

    void setPinned(boolean isPinned, String serviceId);
}
