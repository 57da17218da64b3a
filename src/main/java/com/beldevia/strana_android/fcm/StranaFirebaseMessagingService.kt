package com.beldevia.strana_android.fcm

import timber.log.Timber

import app.notification.PushNotificationHandler
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

class StranaFirebaseMessagingService : FirebaseMessagingService(), NA.a_2 {

    // Scoped components resolve from their own scope, others from the root scope
    private val pushRouter: PushNotificationHandler by lazy(aB.b_2.a.b()) {
        val component: NA.a_2 = this
        val scope = if (component is NA.b_2) component.j() else component.o().g().d()
        scope.g<PushNotificationHandler>(PushNotificationHandler::class, null, null)
    }

    /**
     * The router is resolved lazily by whichever callback runs first, this one or onNewToken.
     */
    override fun onMessageReceived(rm: RemoteMessage) {
        super.onMessageReceived(rm)

        Timber.tag("intercom_call").i("=======================================================")
        Timber.tag("intercom_call").d("FIREBASE Message received $rm title ${rm.d()}:")

        pushRouter.handleMessage(rm.data, rm.h())
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)

        // Every token is forwarded unchanged, and repeats are not filtered here.
        pushRouter.updateToken(token)
    }
}
