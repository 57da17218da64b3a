package app.premises3

import analytics2.EventLogger
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import app.catalog.sort.Premise
import app.catalog.sort.SortOption
import app.catalog.sort.SortOptions
import app.cities2.CitiesView
import app.cities2.SortFragmentFactory
import city.FlowSource
import com.beldevia.data.exceptions.PremiseNotSelectedException
import app.filter.CategoryFilter
import app.filter.FilterData
import app.filter.FilterUpdate
import app.filter.SimilarData
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.listing2.PremisesCatalogUiState
import app.listing2.toSortOption
import app.listing2.toSortVariant
import logging.Logger2
import navigation4.RootNavigator
import navigation.postError
import app.resources2.ViewModelCache
import ui.state.Event
import ui.state.onEachContent

class PremisesCatalogViewModel(
    private val navigator: RootNavigator,
    private val router: CitiesView,
    private val repository: FlowSource,
    private val resultsBuffer: ViewModelCache,
    private val analytics: EventLogger?
) : ViewModel() {

    private var loadJob: Job? = null

    private val premiseErrorHandler = PremiseErrorHandler()
    private val defaultErrorHandler = DefaultErrorHandler()

    private val mutableUiState = MutableStateFlow(PremisesCatalogUiState())
    val uiState: StateFlow<PremisesCatalogUiState> = mutableUiState

    private val filtersByGroup = mutableMapOf<CategoryFilter, FilterData>()

    private val mutableFilterState = MutableStateFlow<Event<FilterData?>>(Event(null))
    private val filterState: StateFlow<Event<FilterData?>> = mutableFilterState.asStateFlow()

    init {
        initFilters()
        subscribeToEvents()
    }

    /**
     * Отслеживает выбор сортировки для аналитики
     * @param sortOption - вариант сортировки
     * */
    private fun trackSortSelection(sortOption: SortOption) {
        analytics?.setUserProperty(sortOption.id, getSelectedGroupId())
    }

    private fun subscribeToEvents() {
        // Подписка на изменение фильтров
        resultsBuffer.getViewModel<FilterUpdate>(FilterUpdate::class.java.name, TAG_CALDANO_CHANGE_FILTER)
            .asFlow()
            .onEachContent { (data, replacedExist) ->
                val currentCityId = uiState.value.currentCity?.id
                // A blank city id in the filter update means "keep the current city".
                val newCityId = data.cityId.takeIf { it.isNotEmpty() } ?: currentCityId.orEmpty()

                // This is true when the city is unchanged. In that case the list is reloaded in
                // place. Otherwise the new city is saved and the reload comes through the
                // repository subscription.
                val isHasChangeCity = currentCityId == newCityId
                val type = data.type
                // ALL is never stored itself. It is copied into every concrete category, and the
                // current tab stays as it is.
                if (type == CategoryFilter.ALL) {
                    CategoryFilter.values().filter { it != CategoryFilter.ALL }.forEach {
                        putFilter(it, data.copy(type = it), replacedExist)
                    }
                } else {
                    putFilter(type, data, replacedExist)
                    // A single-category update switches the pager to that category's tab.
                    mutableUiState.update { it.copy(currentPageId = groupToIndex(type)) }
                }

                if (isHasChangeCity) {
                    reloadPremises()
                } else {
                    //Если город в фильтре другой, сохраняем его без сброса фильтров
                    mutableUiState.update { it.copy(resetFiltersOnCityChanged = false) }
                    // The flag is cleared first so that the next city load keeps the filters that
                    // were just stored.
                    saveTag(newCityId)
                }
            }.launchIn(viewModelScope)

        resultsBuffer.getViewModel<SortOption>(SortOption::class.java.name, SORT_TAG)
            .asFlow()
            .onEachContent {
                trackSortSelection(it)
                mutableUiState.update { ui -> ui.copy(sortVariant = it.toSortVariant()) }
                reloadPremises()
            }.launchIn(viewModelScope)

        //Подписка на текущий выбранный город
        repository.observe()
            .onEach {
                //кнопка фильтров заблокирована
                mutableUiState.update { ui -> ui.copy(isLoading = true, filtersLoading = true) }

                // This is awaited, so the reload below sees the new currentCity and the cleared
                // filters.
                loadSelectedFilter().join()
                reloadPremises()
            }.launchIn(viewModelScope)

        //Подписка на обновление похожих объектов
        resultsBuffer.getViewModel<SimilarData>(SimilarData::class.java.name, SIMILAR_TAG)
            .asFlow()
            .onEachContent {
                val type = indexToGroup(mutableUiState.value.currentPageId)
                // This replaces the current tab's filter with only building and rooms, so any
                // other filters for that category are dropped.
                filtersByGroup[type] = FilterData(
                    cityId = uiState.value.currentCity?.id.orEmpty(),
                    type = type,
                    building = it.building?.let { building -> listOf(building) },
                    rooms = it.room?.let { room -> listOf("$room") }
                )
                reloadPremises()
            }.launchIn(viewModelScope)

    }

    /**
     * Преобразует вкладку в категорию
     * @param index - индекс вкладки
     * */
    private fun indexToGroup(index: Int): CategoryFilter {
        // Index 2 and any unknown index fall to COMMERCIAL. It must stay the inverse of
        // groupToIndex for FLAT, PARKING and PANTRY.
        return when (index) {
            0 -> CategoryFilter.FLAT
            1 -> CategoryFilter.PARKING
            3 -> CategoryFilter.PANTRY
            else -> CategoryFilter.COMMERCIAL
        }
    }

    /**
     * Преобразует категорию в индекс вкладки
     * @param filter - фильтр
     * */
    private fun groupToIndex(filter: CategoryFilter): Int {
        // ALL and COMMERCIAL both map to tab 2.
        return when (filter) {
            CategoryFilter.FLAT -> 0
            CategoryFilter.PARKING -> 1
            CategoryFilter.PANTRY -> 3
            else -> 2
        }
    }

    /**Загружает текущий город или установленный для пользователя*/
    private fun loadSelectedFilter() = viewModelScope.launch(premiseErrorHandler) {
        val city = repository.refresh()
        // The flag is read once and then set back to true. A city chosen in the filter screen
        // keeps the filters for one load only.
        if (uiState.value.resetFiltersOnCityChanged) {
            filtersByGroup.clear()
        }
        mutableUiState.update { it.copy(currentCity = city, resetFiltersOnCityChanged = true) }
    }

    /**
     * Добавляет новые фильтры для категорий
     * @param group - группа к которой относится фильтр
     * @param data - фильтры
     * @param replacedExist - заменить текущие фильтры
     * */
    private fun putFilter(group: CategoryFilter, data: FilterData, replacedExist: Boolean) {
        // A category with no stored filter starts from an empty FilterData of that type before
        // merging.
        val currentFilter = filtersByGroup[group] ?: FilterData(type = group)
        filtersByGroup[group] =
            if (replacedExist) data else currentFilter.merge(data)
    }

    /**
     * Сохраняет выбранный город клиента для других экранов
     * @param id идентификатор города
     * */
    private fun saveTag(id: String?) = viewModelScope.launch(defaultErrorHandler) {
        repository.load(id)
    }

    /**
     * При первой загрузке загружает выбранный город и список объектов
     * */
    private fun initFilters() = viewModelScope.launch(premiseErrorHandler) {
        loadSelectedFilter()
        reloadPremises()
    }

    /**
     * Возвращает текущую выбранную категорию для фильтров
     * */
    private fun getSelectedGroupId() = indexToGroup(uiState.value.currentPageId).id

    /**
     * Загружает список объектов по текущим фильтрам
     * @param cursor - курсор - позволяет указать с какого объекта подгрузить дополнительные объекты
     * */
    private fun reloadPremises(cursor: String? = null) {
        //Если идет загрузка, отменяем ее и грузим заново
        loadJob?.cancel()
        // Only the newest load may publish results. An earlier one is cancelled so its items are
        // never mixed with those of a different tab or sort.
        loadJob = viewModelScope.launch(premiseErrorHandler) {
            //Берем текущую категорию
            val category = indexToGroup(mutableUiState.value.currentPageId)
            //Берем из кэша выбранный пользователем регион или город и сохранные для него фильтры
            val cityId = uiState.value.currentCity?.id ?: repository.refresh().id
            // When no city is loaded yet, the repository is asked for one. That id is only used
            // for the default filter of a category that has none stored.
            val filterData = filtersByGroup[category] ?: FilterData(cityId, category)
            // This is wrapped in Event so that observers can tell one emission from the next.
            mutableFilterState.value = Event(filterData)
            // With a cursor, the current page is kept and one placeholder is appended. Without
            // one, the list is replaced by ten placeholders and the totals are reset.
            if (cursor != null) {
                //устанавливаем индикатор загрузки
                val premises = uiState.value.premises.toMutableList()
                //добавляем скелетон
                premises.add(SortOptions.defaultOptions())
                val elements = premises
                mutableUiState.update {
                    it.copy(premises = elements)
                }
            } else {
                //устанавливаем индикатор загрузки
                //Устанавливаем количество установленных фильтров
                val skeletons = Array(10) { SortOptions.defaultOptions() }
                mutableUiState.update {
                    it.copy(
                        totalFilters = filterData.countSetFilters(),
                        totalPremises = 0,
                        premises = skeletons.toList(),
                        filtersLoading = false
                    )
                }
            }

            val sort = uiState.value.sortVariant.toSortOption()
            // A null cursor requests the first page.
            val result = repository.update(filterData, cursor, sort)
            val elements = if (cursor != null) {
                uiState.value.premises.toMutableList().apply {
                    addAll(result.premises)
                }.toList()
            } else {
                result.premises
            }

            // Entries with an empty id are dropped from the published list.
            val premises = elements.filter { it.id.isNotEmpty() }

            mutableUiState.update {
                it.copy(
                    isLoading = false,
                    totalPremises = result.total,
                    premises = premises,
                    initFilterData = filterData
                )
            }
        }
    }

    /**
     * Загружает доп объекты при достижении конца списка
     * */
    fun removeLastTag() = viewModelScope.launch(premiseErrorHandler) {
        val items = uiState.value.premises

        // All items are loaded, so there is no next page to request.
        if (items.size == uiState.value.totalPremises)
            return@launch

        // Находим последний элемент, у которого id не пустой
        val lastNonEmptyIdItem = items.lastOrNull { it.id.isNotEmpty() } ?: return@launch
        // Entries with an empty id have no usable cursor, so the last real item is used. If none
        // exists, there is nothing to continue from and no page is requested.
        reloadPremises(lastNonEmptyIdItem.cursor)
    }

    /**
     * Открывает экран премиса
     * @param premise - премис по которому кликнули
     * В зависимости от категории открывается соответствующий экран объекта
     * */
    fun onPremiseClick(premise: Premise) {
        analytics?.logPurchase(premise.id, premise.article, premise.type.id)
        when (premise.type) {
            CategoryFilter.COMMERCIAL, CategoryFilter.FLAT ->
                router.showCityDetails(SIMILAR_TAG, premise.article, premise.pk, premise.type)

            CategoryFilter.PANTRY, CategoryFilter.PARKING ->
                router.showCity(premise.id, premise.type)

            else ->
                Logger2.logMessage("Premise card clicked not process")
        }
    }

    /**
     * Обновление списка объектов
     * */
    fun refreshPremises() = viewModelScope.launch(premiseErrorHandler) {
        // reloadPremises only starts its own job, so the flag is cleared once that load ends.
        mutableUiState.update { it.copy(isRefreshing = true) }
        reloadPremises()
        loadJob?.join()
        mutableUiState.update { it.copy(isRefreshing = false) }
    }

    /**Открытие фильтров сортировки*/
    fun openSortScreen() {
        navigator.setScreen(
            SortFragmentFactory(
                SORT_TAG,
                uiState.value.sortVariant.toSortOption()
            )
        )
    }

    /**
     * Выбор вкладки для отображения объектов по соответствующему фильтру
     * @param id - индекс вкладки
     * */
    fun selectFilterGroup(id: Int) = viewModelScope.launch(premiseErrorHandler) {
        analytics?.logError(indexToGroup(id).id)
        mutableUiState.update { it.copy(currentPageId = id) }
        reloadPremises()
    }

    /**
     * Лог нажатия для аналитики
     * */
    fun trackFilterReset() {
        analytics?.logScreen(getSelectedGroupId())
    }

    /**
     * флаг режима для отображения скелетонов при смене режима загрузки
     * */
    fun setSelectionMode(on: Boolean) {
        mutableUiState.update { it.copy(filtersLoading = on) }
    }

    /**
     * Возврат назад к выбору города
     * */
    fun navigateBack() {
        router.showCitiesList(false)
    }

    /**
     * Возвращает выбранные фильтры
     * */
    fun getFilterState(): StateFlow<Event<FilterData?>> {
        return filterState
    }

    /**
     * изменение режима отображения объектов
     * */
    fun changeSort() {
        val sort = uiState.value.cardVariant
        val newSort = sort.opposite()
        analytics?.logEvent(newSort.name, getSelectedGroupId())
        mutableUiState.update { it.copy(cardVariant = newSort) }
    }

    /**
     * Открыть фильтры для текущей категории
     * */
    fun openFilters() = viewModelScope.launch(premiseErrorHandler) {
        val type = indexToGroup(mutableUiState.value.currentPageId)
        // If there is no stored filter and no city, this throws PremiseNotSelectedException, which
        // premiseErrorHandler turns into a city save or the city list.
        val data = filtersByGroup[type] ?: FilterData(
            cityId = uiState.value.currentCity?.id
                ?: throw PremiseNotSelectedException(),
            type = type
        )
        analytics?.logClick(getSelectedGroupId())
        router.showError(TAG_CALDANO_CHANGE_FILTER, data)
    }

    /**
     * Обработчик ошибок загрузки.
     * PremiseNotSelectedException - город не выбран: если в фильтрах текущей категории указан город,
     * он сохраняется, иначе открывается выбор городов.
     * Остальные ошибки передаются навигатору.
     * */
    private inner class PremiseErrorHandler :
        AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            when (exception) {
                is PremiseNotSelectedException -> {
                    // The city is taken from the filter of the tab that is currently selected.
                    // Other categories are not consulted.
                    val category = indexToGroup(uiState.value.currentPageId)
                    val cid = filtersByGroup[category]?.cityId
                    if (cid != null) {
                        saveTag(cid)
                    } else {
                        router.showCitiesList(true)
                    }
                }

                else -> {
                    navigator.postError(exception)
                }
            }
        }
    }

    /**
     * Обработчик ошибок сохранения города: логирует ошибку и открывает выбор городов
     * */
    private inner class DefaultErrorHandler :
        AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // Every failure here is logged and sends the user back to city selection.
            Logger2.logError(exception)
            router.showCitiesList(true)
        }
    }

    companion object {
        /**
         * These keys route results between screens through resultsBuffer. SIMILAR_TAG is also
         * passed to showCityDetails, so the details screen can deliver similar-premise results
         * back under the same key.
         */
        const val TAG_CALDANO_CHANGE_FILTER = "tag_caldano_change_filter"
        const val SORT_TAG = "PremisesCatalogViewModel:sort_result_tag"
        const val SIMILAR_TAG = "PremisesCatalogViewModel:similar_tag"
    }
}
