/*
 * Transport settings holding a phone number, empty by default.
 */
package com.valnovel.transport.sources.transports.models;

public class GsmTransportModel extends TransportModel {
	public String phoneNumber = "";
}
