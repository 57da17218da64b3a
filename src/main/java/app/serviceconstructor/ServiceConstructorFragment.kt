package app.serviceconstructor

import android.app.Activity
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.config.Formatters
import app.ids.withArguments
import app.service.items.AddImageOptionItem
import app.service.items.CheckboxOptionItem
import app.service.items.DatePickerItem
import app.service.items.ServiceDocumentItem
import app.service.items.ServiceDropdownItem
import androidx.appcompat.app.AlertDialog
import app.service.items.ServiceTimeFromItem
import app.service.items.ServiceTimeToItem
import app.service.selection.DateInfo
import app.service.selection.TimeInfo
import app.service.selection.toDateInfo
import app.service.selection.toTimeInfo
import java.util.Date
import app.service.items.PlaceholderItem
import app.service.items.RadioOptionItem
import app.service.items.ServiceImageOptionItem
import app.service.items.TextFieldState
import by.kirich1409.viewbindingdelegate.viewBinding
import com.beldevia.data.model.domain.providedservice.ServiceBlock
import com.beldevia.strana_android.R
import com.beldevia.strana_android.databinding.FragmentServiceConstructorBinding
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.GenericItem
import com.mikepenz.fastadapter.adapters.ItemAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ui.base.BaseFragment

/**
 * The order form of one service: its blocks as rows, the price of the chosen products, and the
 * button that sends the application.
 */
class ServiceConstructorFragment : BaseFragment() {

    companion object {
        private const val ARG_ID = "ServiceConstructorFragment:arg_id"
        private const val ARG_SHOW_ERROR = "ServiceConstructorFragment:arg_show_error"

        fun newInstance(id: String, showError: Boolean = false): Fragment =
            ServiceConstructorFragment().withArguments(ARG_ID to id, ARG_SHOW_ERROR to showError)
    }

    override val layoutResId: Int = R.layout.fragment_service_constructor

    private val binding: FragmentServiceConstructorBinding by viewBinding()

    private val viewModel by viewModel<ServiceConstructorViewModel> {
        parametersOf(
            requireArguments().getString(ARG_ID) ?: throw IllegalArgumentException(ARG_ID),
            requireArguments().getBoolean(ARG_SHOW_ERROR)
        )
    }

    private val itemAdapter = ItemAdapter<GenericItem>()
    private val adapter: FastAdapter<GenericItem> = FastAdapter.with(itemAdapter)
    private val itemsMapper = ServiceItemsMapper()

    /** The block whose files are being picked, kept until the picker answers. */
    private var pickingBlockId: String? = null

