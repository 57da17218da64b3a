/*
 * Turns a service's selection data into the flat list of rows that a FastAdapter-backed
 * RecyclerView shows for configuring a service. buildItems emits header rows first. It then walks
 * the blocks in ascending order and emits a group of rows for each block type, reading each
 * block's current selection to mark chosen options, days, files and products. After each block,
 * its dependent blocks are built recursively when the block's selection unlocks them, so nested
 * choices appear directly under their parent. Listener setters must be called before building,
 * because each row captures the callback held at that moment; selectedId, set during building,
 * lets onItemsBound scroll to the transition block.
 */
package app.serviceconstructor

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.config.Formatters
import app.ids.dpToPx
import app.listing.ItemBuilder
import app.notification2.UiText
import app.service.items.AddImageOptionItem
import app.service.items.AddedFilesListItem
import app.service.items.AddedImagesListItem
import app.service.items.CheckboxOptionItem
import app.service.items.DatePickerItem
import app.service.items.OptionGroupItem
import app.service.items.PlaceholderItem
import app.service.items.ProductChipsItem
import app.service.items.ProductItem
import app.service.items.ProductListItem
import app.service.items.ProductsSumItem
import app.service.items.ProvidedServiceTitleImageItem
import app.service.items.RadioOptionItem
import app.service.items.ServiceCommentItem
import app.service.items.ServiceContentPlainTextItem
import app.service.items.ServiceDocumentItem
import app.service.items.ServiceDropdownItem
import app.service.items.ServiceImageOptionItem
import app.service.items.ServiceTimeFromItem
import app.service.items.ServiceTimeToItem
import app.service.items.ServiceTitleItem
import app.service.items.TextBlockItem
import app.service.items.TimeDaysItem
import app.service.items.TimeHoursItem
import app.service.items.TimeSlotDayItem
import app.service.items.TimeSlotHourItem
import app.service.items.TitleLvl2Item
import app.service.selection.FilePathKey
import app.service.selection.SelectionBlock
import app.service.selection.ServiceSelection
import app.service.selection.ServiceSelectionWrapper
import com.mikepenz.fastadapter.FastAdapter
import com.beldevia.data.model.domain.providedservice.ServiceBlock
import com.beldevia.data.model.domain.providedservice.ServiceProduct
import java.util.GregorianCalendar
import com.mikepenz.fastadapter.GenericItem
import android.os.Parcelable
import app.service.selection.getQuantity
import app.service.selection.isSelected
import com.beldevia.strana_android.R
import logging.Logger2

class ServiceItemsMapper : ItemBuilder<Any?>() {

    /**
     * Identifier of the row to scroll to after binding. It is cleared at the start of each
     * buildItems and set by any row belonging to the transition block, so when several rows match,
     * the last one emitted wins.
     */
    private var selectedId: Long? = null
    /**
     * A single recycled-view pool is handed to every nested horizontal list (images, files, days,
     * hours, products), so inner views can be reused across those lists.
     */
    private val viewPool = RecyclerView.RecycledViewPool()
    /**
     * All callbacks start as no-ops, so rows built before a setter is called still get a callable
     * listener. Rows keep the function they received at build time, not any later replacement.
     */
    private var imageAddCallback: (String, FilePathKey) -> Unit = { _, _ -> }
    private var videoAddCallback: (String, FilePathKey) -> Unit = { _, _ -> }
    private var imageRemoveCallback: (String, FilePathKey) -> Unit = { _, _ -> }
    private var videoRemoveCallback: (String, FilePathKey) -> Unit = { _, _ -> }
    private var dateCallback: (TimeSlotDayItem) -> Unit = {}
    private var minuteCallback: (TimeSlotHourItem) -> Unit = {}
    private var commentCallback: (String, String) -> Unit = { _, _ -> }
    private var productCountCallback: (ServiceProduct, String, Int, Boolean) -> Unit =
        { _, _, _, _ -> }
    private var chipsCallback: (String, String, Boolean) -> Unit =
        { _, _, _ -> }
    /**
     * Shared across every build and never cleared here. Nested list rows receive it to store
     * Parcelable state under Long keys, so the map outlives each rebuilt item list.
     */
    private val itemStates = mutableMapOf<Long, Parcelable?>()

