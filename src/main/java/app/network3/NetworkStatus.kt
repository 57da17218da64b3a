/*
 * Two-state connectivity value emitted by the observer's status flow.
 */
package app.network3

sealed class NetworkStatus {
    public data object Available : NetworkStatus()
    public data object Unavailable : NetworkStatus()
}
