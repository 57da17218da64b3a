/*
 * Drives the news details screen: it loads one news item's details when created, exposes them and
 * derived share and service flags as flows, and turns user actions into navigation or share
 * events. detailsState is the one source read by the flows, openService and shareNewsContent, so
 * those actions do nothing until loading has filled it. Sharing an image takes two steps:
 * shareNewsContent posts a ProvideCache event, and shareNews takes a directory, downloads the
 * image on the IO dispatcher and posts ShareEventDetails. Load errors go to navigator.postError,
 * share errors to navigator.showError.
 */
package com.beldevia.strana_android.screens.news.news_details

import analytics.NewsAndNotificationsAnalytics
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.auth2.AuthSource
import app.bundle.FragmentScreen
import telvazo.TelvaZoScreen
import com.beldevia.data.model.domain.SharingInfo
import com.beldevia.data.model.domain.news.BoundedService
import com.beldevia.data.model.domain.news.EventDetails
import com.beldevia.data.model.domain.providedservice.ServiceType
import com.beldevia.data.model.mappers.toShareContent
import com.beldevia.strana_android.R
import app.deeplink.DeepLinkRouter
import intercom.fragment.IntercomStreamTab
import java.io.File
import java.io.FileOutputStream
import java.net.URL
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.io.readBytes
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.locks.ProvidersTab
import logging.Logger
import navigation4.RootNavigator
import navigation.postError
import navigation.showError
import app.notification2.UiText
import app.navigation6.FvTab
import app.navigation6.ImageGalleryScreen
import app.navigation6.ImageScreen
import app.navigation6.ScreenFactory
import app.navigation6.ServiceFlagScreen
import app.navigation6.ServiceFragmentScreen
import app.navigation6.ServiceScreen
import ui.state.Event
import ui.state.postContent