    /**
     * Each setter only replaces the stored function. The new function reaches the UI on the next
     * buildItems, when rows are created with the current value.
     */
    fun setCommentListener(f: (String, String) -> Unit) {
        commentCallback = f
    }

    fun setChipsListener(f: (String, String, Boolean) -> Unit) {
        chipsCallback = f
    }

    fun setDateListener(f: (TimeSlotDayItem) -> Unit) {
        dateCallback = f
    }

    fun setImageRemoveListener(f: (String, FilePathKey) -> Unit) {
        imageRemoveCallback = f
    }

    fun setImageAddListener(f: (String, FilePathKey) -> Unit) {
        imageAddCallback = f
    }

    fun setProductCountListener(f: (ServiceProduct, String, Int, Boolean) -> Unit) {
        productCountCallback = f
    }

    fun setMinuteListener(f: (TimeSlotHourItem) -> Unit) {
        minuteCallback = f
    }

    fun setVideoRemoveListener(f: (String, FilePathKey) -> Unit) {
        videoRemoveCallback = f
    }

    fun setVideoAddListener(f: (String, FilePathKey) -> Unit) {
        videoAddCallback = f
    }

    /**
     * The cast is unchecked: any data that is not a ServiceSelectionWrapper, null included, throws
     * instead of yielding an empty list.
     */
    override fun loadItems(data: Any?): List<GenericItem> {
        return buildItems(data as ServiceSelectionWrapper)
    }

    /**
     * Acts only when the last build found a transition row. The position is capped at itemCount,
     * and the row is placed offsetFromTop plus 24 dp below the top. The adapter must be a
     * FastAdapter and the layout manager a LinearLayoutManager, or the casts throw.
     */
    override fun onItemsBound(recyclerView: RecyclerView, offsetFromTop: Int) {
        if (selectedId != null) {
            val adapter = (recyclerView.adapter as FastAdapter<*>)
            val itemPosition = adapter.getPosition(selectedId!!)
                .let { if (it > adapter.itemCount) adapter.itemCount else it }
            val scrollOffset = offsetFromTop + 24.dpToPx()
            (recyclerView.layoutManager as LinearLayoutManager)
                .scrollToPositionWithOffset(itemPosition, scrollOffset)

        }
    }

    /**
     * Must run on the same instance whose onItemsBound follows, because selectedId links the two
     * calls.
     */
    fun buildItems(data: ServiceSelectionWrapper): List<GenericItem> {
        val items = mutableListOf<GenericItem>()
        // A null image and an empty image both end up as an empty URL, so the image row is always
        // emitted.
        val titleImageItem = ProvidedServiceTitleImageItem(imageUrl = data.image?.ifEmpty { null } ?: "")
        val titleItem = ServiceTitleItem(data.name)
        val contentItem = ServiceContentPlainTextItem(data.description)
        // listOfNotNull drops the description row when the description is empty; the image and
        // title rows are always present.
        items += listOfNotNull(
            titleImageItem,
            titleItem,
            if (data.description.isNotEmpty()) contentItem else null
        )
        // Reset before building, so a transition id from an earlier build cannot survive when the
        // new data has no matching block.
        selectedId = null
        // isEmployeeRequired is passed down through every recursive level and only decides whether
        // product blocks get a work-time row.
        items += buildBlockRows(
            blocks = data.blocks,
            selectedBlockId = data.transitionBlockId,
            isMasterRequired = data.ticketInfo.isEmployeeRequired
        )
        return items
    }

