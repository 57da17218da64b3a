/*
 * Looks up a service by class and provider, and returns another ServiceLocator.
 */
package app.binding;

import app.provider.ServiceProvider;

public interface ServiceLocator {
   ServiceLocator getService(Class type, ServiceProvider provider);
}
