/*
 * Holds the intercom settings screen state in one private state flow and changes it in response to
 * dialog actions, the notification toggle and two startup loads. At creation it launches two
 * coroutines: one reads the notification status, the other loads the stored setting and works out
 * the active block from its start and end dates. Starting a block computes an end time from now,
 * sends it to the repository and writes the new dates into state. Toggling notifications clears
 * all block fields, calls the repository and posts the flag to two shared buffers from
 * ViewModelCache. Errors from these coroutines go to navigator.showError.
 */
package app.settings.lorratec

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.history3.HistoryRepository
import app.resources2.ViewModelCache
import app.settings.daltevel.LorratecCallStatus
import app.settings.daltevel.SettingsLorratecState
import app.util.addDays
import app.util.addHours
import app.util.isSameDay
import com.beldevia.data.model.domain.settings.lorratec.LorratecSetting
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import navigation4.RootNavigator
import navigation4.showError
import java.util.Date
import java.util.concurrent.TimeUnit
import ui.state.postContent

/**
 * ViewModel для экрана настроек домофона.
 * Управляет блокировками звонков (час, 8 часов, день, неделя), включением уведомлений и состоянием экрана.
 */
class SettingsLorratecViewModel(
    private val repository: HistoryRepository,
    private val navigator: RootNavigator,
    private val resultsBuffer: ViewModelCache
) : ViewModel() {

    /**
     * Обработчик ошибок, сбрасывающий состояние загрузки и показывающий ошибку.
     */
    private val resetErrorHandler = CoroutineExceptionHandler { _, exception ->
        uiState.update { it.copy(loading = false) }
        // Loading is cleared before the error is shown, so a failed setting load does not leave
        // the screen in the loading state.
        navigator.showError(exception)
    }

    /** Обработчик ошибок, показывающий ошибку. */
    private val exceptionHandler = CoroutineExceptionHandler { _, exception ->
        navigator.showError(exception)
    }

    private val uiState = MutableStateFlow(SettingsLorratecState())

    /** Главное состояние UI. */
    val uiStateFlow = uiState.asStateFlow()

    /** Буфер обновления уведомлений. */
    private val refreshNotificationFlow =
        resultsBuffer.getViewModel<Boolean>(
            className = Boolean::class.java.name,
            tag = "refresh_notification"
        )

    /** Буфер обновления основного экрана. */
    private val refreshMainFlow =
        resultsBuffer.getViewModel<Boolean>(
            className = Boolean::class.java.name,
            tag = "refresh_main"
        )

    /** Загрузка данных при создании ViewModel. */
    init {
        // Both loads run as separate coroutines, so they may finish in either order.
        initialize()
    }

    /**
     * Загружает статус уведомлений и скрывает снекбар.
     */
    private fun refreshMuteState() = viewModelScope.launch(exceptionHandler) {
        uiState.update { state ->
            state.copy(
                notificationEnabled = repository.refresh(),
                isSnackBarVisible = false
            )
        }
    }

    /**
     * Загрузка интеркомсов.
     */
    private fun loadLorratecSetting() = viewModelScope.launch(resetErrorHandler) {
        // The returned dates drive the saved block type, and loading is cleared only here or in
        // resetErrorHandler.
        val data = repository.clearHistory()

        // isTodayEndTime is false when there is no end date.
        uiState.update {
            it.copy(
                loading = false,
                savedMuteType = calculateMuteType(data.timeStart, data.timeEnd),
                data = data,
                isTodayEndTime = data.timeEnd?.isSameDay(Date()) ?: false
            )
        }
    }

    /**
     * Определяет, какая блокировка сейчас активна
     */
    private fun calculateMuteType(start: Date?, end: Date?): LorratecCallStatus? {
        if (start == null || end == null) return null

        // One second is added because truncation would undercount a stored span that is one second
        // short; for example, 10:00:00 to 17:59:59 gives exactly 8 hours and maps to EIGHT_HOUR.
        val diffMs = end.time - start.time + 1000
        val diffDays = TimeUnit.MILLISECONDS.toDays(diffMs).toInt()
        // Both values truncate, so a 25-hour span gives diffDays 1 and diffHours 25.
        val diffHours = TimeUnit.MILLISECONDS.toHours(diffMs).toInt()

        // A block whose end is already past counts as no block.
        if (end.time < Date().time) {
            return null
        } else {
            // The hour cases need diffDays 0; DAY covers any span from 24 to under 48 hours and
            // WEEK from 7 to under 8 days. Any other span, such as 3 days, gives null.
            return when {
                // 8 часов
                diffDays == 0 && diffHours == 8 -> LorratecCallStatus.EIGHT_HOUR
                // 1 час
                diffDays == 0 && diffHours == 1 -> LorratecCallStatus.HOUR
                // 1 день
                diffDays == 1 -> LorratecCallStatus.DAY
                // 1 неделя
                diffDays == 7 -> LorratecCallStatus.WEEK
                // вне диапазона
                else -> null
            }
        }
    }

    /**
     * Применение выбранного типа блокировки
     *
     * @param muteType тип блокировки
     */
    private fun applyMute(muteType: LorratecCallStatus?) = viewModelScope.launch(exceptionHandler) {
        val now = Date()
        // A null type gives a null end, and that null is still passed to the repository.
        val end = when (muteType) {
            LorratecCallStatus.HOUR -> now.addHours(1)
            LorratecCallStatus.EIGHT_HOUR -> now.addHours(8)
            LorratecCallStatus.DAY -> now.addDays(1)
            LorratecCallStatus.WEEK -> now.addDays(7)
            else -> null
        }

        // If this call throws, the state below is not updated and only the error is shown.
        repository.fetchHistoryFrom(end)

        // Before the setting has loaded, data is null and stays null; savedMuteType is still set.
        val setting = uiState.value.data
        uiState.update {
            it.copy(
                savedMuteType = muteType,
                data = setting?.copy(timeStart = now, timeEnd = end),
                isTodayEndTime = end?.isSameDay(now) ?: false
            )
        }
    }

    /**
     * Выбор типа блокировки в диалоге
     */
    fun setMuteType(muteType: LorratecCallStatus) {
        // This is only the selection in the dialog; savedMuteType holds the block that is applied.
        uiState.update { it.copy(currentMuteType = muteType) }
    }

    /**
     * Переключение уведомлений
     *
     * @param isCheck признак включения уведомлений
     */
    fun setLorratecEnabled(isCheck: Boolean) = viewModelScope.launch(exceptionHandler) {
        // State is changed before the repository call, and the new setting has no start or end
        // dates.
        uiState.update {
            it.copy(
                currentMuteType = null,
                savedMuteType = null,
                data = LorratecSetting(isCheck, null, null),
                isSnackBarVisible = false
            )
        }

        repository.fetchHistory(isCheck)

        // Both buffers receive the same flag, and only after the repository call returns.
        refreshNotificationFlow.postContent(isCheck)
        refreshMainFlow.postContent(isCheck)
    }

    /**
     * Закрытие диалога выбора блокировки
     */
    fun clearMuteType() {
        // Discards the unsaved selection; savedMuteType is left unchanged.
        uiState.update {
            it.copy(muteVisible = false, currentMuteType = null)
        }
    }

    /** Обработчик нажатия кнопки “Назад”. */
    fun onBackClicked() {
        navigator.goBack()
    }

    /**
     * Запуск блокировки
     *
     * @param muteType тип блокировки
     */
    fun startMute(muteType: LorratecCallStatus?) {
        // The snackbar appears at once, before applyMute finishes; refreshMuteState hides it
        // again.
        uiState.update {
            it.copy(muteVisible = false, currentMuteType = null, isSnackBarVisible = true)
        }

        applyMute(muteType)
    }

    /**
     * Показ диалога
     */
    fun showLorratecDialog() {
        uiState.update {
            it.copy(muteVisible = true)
        }
    }

    /**
     * Инициализация ViewModel
     *
     * Проверяем состояние и сохраненную блокировку
     */
    fun initialize() {
        refreshMuteState()
        loadLorratecSetting()
    }

    companion object
}