    /**
     * Returns a fresh list rather than writing into the caller's, so the recursive calls for
     * dependents append their result after the parent's rows.
     */
    private fun buildBlockRows(
        blocks: List<SelectionBlock>,
        selectedBlockId: String?,
        isMasterRequired: Boolean
    ): MutableList<GenericItem> {
        val items = mutableListOf<GenericItem>()
        // Raw offset of the default time zone in milliseconds; it is only logged and does not
        // affect the rows.
        val zoneOffset = GregorianCalendar().timeZone.rawOffset
        //PUT LOCAL ZONE OFFSET IN LOGS
        Logger2.log("TESTING gmt offset $zoneOffset")
        // Each entry destructures into the block, its current selection state and its dependent
        // entries. Sorting by order happens at every recursion level, so dependents are ordered
        // only among themselves.
        for (
        (block, uiState, dependentBlocks) in
        blocks.sortedWith(BlockOrderComparator())
        ) {
            val currentBlock = block
            // Matches the block id against the transition id. Each branch then stores the
            // identifier of one of its rows, usually the group header, for onItemsBound.
            val isTransition = selectedBlockId == currentBlock.id
            // Each branch reads uiState with a safe cast to the selection type it expects. A
            // missing or mismatched state becomes null and renders as nothing selected.
            when (currentBlock) {
                is ServiceBlock.SingleSelectionRadioBlock -> {
                    val selectOption =
                        (uiState as? ServiceSelection.SingleSelection)
                    items += OptionGroupItem(
                        title = currentBlock.name,
                        id = currentBlock.id
                    ).also {
                        if (isTransition) selectedId = it.identifier
                    }
                    // An option is marked selected only when its id equals the stored single
                    // selection; with no state, no option is selected.
                    items += currentBlock.options.map { option ->
                        RadioOptionItem(
                            text = option.name,
                            optionId = option.id,
                            parentId = currentBlock.id,
                            selected = (option.id == selectOption?.selectedId)
                        )
                    }
                }
                is ServiceBlock.MultiSelectionCheckBlock -> {
                    val selectOptions =
                        (uiState as? ServiceSelection.MultiSelection)
                    items += OptionGroupItem(
                        title = currentBlock.name,
                        id = currentBlock.id
                    ).also {
                        if (isTransition) selectedId = it.identifier
                    }
                    // An option counts as chosen when its id is in the multi-selection ids; a null
                    // state gives an empty set, so none are chosen.
                    items += currentBlock.options.map { option ->
                        CheckboxOptionItem(
                            text = option.name,
                            optionId = option.id,
                            parentId = currentBlock.id,
                            isClearable = (option.id in selectOptions?.ids.orEmpty())
                        )
                    }
                }
                is ServiceBlock.SingleSelectionDropdownBlock -> {
                    val selectOption =
                        (uiState as? ServiceSelection.DropdownSelection)
                    val title = OptionGroupItem(
                        title = currentBlock.name,
                        id = currentBlock.id
                    )
                    items += title.also {
                        if (isTransition) selectedId = it.identifier
                    }
                    // A single row holds all options. It is shown as selected only when the state
                    // says the selection is active; a null state gives false.
                    items += ServiceDropdownItem(
                        parentId = currentBlock.id,
                        options = currentBlock.options,
                        selectedId = selectOption?.selectedId,
                        selected = (selectOption?.selectionActive == true)
                    )
                }
                is ServiceBlock.SingleSelectionImageBlock -> {
                    val selectOption =
                        (uiState as? ServiceSelection.SingleSelection)
                    items += OptionGroupItem(
                        title = currentBlock.name,
                        id = currentBlock.id
                    ).also {
                        if (isTransition) selectedId = it.identifier
                    }
                    // Image options use the same single-selection matching as radio options, but
                    // each row carries the whole option object.
                    items += currentBlock.options.map { option ->
                        ServiceImageOptionItem(
                            option = option,
                            parentId = currentBlock.id,
                            selected = (option.id == selectOption?.selectedId)
                        )
                    }
                }
                is ServiceBlock.UserImagesBlock -> {
                    val userFilesSelect =
                        (uiState as? ServiceSelection.UserMediaFiles)
                    items += OptionGroupItem(
                        title = currentBlock.name,
                        id = currentBlock.id
                    ).also {
                        if (isTransition) selectedId = it.identifier
                    }
                    items += AddImageOptionItem(parentId = currentBlock.id)

                    // True only when the state exists and its file list is non-null and non-empty;
                    // otherwise only the header and the add row appear.
                    if (userFilesSelect?.addedMediaFiles?.isNullOrEmpty() == false) {
                        items += AddedImagesListItem(
                            parentId = currentBlock.id,
                            images = userFilesSelect.addedMediaFiles.toList(),
                            imagesViewPool = viewPool,
                            imageClickListener = imageAddCallback,
                            onRemoveClickListener = imageRemoveCallback,
                            states = itemStates
                        )
                    }
                }
                is ServiceBlock.UserVideosBlock -> {
                    val userFiles =
                        (uiState as? ServiceSelection.UserMediaFiles)
                    items += OptionGroupItem(
                        title = currentBlock.name,
                        id = currentBlock.id
                    ).also {
                        if (isTransition) selectedId = it.identifier
                    }
                    // Video blocks get a placeholder row instead of an add-image row and use the
                    // video callbacks, but otherwise mirror the image block.
                    items += PlaceholderItem(parentId = currentBlock.id)

                    if (userFiles?.addedMediaFiles?.isNullOrEmpty() == false) {
                        items += AddedFilesListItem(
                            parentId = currentBlock.id,
                            images = userFiles.addedMediaFiles.toList(),
                            imagesViewPool = viewPool,
                            imageClickListener = videoAddCallback,
                            onRemoveClickListener = videoRemoveCallback,
                            states = itemStates
                        )
                    }
                }
                is ServiceBlock.VisitTimeBlock -> {
                    val visitBlock = (uiState as? ServiceSelection.CalendarSelection)
                    items += OptionGroupItem(
                        title = currentBlock.name,
                        id = currentBlock.id
                    ).also {
                        if (isTransition) selectedId = it.identifier
                    }
                    // A day chip is selected by equality with the stored selected day. The hour
                    // row that follows is added only when a day is selected and that day has
                    // minute slots.
                    items += TimeDaysItem(
                        parentId = currentBlock.id,
                        daysItems = currentBlock.daySlots.map { day ->
                            TimeSlotDayItem(
                                daySlot = day,
                                selected = (day == visitBlock?.selectedDay),
                                parentId = currentBlock.id
                            )
                        },
                        daysViewPool = viewPool,
                        onItemCLickListener = dateCallback,
                        states = itemStates
                    )
                    (visitBlock?.selectedDay?.minuteSlots)?.let { minutes ->
                        items += TimeHoursItem(
                            parentId = currentBlock.id,
                            hoursItems = minutes.map { minute ->
                                TimeSlotHourItem(
                                    hourSlot = minute,
                                    selected = (minute == visitBlock.selectedTime),
                                    parentId = currentBlock.id
                                )
                            },
                            hoursViewPool = viewPool,
                            itemClickListener = minuteCallback
                        )
                    }
                }
                is ServiceBlock.TimeBlock -> {
                    val userVisitTime =
                        (uiState as? ServiceSelection.TimeSelection)
                    items += OptionGroupItem(
                        title = currentBlock.name,
                        id = currentBlock.id
                    ).also {
                        if (isTransition) selectedId = it.identifier
                    }
                    // Time, date and date-time blocks each emit a header and one picker row,
                    // seeded from the stored value or null when nothing was chosen.
                    items += DatePickerItem(
                        parentId = currentBlock.id,
                        date = userVisitTime?.selectedTime
                    )
                }
                is ServiceBlock.DateBlock -> {
                    val userDateFrom =
                        (uiState as? ServiceSelection.DateSelection)
                    items += OptionGroupItem(
                        title = currentBlock.name,
                        id = currentBlock.id
                    ).also {
                        if (isTransition) selectedId = it.identifier
                    }
                    items += ServiceTimeFromItem(
                        parentId = currentBlock.id,
                        date = userDateFrom?.selectedDate
                    )
                }
                is ServiceBlock.DateTimeBlock -> {
                    val userDateTo =
                        (uiState as? ServiceSelection.DateTimeSelection)
                    items += OptionGroupItem(
                        title = currentBlock.name,
                        id = currentBlock.id
                    ).also {
                        if (isTransition) selectedId = it.identifier
                    }
                    items += ServiceTimeToItem(
                        parentId = currentBlock.id,
                        date = userDateTo?.selectedTime
                    )
                }
                is ServiceBlock.CommentBlock -> {
                    val comment =
                        (uiState as? ServiceSelection.UserCommentTyping)
                    // Comment blocks have no group header, so the comment row itself becomes the
                    // scroll target. Typed text takes precedence over the block default, so an
                    // empty but present typed comment still replaces the default.
                    items += ServiceCommentItem(
                        parentId = currentBlock.id,
                        hint = UiText.StringText(currentBlock.hint),
                        text = (comment?.typedComment ?: currentBlock.default),
                        onTextChanged = commentCallback
                    ).also {
                        if (isTransition) selectedId = it.identifier
                    }
                }
                is ServiceBlock.ProductsBlock -> {
                    val currentProducts =
                        (uiState as? ServiceSelection.ProductsSelection)
                    items += OptionGroupItem(
                        title = currentBlock.name,
                        id = currentBlock.id
                    ).also {
                        if (isTransition) selectedId = it.identifier
                    }
                    // Products with no stored quantity, or a quantity of 0 or below, start at 1,
                    // so a counter never opens at zero.
                    items += ProductListItem(
                        parentId = currentBlock.id,
                        productItems = currentBlock.availableProducts.map { serviceProduct ->
                            val count = currentProducts?.products
                                .getQuantity(serviceProduct.id)
                            val isSelected = currentProducts?.products
                                .isSelected(serviceProduct.id)
                            ProductItem(
                                product = serviceProduct,
                                parentId = currentBlock.id,
                                initialQuantity = if (count > 0) count else 1,
                                selected = isSelected,
                                onProductChanged = productCountCallback
                            )
                        },
                        productsViewPool = viewPool
                    )

                    // Runs between the product list and the sum row, so the work-time text, when
                    // present, sits between them.
                    if (isMasterRequired) appendWorkTimeRow(currentProducts, currentBlock, items)

                    // Sums price times quantity over the selected products in Double, then narrows
                    // to Float. For example, 100 × 2 plus 50 × 1 gives 250. With no products
                    // state, the sum is 0.
                    val totalPrice = currentProducts?.run {
                        currentBlock.availableProducts.filter { product ->
                            products.isSelected(
                                product.id
                            )
                        }
                            .sumOf { product ->
                                product.price.toDouble() * products.getQuantity(
                                    product.id
                                )
                            }
                            .toFloat()
                    } ?: 0f
                    items += ProductsSumItem(
                        parentId = currentBlock.id,
                        sum = totalPrice
                    )
                }
                is ServiceBlock.ProductChipsBlock -> {
                    // Chips reuse the multi-selection state; the selected ids fall back to an
                    // empty list.
                    val chipsUpdated =
                        (uiState as? ServiceSelection.MultiSelection)
                    items += OptionGroupItem(
                        title = currentBlock.name,
                        id = currentBlock.id
                    ).also {
                        if (isTransition) selectedId = it.identifier
                    }
                    items += ProductChipsItem(
                        parentId = currentBlock.id,
                        products = currentBlock.products,
                        selectedIds = (chipsUpdated?.ids).orEmpty(),
                        productSelectionChangedListener = chipsCallback
                    )
                }
                is ServiceBlock.DocumentsBlock -> {
                    items += OptionGroupItem(
                        title = currentBlock.name,
                        id = currentBlock.id
                    ).also {
                        if (isTransition) selectedId = it.identifier
                    }
                    // Documents get one row each and have no stored selection.
                    items += currentBlock.documents.map { document ->
                        ServiceDocumentItem(document = document)
                    }
                }
                is ServiceBlock.TextBlock -> {
                    items += OptionGroupItem(
                        title = currentBlock.name,
                        id = currentBlock.id
                    ).also {
                        if (isTransition) selectedId = it.identifier
                    }
                    // Both the header and this text row check isTransition, so for a text block
                    // the scroll target ends up on the text row.
                    items += TextBlockItem(
                        parentId = currentBlock.id,
                        text = UiText.StringText(currentBlock.text)
                    ).also {
                        if (isTransition) selectedId = it.identifier
                    }
                }
                is ServiceBlock.TitleLvl2Block -> {
                    items += TitleLvl2Item(
                        parentId = currentBlock.id,
                        text = currentBlock.text
                    ).also {
                        if (isTransition) selectedId = it.identifier
                    }
                }
                is ServiceBlock.TitleBlock -> {
                    // Top-level titles reuse ServiceTitleItem and emit no header.
                    items += ServiceTitleItem(title = currentBlock.text).also {
                        if (isTransition) selectedId = it.identifier
                    }
                }
                is ServiceBlock.TitleLvl3Block -> {
                    items += OptionGroupItem(
                        title = currentBlock.text,
                        id = currentBlock.id
                    ).also {
                        if (isTransition) selectedId = it.identifier
                    }
                }
                else -> {}
            }
            // Called for every block, including types that produce no rows, so dependents can
            // still appear under a block that renders nothing.
            appendDependentOptions(
                uiState,
                dependentBlocks,
                items,
                selectedBlockId,
                isMasterRequired
            )
        }
        return items
    }

