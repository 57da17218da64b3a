/*
 * Wi-Fi Direct settings: a name and a MAC address, both null until set.
 */
package com.valnovel.transport.sources.transports.models;

public class WifiDirectTransportModel extends TransportModel {
	public String name;
	public String macAddress;
}
