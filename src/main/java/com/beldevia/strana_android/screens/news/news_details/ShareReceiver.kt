/*
 * Whenever a broadcast arrives, calls handlePendingShare on an AnalyticsHolder.
 */
package com.beldevia.strana_android.screens.news.news_details

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class ShareReceiver : BroadcastReceiver() {

    /**
     * The holder is created lazily on the first onReceive.
     */
    private val worker by lazy(::createWorker)

    private fun createWorker(): AnalyticsHolder {
        return AnalyticsHolder()
    }

    companion object {
        var requestCode: Int = -1
    }

    override fun onReceive(context: Context, intent: Intent) {
        worker.handlePendingShare()
    }
}