    /**
     * Appends into the caller's list right after the parent block's rows, which keeps each
     * dependent group next to its parent.
     */
    private fun appendDependentOptions(
        uiState: ServiceSelection?,
        dependentBlocks: List<SelectionBlock>,
        items: MutableList<GenericItem>,
        selectedBlockId: String?,
        isMasterRequired: Boolean
    ) {
        // Only id-based selections and comment typing can unlock dependents; any other state type,
        // or null, hides them all.
        when (uiState) {
            is ServiceSelection.IdsSelection -> {
                val selectedIds = uiState.ids
                // a dependent block with options (or an unselected state) needs a matching selected id
                val unHiddenBlocks = dependentBlocks
                    .filter { block ->
                        val dependencyBlock = block.block.dependencyBlock!!
                        // dependencyBlock is asserted non-null, so each dependent entry must have
                        // one. Null options count as an empty list, so an unselected parent with
                        // no options hides the block, while a selected parent with no options
                        // always shows it. Example: options [a, b] with selected ids [b] shows the
                        // block; with [c] it is hidden.
                        if (dependencyBlock.dependencyOptions?.isNotEmpty() == true
                            || !uiState.isSelected()
                        ) {
                            (selectedIds intersect (dependencyBlock.dependencyOptions
                                ?: listOf())).isNotEmpty()
                        } else true
                    }
                // Visible dependents go through the full builder, so their own dependents are
                // resolved recursively in turn.
                if (unHiddenBlocks.isNotEmpty()) {
                    items += buildBlockRows(unHiddenBlocks, selectedBlockId, isMasterRequired)
                }
            }
            is ServiceSelection.UserCommentTyping -> {
                // Any non-empty comment reveals every dependent block, with no per-option
                // filtering.
                if (uiState.typedComment.isNotEmpty()) {
                    items += buildBlockRows(dependentBlocks, selectedBlockId, isMasterRequired)
                }
            }
            else -> {}
        }
    }

