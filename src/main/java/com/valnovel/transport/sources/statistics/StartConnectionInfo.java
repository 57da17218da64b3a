/*
 * Records when a connection of a given type began and under which lock name; only the lock name
 * can change afterwards.
 */
package com.valnovel.transport.sources.statistics;

import com.valnovel.transport.sources.transports.models.ConnectionType;

public class StartConnectionInfo {
	public final long timestamp;
	public final ConnectionType type;
	public String lockName;
	
	public StartConnectionInfo(long startedAt, ConnectionType connectionType, String lockName) {
		timestamp = startedAt;
		type = connectionType;
		this.lockName = lockName;
	}
}
