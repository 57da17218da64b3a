/*
 * Shows one meter's details in a bottom-sheet dialog style and lets the user enter one or two
 * tariff readings. The counter id passed to newInstance is read back as the view model's
 * parameter; the view model then drives the screen through observed busy, submit-enabled and
 * detail states. Each detail emission is split across bindCounterType, bindTariffs and
 * bindSection, which fill the header, the reading form and the history list. setupViews must run
 * before observeViewModel, because the form binding uses the two field binders that setupViews
 * creates; onDestroyView unbinds and drops them again.
 */
package app.counter.info

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.coroutineScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.ids.getThemeColor
import app.ids.setLoading
import app.ids.withArguments
import app.insets.applyBottomInsets
import app.insets.applyTopInsets
import app.resources2.BackPressHandler
import by.kirich1409.viewbindingdelegate.viewBinding
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.GenericItem
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.beldevia.data.model.domain.counters.CounterTypeCode
import com.beldevia.strana_android.R
import com.beldevia.strana_android.databinding.FragmentCounterInfoBinding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import torch.TorchController
import ui.base.BaseFragment

class CounterInfoFragment : BaseFragment(), BackPressHandler {

    companion object {

        /**
         * The id is stored under "arg_counter_id", the same key extractCounterId reads, so the two
         * strings must stay in step.
         */
        fun newInstance(counterId: Int): Fragment {
            val args = "arg_counter_id" to counterId
            return CounterInfoFragment().withArguments(args)
        }
    }

    private val binding: FragmentCounterInfoBinding by viewBinding()

    private val itemsSource = ItemAdapter<GenericItem>()
    private val adapter: FastAdapter<GenericItem> = FastAdapter.with(itemsSource)
    private val itemsBuilder by lazy { CounterInfoItemsBuilder() }

    private val analytics: TorchController by inject()

    /**
     * The parameter comes from the fragment arguments, so a fragment not created through
     * newInstance throws on first use of the view model.
     */
    private val viewModel by viewModel<CounterInfoViewModel> {
        parametersOf(extractCounterId())
    }

    override val themeResId: Int = R.style.StrudelThemeOverlay_Dialog_BottomSheet
    override val layoutResId: Int = R.layout.fragment_counter_info

    override fun initViews(view: View) {
        binding.toolbar.applyTopInsets()
        binding.srlCounterInfo.applyBottomInsets()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        observeViewModel()
    }

    override fun onDestroy() {
        super.onDestroy()
        analytics.destroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        tariff1Controller?.unbind()
        tariff2Controller?.unbind()
        tariff1Controller = null
        tariff2Controller = null
    }

    override fun onResume() {
        super.onResume()
        if (analytics.isEnabled()) viewModel.requestCameraPermission()
    }

    override fun onBackPressed(): Boolean {
        viewModel.openHelp()
        return true
    }

    private fun observeViewModel() = with(viewModel) {
        // A null busy or enabled value counts as false through the "== true" checks.
        getBusyState().observe { setLoading(it == true, binding.progressCounter, binding.srlCounterInfo) }
        getSubmitEnabled().observe { binding.gradientButton.isEnabled = it == true }
        // Null detail emissions are ignored, leaving whatever was bound last on screen.
        reloadDetail().observe { model ->
            model ?: return@observe
            with(binding) {
                llCounterInfo.isVisible = true
                toolbar.title = model.title.resolve(toolbar.context)
                tvCounterName.text = model.name.resolve(tvCounterName.context)
                // The date shows only when it exists and verificationGone is false; otherwise the
                // text is also reset to empty.
                tvVerificationDate.isVisible = model.verificationDate != null && !model.verificationGone
                tvVerificationDate.text = model.verificationDate?.resolve(requireContext()) ?: ""
            }
            bindCounterType(model)
            bindTariffs(model)
            bindSection(model)
        }
    }

