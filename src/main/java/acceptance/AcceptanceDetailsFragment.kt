/*
 * Shows the details of one acceptance checklist and recolours its header as the content scrolls.
 * The fragment reads a checklist id from its arguments and hands it to AcceptanceDetailsViewModel.
 * It binds the view model's loading flag and loaded AcceptanceDetails into the views and forwards
 * clicks back to the view model. A scroll listener turns the scroll offset into a collapse
 * fraction from 0 to 1, using headerHeight and scrollRange, which are recomputed on every layout
 * change of the root view. applyCollapseFraction then recolours the title, the navigation icon and
 * the status bar from that fraction.
 */
package acceptance

import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.view.View
import androidx.core.graphics.ColorUtils
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.ids.TextStyler
import app.ids.getThemeColor
import app.ids.resolveThemeResourceId
import app.ids.withArguments
import app.insets.applyBottomInsets
import app.insets.applyTopInsets
import app.systembars.SystemBarsController
import app.viewevents.layoutChanges
import by.kirich1409.viewbindingdelegate.viewBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.beldevia.data.model.domain.acceptanceservice.AcceptanceDetails
import com.beldevia.strana_android.R
import com.beldevia.strana_android.databinding.FragmentAcceptanceDetailsBinding
import com.beldevia.strana_android.databinding.LayoutAcceptanceHeaderBinding
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ui.base.BaseFragment

/**
 * Экран деталей приёмки: изображение с кнопкой видео, описание и кнопка перехода к чек-листу.
 * Шапка перекрашивается по мере прокрутки.
 */
public class AcceptanceDetailsFragment : BaseFragment() {

    private val binding by viewBinding(FragmentAcceptanceDetailsBinding::bind)

    private val headerBinding by viewBinding(LayoutAcceptanceHeaderBinding::bind)

    /**
     * Built lazily on first access. The checklist id stored by newInstance is passed to Koin as
     * the constructor parameter, and a missing argument throws IllegalArgumentException whose
     * message is the argument key.
     */
    private val viewModel: AcceptanceDetailsViewModel by viewModel {
        val checklistId: Any = arguments?.get(ARG_CHECKLIST_ID)
            ?: throw IllegalArgumentException(ARG_CHECKLIST_ID)
        parametersOf(checklistId)
    }

    /**
     * Unsynchronised lazy, resolved once on first use; it needs the fragment to be attached to a
     * context at that moment.
     */
    private val toolbarColor by lazy(LazyThreadSafetyMode.NONE) {
        requireContext().getThemeColor(R.attr.colorInversePrimary)
    }

    override val layoutResId: Int get() = R.layout.fragment_acceptance_details
    override val themeResId: Int get() = R.style.Theme_Strana_Fullscreen_StatusBarDark

    /**
     * Scroll offset at which collapsing starts, and the distance over which it completes; these
     * starting values apply only until the first layout change recomputes them.
     */
    private var headerHeight = 0
    private var scrollRange = 100
    private var scrollThreshold = 100

    private var statusBarController: SystemBarsController? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Attached to the fragment's own lifecycle, not to viewLifecycleOwner. It starts with
        // setAppearance(false), the same value applyCollapseFraction passes while the fraction is
        // at most 0.5.
        statusBarController = SystemBarsController()
            .attach(lifecycle, requireActivity())
            .setAppearance(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs before observing so the confirm button is disabled first; a value that LiveData
        // delivers at once can then enable it, instead of being overridden afterwards.
        setupViews()
        observeViewModel()
    }

    override fun initViews(view: View) {
        binding.toolbar.applyTopInsets()
        binding.nsvAcceptanceDetails.applyBottomInsets()
        binding.bottomBar.applyBottomInsets()
    }

