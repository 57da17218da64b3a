/*
 * A two-state connectivity value; as data objects, they compare by type.
 */
package Bz

sealed class NetworkStatus {
    data object Available: NetworkStatus()
    data object Unavailable: NetworkStatus()
}
