/*
 * Implements ApiService; the RemoteApi constructor argument is not kept as a property.
 */
package app.api2

import api.RemoteApi

class ApiServiceImpl(api: RemoteApi): ApiService
