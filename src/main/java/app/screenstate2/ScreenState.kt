/*
 * Loading flag and optional outage list; only isLoading lacks a default.
 */
package app.screenstate2

import outage3.OutageList

internal data class ScreenState(
    val isLoading: Boolean,
    val data: OutageList? = null,
)
