/*
 * Shows one legal document as HTML, chosen by a code stored in the fragment arguments. The
 * fragment reads that code and passes it to the view model through Koin parameters. It then sends
 * pull-to-refresh and toolbar back presses to the view model and renders the view model's loading
 * and HTML state flows. Create it through newInstance, because the code argument is required.
 */
package legal.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.ids.setLoading
import app.ids.withArguments
import insets.applyInsets
import app.insets.applyTopInsets
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.beldevia.strana_android.R
import com.beldevia.strana_android.databinding.FragmentGalleNexBinding
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ui.base.BaseFragment

class GalleNexFragment : BaseFragment() {
    private val binding by viewBinding<FragmentGalleNexBinding>(CreateMethod.BIND)
    /**
     * Resolved lazily, so the arguments are first read when observeState touches the view model.
     */
    private val viewModel: GalleNexViewModel by viewModel { readDocumentCode() }

    override val layoutResId: Int
        get() = R.layout.fragment_legal_docs
    override val themeResId: Int
        get() = R.style.Theme_Strana_android_NoActionBar

    override fun initViews(view: View) {
        with(binding) {
            toolbar.applyTopInsets()
            swipeDocks.applyInsets()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        observeState()
    }

    private fun setupToolbar() = with(binding) {
        swipeDocks.setOnRefreshListener(::refreshDocuments)
        toolbar.apply { setNavigationOnClickListener(::navigateBack) }
    }

    private fun refreshDocuments() {
        viewModel.retry()
    }

    private fun navigateBack(view: View) {
        viewModel.onBackPressed()
    }

    /**
     * A missing or non-string argument throws, so this key must match the one newInstance writes.
     */
    private fun readDocumentCode() = parametersOf(
        arguments?.get("extra_legal_document") as? String
            ?: throw IllegalArgumentException("extra_legal_document")
    )

    /**
     * Both collectors stop with the view lifecycle and start again for a recreated view, and as
     * StateFlows they deliver the current value first.
     */
    private fun observeState() = with(binding) {
        viewModel.loadingFlow.onEach {
            setLoading(it, progress, swipeDocks)
        }.launchIn(viewLifecycleOwner.lifecycleScope)
        viewModel.htmlFlow.onEach(documentText::setHtml).launchIn(viewLifecycleOwner.lifecycleScope)
    }

    companion object {
        fun newInstance(documentCode: String): Fragment =
            GalleNexFragment().withArguments("extra_legal_document" to documentCode)
    }
}
