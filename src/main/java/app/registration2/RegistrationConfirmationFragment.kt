/*
 * Shows a four-field confirmation screen whose view model is built from the Koin scope, with the
 * phone number passed in through newInstance. The arguments are read only when the view model is
 * first resolved, because the parameters lambda calls phoneParameters lazily. After the view is
 * created, setupViews sets the hints and attaches the button, swipe-refresh and toolbar listeners,
 * then observeState runs. observeState and every listener go through resolveViewModel, which
 * forces the lazy view model.
 */
@file:OptIn(KoinInternalApi::class)
package app.registration2

import android.os.Bundle
import android.support.v4.media.session.b_2
import android.view.View
import androidx.fragment.app.Fragment
import com.beldevia.strana_android.databinding.FragmentRegistrationConfirmationBinding
import app.ids.withArguments
import p3.c_2
import p3.l_2
import q3.e_2
import r2.o_2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ext.android.getViewModelFactory
import org.koin.core.annotation.KoinInternalApi

class RegistrationConfirmationFragment : Fragment(2131558539) {

    // View model taken from the Koin scope, with the phone number from the arguments as parameter
    private val viewModel: Lazy<RegistrationConfirmationViewModel> = run {
        val parameters = { phoneParameters() }
        // The fragment itself supplies the view model store, so the view model is kept in this
        // fragment's store.
        val ownerProducer = { this }
        val scope = getKoinScope()
        o_2.a(
            this,
            RegistrationConfirmationViewModel::class,
            { ownerProducer().viewModelStore },
            {
                // The factory comes from the Koin scope captured above. parameters is passed as a
                // function, so phoneParameters runs only when the factory creates the instance.
                getViewModelFactory(
                    ownerProducer(),
                    RegistrationConfirmationViewModel::class,
                    null,
                    parameters,
                    null,
                    scope
                )
            }
        )
    }
    private val binding: FragmentRegistrationConfirmationBinding by l_2.a(
        this,
        FragmentRegistrationConfirmationBinding::class.java,
        c_2.BIND,
        e_2.c()
    )

    companion object {
        // "arg_phone" must match the key read in phoneParameters.
        fun newInstance(phone: String): Fragment = RegistrationConfirmationFragment().withArguments(
            "arg_phone" to phone,
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        observeState()
    }

    private fun setupViews() {
        // Each of the four code fields gets its own hint from a string resource.
        binding.firstField.editText.setHint(h0(2131953219))
        binding.secondField.editText.setHint(h0(2131953216))
        binding.thirdField.editText.setHint(h0(2131953217))
        binding.fourthField.editText.setHint(h0(2131953218))
        binding.button.setOnClickListener {
            resolveViewModel()
            throw NullPointerException()
        }
        binding.swipeRefresh.setOnRefreshListener {
            resolveViewModel()
            throw NullPointerException()
        }
        binding.toolbar.setNavigationOnClickListener {
            resolveViewModel()
            throw NullPointerException()
        }

    }

    private fun observeState() {
        resolveViewModel()
        throw NullPointerException()
    }

    // The view model is created but never handed out, so every use of it ends in a NullPointerException
    private fun resolveViewModel(): RegistrationConfirmationViewModel? {
        // Reading viewModel.value creates the view model on the first call; later calls reuse the
        // same instance.
        b_2.a(viewModel.value)
        return null
    }

    private fun phoneParameters(): ParametersHolder {
        // The value is taken from the arguments without a type check. If the argument is missing,
        // this fails with IllegalArgumentException and "arg_phone" as its message.
        val phone = requireNotNull(arguments?.get("arg_phone")) { "arg_phone" }
        return parametersOf(phone)
    }

}
