/*
 * Abstract class with no members; it can only be subclassed, never instantiated directly.
 */
package com.valnovel.transport.system.bluetooth;

public abstract class BluetoothBase {
}
