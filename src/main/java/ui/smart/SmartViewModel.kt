/*
 * Loads the smart devices of the current property through an async loader and exposes the results
 * and the loading state as LiveData for the fragment. Load failures are collected for the
 * view-model's lifetime and shown as errors through the navigator. Clicks turn into navigation to
 * the add-device screen or the serial-number screen.
 */
package ui.smart

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ids.asLiveData
import app.navigation6.SerialNumberScreen
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import premises.PremiseRepository
import app.smart.SmartRepository
import com.beldevia.data.model.domain.smart.SmartDevices
import com.beldevia.data.model.domain.smart.SmartStateType
import analytics.SmartDeviceAnalytics
import navigation4.RootNavigator
import navigation4.showError
import navigation4.navigateToAddDevice
import paging.AsyncLoader

class SmartViewModel(
  private val smartRepository: SmartRepository,
  private val premiseRepository: PremiseRepository,
  private val navigator: RootNavigator,
  private val smartAnalytics: SmartDeviceAnalytics,
) : ViewModel() {

  private val devicesSource = AsyncLoader(viewModelScope) {
    // If there is no current property, the load block throws instead of querying devices.
    val premiseId = premiseRepository.getCurrentProperty()?.id
      ?: throw IllegalArgumentException("Not found premise id")
    val smartDevices = smartRepository.getSmartDevices(premiseId)
    smartDevices.toDeviceUiList().orEmpty()
  }

  val devices = devicesSource.successes().asLiveData(viewModelScope.coroutineContext)
  val loading = devicesSource.loading().asLiveData(viewModelScope.coroutineContext)

  init {
    // Collection starts at construction, so failures from every load, including the first, are
    // shown.
    devicesSource.failures().onEach { navigator.showError(it) }.launchIn(viewModelScope)
  }

  fun onAddClick() {
    navigator.navigateToAddDevice()
  }

  fun onDeviceSelected(id: String) {
    smartAnalytics.trackOpened()
    navigator.presentScreen(SerialNumberScreen(id))
  }

  fun refresh() = devicesSource.reload()

  /**
   * Reads only the first entry of devices, and first() throws if that list is empty. A null data
   * yields null, which the loader turns into an empty list, and data is always blank. Example: a
   * status of DISCONNECT gives active false, and any other status gives true.
   */
  private fun SmartDevices.toDeviceUiList(): List<SmartDeviceUi>? = devices.first().data?.map {
    SmartDeviceUi(
      id = it.id,
      name = it.name,
      image = it.icon,
      data = "",
      active = it.status != SmartStateType.DISCONNECT
    )
  }
}
