/*
 * Bluetooth device settings with empty-string, empty-array and false defaults. Both validity dates
 * default to the moment of construction, the type defaults to Central, and created starts at zero.
 */
package com.valnovel.transport.sources.transports.models;

import java.util.Date;

public class BluetoothTransportModel extends TransportModel {
	public long created;
	public String macAddress = "";
	public String name = "";
	public byte[] pacsCode = new byte[0];
	public boolean rruleValid = false;
	public Date validFrom = new Date();
	public Date validTill = new Date();
	public DeviceTransportType type = DeviceTransportType.Central;
}
