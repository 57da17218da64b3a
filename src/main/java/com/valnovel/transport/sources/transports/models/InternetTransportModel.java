/*
 * Transport settings holding a URL, which stays null until it is assigned.
 */
package com.valnovel.transport.sources.transports.models;

public class InternetTransportModel extends TransportModel {
	public String url;
}
