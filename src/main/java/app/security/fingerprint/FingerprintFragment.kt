/*
 * Runs biometric authentication on a fullscreen dialog screen and hands the outcome back to its
 * view model. Button, toolbar and back presses go to the view model, and onRetry is what posts a
 * new request. The fragment observes resultLiveData, takes each request once, checks that the
 * device can authenticate and runs the request in a coroutine tied to the view. It then passes the
 * result to handleResult, which decides how navigation goes on. Listeners and the observer are set
 * up in onViewCreated, so they exist only while a view does.
 */
@file:OptIn(KoinInternalApi::class)
package app.security.fingerprint

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.coroutineScope
import auth.biometric.BiometricAuthenticator
import auth.biometric.BiometricRequest
import app.resources2.BackPressHandler
import ui.base.BaseFragment
import by.kirich1409.viewbindingdelegate.internal.emptyVbCallback
import com.beldevia.strana_android.R
import com.beldevia.strana_android.databinding.FragmentSecurityFingerprintBinding
import app.insets.applyScrollInsets
import app.insets.applyToolbarInsets
import org.koin.androidx.viewmodel.ext.android.getViewModelFactory
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import kotlinx.coroutines.launch
import ui.state.Event
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import androidx.fragment.app.createViewModelLazy

class FingerprintFragment : BaseFragment(), BackPressHandler {

    companion object {
        fun newInstance(): FingerprintFragment {
            return FingerprintFragment()
        }
    }

    /**
     * BIND attaches the binding to the view that already exists instead of inflating a new layout.
     */
    private val binding by viewBinding(
        FragmentSecurityFingerprintBinding::class.java,
        CreateMethod.BIND,
        emptyVbCallback()
    )

    // View model is created through the factory of the fragment's dependency scope
    private val viewModel: FingerprintViewModel by run {
        // The fragment is both owner and store, so the view model lives as long as this fragment
        // and not the activity.
        val ownerProducer = { this@FingerprintFragment }
        val scope = getKoinScope()
        createViewModelLazy(
            FingerprintViewModel::class,
            { ownerProducer().viewModelStore },
            factoryProducer = { getViewModelFactory(ownerProducer(), FingerprintViewModel::class, null, null, null, scope) }
        )
    }
    /**
     * Lazy, so requireActivity is called only on first use, once the fragment is attached; calling
     * it during construction would throw.
     */
    private val manager by lazy { createManager() }

    override val layoutResId = R.layout.fragment_security_fingerprint
    override val themeResId = R.style.Theme_App_Dialog_Fullscreen

    private fun createManager(): BiometricAuthenticator {
        return BiometricAuthenticator(requireActivity())
    }

    override fun initViews(view: View) {
        binding.toolbar.applyToolbarInsets()
        binding.nsvScroll.applyScrollInsets()
    }

    private fun setupListeners() {
        binding.toolbar.setNavigationOnClickListener(::onNavigationClick)
        binding.button.setOnClickListener(::onRetryClick)
        binding.textButton.setOnClickListener(::onCancelClick)
    }

    private fun observeViewModel() {
        viewModel.resultLiveData.observe(viewLifecycleOwner, object : Observer<Event<BiometricRequest>> {
            override fun onChanged(t: Event<BiometricRequest>) {
                // Each request event is handled only once
                val request = t.getContentIfNotHandled() ?: return
                // When the device cannot authenticate, the event is still consumed but nothing
                // reaches the view model.
                if (manager.canAuthenticate()) {
                    // This scope is cancelled when the view lifecycle is destroyed, so
                    // handleResult is not called for a view that is gone.
                    viewLifecycleOwner.lifecycle.coroutineScope.launch {
                        val result = manager.authenticate(request)
                        viewModel.handleResult(result)
                    }
                }
            }
        })
    }

    private fun onNavigationClick(view: View) {
        viewModel.onNavigateBack()
    }

    private fun onRetryClick(view: View) {
        viewModel.onRetry()
    }

    private fun onCancelClick(view: View) {
        viewModel.onClose()
    }

    /**
     * Returning true consumes every back press, so leaving the screen goes only through
     * onNavigateBack.
     */
    override fun onBackPressed(): Boolean {
        viewModel.onNavigateBack()
        return true
    }

    /**
     * Registration waits for the view because viewLifecycleOwner and the binding are only valid
     * once it exists.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
        observeViewModel()
    }
}