    /**
     * Перекрашивает шапку, иконку навигации и статус-бар по мере прокрутки.
     *
     * @param collapseFraction степень схлопывания шапки:
     * от 0.0 (шапка развёрнута) до 1.0 (шапка полностью схлопнута)
     */
    private fun applyCollapseFraction(collapseFraction: Float) {
        // Switches only once the header is more than half collapsed: 0.5 still passes false, 0.51
        // passes true.
        statusBarController?.setAppearance(collapseFraction > 0.5f)
        TextStyler.applyCollapse(
            textView = binding.appBarAcceptanceDetails,
            toolbarColor = toolbarColor,
            percent = collapseFraction,
        )
        // Icon tint goes from white at 0, through mid grey at 0.5, to black at 1; SRC_ATOP keeps
        // the icon's own alpha and replaces only its colour.
        val filter = ColorUtils
                .blendARGB(
                    Color.WHITE,
                    Color.BLACK,
                    collapseFraction,
                )
                .let { color -> PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP) }

        binding.toolbar.navigationIcon?.colorFilter = filter
    }

    private fun observeViewModel() {
        with(viewModel) {
            observe(progressState, action = ::setProgressVisible)
            observe(detailsState, action = ::bindDetails)
        }
    }

    private fun setProgressVisible(isVisible: Boolean): Unit = with(binding) {
        progressAcceptanceDetails.isVisible = isVisible
    }

    private fun bindDetails(details: AcceptanceDetails) {
        val context = headerBinding.logoImage.context

        val placeholderId = context.resolveThemeResourceId(
            R.attr.protocolPicturePlaceholder,
        )

        val requestOptions = RequestOptions()
                .placeholder(placeholderId)
                .error(placeholderId)
                .transform(CenterCrop())

        // The same theme placeholder is shown while loading and on failure, and the image is
        // centre-cropped into the header view.
        Glide.with(context)
                .load(details.image)
                .apply(requestOptions)
                .into(headerBinding.logoImage)

        binding.secondaryText.text = details.infoTitle
        binding.primaryText.text = details.infoText

        // Hidden when video is null or empty.
        headerBinding.btAcceptanceDetailsPlay.isVisible = details.video?.isNotEmpty() == true

        // Enabled only after details arrive, because setupViews starts it disabled.
        binding.button.isEnabled = true
    }

    private fun setupViews() = with(binding) {
        toolbar.setNavigationOnClickListener(::handleNavigationClick)

        button.isEnabled = false
        button.setOnClickListener(::handleConfirmClick)

        headerBinding.btAcceptanceDetailsPlay.setOnClickListener(::handlePlayClick)

        nsvAcceptanceDetails.setOnScrollChangeListener(
            NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
                handleScroll(scrollY)
            },
        )

        val root = requireView()

        // On each layout change, headerHeight becomes half of the previous scrollRange, and the
        // range becomes the title's bottom minus that. Example: on the first change with a title
        // bottom of 300, headerHeight is 100 / 2 = 50 and scrollRange is 250; a later change
        // reuses 250, giving a headerHeight of 125. Collection stops with the view's lifecycle
        // scope.
        root.layoutChanges()
            .onEach {
                headerHeight = scrollRange / 2

                scrollThreshold = appBarAcceptanceDetails.bottom
                scrollRange = scrollThreshold - headerHeight
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Paints the expanded state before any scroll event arrives.
        applyCollapseFraction(0f)
    }

    private fun handleNavigationClick(v: View): Unit = viewModel.onBackClicked()

    private fun handleConfirmClick(v: View): Unit = viewModel.openChecklist()

    private fun handlePlayClick(v: View): Unit = viewModel.onPlayClicked()

    private fun handleScroll(scrollY: Int) {
        // Example with headerHeight 50 and scrollRange 250: scrollY 30 gives 0, scrollY 175 gives
        // 125 / 250 = 0.5, and scrollY 400 gives 1.4, clamped to 1.
        val collapseFraction = (scrollY - headerHeight)
                .coerceAtLeast(0)
                .toFloat()
                .div(scrollRange)
                .coerceAtMost(1f)

        applyCollapseFraction(collapseFraction)
    }

    public companion object {
        private const val ARG_CHECKLIST_ID = "AcceptanceDetailsFragment:arg_checklist_id"

        /**
         * Stores the id under the key that the viewModel delegate reads.
         */
        public fun newInstance(id: String): Fragment {
            return AcceptanceDetailsFragment()
                    .withArguments(ARG_CHECKLIST_ID to id)
        }
    }
}
