/*
 * Mutable record of one connection attempt, with its timing and outcome kept in a Progress plus
 * the connection type, lock id and transport name. The no-argument and start-time constructors
 * keep SessionConnection as the type and leave the strings null.
 */
package com.valnovel.transport.sources.statistics;

import com.valnovel.transport.sources.transports.models.ConnectionType;

public class ConnectionInfo {
	public Progress _progress = new Progress();
	public ConnectionType _type = ConnectionType.SessionConnection;
	public String _lockId;
	public String transport;

	public ConnectionInfo() {
	}

	public ConnectionInfo(long startedAt, long finishedAt, boolean succeeded, ConnectionType connectionType, String lockId) {
		_progress._finishedAt = finishedAt;
		_lockId = lockId;
		_progress._startedAt = startedAt;
		_progress._succeeded = succeeded;
		_type = connectionType;
	}

	public ConnectionInfo(long startedAt) {
		_progress._startedAt = startedAt;
	}
}
