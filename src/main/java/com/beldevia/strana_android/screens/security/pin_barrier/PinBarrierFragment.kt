/*
 * Shows the PIN entry screen and connects it to an AccountViewModel keyed by the tag argument.
 * Entered codes, the logout button, the biometric button and back presses all call into the view
 * model. Its LiveData streams then drive the UI: loading vibrates and clears the input, errors are
 * shown as toasts, and lock state enables the biometric button. Login events run the biometric
 * prompt and hand the result back, and logout events either finish this activity, close the task,
 * or restart MainActivity.
 */
package com.beldevia.strana_android.screens.security.pin_barrier

import app.account.AccountViewModel
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.coroutineScope
import ui.base.BaseFragment
import auth.biometric.BiometricAuthenticator
import by.kirich1409.viewbindingdelegate.viewBinding
import com.beldevia.strana.feature.screens.main_container.MainActivity
import com.beldevia.strana_android.R
import com.beldevia.strana_android.databinding.FragmentSecurityPinCheckBinding
import app.config.VibrationHelper
import app.ids.addNewTaskFlags
import app.ids.withArguments
import insets.applyInsets
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.resources2.BackPressHandler
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.security.CloseResult
import app.security.LogoutReason

class PinBarrierFragment : BaseFragment(), BackPressHandler {

    companion object {

        private const val ARGUMENT_TAG: String = "PinBarrierFragment:arg_tag"

        /**
         * The tag is stored in the arguments so it survives recreation, and the view model factory
         * reads it there.
         */
        fun newInstance(tag: String): Fragment {
            return PinBarrierFragment().withArguments(
                ARGUMENT_TAG to tag
            )
        }
    }

    override val layoutResId: Int = R.layout.fragment_security_pin_check

    override val themeResId: Int = R.style.Theme_AppCompat_DayNight

    private val binding: FragmentSecurityPinCheckBinding by viewBinding()

    private val viewModel: AccountViewModel by viewModel {
        // The tag becomes the Koin parameter for the view model. If it is absent, requireNotNull
        // throws with the key name as its message.
        parametersOf(requireNotNull(arguments?.get(ARGUMENT_TAG)) { ARGUMENT_TAG })
    }

    private val navigator by lazy {
        // It is lazy because requireActivity only works once the fragment is attached, and the
        // first use comes from the observers.
        BiometricAuthenticator(requireActivity())
    }

    override fun onBackPressed(): Boolean {
        viewModel.retry()
        // Back is always consumed, so the host activity's default back handling never runs while
        // this fragment is shown.
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        observeState()
    }

    override fun initViews(view: View) {
        binding.root.applyInsets()
    }

    private fun setupViews() {
        binding.button.setOnClickListener {
            viewModel.logout()
        }
        with(binding.securityInput) {
            setTitle(getString(R.string.security_enter_pin))
            // Each value the input reports is passed straight to submitCode.
            setValueListener(viewModel::submitCode)
            setBiometricClickListener { viewModel.reset() }
        }
    }

    private fun observeState() {
        with(binding.securityInput) {
            viewModel.loadingState.observe(viewLifecycleOwner) { event ->
                val loading = event.content ?: return@observe

                // The device vibrates only when loading is true, but the input is cleared for both
                // true and false.
                if (loading) {
                    VibrationHelper.vibrate(requireContext())
                }

                clearInput()
            }

            viewModel.errorMessage.observe(viewLifecycleOwner) { event ->
                val message = event.content ?: return@observe

                Toast.makeText(requireContext(), message.resolve(requireContext()), Toast.LENGTH_SHORT).show()
            }

            viewModel.lockState.observe { locked ->
                setBiometricEnabled(locked == true && navigator.canAuthenticate())
            }

            viewModel.loginEvents.observe(viewLifecycleOwner) { event ->
                val request = event.content ?: return@observe

                // When biometrics are unavailable, the request is dropped and handleResult is not
                // called.
                if (!navigator.canAuthenticate()) {
                    return@observe
                }

                // This runs in the view lifecycle scope, so if the view is destroyed mid-prompt,
                // handleResult is never called. It is posted (Dispatchers.Main, not immediate): the
                // prompt adds its fragment at once, which fails while the fragment manager is still
                // starting this fragment.
                viewLifecycleOwner.lifecycle.coroutineScope.launch(Dispatchers.Main) {
                    viewModel.handleResult(navigator.authenticate(request))
                }
            }

            viewModel.logoutEvents.observe(viewLifecycleOwner) { event ->
                val result = event.content ?: return@observe
                when (result) {
                    // Ignored closes only this activity. Dismissed with LOGOUT starts MainActivity
                    // using the new-task flags, and any other reason calls finishAffinity.
                    CloseResult.Ignored -> requireActivity().finish()
                    is CloseResult.Dismissed -> {
                        if (result.reason == LogoutReason.LOGOUT) {
                            val intent = Intent(requireContext(), MainActivity::class.java)
                                .addNewTaskFlags()
                            requireContext().startActivity(intent)
                        } else {
                            requireActivity().finishAffinity()
                        }
                    }
                }
            }
        }
    }
}
