/*
 * Implements RemoteSource by holding a ClientApi passed in at construction.
 */
package app.remote

import app.api.ClientApi

class RemoteSourceImpl(
    private val api: ClientApi,
) : RemoteSource
