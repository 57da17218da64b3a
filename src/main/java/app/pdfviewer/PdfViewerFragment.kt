/*
 * Hosts a Compose PDF screen inside a fragment, for either a URL or a local file. The factory
 * stores both values as arguments, and composition reads them back as Koin parameters. Koin's root
 * scope then supplies a PdfViewModel bound to the current ViewModelStoreOwner, which is handed to
 * PdfViewerUi. Shared-axis X transitions are set in onCreate.
 */
@file:OptIn(KoinInternalApi::class)
package app.pdfviewer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import com.google.android.material.transition.MaterialSharedAxis
import androidx.lifecycle.ViewModelProvider
import app.ids.withArguments
import ui.theme2.AppTheme
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf
import org.koin.core.context.GlobalContext
import org.koin.androidx.viewmodel.ext.android.getViewModelFactory
import org.koin.core.annotation.KoinInternalApi

class PdfViewerFragment : Fragment() {

    companion object {
        /**
         * These keys must match the ones readArgs looks up, since a missing key throws there.
         */
        fun newInstance(
            url: String,
            isLocalFile: Boolean
        ): Fragment = PdfViewerFragment().withArguments(
            "image_url" to url,
            "is_local_file" to isLocalFile
        )
    }


    @Composable
    private fun BindUi() {
        // Remembered so every recomposition passes the same lambda instance, which keeps the
        // remember key below stable.
        val parametersDefinition: () -> ParametersHolder = remember { { readArgs() } }

        val viewModelStoreOwner =
            LocalViewModelStoreOwner.current
                ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")

        val scope = GlobalContext.get().scopeRegistry.rootScope

        // ViewModelProvider returns the PdfViewModel already stored for this owner when there is
        // one, so the factory and its parameters matter only on first creation.
        val viewModel = remember(null, parametersDefinition) {
            val viewModelClass = PdfViewModel::class
            val factory = getViewModelFactory(
                viewModelStoreOwner,
                viewModelClass,
                null,
                parametersDefinition,
                scope = scope
            )
            ViewModelProvider(viewModelStoreOwner, factory).get(viewModelClass.java)
        }

        PdfViewerUi(viewModel)
    }

    /**
     * Returns the url and then the local-file flag, in that order. Missing arguments, or a missing
     * or null value, throw IllegalArgumentException naming the key.
     */
    private fun readArgs(): ParametersHolder {
        val imageUrl = arguments?.get("image_url")
            ?: throw IllegalArgumentException("image_url")
        val isLocalFile = arguments?.get("is_local_file")
            ?: throw IllegalArgumentException("is_local_file")
        return parametersOf(imageUrl, isLocalFile)
    }


    private fun setupTransitions() {
        enterTransition = MaterialSharedAxis(MaterialSharedAxis.X, true)
        returnTransition = MaterialSharedAxis(MaterialSharedAxis.X, false)
    }

    @Composable
    private fun viewContent() {
        AppTheme(
            navigationBarColor = AppTheme.colors.navigationBar
        ) {
            pdfContent()
        }
    }

    @Composable
    private fun pdfContent() {
        BindUi()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupTransitions()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the fragment's view lifecycle, so it ends when
            // the view is destroyed.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner)
            )
            setContent {
                viewContent()
            }
        }
    }
}
