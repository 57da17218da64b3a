/*
 * Shows one smart device, picked by a serial number in the fragment arguments, and lets the user
 * edit its name. On view creation it wires the click handlers and a debounced text listener,
 * applies insets, then subscribes to the view model's device, code and loading flows. Typed text
 * goes to the view model through onCodeChanged, and values from codeFlow drive validateDeviceName,
 * which sets the field error and enables or disables the save button.
 */
package app.smart2

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.ids.withArguments
import app.insets.applyInsetsAnchor
import app.insets.applyTopInsets
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.beldevia.strana_android.R
import com.beldevia.strana_android.databinding.FragmentSmartDeviceSettingBinding
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import reactivecircus.flowbinding.android.widget.textChanges

class SmartDeviceSettingFragment : Fragment(R.layout.fragment_smart_device_setting) {

    companion object {
        fun newInstance(serialNumber: String): Fragment = SmartDeviceSettingFragment().withArguments(
            SmartDeviceSettingFragment.EXTRA_SERIAL_NUMBER to serialNumber
        )

        private const val EXTRA_SERIAL_NUMBER = "SmartDeviceSettingFragment:extra_serial_number"
    }

    private val binding: FragmentSmartDeviceSettingBinding by viewBinding(CreateMethod.BIND)
    /**
     * Built lazily on first access with the serial number from the arguments, so the fragment must
     * be created through newInstance.
     */
    private val viewModel by viewModel<SmartDeviceViewModel> { parametersOf(extractSerialNumber()) }

    /**
     * The value is read untyped from the bundle; a missing key throws IllegalArgumentException
     * whose message is the key itself.
     */
    private fun extractSerialNumber() = arguments?.get(EXTRA_SERIAL_NUMBER)
        ?: throw IllegalArgumentException(SmartDeviceSettingFragment.EXTRA_SERIAL_NUMBER)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.bindListeners()
        binding.applyWindowInsets()
        viewModel.observe()
    }

    private fun FragmentSmartDeviceSettingBinding.applyWindowInsets() {
        toolbar.applyTopInsets()
        root.applyInsetsAnchor()
    }

    private fun SmartDeviceViewModel.observe() {
        // Setting the name text here also emits through the textChanges listener, so a loaded name
        // reaches onCodeChanged after the debounce.
        deviceFlow.observe(viewLifecycleOwner) { it.renderDeviceInfo() }
        codeFlow.observe(viewLifecycleOwner) { it.validateDeviceName() }
        loadingFlow.observe(viewLifecycleOwner) { setProgressVisible(it) }
    }

    private fun SmartDeviceItem.renderDeviceInfo() {
        binding.thirdTextView.text = deviceTitle
        binding.etDeviceName.setText(deviceName)
        // The group stays in its layout visibility until the first device arrives.
        binding.llGroup.isVisible = true
    }

    // The device name must be non-empty and at most 30 characters long
    private fun String?.validateDeviceName() {
        when {
            // Null leaves the previous error and button state untouched.
            this == null -> {
                return
            }
            this.isEmpty() -> {
                binding.textInputLayout.isErrorEnabled = true
                binding.textInputLayout.error = getString(R.string.empty_string)
                binding.gradientButton.isEnabled = false
            }
            // count() counts characters, so exactly 30 passes and 31 fails.
            this.count() > 30 -> {
                binding.textInputLayout.isErrorEnabled = true
                binding.textInputLayout.error = getString(R.string.maximum_number_30_characters)
                binding.gradientButton.isEnabled = false
            }
            else -> {
                binding.textInputLayout.isErrorEnabled = false
                binding.textInputLayout.error = null
                binding.gradientButton.isEnabled = true
            }
        }
    }

    private fun setProgressVisible(isVisible: Boolean) {
        binding.pbProgress.isVisible = isVisible
    }

    private fun FragmentSmartDeviceSettingBinding.bindListeners() {
        toolbar.setNavigationOnClickListener(::onNavigationClick)
        gradientButton.setOnClickListener(::onSaveClick)

        etDeviceName
            .textChanges()
            .debounce(300L)
            .map { it.toString() }
            .onEach { viewModel.onCodeChanged(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * The unused View parameter lets this be passed as a click listener reference.
     */
    private fun onNavigationClick(view: View) {
        viewModel.openNextScreen()
    }

    private fun onSaveClick(view: View) {
        viewModel.confirmCode()
    }
}