    private fun setupViews() = with(binding) {
        toolbar.setNavigationOnClickListener { viewModel.openHelp() }
        toolbar.inflateMenu(R.menu.strana_counter_help_menu)
        // DrawableCompat.wrap lets setTint in updateMenuIcon work on older API levels.
        toolbar.menu.findItem(R.id.navHelp)?.run {
            // wrap the icon so that it can be tinted later
            icon = icon?.let { DrawableCompat.wrap(it) }
        }
        // Returning false reports the menu click as not consumed.
        toolbar.setOnMenuItemClickListener {
            if (it.itemId == R.id.navHelp) {
                viewModel.logInfoClick()
                viewModel.requestCameraPermission()
            }
            false
        }
        // The icon is tinted once now with the current state and again on each change reported by
        // observeEnabled.
        updateMenuIcon(analytics.isEnabled())
        analytics.observeEnabled { updateMenuIcon(it) }
        rvCounterValues.layoutManager = LinearLayoutManager(rvCounterValues.context)
        rvCounterValues.adapter = adapter
        srlCounterInfo.setOnRefreshListener { viewModel.reloadState() }
        imageView.setOnClickListener { viewModel.openNameDialog() }
        // Focus is cleared on both fields after the submit call.
        gradientButton.setOnClickListener {
            viewModel.submitValues()
            secondValueField.clearFocus()
            firstValueField.clearFocus()
        }
        btHistory.setOnClickListener { viewModel.openChart() }
        // Each binder forwards the text and focus flag of its field to the matching view model
        // setter.
        tariff1Controller = CounterValueFieldBinder(firstValueField) { input, focused ->
            viewModel.setPrimaryValue(input, focused)
        }
        tariff2Controller = CounterValueFieldBinder(secondValueField) { input, focused ->
            viewModel.setSecondaryValue(input, focused)
        }
    }

    /**
     * True tints the help icon with colorPrimary, false with colorOnSurface; nothing happens if
     * the menu item is missing.
     */
    private fun updateMenuIcon(analyticsPending: Boolean) {
        binding.toolbar.menu.findItem(R.id.navHelp)?.let { item ->
            val colorAttrId = if (analyticsPending) R.attr.colorPrimary
            else R.attr.colorOnSurface
            val color = requireContext().getThemeColor(colorAttrId)
            item.icon?.let { DrawableCompat.setTint(it, color) }
        }
    }

    /**
     * A missing argument throws IllegalArgumentException instead of passing null to the view
     * model.
     */
    private fun extractCounterId(): Any =
        arguments?.get("arg_counter_id") ?: throw IllegalArgumentException("arg_counter_id")

    private fun bindCounterType(model: CounterInfoState) = with(binding) {
        // The when has no else branch, so a new CounterTypeCode value will not compile until it
        // gets an icon here.
        val icon = when (model.type) {
            CounterTypeCode.WATER_HOT, CounterTypeCode.WATER_COLD -> R.drawable.ic_strana_water
            CounterTypeCode.ELECTRICITY -> R.drawable.ic_strana_flash
            CounterTypeCode.HEAT -> R.drawable.ic_strana_thermostat
        }
        val drawable = ContextCompat.getDrawable(sixthTextView.context, icon)
        sixthTextView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
        sixthTextView.text = model.typeName.resolve(requireContext())
    }

    private fun bindTariffs(model: CounterInfoState) = with(binding) {
        // With no message the empty-state text shows only when needSend is false; for example
        // message null and needSend true hides the banner and shows the input block instead.
        if (model.message == null) {
            tvBannerTitle.isVisible = !model.needSend
            tvBannerTitle.text = getString(R.string.strana_counter_info_empty)
        } else {
            tvBannerTitle.isVisible = true
            tvBannerTitle.text = model.message
        }
        secondLinearLayout.isVisible = model.needSend
        // Without a reading form the fields keep their previous content and enabled state.
        model.readingForm?.also { form ->
            seventhTextView.text = form.title.resolve(seventhTextView.context)
            firstValueField.isEnabled = form.editable
            secondValueField.isEnabled = form.editable
            // bind is called on every detail emission, after onDestroyView has possibly unbound
            // the binder and before new hint and value text are set.
            tariff1Controller?.apply {
                bind()
                setHintText(form.tariff1.hint.resolve(firstValueField.context))
                setValueText(form.tariff1.value)
            }
            // The second field is hidden when the form has no second tariff, and its binder is
            // then left untouched.
            secondValueField.isVisible = form.tariff2 != null
            form.tariff2?.also {
                tariff2Controller?.apply {
                    bind()
                    setHintText(it.hint.resolve(secondValueField.context))
                    setValueText(it.value)
                }
            }
        }
    }

    private fun bindSection(model: CounterInfoState) = with(binding) {
        // An empty values list swaps the title, subtitle, list and history button for the
        // placeholder.
        val isEmpty = model.values.isEmpty()
        tvSectionTitle.text = model.valuesTitle.resolve(requireContext())
        tvSectionTitle.isVisible = !isEmpty
        tvSectionSubtitle.isVisible = !isEmpty
        tvPlaceholder.isVisible = isEmpty
        rvCounterValues.isVisible = !isEmpty
        btHistory.isVisible = !isEmpty
        // The view lifecycle's coroutine scope is passed rather than the fragment's.
        itemsBuilder.buildItems(viewLifecycleOwner.lifecycle.coroutineScope, model, itemsSource)

    }

    /**
     * Nullable because they exist only between setupViews and onDestroyView.
     */
    private var tariff1Controller: CounterValueFieldBinder? = null
    private var tariff2Controller: CounterValueFieldBinder? = null
}
