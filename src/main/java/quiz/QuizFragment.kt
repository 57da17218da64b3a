/*
 * Shows one quiz, identified by an id in the fragment arguments, as a RecyclerView page backed by
 * a FastAdapter item list. onCreate gets the system bars controller. onViewCreated then runs
 * setupViews before observeViewModel, so the adapter, decorations, fade controller and input
 * callbacks exist before any view-model flow emits. User input goes to QuizViewModel: comment
 * text, scale changes, item events and throttled button clicks. The view model's flows drive the
 * loader, the buttons, the page counter and the list content, and renderQuiz picks either the open
 * layout or the answered/closed layout.
 */
package quiz

import android.os.Bundle
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import ui.base.BaseFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.appbar.AppBarLayout
import com.beldevia.strana_android.R
import com.beldevia.strana_android.databinding.FragmentQuizBinding
import com.beldevia.strana_android.views.LinearLayoutManagerWithAccurateOffset
import app.config.ActivityFeatureBinder
import app.config.Formatters
import app.config.ToolbarFadeController
import app.metrics.MetricsSource
import app.util.throttle
import app.insets.applyBottomInsets
import app.insets.applyTopInsets
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import listevents.itemEvents
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.systembars.SystemBarsController
import app.ids.SpacingItemDecoration
import app.ids.dpToPx
import app.ids.getThemeColor
import app.ids.withArguments
import viewflows.clicks
import java.util.Date
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.GenericItem

class QuizFragment : BaseFragment() {

    private val binding by viewBinding(FragmentQuizBinding::class.java)
    /**
     * Built lazily on first access, which happens in observeViewModel. If the quiz id argument is
     * missing, it throws IllegalArgumentException with the key as its message.
     */
    private val viewModel by viewModel<QuizViewModel> {
        parametersOf(
            arguments?.get(EXTRA_QUIZ_ID) ?: throw IllegalArgumentException(EXTRA_QUIZ_ID)
        )
    }

    /**
     * Unsynchronized lazy is enough because it is only read on the main thread. It needs an
     * attached context, and it is first read in setupViews.
     */
    private val accentColor by lazy(LazyThreadSafetyMode.NONE) {
        requireContext().getThemeColor(R.attr.colorAccentPrimary)
    }
    /**
     * Pixel value fixed when the fragment is constructed. If dpToPx(120) returned 240, the toolbar
     * fade would span 120 to 240 px of scroll.
     */
    private val peekHeight = dpToPx(120)
    private var halfPeekHeight = peekHeight / 2

    /**
     * The mutable item list shown by quizAdapter. QuizItemMapper refills it on every renderQuiz
     * call.
     */
    private val quizPageSource = ItemAdapter<GenericItem>()
    private val quizAdapter = FastAdapter.with(quizPageSource)
    private val quizPageAdapter = QuizItemMapper()
    /**
     * Stays null until onCreate, so the fade callback reaches it through a safe call.
     */
    private var systemBarsController: SystemBarsController? = null
    /**
     * Assigned in setupViews. renderQuiz uses it, so quizFlow must not be collected before
     * setupViews has run.
     */
    private lateinit var toolbarFadeHelper: ToolbarFadeController

    override val layoutResId: Int = R.layout.fragment_quiz

    override fun initViews(view: View) = with(binding) {
        toolbar.applyTopInsets()
        llParent.applyBottomInsets()
    }

    override val themeResId: Int = R.style.Theme_Strana_Quiz


