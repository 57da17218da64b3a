/*
 * Contract for driving a service screen. It covers lifecycle and loading-state calls, opening
 * services by id and ServiceType, a suspending loadService, a banner, a title, an intercom view,
 * and entry points to the buyers' catalog and the cameras page. showServiceScreenDefault forwards
 * to showServiceScreen and fills in the title when the caller left it out.
 */
package app.service.screens;

import com.beldevia.data.model.domain.lorratec.IntercomV2;
import com.beldevia.data.model.domain.services_common.ServiceType;

import kotlin.coroutines.Continuation;

public interface ServiceScreenApi {
    // Kotlin default-argument bridge: bit 4 of the mask means the title was omitted.
    public static void showServiceScreenDefault(ServiceScreenApi api, String serviceId, ServiceType type, String title, String subtitle, int mask, Object marker) {
        // A non-null marker signals a super call, which is refused with
        // UnsupportedOperationException.
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showServiceScreen");
        }
        // Example: mask 4 replaces title with the literal written here, while mask 0 passes title
        // unchanged. serviceId, type and subtitle are always forwarded as given, whatever the
        // mask.
        api.showServiceScreen(serviceId, type, (mask & 4) != 0 ? "" : title, subtitle);
    }

    void start();

    boolean isReady();

    void reset();

    void bind(String serviceId, String title);

    void dismiss();

    void refresh();

    void select(String serviceId);

    void open();

    void close();

    void retry();

    void clear();

    void showServiceScreen(String serviceId, ServiceType type, String title, String subtitle);

    void openService(String serviceId, ServiceType type);

    void showDefault();

    void showLoading();

    void hideLoading();

    void showError();

    void setBanner(boolean visible, String text);

    void setTitle(String title);

    /**
     * Suspending call whose Continuation resumes with Unit on completion.
     */
    Object loadService(String serviceId, ServiceType type, Continuation<? super kotlin.Unit> continuation);

    void delay(long millis);

    void onBack();

    boolean isLoaded();

    void showIntercom(IntercomV2 intercom);

    /** Opens the buyers' catalog (a premium service of type BUYER_CATALOG). */
    void openBuyerCatalog();

    /** Opens the cameras page (the premium page's cameras card). */
    void openCameras();
}
