/*
 * Runs a paged quiz screen. An AsyncLoader fetches the quiz, and three pieces of state are
 * combined: the page position, the per-question availability map and the selections. From them
 * come quizFlow, which holds the current page's questions with their answers, and pageFlow, which
 * tells whether the page is complete. Every answer and page action runs on Dispatchers.Default.
 * Each one first rewrites the selections or the page, then calls calculatePageState, which
 * recomputes availability, drops answers to hidden questions, adjusts the page count and refreshes
 * the buttons. The availability map is a plain mutable map, so consumers see its changes only when
 * selectionInfo or page emits again.
 */
package quiz

import analytics.NewsAndNotificationsAnalytics
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.notification2.RecordingRefreshEvent
import app.notification2.UiText
import app.quiz.QuizRepository
import com.beldevia.data.model.domain.news.QuizAnsweredQuestion
import com.beldevia.data.model.domain.news.QuizAnswers
import com.beldevia.data.model.domain.news.QuizPage
import com.beldevia.data.model.domain.news.QuizQuestion
import com.beldevia.data.model.domain.news.QuizQuestionType
import com.beldevia.data.model.domain.news.ScaleAnswer
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import navigation4.RootNavigator
import paging.AsyncLoader

class QuizViewModel(
    private val quizId: Int,
    private val quizRepository: QuizRepository,
    private val analytics: NewsAndNotificationsAnalytics,
    private val navigator: RootNavigator,
) : ViewModel() {

    // Как формируем список вопросов:
    // 1. Определяем доступность всех вопросов по зависимостям от ответов/вопросов
    // 2. Фильтруем страницу по текущей странице и доступности вопросов
    // 3. При переходе вперёд ищем следующую страницу с доступными вопросами
    // 4. При переходе назад ищем предыдущую страницу с доступными вопросами
    // 5. После каждого изменения ответов перепроверяем зависимости и пересчитываем последнюю страницу

    // Хранилище данных
    // Статус пейджинга
    private val _page = MutableStateFlow(PageData())
    /**
     * Holds the 1-based current page and the effective page count. The count starts as the quiz's
     * pagesCount, and calcAndSetNextPage lowers it to the current page when no later page has an
     * available question.
     */
    val page: Flow<PageData> = _page

    // Событие смены страницы
    private val _pageChanged = MutableSharedFlow<RecordingRefreshEvent>(extraBufferCapacity = 1)
    /**
     * With an extra buffer of one, tryEmit never suspends the navigation methods. With no
     * collector attached, the event is simply dropped.
     */
    val pageChanged: Flow<RecordingRefreshEvent> = _pageChanged

    // Статус кнопок
    private val _buttons = MutableStateFlow(ButtonAvailability())
    /**
     * Only updateButtonsState assigns this, so it keeps its default value until the first answer
     * or page action runs calculatePageState.
     */
    val buttons: Flow<ButtonAvailability> = _buttons

    // Доступность вопросов
    private val availableQuestions = mutableMapOf<Int, Boolean>()

    // Контроллер загрузки: загружает опрос и вычисляет начальную доступность вопросов
    private val loader = AsyncLoader(viewModelScope) {
        // This block runs only if loadQuestion returns. It resets the page to 1 with the quiz's
        // page count and seeds the availability map; a thrown failure skips it and reaches
        // loader.failures().
        quizRepository.loadQuestion(quizId).also { quiz ->
            _page.value = PageData(1, quiz.pagesCount)

            // At the start, only questions with no answer dependency and no question dependency
            // are available. Dependent questions stay hidden until updateAvailability finds a
            // matching selection.
            quiz.quiz.questions.forEach { q ->
                availableQuestions[q.id] = q.dependsOnQuestions.isNullOrEmpty() &&
                        q.dependsOnAnswers.isNullOrEmpty()
            }
        }
    }

    /**
     * True while submitQuiz is sending answers. It is merged with the loader's own flag into
     * loading, which is true while either one is true.
     */
    private val processing = MutableStateFlow(false)

    // Все каналы загрузки
    val loading: Flow<Boolean> =
        loader.loading().combine(processing) { ctlLoading, processingValue -> ctlLoading || processingValue }

    // Инфо выборок
    private val selectionInfo = MutableStateFlow(QuizSelectionInfo())

    // Опрос вычисленный
    val quizFlow =
        combine(
            loader.successes(),
            selectionInfo,
            page
        ) { quiz, selectionInfo, _ ->
            val questions = quiz.quiz.questions
                .filter { it.page == _page.value.page }
                .map { q ->
                    // Проставляем доступность вопроса
                    q.copy(available = availableQuestions[q.id] ?: q.available)
                }

            // Questions are filtered by _page.value rather than by the combined page argument,
            // which serves only as a trigger. An id missing from availableQuestions falls back to
            // the question's own available flag. The selections version is not part of the result,
            // so distinctUntilChanged drops states that differ only by version.
            QuizWithSelection(
                quiz = quiz.quiz.copy(questions = questions),
                selections = selectionInfo.selections
            )
        }.distinctUntilChanged()

    /**
     * Combined into pageFlow only as a trigger; pageFlow ignores its value.
     */
    private val _comments = MutableStateFlow(RecordingRefreshEvent)

    // Готовность страницы: на все обязательные доступные вопросы есть ответ
    val pageFlow = quizFlow.combine(_comments) { quiz, _ -> quiz }.transformLatest { quizData ->
        emitAll(flow {
            // transformLatest cancels an unfinished check when a newer quiz state arrives, and
            // flowOn runs the checks on Dispatchers.Default.
            val answers = quizData.selections
            // Only questions that are both required and available count. If there are none, all()
            // over the empty list makes the page ready.
            val requiredQuestions = quizData.quiz.questions
                .filter { it.isRequired && it.available }
            // A required question with no selection entry ends the flow block early through
            // return@flow after emitting false, so the final emit is skipped.
            val ready = requiredQuestions
                .all { question ->
                    val answer = answers[question.id] ?: return@flow emit(false)
                    // Any one kind of answer is enough: a chosen option, a text that is not blank,
                    // or at least one scale answer. Text made only of spaces fails here, yet
                    // updateAvailability counts it as answering the question for dependencies.
                    answer.selectedAnswers.isNotEmpty() ||
                            !answer.textAnswer.isNullOrBlank() ||
                            !answer.scaleAnswers.isNullOrEmpty()
                }
            emit(ready)
        })
    }.flowOn(Dispatchers.Default)

    init {
        // Load failures are posted to the navigator for as long as viewModelScope lives.
        loader.failures().onEach { failure ->
            navigator.postErrorOnMain(failure)
        }.launchIn(viewModelScope)
    }

    private fun updateButtonsState() {
        val info = _page.value
        // Order matters because a single-page quiz matches both the first-page and last-page
        // rules. Example: with pagesCount 3, page 3 gives (true, false, true) and page 1 gives
        // (false, true, false). pagesCount may have been lowered by calcAndSetNextPage, which
        // makes an earlier page count as the last.
        _buttons.value = when {
            // Если страница одна
            info.pagesCount == info.page && info.pagesCount == 1 -> ButtonAvailability(true, false, false)

            // Если страница последняя
            info.pagesCount == info.page -> ButtonAvailability(true, false, true)

            // Если страница первая
            info.page == 1 -> ButtonAvailability(false, true, false)

            else -> ButtonAvailability(false, true, true)
        }
    }

    /**
     * Compares against the quiz's own pagesCount, not the possibly lowered one in _page, so a page
     * count cut earlier can be restored once questions become available again. Nothing changes
     * when the current page is already the quiz's last page.
     */
    private fun calcAndSetNextPage(quiz: QuizPage) {
        val available = availableQuestions
            .filter { it.value }
            .keys
            .toSet()

        val questions = quiz.quiz.questions
            .filter { it.id in available }

        val currentPageInfo = _page.value
        if (currentPageInfo.page < quiz.pagesCount) {
            var next: Int = -1
            var currentPage = currentPageInfo.page + 1
            // Scans forward for the first later page holding at least one available question; next
            // stays -1 if there is none.
            while (currentPage <= quiz.pagesCount && next == -1) {
                val hasQuestions = questions.filter { it.page == currentPage }
                if (hasQuestions.isNotEmpty()) {
                    next = currentPage
                }
                currentPage++
            }
            // Example: a quiz has 5 pages and the user is on page 2. If pages 3 to 5 hold only
            // hidden questions, _page becomes PageData(2, 2, v+1) and page 2 is treated as the
            // last. The version bump makes the StateFlow emit even when page and count are
            // unchanged.
            if (next != -1) {
                _page.value = PageData(currentPageInfo.page, quiz.pagesCount, currentPageInfo.version+1)
            } else {
                // Задвоим страницы, тогда состояние кнопки будет правильным
                _page.value = PageData(currentPageInfo.page, currentPageInfo.page, currentPageInfo.version+1)
            }
        }
    }

    private suspend fun calculatePageState() {
        // Takes the first quiz that loader.successes() emits. If that flow completes without one,
        // nothing is recalculated.
        val quiz = loader.successes().firstOrNull() ?: return
        // Availability must be fresh before the forward search reads it, and the buttons read the
        // page count that calcAndSetNextPage has just set.
        updateAvailability(quiz)
        calcAndSetNextPage(quiz)
        updateButtonsState()
    }

    /**
     * The local sets shadow the field name; this.availableQuestions is the shared map.
     */
    private fun updateAvailability(quiz: QuizPage) {
        val availableAnswers = mutableSetOf<Int>()
        val availableQuestions = mutableSetOf<Int>()
        // Every selected option id from any question goes into availableAnswers. A question counts
        // as answered for dependencies only through a non-empty text answer; options and scale
        // answers don't mark it.
        selectionInfo.value.selections.forEach { s ->
            availableAnswers.addAll(s.value.selectedAnswers)
            if (!s.value.textAnswer.isNullOrEmpty())
                availableQuestions.add(s.key)
        }
        quiz.quiz.questions.forEach { q ->
            val isAvailable =
                if (q.dependsOnAnswers.isNullOrEmpty() && q.dependsOnQuestions.isNullOrEmpty()) {
                    true
                } else {
                    // Example: a question that depends on answers [4, 9] becomes available as soon
                    // as any selection contains 4 or 9.
                    hasSatisfiedDependency(q, availableAnswers, availableQuestions)
                }
            this.availableQuestions[q.id] = isAvailable
        }

        // Selections of every question now marked unavailable are dropped, so hidden answers never
        // reach buildAnswer or the readiness check.
        val removeKeys =
            this.availableQuestions
                .filter { it.value == false }
                .map { it.key }
        selectionInfo.update { info ->
            // Вычисление новых выборок
            val newSelection = info.selections.toMutableMap()
            newSelection.keys.removeAll(removeKeys)
            // The version increment makes selectionInfo emit even when no key was removed, so
            // quizFlow re-reads the updated availability map.
            info.copy(selections = newSelection, version = info.version+1)
        }
    }

    /**
     * Sends one entry per kept selection, including entries with empty answers, such as a
     * multi-selection whose options were all removed.
     */
    private fun buildAnswer(): List<QuizAnsweredQuestion> {
        return selectionInfo.value.selections.map { (id, ans) ->
            QuizAnsweredQuestion(id, ans.selectedAnswers.toList(), ans.textAnswer, ans.scaleAnswers)
        }
    }

    /**
     * Dependencies are combined with OR: one matching answer id or one question with a text answer
     * is enough. Null lists count as empty, so a question with no dependencies returns false here,
     * which is why updateAvailability handles that case first.
     */
    private fun hasSatisfiedDependency(
        question: QuizQuestion,
        answeredAnswers: Set<Int>,
        answeredQuestions: Set<Int>,
    ): Boolean {
        val answersSatisfied = question.dependsOnAnswers.orEmpty()
            .any { it in answeredAnswers }
        val questionsSatisfied = question.dependsOnQuestions.orEmpty()
            .any { it in answeredQuestions }
        return answersSatisfied || questionsSatisfied
    }

    fun submitComment(questionId: Int, comment: String) {
        viewModelScope.launch (Dispatchers.Default){
            // Обновляем выборки
            selectionInfo.update { info ->
                val newSelection = info.selections.toMutableMap()
                // Stores the text as given, even when empty. An empty text then satisfies neither
                // readiness nor dependencies.
                newSelection[questionId] = (newSelection[questionId] ?: QuizSelection()).copy(textAnswer = comment)
                info.copy(selections = newSelection, version = info.version+1)
            }

            _comments.value = RecordingRefreshEvent
            calculatePageState()
        }
    }

    fun goToNextPage() {
        viewModelScope.launch (Dispatchers.Default){
            // Вычисляем доступность для формирования нужной страницы
            val allQuestions = loader.successes().map { q -> q.quiz }.firstOrNull()?.questions
                ?: return@launch
            val available = availableQuestions
                .filter { it.value }
                .keys
                .toSet()

            // Starts one page ahead and skips pages whose questions are all unavailable, using the
            // map as it stood before this action's recalculation. The bound is the effective count
            // in _page. Example: from page 1, with page 2 all hidden and page 3 visible, nextPage
            // ends at 3.
            var nextPage = _page.value.page + 1

            while (nextPage <= _page.value.pagesCount) {
                val q = allQuestions.filter { it.page == nextPage }
                if (q.map { it.id }.any { it in available }) {
                    break
                }
                nextPage += 1
            }
            // copy keeps pagesCount and version. calculatePageState then restores or cuts the
            // count from the new page before the page-changed event is emitted.
            _page.value = _page.value.copy(page = nextPage)
            calculatePageState()

            // Событие смены страницы
            _pageChanged.tryEmit(RecordingRefreshEvent)
        }
    }

    fun goToPreviousPage() {
        viewModelScope.launch (Dispatchers.Default){
            // Вычисляем доступность для формирования нужной страницы
            val allQuestions = loader.successes().map { q -> q.quiz }.firstOrNull()?.questions
                ?: return@launch
            val available = availableQuestions
                .filter { it.value }
                .keys
                .toSet()

            // Mirrors goToNextPage in the other direction, with page 1 as the lower bound.
            var nextPage = _page.value.page - 1

            while (nextPage >= 1) {
                val q = allQuestions.filter { it.page == nextPage }
                if (q.map { it.id }.any { it in available }) {
                    break
                }
                nextPage -= 1
            }
            _page.value = _page.value.copy(page = nextPage)
            calculatePageState()

            // Событие смены страницы
            _pageChanged.tryEmit(RecordingRefreshEvent)
        }
    }

    fun selectAnswer(questionId: Int, answerId: Int, isRemoved: Boolean) {
        viewModelScope.launch(Dispatchers.Default) {
            val quiz = loader.successes().map { q -> q.quiz }.firstOrNull() ?: return@launch
            // Returns without any change when the quiz hasn't loaded or the id isn't in it.
            val question = quiz.questions.firstOrNull { it.id == questionId } ?: return@launch

            selectionInfo.update { info ->
                val selections = info.selections.toMutableMap()

                val current = selections[questionId]?.copy() ?: QuizSelection()
                val newAnswers = (current.selectedAnswers.toMutableSet())

                // A multi-selection question adds or removes one option depending on isRemoved.
                // Any other type replaces the set with just answerId and ignores isRemoved:
                // selecting 5 and then 8 on a single-choice question leaves {8}.
                when {
                    question.type == QuizQuestionType.MULTI_SELECTION && isRemoved -> {
                        newAnswers.remove(answerId)
                    }

                    question.type == QuizQuestionType.MULTI_SELECTION -> {
                        newAnswers.add(answerId)
                    }

                    else -> {
                        newAnswers.clear()
                        newAnswers.add(answerId)
                    }
                }

                selections[questionId] = current.copy(selectedAnswers = newAnswers)
                info.copy(selections = selections, version = info.version+1)
            }
            calculatePageState()
        }
    }

    fun setScaleAnswer(questionId: Int, scaleQuestionId: Int, answerId: Int) {
        viewModelScope.launch (Dispatchers.Default){
            selectionInfo.update { info ->
                val selections = info.selections.toMutableMap()
                val current = selections[questionId] ?: QuizSelection()
                val scales: MutableList<ScaleAnswer> = (current.scaleAnswers?.toMutableList() ?: mutableListOf())

                // Keeps at most one ScaleAnswer per scaleQuestionId. The old one is removed and
                // the new one appended, so a changed row moves to the end of the list. Unlike
                // selectAnswer, this doesn't check that the quiz is loaded.
                val oldScale = scales.firstOrNull { it.id == scaleQuestionId }
                if (oldScale != null) {
                    scales.remove(oldScale)
                }
                scales.add(ScaleAnswer(scaleQuestionId, answerId))
                selections[questionId] = current.copy(scaleAnswers = scales)

                info.copy(selections = selections, version = info.version+1)
            }
            calculatePageState()
        }
    }

    fun submitQuiz() {
        // The click is tracked before the coroutine starts, so it is recorded even if sending
        // fails.
        analytics.trackQuizSendClick(quizId)
        // Exceptions from submitAnswers go to this handler and are posted as errors, and the
        // main-thread steps below are then skipped.
        viewModelScope.launch (Dispatchers.Default + CoroutineExceptionHandler { _, throwable ->
            navigator.postErrorOnMain(throwable)
        }){
            // processing keeps loading true for the whole send; invokeOnCompletion clears it on
            // success, failure or cancellation.
            processing.value = true
            val answered = buildAnswer()
            quizRepository.submitAnswers(QuizAnswers(quizId, answered))

            // Navigator calls switch to the main thread, and the message is shown before
            // navigation is reset.
            withContext(Dispatchers.Main) {
                navigator.showMessage(UiText.ResIdText(2131953189))
                navigator.resetNavigation()
            }
        }.invokeOnCompletion {
            processing.value = false
        }
    }

    fun navigateBack() {
        // Leaves without submitting. Selections exist only in this ViewModel, so they are not
        // sent.
        navigator.resetNavigation()
    }

    companion object
}
