/*
 * Registers Koin definitions for chat attachments, chat events, a video player, remote config, SIP
 * call handling, error mapping, notifications and tracking. Each `single` is built lazily on first
 * request and then shared within the Koin container, while each `factory` builds a new object on
 * every lookup. Private builders take the Koin scope and resolve constructor arguments from it by
 * type, so each type they request must be registered in a loaded module or resolution fails at
 * that lookup. The call session is the only optional dependency.
 */
package app.di16

import android.content.Context
import app.attachments3.AttachmentsController
import app.attachments3.ChatMessageStore
import app.attachments3.ChatRepositoryImpl
import app.attachments3.ChatUploader
import app.chat.ChatEventHandler
import app.chat.ChatEventSource
import utils.VideoPlayer
import app.errors.ErrorMapper
import app.errors.ErrorMapperImpl
import app.notification2.NotificationDisplayer
import app.sip.SipCallManager
import app.sip.SipCallManager2
import app.sip.UserAgentProviderImpl
import app.sip.VoipSentryLogger
import app.state3.RequestScheduler
import app.state3.SessionManager
import app.state3.Tracker
import app.state3.UserAgentProvider
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.koin.core.scope.Scope
import org.koin.dsl.module

object CoreDataModule {
    val module = module {
        single { createUserAgentProvider(this) }
        single { createChatUploader(this) }
        single { createChatMessageStore(this) }
        single { createChatEventSource(this) }
        // The flag is passed as a parameter by the caller that requests the instance.
        factory { (isPreview: Boolean) -> createVideoPlayerViewModel(this, isPreview) }
        // Registered here so that the firebaseConfig argument of SessionManager resolves to this
        // shared instance.
        single { FirebaseRemoteConfig.getInstance() }
        single { createSessionManager(this) }
        // Bound under the ErrorMapper interface, so lookups by that interface resolve to this one
        // instance.
        single<ErrorMapper> { ErrorMapperImpl() }
        single { NotificationDisplayer(get()) }
        // A factory, so every RequestScheduler lookup constructs a new SipCallManager and resolves
        // all seven of its dependencies again.
        factory { createRequestScheduler(this) }
        factory { createTracker(this) }
    }

    private fun createUserAgentProvider(scope: Scope): UserAgentProvider {
        return UserAgentProviderImpl()
    }

    private fun createChatUploader(scope: Scope): ChatUploader {
        return AttachmentsController(scope.get<Context>())
    }

    private fun createChatMessageStore(scope: Scope): ChatMessageStore {
        return ChatRepositoryImpl(chatRepository = scope.get(), analytics = scope.get(), context = scope.get())
    }

    private fun createChatEventSource(scope: Scope): ChatEventSource {
        return ChatEventHandler(resultsBuffer = scope.get())
    }

    private fun createVideoPlayerViewModel(scope: Scope, isPreview: Boolean): VideoPlayer {
        return VideoPlayer(context = scope.get(), autoPlay = isPreview)
    }

    /**
     * getOrNull passes null for callSession when no definition exists instead of failing; the
     * other four arguments must resolve.
     */
    private fun createSessionManager(scope: Scope): SessionManager {
        return SipCallManager2(
            callController = scope.get(), callSession = scope.getOrNull(), permissionsController = scope.get(),
            sipFeatureToggle = scope.get(), firebaseConfig = scope.get()
        )
    }

    private fun createRequestScheduler(scope: Scope): RequestScheduler {
        return SipCallManager(
            sipConnectionController = scope.get(), callController = scope.get(), errorHandler = scope.get(), sentryInformer = scope.get(),
            ringingHelper = scope.get(), pushHolder = scope.get(), sipFeatureToggle = scope.get()
        )
    }

    private fun createTracker(scope: Scope): Tracker {
        return VoipSentryLogger()
    }
}
