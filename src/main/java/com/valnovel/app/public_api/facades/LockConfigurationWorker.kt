/*
 * Requests or writes a lock configuration by posting events on the default EventBus, and returns
 * the kit's configuration stream for reading results.
 */
package com.valnovel.app.public_api.facades

import com.valnovel.app.private_.Events
import com.valnovel.communication.locks.CommunicationsKit

import org.greenrobot.eventbus.EventBus

import java.util.UUID

import rx.Observable

class LockConfigurationWorker constructor(val _communicationsKit: CommunicationsKit) {

    fun requestConfiguration(id: UUID?) {
        EventBus.getDefault().post(Events.Lock.getConfiguration(id))
    }

    /**
     * Null id and data are posted as given.
     */
    fun setConfiguration(id: UUID?, result: ByteArray?) {
        EventBus.getDefault().post(Events.Lock.setConfiguration(id, result))
    }

    fun getLockConfiguration(): Observable<*> {
        return _communicationsKit.getLockConfiguration()
    }
}
