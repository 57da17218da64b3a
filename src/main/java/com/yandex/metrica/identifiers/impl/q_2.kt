/*
 * Turns a binder into an OpenDeviceIdentifierService, returning the local implementation when the
 * binder has one and otherwise wrapping the binder in t_2.
 */
package com.yandex.metrica.identifiers.impl

import android.os.IBinder

internal object q_2 : (IBinder) -> OpenDeviceIdentifierService {
    override fun invoke(binder: IBinder): OpenDeviceIdentifierService {
        val service = binder.queryLocalInterface("com.uodis.opendevice.aidl.OpenDeviceIdentifierService")
        return if (service != null && service is OpenDeviceIdentifierService) {
            service
        } else {
            t_2(binder)
        }
    }
}