    /**
     * Runs at the end of setupViews, so the mapper callbacks are set before the first renderQuiz
     * builds items.
     */
    private fun observeQuizEvents() {
        quizPageAdapter.onTextChanged = { id, comment ->
            viewModel.submitComment(id, comment)
        }
        quizPageAdapter.onScaleChanged = { id, oldAnswer, newAnswer ->
            viewModel.setScaleAnswer(id, oldAnswer, newAnswer)
        }

        // Only events that are MetricsSource reach selectAnswer; every other item event is
        // ignored.
        quizAdapter.itemEvents()
            .onEach { event ->
                if (event is MetricsSource) {
                    viewModel.selectAnswer(event.width, event.height, event.isVisible)
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Each button stream goes through throttle(300L) before reaching the view model, so rapid
        // taps are limited by that operator. The collection ends with the view lifecycle scope.
        binding.btProceed.clicks()
            .throttle(300L)
            .onEach { viewModel.submitQuiz() }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        binding.btForward.clicks()
            .throttle(300L)
            .onEach { viewModel.goToNextPage() }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        binding.btBack.clicks()
            .throttle(300L)
            .onEach { viewModel.goToPreviousPage() }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun observeViewModel() = with(binding) {
        viewModel.loading
            .onEach { progressQuiz.isVisible = it }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // A single boolean enables both Proceed and Forward. setupViews starts both disabled until
        // this emits.
        viewModel.pageFlow
            .onEach { buttons ->
                btProceed.isEnabled = buttons
                btForward.isEnabled = buttons
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.quizFlow
            .onEach { renderQuiz(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Example: page 2 of 5 gives a progress bar with max 5 and progress 2, and both numbers
        // are passed as strings to the page-number text.
        viewModel.page
            .onEach { page ->
                tvTitle4.text = getString(
                    R.string.quiz_page_number,
                    page.page.toString(),
                    page.pagesCount.toString(),
                )
                progressBar.max = page.pagesCount
                progressBar.progress = page.page
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Controls visibility only; enabled state comes from pageFlow above.
        viewModel.buttons
            .onEach { buttons ->
                btBack.isVisible = buttons.back
                btProceed.isVisible = buttons.send
                btForward.isVisible = buttons.forward
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Every page change jumps the list back to its first item.
        viewModel.pageChanged
            .onEach { rvQuiz.scrollToPosition(0) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun setupViews() = with(binding) {
        btProceed.isEnabled = false
        btForward.isEnabled = false

        val layoutManager = LinearLayoutManagerWithAccurateOffset(requireContext())
        toolbar.setNavigationOnClickListener { viewModel.navigateBack() }
        rvQuiz.apply {
            setLayoutManager(
                layoutManager)

            setHasFixedSize(true)

            adapter = quizAdapter

            // Spacing is keyed by item view type id. The shared offsets apply to the listed types,
            // the per-type offsets override for the question, scale and text items, and the pairs
            // get spacing 19 between them.
            addItemDecoration(
                SpacingItemDecoration()
                    .setOffsetsForTypes(16, 16, 0, 0,
                        R.id.premium_button_item,
                        R.id.tooltip_quiz,
                        R.id.strana_network_warning,
                        R.id.quiz_intro_completed_offer,
                        R.id.subscribe_to_quiz_intro
                    )
                    .setTypeOffsets(R.id.quiz_question, 16, 16, 9, 0)
                    .setTypeOffsets(R.id.quiz_scale_answers, 16, 16, 20, 0)
                    .setTypeOffsets(R.id.quiz_scale, 16, 16, 21, 0)
                    .setTypeOffsets(R.id.quiz_text, 16, 16, 20, 0)
                    .setSpacing(
                        19,
                        R.id.quiz_checkbox_answer to R.id.quiz_scale_answers,
                        R.id.quiz_text_answer to R.id.quiz_scale_answers,
                        R.id.quiz_radio_answer to R.id.quiz_scale_answers,
                    ))
        }

        // Fades the toolbar toward the accent color between half the peek height and the full peek
        // height of scroll. The status bar appearance switches once the fraction passes 0.5.
        toolbarFadeHelper = ToolbarFadeController(
            scope = viewLifecycleOwner.lifecycleScope,
            startOffset = halfPeekHeight,
            endOffset = peekHeight,
            colorTarget = accentColor,
            onSystemIconsChanged = { fraction ->
                systemBarsController?.setAppearance(statusBar = fraction > 0.5f)
            },
        )

        observeQuizEvents()
    }

    private fun renderQuiz(quiz: QuizWithSelection) = with(binding) {
        val hasGallery = !quiz.quiz.gallery.isNullOrEmpty()
        // A gallery binds the fade to the list, app bar and toolbar; otherwise any running fade is
        // cancelled.
        if (hasGallery) {
            toolbarFadeHelper.bind(rvQuiz, appBar, toolbar)
        } else {
            toolbarFadeHelper.cancel()
        }
        // Without a gallery the content scrolls under the app bar
        (llParent.layoutParams as CoordinatorLayout.LayoutParams).apply {
            behavior = if (hasGallery) {
                null
            }
            else {
                AppBarLayout.ScrollingViewBehavior()
            }
        }.also {
            // Assigning the params back makes the changed behavior take effect.
            llParent.layoutParams = it
        }

        // Rebuilds the page items in quizPageSource from the current quiz and selection.
        quizPageAdapter.buildItems(
            scope = viewLifecycleOwner.lifecycleScope,
            data = quiz,
            adapter = quizPageSource,
        )

        // Open only if not answered and the finish date is not yet past. For example, an
        // unanswered quiz ending tomorrow shows the content and progress groups. An answered one,
        // or one that ended yesterday, goes to renderAnsweredQuiz.
        if (!quiz.quiz.answered && !quiz.quiz.finishDate.before(Date())) {
            groupContent.visibility = View.VISIBLE
            tvTitle3.visibility = View.GONE
            groupProgress.visibility = View.VISIBLE
            tvTitle2.text = getString(R.string.quiz_result_comment_end,
                Formatters.dFull(quiz.quiz.finishDate))
        }
        else {
            renderAnsweredQuiz(quiz)
        }
    }

    private fun renderAnsweredQuiz(quiz: QuizWithSelection) = with(binding) {
        groupProgress.visibility = View.GONE
        groupContent.visibility = View.GONE

        tvTitle3.visibility = View.VISIBLE
        // The message depends on the start date: once it has passed, the end text is used,
        // otherwise the start text. Both are formatted with the finish date.
        val message = if (quiz.quiz.date.before(Date())) {
            R.string.quiz_result_comment_end
        }
        else {
            R.string.quiz_result_comment_start
        }
        tvTitle3.text = getString(message,
            Formatters.dFull(quiz.quiz.finishDate))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tied to the fragment lifecycle and obtained before any view exists, so the fade callback
        // can use it later.
        systemBarsController = ActivityFeatureBinder.bind(lifecycle, requireActivity(), false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        observeViewModel()
    }

    companion object {

        private const val EXTRA_QUIZ_ID = "extra_quiz_id"

        /**
         * Stores the Int id under the same key the view model factory reads back.
         */
        fun newInstance(quizId: Int): Fragment {
            return QuizFragment().withArguments(
                EXTRA_QUIZ_ID to quizId,
            )
        }
    }
}
