/*
 * Shows the outcome of an acceptance checklist for one premises type and lets the user accept it
 * with or without remarks. newInstance stores a checklist id and a type in the arguments. The id
 * is handed to a Koin-built AcceptanceViewModel, and the type becomes the toolbar title.
 * onViewCreated wires the clicks to view-model calls, then observes two streams: the processing
 * flag toggles the progress view, and each WelbeTia result fills the texts and reveals the
 * buttons.
 */
package app.welbetia

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import app.ids.withArguments
import ui.base.BaseFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.beldevia.data.model.domain.acceptanceservice.WelbeTia
import com.beldevia.strana_android.R
import com.beldevia.strana_android.databinding.FragmentWelbeTiaBinding
import app.insets.applyBottomInsets
import app.insets.applyTopInsets
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.systembars.SystemBarsController

class WelbeTiaFragment : BaseFragment() {

    override val layoutResId = R.layout.fragment_welbe_tia
    override val themeResId = R.style.Theme_WhiteStatusBar

    /**
     * Set in onCreate before any view exists, so it is already attached when
     * setupToolbarAndButtons asks it for the white-status-bar appearance.
     */
    private var progressController: SystemBarsController? = null

    private val binding by viewBinding(FragmentWelbeTiaBinding::bind)

    /**
     * The checklist id becomes the view model's construction parameter; creation throws if the
     * argument is missing.
     */
    private val viewModel by viewModel<AcceptanceViewModel> {
        createChecklistArgs()
    }

    /**
     * Read lazily on first use (the toolbar title); it throws IllegalArgumentException naming the
     * key if the value is absent or not a String.
     */
    private val premisesType: String by lazy {
        arguments?.get(ARG_PREMISES_TYPE) as? String ?: throw IllegalArgumentException(ARG_PREMISES_TYPE)
    }

    override fun initViews(view: View) = with(binding) {
        toolbar.applyTopInsets()
        nsvScroll.applyBottomInsets()
        clWelbeTiaButtonsContainer.applyBottomInsets()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        progressController = SystemBarsController().attach(lifecycle, requireActivity())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbarAndButtons()
        observeState()
    }

    private fun observeState() = with(viewModel) {
        observe(processingState, ::updateProgressVisibility)
        observe(welbeTiaState, ::showResult)
    }

    private fun setupToolbarAndButtons() = with(binding) {
        progressController?.setAppearance(true)
        toolbar.setNavigationOnClickListener(::handleNavigationClick)
        toolbar.title = premisesType

        // roundRect accepts with remarks; gradientButton accepts without.
        roundRect.setOnClickListener(::handleFirstButtonClick)
        gradientButton.setOnClickListener(::handleSecondButtonClick)
    }

    private fun handleFirstButtonClick(view: View) {
        viewModel.acceptWithRemarks()
    }

    private fun handleSecondButtonClick(view: View) {
        viewModel.acceptWithoutRemarks()
    }

    private fun handleNavigationClick(view: View) {
        viewModel.onBackPressed()
    }

    private fun updateProgressVisibility(show: Boolean) = with(binding) {
        progressWelbeTia.isVisible = show
    }

    private fun showResult(result: WelbeTia) = with(binding) {
        secondaryText.text = result.title
        primaryText.text = result.description
        // Each result reveals the button container; nothing here hides it again.
        clWelbeTiaButtonsContainer.isVisible = true
    }

    /**
     * The stored id is passed on as-is, whatever its type; missing arguments or a missing key
     * throw IllegalArgumentException with the key as its message.
     */
    private fun createChecklistArgs() = arguments?.get(ARG_CHECKLIST_ID)?.let {
        parametersOf(it)
    } ?: throw IllegalArgumentException(ARG_CHECKLIST_ID)

    companion object {
        private const val ARG_CHECKLIST_ID = "WelbeTiaFragment:arg_checklist_id"
        private const val ARG_PREMISES_TYPE = "WelbeTiaFragment:arg_premises_type"

        // Stores both values under the keys the lazy lookups read, so fragments built here never
        // hit those throws.
        fun newInstance(id: String, type: String): Fragment = WelbeTiaFragment().withArguments(
            ARG_CHECKLIST_ID to id,
            ARG_PREMISES_TYPE to type
        )
    }
}
