package app.serviceinfo

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.deeplink.DeepLinkRouter
import app.navigation6.ImageGalleryScreen
import app.navigation6.ImageScreen
import app.navigation6.ServiceFlagScreen
import app.navigation6.ServiceFragmentScreen
import com.beldevia.data.model.domain.Document
import com.beldevia.data.model.domain.providedservice.ServiceInfo
import com.beldevia.data.model.domain.providedservice.ServiceType
import files.ServiceRepository
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import navigation4.RootNavigator
import ui.state.Event

/**
 * The service info page: loads the service [serviceId] through [serviceRepository] and opens what
 * the page links to (images, documents, the parent service, in-app links).
 */
class ServiceInfoViewModel(
    private val serviceId: String,
    private val serviceRepository: ServiceRepository,
    private val navigator: RootNavigator,
    private val deepLinkRouter: DeepLinkRouter,
) : ViewModel() {

    private val _serviceInfo = MutableLiveData<ServiceInfo>()
    val serviceInfoLiveData: LiveData<ServiceInfo> get() = _serviceInfo

    private val _loading = MutableLiveData(false)
    val loadingLiveData: LiveData<Boolean> get() = _loading

    private val _urlEvent = MutableLiveData<Event<ServiceEvent>>()
    val urlEvent: LiveData<Event<ServiceEvent>> get() = _urlEvent

    init {
        loadService()
    }

    private fun loadService() {
        viewModelScope.launch {
            _loading.value = true
            try {
                _serviceInfo.value = serviceRepository.getServiceInfo(serviceId)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                navigator.postError(e)
            } finally {
                _loading.value = false
            }
        }
    }

    fun openUrl(url: String) {
        navigator.presentScreen(ImageScreen(url))
    }

    fun openImages(images: List<String>, position: Int) {
        navigator.presentScreen(ImageGalleryScreen(images, position))
    }

    /** An in-app link of the description (e.g. to another service) opens the screens it names. */
    fun openServiceById(link: String?) {
        link?.let {
            navigator.replaceAllScreens(*deepLinkRouter.toScreens(it))
        }
    }

    /** Opens the parent service by its type; does nothing while it or its type is unknown. */
    fun openParentService() {
        val service = _serviceInfo.value ?: return
        val parentId = service.parentService ?: return
        val screen = when (service.parentServiceType) {
            ServiceType.INFO -> ServiceFragmentScreen(parentId)
            ServiceType.CONSTRUCTOR -> ServiceFlagScreen(parentId, isNeedConstructor = true)
            else -> return
        }
        navigator.presentScreen(screen)
    }

    fun openDocument(document: Document) {
        _urlEvent.value = Event(ServiceEvent.OpenLinkEvent(Uri.parse(document.url)))
    }

    fun goBack() {
        navigator.goBack()
    }
}
