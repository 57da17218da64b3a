/*
 * Loads one smart device's details for the selected property, exposes them as LiveData together
 * with a loading flag and an editable code, and sends the confirmed code back through the
 * repository. The loader's lambda records the premise id that confirmCode later needs, so
 * confirmation only works after a successful load. Failures from both paths are posted to the
 * navigator.
 */
package app.smart2

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.account.repository.AccountRepository
import app.ids.asLiveData
import app.smart.SmartRepository
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import navigation4.RootNavigator
import paging.AsyncLoader

class SmartDeviceViewModel(
  private val serialNumber: String,
  private val smartRepository: SmartRepository,
  private val premiseRepository: AccountRepository,
  private val navigator: RootNavigator
) : ViewModel() {

  /**
   * Catches failures from confirmCode, including a missing premise id, and clears the local
   * loading flag so the loading indicator does not stay on.
   */
  private val exceptionHandler = CoroutineExceptionHandler { _, e ->
    navigator.postError(e)
    loadingState.value = false
  }

  var premiseId: String? = null

  private val deviceState = AsyncLoader(viewModelScope) {
    premiseRepository.getSelectedProperty().let {
      premiseId = it?.id
      val id = premiseId ?: throw IllegalArgumentException("Not found premise id")
      val info = smartRepository.getDeviceInfo(id, serialNumber)
      val item = info.toSmartDeviceItem()
      codeState.value = item.code
      item
    }
  }

  fun openNextScreen() {
    navigator.goBack()
  }

  val deviceFlow = deviceState.successes()
    .asLiveData(viewModelScope.coroutineContext)

  private val loadingState = MutableStateFlow(false)

  /**
   * Shows loading while either the device is loading or a confirmation is running.
   */
  val loadingFlow = combine(deviceState.loading(), loadingState) { first, second -> first || second }
    .asLiveData(viewModelScope.coroutineContext)

  private val codeState = MutableStateFlow<String?>(null)

  val codeFlow: LiveData<String?> = codeState
    .asLiveData(viewModelScope.coroutineContext)

  init {
    deviceState
      .failures()
      .onEach { e -> navigator.postError(e) }
      .launchIn(viewModelScope)
  }

  /**
   * Edits are dropped until a load has put a non-null code into codeState.
   */
  fun onCodeChanged(code: String) {
    codeState.value?.let {
      codeState.value = code
    }
  }

  fun confirmCode() {
    viewModelScope.launch(exceptionHandler) {
      loadingState.value = true
      val id = premiseId ?: throw IllegalArgumentException("Not found premise id")
      // With no code, the repository call is skipped, but the screen still goes back.
      codeState.value?.let {
        smartRepository.confirmCode(id, serialNumber, it)
      }
      loadingState.value = false
      navigator.goBack()
    }

  }
}