    override fun initViews(view: View) {
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        binding.toolbar.setNavigationOnClickListener { viewModel.onBackClick() }
        binding.gradientButton.setOnClickListener { viewModel.onSendClick() }
        binding.materialButton.setOnClickListener { viewModel.onCartClick() }
        with(itemsMapper) {
            setCommentListener(viewModel::onCommentChanged)
            setChipsListener(viewModel::onChipChanged)
            setDateListener(viewModel::onDaySelected)
            setMinuteListener(viewModel::onMinuteSelected)
            setProductCountListener(viewModel::onProductChanged)
            setImageRemoveListener(viewModel::onFileRemoved)
            setVideoRemoveListener(viewModel::onFileRemoved)
        }
        adapter.onClickListener = { _, _, item, _ ->
            onItemClick(item)
            false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observe(viewModel.items) { wrapper ->
            binding.toolbar.title = wrapper.name
            wrapper.buttonTitle?.let { binding.gradientButton.setText(it) }
            itemsMapper.buildItems(viewLifecycleOwner.lifecycleScope, wrapper, itemAdapter, binding.recyclerView)
        }
        observe(viewModel.isLoading) { binding.overlapProgressBar.isVisible = it == true }
        observe(viewModel.totalPrice) { total ->
            binding.firstTextView.text = Formatters.cur2(total)
            binding.primaryGroup.isVisible = total > 0f
        }
        observe(viewModel.employeeDuration) { duration ->
            binding.secondTextView.isVisible = duration != null
            duration?.let { binding.secondTextView.text = Formatters.duration(it.workTime, requireContext()) }
        }
        observe(viewModel.eventsLiveData) { event ->
            when (val content = event.getContentIfNotHandled()) {
                FileCheckEvent.Error -> toast(getString(R.string.service_constructor_file_type_error))
                FileCheckEvent.Warning -> toast(getString(R.string.service_constructor_file_size_warning))
                is FileCheckEvent.LimitError -> toast(getString(R.string.service_constructor_files_unreadable, content.count))
                is ServiceBlock -> toast(getString(R.string.service_constructor_required, content.name))
                else -> Unit
            }
        }
        observe(viewModel.screenActions) { event ->
            when (val action = event.getContentIfNotHandled()) {
                ScreenAction.CloseAction, ScreenAction.BackAction -> viewModel.onBackClick()
                is ScreenAction.OpenBrowser -> startActivity(Intent(Intent.ACTION_VIEW, action.uri))
                else -> Unit
            }
        }
    }

    private fun onItemClick(item: GenericItem) {
        when (item) {
            is RadioOptionItem, is ServiceImageOptionItem ->
                (item as TextFieldState).let { viewModel.onSingleOptionSelected(it.text, it.hint) }
            is CheckboxOptionItem -> viewModel.onMultiOptionToggled(item.parentId, item.optionId)
            is AddImageOptionItem -> pickFiles(item.parentId, "image/*", ActivityRequestCode.REQUEST_SELECT_IMAGE)
            is PlaceholderItem -> pickFiles(item.parentId, "video/*", ActivityRequestCode.REQUEST_SELECT_FILE)
            is ServiceTimeFromItem -> pickDate(item.parentId, PickerType.DATE, item.date)
            is DatePickerItem -> pickTime(item.parentId, PickerType.TIME, item.date ?: Date(), item.date)
            is ServiceTimeToItem -> pickDate(item.parentId, PickerType.DATE_TIME, item.date)
            is ServiceDocumentItem -> viewModel.onDocumentClick(item.document)
            is ServiceDropdownItem -> pickOption(item)
        }
    }

    private fun pickOption(item: ServiceDropdownItem) {
        AlertDialog.Builder(requireContext())
            .setSingleChoiceItems(
                item.options.map { it.name }.toTypedArray(),
                item.options.indexOfFirst { it.id == item.selectedId }
            ) { dialog, which ->
                viewModel.onDropdownSelected(item.parentId, item.options[which].id)
                dialog.dismiss()
            }
            .show()
    }

    /** Asks for a day; for DATE_TIME then for the time of that day. */
    private fun pickDate(blockId: String, type: PickerType, current: Date?) {
        val shown = (current ?: Date()).toDateInfo()
        DatePickerDialog(requireContext(), { _, year, month, day ->
            val date = DateInfo(year, month, day).toDate()
            if (type == PickerType.DATE_TIME) pickTime(blockId, type, date, current)
            else viewModel.onDatePicked(blockId, type, date)
        }, shown.year, shown.month, shown.day).show()
    }

    private fun pickTime(blockId: String, type: PickerType, day: Date, current: Date?) {
        val shown = (current ?: Date()).toTimeInfo()
        TimePickerDialog(requireContext(), { _, hour, minute ->
            viewModel.onDatePicked(blockId, type, TimeInfo(hour, minute, day).getDateTime())
        }, shown.hour, shown.minute, true).show()
    }

    private fun pickFiles(blockId: String, type: String, requestCode: ActivityRequestCode) {
        pickingBlockId = blockId
        val intent = Intent(Intent.ACTION_GET_CONTENT)
            .setType(type)
            .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
        @Suppress("DEPRECATION")
        startActivityForResult(intent, requestCode.code)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        @Suppress("DEPRECATION")
        super.onActivityResult(requestCode, resultCode, data)
        val code = ActivityRequestCode.values().firstOrNull { it.code == requestCode } ?: return
        val blockId = pickingBlockId ?: return
        if (resultCode != Activity.RESULT_OK || data == null) return
        val clip = data.clipData
        val uris: List<Uri> = if (clip != null) {
            (0 until clip.itemCount).map { clip.getItemAt(it).uri }
        } else {
            listOfNotNull(data.data)
        }
        val fromCamera = code == ActivityRequestCode.REQUEST_SELECT_CAMERA_PHOTO ||
            code == ActivityRequestCode.REQUEST_SELECT_CAMERA_VIDEO
        viewModel.onFilesPicked(uris, fromCamera, code, blockId)
    }

    private fun toast(text: String) {
        Toast.makeText(requireContext(), text, Toast.LENGTH_SHORT).show()
    }
}
