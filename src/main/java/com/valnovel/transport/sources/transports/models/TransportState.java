/*
 * States a transport can report, including TurningOff between On and Off.
 */
package com.valnovel.transport.sources.transports.models;

public enum TransportState {
	Unknown,
	On,
	TurningOff,
	Off
}
