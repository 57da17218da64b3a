/*
 * States the lock monitoring service can be in, read by the notification manager.
 */
package com.valnovel.app.private_.core;

public enum LockMonitoringServiceState {
    ACTIVE, INACTIVE, FAR_AWAY_FROM_LOCKS, FREEZED, NOT_CREATED, UPDATE
}
