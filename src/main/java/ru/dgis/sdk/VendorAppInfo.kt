/*
 * Pairs an application name with its version, both as plain strings.
 */
package ru.dgis.sdk

data class VendorAppInfo(val name: String, val version: String) {
    companion object
}
