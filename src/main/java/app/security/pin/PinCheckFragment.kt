/*
 * Shows the PIN entry screen in check mode and forwards each entered code, cancel tap and back
 * press to a SecurityViewModel built from the tag given to newInstance. The view model answers
 * through three observed streams. A one-shot result clears the input and vibrates on success. The
 * security state toggles the biometric button. One-shot session requests run a biometric prompt
 * and pass its outcome to handleResult. Views are wired and observers registered in onViewCreated,
 * after the base class call.
 */
package app.security.pin

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.coroutineScope
import app.ids.withArguments
import auth.biometric.BiometricAuthenticator
import auth.biometric.BiometricRequest
import app.config.VibrationHelper
import app.insets.applyContentInsetPaddings
import app.insets.applyInsetPaddings
import app.resources2.BackPressHandler
import by.kirich1409.viewbindingdelegate.viewBinding
import com.beldevia.strana_android.R
import com.beldevia.strana_android.databinding.FragmentSecurityPinCreateBinding
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ui.base.BaseFragment

class PinCheckFragment : BaseFragment(), BackPressHandler {

    private val viewModel: SecurityViewModel by viewModel {
        // A fragment created without the tag argument throws here, on first access of the view
        // model, with the argument key as the message.
        parametersOf(arguments?.get(ARG_TAG) ?: throw IllegalArgumentException(ARG_TAG))
    }

    private val binding by viewBinding<FragmentSecurityPinCreateBinding>()

    /**
     * The authenticator is created lazily, so it is built from the host activity only when first
     * asked whether it can authenticate.
     */
    private val biometricPrompt: BiometricAuthenticator by lazy { createBiometricPrompt() }

    override val layoutResId: Int
        get() = R.layout.fragment_security_pin_create

    override val themeResId: Int
        get() = R.style.ThemeOverlay_App_PinCheck

    /**
     * Always returns true, so the back press is consumed and the view model alone decides what
     * cancelling does.
     */
    override fun onBackPressed(): Boolean {
        viewModel.onCancelClicked()
        return true
    }

    override fun initViews(view: View) {
        binding.toolbar.applyInsetPaddings()
        binding.nsvScroll.applyContentInsetPaddings()
    }

    private fun setupViews() {
        binding.toolbar.setOnClickListener { viewModel.onCancelClicked() }
        binding.securityInput.apply {
            setTitle(getString(R.string.security_pin_check_title))
            setValueListener(viewModel::submitCode)
            setBiometricClickListener(::onBiometricClick)
        }
    }

    private fun onBiometricClick() {
        viewModel.onSessionRefresh()
    }

    private fun bindViewModel() {
        viewModel.resultEvent.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { success ->
                if (success) {
                    VibrationHelper.vibrate(requireContext())
                }
                binding.securityInput.clear()
            }
        }
        viewModel.securityState.observe { isSecurityEnabled ->
            binding.securityInput.setBiometricEnabled(isSecurityEnabled == true && biometricPrompt.canAuthenticate())
        }
        viewModel.sessionEvent.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { request ->
                if (biometricPrompt.canAuthenticate()) {
                    // The coroutine is tied to the view lifecycle, so a pending prompt is
                    // cancelled if the view is destroyed before the prompt answers.
                    viewLifecycleOwner.lifecycle.coroutineScope.launch {
                        val result = biometricPrompt.authenticate(request as BiometricRequest)
                        viewModel.handleResult(result)
                    }
                }
            }
        }
    }

    private fun createBiometricPrompt(): BiometricAuthenticator {
        return BiometricAuthenticator(requireActivity())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        bindViewModel()
    }

    companion object {
        private const val ARG_TAG = "PinCheckFragment:arg_tag"

        fun newInstance(tag: String): Fragment {
            return PinCheckFragment().withArguments(ARG_TAG to tag)
        }
    }
}