class NewsDetailsViewModel(
    private val newsId: Int,
    private val newsRepository: AuthSource,
    private val analytics: NewsAndNotificationsAnalytics,
    private val navigator: RootNavigator,
    private val screensRouter: ScreenFactory,
    private val manager: DeepLinkRouter
) : ViewModel() {

    /**
     * Null until loadDetails finishes, and stays null if the load fails.
     */
    private val detailsState = MutableStateFlow<EventDetails?>(null)

    /**
     * Used only by loadDetails, so a failed load is reported through the navigator and the
     * coroutine ends without setting details.
     */
    private val exceptionHandler = object : CoroutineExceptionHandler,
        AbstractCoroutineContextElement(CoroutineExceptionHandler) {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            navigator.postError(exception)
        }
    }

    private val _shareEvents = MutableLiveData<Event<ShareAction>>()

    val shareEvents: LiveData<Event<ShareAction>> get() = _shareEvents

    private val hasService = MutableStateFlow(false)
    private val isSharing = MutableStateFlow(false)

    /**
     * Emits true while details are still null or a share is running, and false only when details
     * are loaded and no share is running.
     */
    private val _shareAvailability = combine(
        detailsState,
        isSharing
    ) { details, sharing ->
        details == null || sharing
    }.asLiveData(viewModelScope.coroutineContext)

    private val _detailsFlow = detailsState.asStateFlow()
    private val _serviceAvailability = hasService.asStateFlow()

    val detailsFlow get() = _detailsFlow
    val shareAvailability get() = _shareAvailability
    val serviceAvailability: StateFlow<Boolean> get() = _serviceAvailability

    /**
     * Runs once from init and treats the result of resendCode for newsId as the details; details
     * are set before hasService.
     */
    private fun loadDetails() = viewModelScope.launch(exceptionHandler) {
        val details = newsRepository.resendCode(newsId)
        detailsState.value = details
        hasService.value = hasService(details)
    }

    private fun hasService(details: EventDetails?): Boolean {
        return details?.service != null
    }

    // Downloads the image (forcing https) and stores it as a JPEG under [directory]/shared_files.
    private fun downloadImage(image: String, directory: File): File {
        val folder = File(directory, "shared_files")
        folder.mkdirs()

        // Fixed file name, so each share overwrites the image cached by the previous one.
        val file = File(folder, "news_shared_image.jpg")
        val imageUrl = image.replace("http:", "https:")

        URL(imageUrl).apply {
            // Blocking network read, which is why shareNews calls this inside
            // withContext(Dispatchers.IO).
            val bytes = this.readBytes()
            val bitmapImage = BitmapFactory.decodeByteArray(
                bytes,
                0,
                bytes.size
            )
            // Re-encodes at JPEG quality 100 whatever format was downloaded, matching the .jpg
            // name.
            FileOutputStream(file).use { out ->
                bitmapImage.compress(
                    Bitmap.CompressFormat.JPEG,
                    100,
                    out
                )
            }

        }

        return file
    }

    /**
     * Returns null for BONUS without a name and for any type not listed, which makes openService
     * do nothing.
     */
    private fun createScreen(service: BoundedService): FragmentScreen? {
        return when (service.type) {
            ServiceType.CONSTRUCTOR -> ServiceFlagScreen(
                service.id,
                isNeedConstructor = true
            )
            ServiceType.INFO -> ServiceFragmentScreen(service.id)
            ServiceType.ACCEPTANCE -> FvTab()
            ServiceType.LOYALTY -> ProvidersTab("EventDetails:NorviRio")
            ServiceType.BONUS -> {
                service.name?.let { name ->
                    ServiceScreen(service.id, name)
                }
            }
            ServiceType.KEY_ISSUE -> IntercomStreamTab(service.id)
            ServiceType.CALBEVEL -> TelvaZoScreen(service.id)
            else -> {
                Logger.warn("Unknown service type for service = ${service.id} / ${service.name}")
                null
            }
        }
    }

    fun goBack() {
        navigator.resetNavigation()
    }


    /**
     * Handles the image case that shareNewsContent posts as ProvideCache; file is the directory
     * the image is cached under. A null sharingInfo.image throws inside the try and is shown as an
     * error.
     */
    fun shareNews(file: File, sharingInfo: SharingInfo) {
        viewModelScope.launch {
            try {
                // Set before the download so shareAvailability emits true until finally resets it,
                // whether the share succeeded or failed.
                isSharing.value = true
                val intentFile = withContext(Dispatchers.IO) {
                    downloadImage(sharingInfo.image!!, directory = file)
                }
                _shareEvents.postContent(
                    ShareAction.ShareEventDetails(
                        title = UiText.ResIdText(R.string.intent_share_event),
                        text = sharingInfo.toShareContent(),
                        image = intentFile
                    )
                )
            } catch (throwable: Exception) {
                // Rethrows cancellation so clearing the view model stops the coroutine instead of
                // showing an error.
                if (throwable is CancellationException) throw throwable
                navigator.showError(throwable)
            } finally {
                isSharing.value = false
            }
        }
    }

    fun openImages(images: List<String>, position: Int) {
        navigator.setScreen(ImageGalleryScreen(images, position))
    }

    fun openUrl(url: String) {
        navigator.setScreen(ImageScreen(url))
    }

    /**
     * A null link is ignored; otherwise the screens from manager replace the whole stack.
     */
    fun openLink(link: String?) {
        link?.let {
            navigator.replaceAllScreens(*manager.toScreens(it))
        }
    }

    /**
     * Does nothing before details load, when the news has no service, or when createScreen returns
     * null; the click is tracked only when a screen opens.
     */
    fun openService() {
        val service = detailsState.value?.service
        Logger.info("News bounded service is: $service")

        service?.let {
            val screen = createScreen(service)
            Logger.info("Service screen is: $screen")

            screen?.let {
                analytics.trackNewsServiceButtonClick(newsId, service.id)
                // The new stack holds screensRouter's default state with the service screen on top
                // of it.
                navigator.replaceAllScreens(
                    *arrayOf(
                        screensRouter.createDefaultState(),
                        it
                    )
                )
            }
        }
    }

    fun shareNewsContent() {
        analytics.trackNewsShareClick(newsId)
        // Stored even if no sharing info follows; AnalyticsHolder.handlePendingShare later tracks
        // this id and clears it.
        ShareReceiver.requestCode = newsId

        _detailsFlow.value?.content?.sharingInfo?.let { sharingInfo ->
            if (sharingInfo.image.isNullOrEmpty()) {
                _shareEvents.postContent(
                    ShareAction.ShareText(
                        title = UiText.ResIdText(R.string.intent_share_event),
                        text = UiText.StringText(sharingInfo.toShareContent())
                    )
                )
            } else {
                _shareEvents.postContent(ShareAction.ProvideCache(sharingInfo))
            }
        }
    }

    /**
     * Declared after all properties, so every flow and field exists before loading starts.
     */
    init {
        loadDetails()
    }

    companion object
}
