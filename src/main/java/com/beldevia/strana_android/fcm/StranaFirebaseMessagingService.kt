/*
 * Forwards Firebase Cloud Messaging callbacks to PushNotificationHandler. Each incoming message is
 * logged, then its data map and sent time go to handlePush. Each new registration token goes to
 * uploadPushToken. The handler comes from Koin's root scope on the first callback, since this
 * service is not a KoinScopeComponent.
 */
@file:OptIn(KoinInternalApi::class)
package com.beldevia.strana_android.fcm

import timber.log.Timber

import app.notification.PushNotificationHandler
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.mp.KoinPlatformTools
import org.koin.core.annotation.KoinInternalApi

class StranaFirebaseMessagingService : FirebaseMessagingService(), KoinComponent {

    // Scoped components resolve from their own scope, others from the root scope
    private val pushRouter: PushNotificationHandler by lazy(KoinPlatformTools.defaultLazyMode()) {
        val component: KoinComponent = this
        val scope = if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope
        scope.get<PushNotificationHandler>()
    }

    override fun onMessageReceived(rm: RemoteMessage) {
        super.onMessageReceived(rm)

        Timber.tag("intercom_call").i("=======================================================")
        // notification is null for data-only messages, so the title is logged as "null" there.
        Timber.tag("intercom_call").d("FIREBASE Message received $rm title ${rm.notification?.title}:")

        // Only the data payload and send time are passed on; the notification part of the message
        // is not forwarded.
        pushRouter.handlePush(rm.data, rm.sentTime)
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)

        // Called when Firebase issues or rotates the token, so each new value is uploaded.
        pushRouter.uploadPushToken(token)
    }
}
