package com.valnovel.app.public_api.facades

import com.valnovel.app.private_.Events
import com.valnovel.communication.locks.CommunicationsKit

import fz.FilterItem

import java.util.UUID

import rx.AddressItem2

class LockConfigurationWorker constructor(val _communicationsKit: CommunicationsKit) {

    /**
     * Posts an event rather than calling the kit directly; a null id is passed through unchecked.
     */
    fun requestConfiguration(id: UUID?) {
        FilterItem.d().j(Events.Lock.getConfiguration(id))
    }

    fun setConfiguration(id: UUID?, result: ByteArray?) {
        FilterItem.d().j(Events.Lock.setConfiguration(id, result))
    }

    /**
     * Hands out the kit's own lockConfiguration.
     */
    fun getLockConfiguration(): AddressItem2<*> {
        return _communicationsKit.lockConfiguration
    }
}