    /**
     * Adds at most one text row, holding the total work time of the selected products.
     */
    private fun appendWorkTimeRow(
        currentProducts: ServiceSelection.ProductsSelection?,
        currentBlock: ServiceBlock.ProductsBlock,
        items: MutableList<GenericItem>,
    ) {
        // Per-product workTime times its quantity. A null workTime counts as 0. For
        // example, 30 × 2 plus 45 × 1 gives 105.
        val timeSum = currentProducts?.run {
            currentBlock.availableProducts.filter { product ->
                products.isSelected(
                    product.id
                )
            }
                .sumOf { product ->
                    (product.workTime ?: 0) * products.getQuantity(
                        product.id
                    )
                }
        } ?: 0

        // A zero total adds no row. This covers a missing products state and a selection where no
        // product has a work time.
        if (timeSum != 0) {
            // The text is produced lazily: formatWorkTime runs only when the row resolves its text
            // with a Context.
            items += TextBlockItem(
                parentId = currentBlock.id,
                text = UiText.StringFormatActionText { context ->
                    formatWorkTime(timeSum, context)
                }
            )
        }
    }


    /**
     * Sorts ascending by each block's order value. sortedWith is stable, so blocks with equal
     * order keep their input order.
     */
    class BlockOrderComparator : Comparator<SelectionBlock> {
        override fun compare(first: SelectionBlock, second: SelectionBlock): Int {
            return compareValues(first.block.order, second.block.order)
        }
    }
}

/**
 * Inserts the formatted duration of timeSum into the productTimeText resource string.
 */
private fun formatWorkTime(timeSum: Int, context: Context): String {
    return context.resources.getString(
        R.string.productTimeText,
        Formatters.duration(timeSum, context)
    )
}
