/*
 * Reports VoIP push and intercom call events to Sentry. setCredentials stores the SIP login and
 * address from a push. captureEvent tags every event this instance sends with them and sets a
 * sip:login@address username.
 */
package app.sip

import app.state3.CallState
import app.state3.ConnectionState
import app.state3.Tracker
import io.sentry.Sentry
import io.sentry.SentryEvent
import io.sentry.SentryLevel
import io.sentry.protocol.Message
import io.sentry.protocol.User
import java.util.Calendar

internal class VoipSentryLogger : Tracker {

    /**
     * Null until setCredentials runs; events sent before that carry the text null in their tags
     * and username.
     */
    private var login: String? = null
    private var address: String? = null

    private fun attachSipUser(event: SentryEvent)
        : SentryEvent {
        val sentryUsername = "sip:$login@$address"
        event.setTag("address", address.toString())
        event.setTag("login", login.toString())
        event.setTag("sentry_username", sentryUsername)

        // Reuses any user already on the event and overwrites only its username.
        val account = event.user ?: User()

        account.setUsername(sentryUsername)
        event.setUser(account)

        return event
    }

    private fun captureEvent(event: SentryEvent)
    {
        attachSipUser(event)
        Sentry.captureEvent(event)
    }

    override fun setCredentials(
        address: String?,
        login: String?,
        pushTitle: String?,
        pushSubtitle: String?,
    ) {
        val bodyMessage = Message().apply {
            setMessage("Voip push-notification received")
        }

        val event = SentryEvent().apply {
            setTag("push_title", pushTitle.toString())
            setTag("push_subtitle", pushSubtitle.toString())
            setMessage(bodyMessage)
            setTimestamp(Calendar.getInstance().time)
            setLevel(SentryLevel.INFO)
        }

        // Stored before capturing, so this push event is already tagged with the new credentials.
        this.login = login
        this.address = address

        captureEvent(event)
    }

    override fun setListener(state: CallState) {
        val bodyMessage = Message().apply {
            setMessage("Intercom call state changed. Current state is: ${state.label}")
        }

        val event = SentryEvent().apply {
            // captureEvent attaches the SIP user again, so this earlier call has the same result.
            attachSipUser(this)
            setMessage(bodyMessage)
            setTimestamp(Calendar.getInstance().time)
            setLevel(SentryLevel.INFO)
        }

        captureEvent(event)
    }

    override fun setCallback(state: ConnectionState) {
        // Only a Failed state is reported as ERROR, together with its message; every other state
        // is INFO with its label.
        val (level, message) = when (state) {
            is ConnectionState.Failed -> SentryLevel.ERROR to "Can't connect to asterisk. Error message: ${state.message}"
            else -> SentryLevel.INFO to "Asterisk connection. Current state is: ${state.label}"
        }

        val bodyMessage = Message().apply {
            setMessage(message)
        }

        val event = SentryEvent().apply {
            setMessage(bodyMessage)
            setTimestamp(Calendar.getInstance().time)
            setLevel(level)
        }

        captureEvent(event)
    }

    private companion object
}
