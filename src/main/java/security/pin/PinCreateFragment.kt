/*
 * Runs the two-step PIN creation screen. It applies window insets, passes every value typed into
 * the security input to PinCreateViewModel, and reacts to the view model's title and event
 * streams. The view model is built through Koin with the result of
 * BiometricAuthenticator.canAuthenticate() as its parameter, so the lazy helper is first created
 * when the view model is first accessed. Back presses and the toolbar's navigation button both go
 * to the view model's navigateBack.
 */
@file:OptIn(KoinInternalApi::class)
package security.pin

import android.os.Bundle
import android.view.View
import app.config.VibrationHelper
import app.insets.applyScrollInsets
import app.insets.applyToolbarInsets
import app.resources2.BackPressHandler
import auth.biometric.BiometricAuthenticator
import com.beldevia.strana_android.R
import com.beldevia.strana_android.databinding.FragmentSecurityPinCreateBinding
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.internal.emptyVbCallback
import by.kirich1409.viewbindingdelegate.viewBinding
import androidx.fragment.app.createViewModelLazy
import ui.base.BaseFragment
import org.koin.core.parameter.parametersOf
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ext.android.getViewModelFactory
import org.koin.core.annotation.KoinInternalApi

class PinCreateFragment : BaseFragment(), BackPressHandler {

    private val binding: FragmentSecurityPinCreateBinding by viewBinding(
        FragmentSecurityPinCreateBinding::class.java,
        CreateMethod.BIND,
        emptyVbCallback(),
    )

    /**
     * Built on first use from requireActivity(), so it needs the fragment to be attached to an
     * activity by then.
     */
    private val activityHelper by lazy { createActivityHelper() }

    // Resolved from the fragment's DI scope; the helper's check is passed as the view model parameter
    private val viewModel: PinCreateViewModel by getKoinScope().let { scope ->
        createViewModelLazy(
            PinCreateViewModel::class,
            { viewModelStore },
            factoryProducer = {
                getViewModelFactory(
                    this,
                    PinCreateViewModel::class,
                    null,
                    { parametersOf(activityHelper.canAuthenticate()) },
                    null,
                    scope,
                )
            },
        )
    }

    override val layoutResId: Int = R.layout.fragment_security_pin_create

    override val themeResId: Int = 2132017613

    override fun initViews(view: View) {
        binding.toolbar.applyToolbarInsets()
        binding.nsvScroll.applyScrollInsets()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViews()
        bindObservers()
    }

    /**
     * Always returns true, so the back press is consumed and navigation is left to the view model.
     */
    override fun onBackPressed(): Boolean = true.also {
        viewModel.navigateBack()
    }

    private fun setupViews() {
        binding.toolbar.setNavigationOnClickListener { viewModel.navigateBack() }
        // Biometric entry is turned off on the input, and each change of the entered value reaches
        // the view model together with its completion flag.
        binding.securityInput.apply {
            setBiometricEnabled(false)
            setValueListener(viewModel::onValueChanged)
        }
    }

    private fun bindObservers() {
        val securityInput = binding.securityInput
        viewModel.title.observe { securityInput.setTitle(it!!.resolve(requireContext())) }
        // Nothing happens when getContentIfNotHandled returns null. A false value arrives after
        // the first PIN is completed and only clears the field for the second entry. A true value
        // arrives after a mismatch and makes the device vibrate before the reset.
        viewModel.events.observe(viewLifecycleOwner) {
            it.getContentIfNotHandled()?.also { deletePinOnMismatch ->
                if (deletePinOnMismatch) VibrationHelper.vibrate(requireContext())
                securityInput.reset()
            }
        }
    }

    private fun createActivityHelper(): BiometricAuthenticator {
        return BiometricAuthenticator(requireActivity())
    }

    companion object {
        fun create() = PinCreateFragment()
    }

}
