/*
 * Implements the RTM service DefaultValuesProvider; SafeDataReporter creates it from
 * ServiceDependencies.
 */
package metrica.reporting;

import com.yandex.metrica.rtm.service.DefaultValuesProvider;

class DefaultValuesProviderImpl implements DefaultValuesProvider {
    DefaultValuesProviderImpl(ServiceDependencies serviceDependencies) {
    }
}
