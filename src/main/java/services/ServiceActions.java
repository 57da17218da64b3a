/*
 * Service callbacks: select by id, request with provider, type, comment and file, retry, or
 * dismiss.
 */
package services;

import com.beldevia.data.model.domain.services_common.ServiceType;

public interface ServiceActions {
  void onServiceSelected(String serviceId);

  void onServiceRequested(String providerId, ServiceType type, String comment, String file);

  void onRetry();

  void onDismiss();
}
