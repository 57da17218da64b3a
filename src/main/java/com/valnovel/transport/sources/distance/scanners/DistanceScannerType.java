/*
 * Names the two scanner kinds a measurement can come from.
 */
package com.valnovel.transport.sources.distance.scanners;

public enum DistanceScannerType {
    Wifi,
    Ble
}
