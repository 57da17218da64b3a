/*
 * Connection kinds, each carrying a fixed integer given at its declaration.
 */
package com.valnovel.transport.sources.transports.models;

public enum ConnectionType {
	Bluetooth(2), SessionConnection(3);

	public int number;

	ConnectionType(int number) {
		this.number = number;
	}

}
