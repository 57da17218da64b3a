/*
 * Fetches hoaid and its limited flag through a connection controller and returns them in a g_2
 * with l_2.OK, turning any failure into an IDENTIFIER_PROVIDER_UNAVAILABLE result that carries a
 * message.
 */
package com.yandex.metrica.identifiers.impl

import android.content.Context

class r_2(private val connectionController: e_2<OpenDeviceIdentifierService>) :
    i_2 {

    constructor() : this(e_2(a(), q_2, TAG))

    public override fun a(context: Context): g_2 {
        var result: g_2
        try {
            val service: OpenDeviceIdentifierService = connectionController.a(context)
            val hoaid = service.a()
            val isHoaidLimited = service.c()
            result = g_2(
                l_2.OK,
                f_2(TAG, hoaid, isHoaidLimited)
            )
        } catch (e: j_2) {
            // A j_2 keeps its own message, with a fixed text used when that message is null.
            result = g_2(
                l_2.IDENTIFIER_PROVIDER_UNAVAILABLE,
                null,
                e.message ?: "unknown exception during binding $TAG services"
            )
        } catch (e: Throwable) {
            result = g_2(
                l_2.IDENTIFIER_PROVIDER_UNAVAILABLE,
                null,
                "exception while fetching hoaid: " + e.message
            )
        }

        // Runs after both success and failure, and its errors are swallowed so that the result
        // already computed is still returned.
        try {
            connectionController.b(context)
        } catch (e: Throwable) {
            // ignored
        }

        return result
    }

    companion object {
        private val TAG = "huawei"
    }
}
