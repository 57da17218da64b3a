/*
 * Callbacks for submitting a title, ServiceType, subtitle and description, for refreshing, for
 * dismissing with a query and for selecting by id.
 */
package app.services2;

import com.beldevia.data.model.domain.services_common.ServiceType;

public interface ServiceActions {
    void onSubmit(String title, ServiceType type, String subtitle, String description);

    void onRefresh();

    void onDismiss(String query);

    void onSelectService(String id);
}
