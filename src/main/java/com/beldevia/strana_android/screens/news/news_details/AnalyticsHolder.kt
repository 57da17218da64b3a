/*
 * Sends one analytics event for a pending share recorded in ShareReceiver.requestCode, then clears
 * it so that share is tracked once.
 */
package com.beldevia.strana_android.screens.news.news_details

import analytics.NewsAndNotificationsAnalytics
import logging.Logger
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class AnalyticsHolder : KoinComponent {
    private val analytics: NewsAndNotificationsAnalytics by inject()

    fun handlePendingShare() {
        Logger.info("TESTING share receiver ${ShareReceiver.requestCode}")
        // -1 marks that no share is pending.
        if (ShareReceiver.requestCode != -1) {
            analytics.trackNewsShared(ShareReceiver.requestCode)
            ShareReceiver.requestCode = -1
        }
    }
}
