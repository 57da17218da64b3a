/*
 * Turns one service request's details into a flat list of FastAdapter items for a RecyclerView
 * screen, through the ItemBuilder contract's loadItems. Each call clears the mapper's own item
 * list and runs the adders in a fixed order: manager, number, service, message, dates, feedback,
 * cancel reason and comment, then the backend-ordered blocks. It then returns a copy. The adders
 * share private builders that pair a resource-id title item with a value item and add nothing when
 * the value is missing. Image blocks reuse one view pool and one image-state map held by the
 * mapper across loads, and user taps reach the screen through the two assignable callback
 * properties.
 */
package app.servicerequest

import android.os.Parcelable
import androidx.recyclerview.widget.RecyclerView
import app.config.Formatters
import app.listing.ItemBuilder
import app.logging.Logger2
import app.notification2.UiText
import app.notification2.UiText.ResIdText
import app.notification2.UiText.StringFormatActionText
import app.notification2.UiText.StringText
import app.notification2.toUiText
import app.service.items.ProductsSumItem
import app.servicerequest2.ServiceManagerItem
import app.servicerequest2.ServiceRequestDateItem
import app.servicerequest2.ServiceRequestImageOptionItem
import app.servicerequest2.ServiceRequestImagesItem
import app.servicerequest2.ServiceRequestProductItem
import app.servicerequest2.ServiceRequestStateItem
import app.servicerequest2.ServiceRequestTextBlockItem
import app.servicerequest2.ServiceRequestTextItem
import app.servicerequest2.ServiceRequestUserImageItem
import com.beldevia.data.model.domain.requests.Feedback
import com.beldevia.data.model.domain.requests.RequestService
import com.beldevia.data.model.domain.requests.ServiceManager
import com.beldevia.data.model.domain.requests.ServiceRequestBlock
import com.beldevia.data.model.domain.requests.ServiceRequestDetails
import com.beldevia.data.model.domain.requests.ServiceRequestState
import com.beldevia.data.model.domain.requests.TicketType
import java.util.Date
import java.util.TimeZone
import com.mikepenz.fastadapter.GenericItem

/**
 * spanSize is used only as the total passed to the feedback state item.
 */
class ServiceRequestItemMapper(
    private val spanSize: Int,
) : ItemBuilder<ServiceRequestDetails>() {

    /**
     * One pool is shared by every images item built by this mapper, across all loads, so nested
     * image rows can recycle views between them.
     */
    private val viewPool = RecyclerView.RecycledViewPool()
    /**
     * Keyed by Long and handed to each images item as the same map instance; nothing here clears
     * it, so saved image states outlive a reload of the details.
     */
    private val imageStates = mutableMapOf<Long, Parcelable?>()
    /**
     * Working buffer filled by the adders; it is reused by every loadItems call and never returned
     * directly.
     */
    private val items = mutableListOf<GenericItem>()

    // подписчики
    var onTextAction: (String) -> Unit = {}
    /**
     * Read only when a state item is tapped, so reassigning it after loadItems still affects items
     * already built; onTextAction, in contrast, is captured by value when images items are built.
     */
    var onFeedbackAction: (id: String?, feedbackId: String?, type: String, isCanceled: Boolean) -> Unit =
        { _, _, _, _ -> }

    /**
     * The add order here is the on-screen order; moving a call moves its rows.
     */
    override fun loadItems(data: ServiceRequestDetails): List<GenericItem> {
        // Required because the list is a field: without clearing, each reload would append to the
        // previous request's rows.
        items.clear()

        addManager(data.manager)
        addNumber(data.number)
        addService(data.service)
        addMessage(data.text)
        addDateItems(
            date = data.date,
            dateCompletion = data.dateCompletion,
            datePlanCompletion = data.datePlannedCompletion,
            overdueDays = data.overdueDays,
            dateSpecialistArrival = data.dateSpecialistArrival,
            workTimeTotal = data.workTimeTotal,
        )
        addFeedback(
            state = data.state,
            isRateAwaiting = data.isRateAwaiting,
            stateLabel = data.stateLabel,
            rating = data.rating,
            feedback = data.feedback,
            ticketType = data.ticketType,
            id = data.id
        )
        addCancelReason(data.state, data.cancelReason)
        addCancelComment(data.state, data.cancelComment)
        // Blocks go into the same shared list, so they always follow the fixed rows above.
        addBlockItems(data, items)

        // A copy is returned so the next loadItems call, which clears items, cannot change a list
        // the adapter already holds.
        return items.toList()
    }

    // region adders

    private fun addBlockItems(data: ServiceRequestDetails, list: MutableList<GenericItem>) {
        // производим построение блоков на основе порядка с бекенда
        for (block in data.blocks) {
            // Every block type contributes a title row first, except UserFilesBlock.
            when (block) {
                is ServiceRequestBlock.ImageSelectionsBlock -> {
                    list += ServiceRequestTextItem(block.title.toUiText())
                    // One option item per option; an empty options list leaves just the title.
                    list += block.options.map { option -> ServiceRequestImageOptionItem(option = option) }
                }
                is ServiceRequestBlock.CatalogBlock -> {
                    list += ServiceRequestTextItem(block.name.toUiText())
                    list += block.products.map { product -> ServiceRequestProductItem(product = product) }
                    // The sum is price times amount over all products, e.g. prices 100 and 50 with
                    // amounts 2 and 1 give 200 + 50 = 250; with no products it is 0.
                    list += ProductsSumItem(
                        parentId = block.id, sum = block.products.map { it.price * it.amount }.sum()
                    )
                }
                is ServiceRequestBlock.TextBlock -> {
                    list += ServiceRequestTextItem(block.title.toUiText())
                    // Content is wrapped as plain text, so it is shown as is and not looked up as
                    // a resource.
                    list += ServiceRequestTextBlockItem(StringText(block.content))
                }
                is ServiceRequestBlock.UserImagesBlock -> {
                    list += ServiceRequestTextItem(block.name.toUiText())
                    // The image tap callback is the current onTextAction value at build time.
                    list += ServiceRequestImagesItem(
                        items = block.images.map { image -> ServiceRequestUserImageItem(image = image) },
                        states = imageStates,
                        viewPool = viewPool,
                        onImageClicked = onTextAction
                    )
                }
                is ServiceRequestBlock.DateBlock -> {
                    list += ServiceRequestTextItem(block.title.toUiText())
                    // The block's withTime flag is passed as useShortFormat; no full-format or
                    // text appearance is set here.
                    list += ServiceRequestDateItem(
                        date = block.date,
                        timeZone = block.timeZone,
                        useShortFormat = block.withTime
                    )
                }
                // Attached files have no item on this screen.
                is ServiceRequestBlock.UserFilesBlock -> Unit
            }
        }
    }

    /**
     * Adds up to five sections in order: creation, planned completion, specialist arrival,
     * duration, actual completion; each is skipped when its value is null.
     */
    private fun addDateItems(
        date: Date?,
        dateCompletion: Date?,
        datePlanCompletion: Date?,
        overdueDays: Int?,
        dateSpecialistArrival: Date?,
        workTimeTotal: Int?,
    ) {
        // дата создания - показывается всегда без цвета и без счетчика просрочки
        items += buildDateItems(
            titleId = R.string.service_request_date_form,
            date = date,
            useShortFormat = true,
            timeZone = null,
            useFullFormat = false,
            textAppearance = R.attr.textAppearancePrimary,
            overdueDays = null
        )
        // плановая дата выполнения - цвет зависит от заполнения фактической даты выполнения и наличия просрочки, может быть со счетчиком просрочки
        val datePlannedCompleted =
            datePlanCompletion?.let { datePlanCompleted ->
                items.addAll(
                    buildDateItems(
                        titleId = R.string.service_request_date_completion_form,
                        date = datePlanCompleted,
                        useShortFormat = true,
                        timeZone = null,
                        useFullFormat = true,
                        textAppearance = resolveOverdueStyle(
                            date = dateCompletion,
                            overdueDays = overdueDays
                        ),
                        overdueDays = overdueDays.takeIf {
                            // The counter is shown exactly when resolveOverdueStyle picks a
                            // colour, e.g. overdueDays 3 shows "3" in negative style, while -2
                            // without a completion date shows no counter and a neutral style.
                            hasOverdueDays(
                                date = dateCompletion,
                                overdueDays = overdueDays
                            )
                        },
                    )
                )
            }
        // The logged value is the Boolean from addAll, which is true when a planned date exists,
        // or null when there is none.
        Logger2.tag("service_request_data").d("Planned completion date block is added: $datePlannedCompleted")
        // дата прибытия специалиста - показывается без цвета и без счетчика просрочки
        val dateSpecialist = dateSpecialistArrival?.let { specialistArrivalDate ->
            items.addAll(
                buildDateItems(
                    titleId = R.string.service_request_specialist_arrival_date,
                    date = specialistArrivalDate,
                    useShortFormat = true,
                    timeZone = null,
                    useFullFormat = false,
                    textAppearance = R.attr.textAppearancePrimary,
                    overdueDays = null
                )
            )
        }
        // As above, logs true or null depending on whether an arrival date was given.
        Logger2.tag("service_request_data").d("Specialist arrival date block is added: $dateSpecialist")
        // продолжительность - показывается если в бекенде есть данные.
        workTimeTotal?.let { duration ->
            items.addAll(
                buildTitledTextItems(
                    titleId = R.string.service_request_duration,
                    text = null,
                    actionText = StringFormatActionText { context ->
                        Formatters.duration(duration, context)
                    }
                )
            )
        }
        // дата фактического выполнения - если она есть показывается, если нет то не показывается вовсе
        dateCompletion?.let { dateDone ->
            items += buildDateItems(
                titleId = R.string.service_request_date_done_form,
                date = dateDone,
                useShortFormat = true,
                timeZone = null,
                useFullFormat = true,
                textAppearance = R.attr.textAppearancePrimary,
                overdueDays = null
            )
        }
    }

    /**
     * When manager is null no item is added; the value is logged either way.
     */
    private fun addManager(manager: ServiceManager?) {
        // подпись лица - выводится только если она пришла с бекенда
        manager?.let { items += ServiceManagerItem(serviceManager = manager) }
        Logger2.tag("service_request_data").d("Manager is: $manager")
    }

    /**
     * Unlike the cancel fields, an empty string is filtered here too, so "" produces no rows.
     */
    private fun addMessage(text: String?) {
        // сообщение - выводится только если оно не пустое
        if (!text.isNullOrEmpty()) items += buildTitledTextItems(
            titleId = R.string.service_request_message,
            text = text,
            actionText = null
        )
        Logger2.tag("service_request_data").d("Message is: $text")
    }

    /**
     * When the state is CANCELED and the comment is null, no rows are added; an empty string still
     * gives a title and an empty block.
     */
    private fun addCancelComment(state: ServiceRequestState?, cancelComment: String?) {
        if (state == ServiceRequestState.CANCELED) {
            items.addAll(
                buildTitledTextItems(
                    titleId = R.string.service_request_cancel_comment,
                    text = cancelComment,
                    actionText = null
                )
            )
            Logger2.tag("service_request_data").d("Request cancel comment: $cancelComment")
        }
        // The state is logged on every load, whatever it is.
        Logger2.tag("service_request_data").d("Request state is: $state")
    }

    /**
     * Same rules as addCancelComment; it runs first, so the reason appears above the comment.
     */
    private fun addCancelReason(state: ServiceRequestState?, cancelReason: String?) {
        if (state == ServiceRequestState.CANCELED) {
            items.addAll(
                buildTitledTextItems(
                    titleId = R.string.service_request_cancel_reason,
                    text = cancelReason,
                    actionText = null
                )
            )
            Logger2.tag("service_request_data").d("Request cancel reason is: $cancelReason")
        }
        Logger2.tag("service_request_data").d("Request state is: $state")
    }

    /**
     * Because the text is passed as actionText, which is never null here, the number rows are
     * always added.
     */
    private fun addNumber(number: String?) {
        // номер заявки - передается со знаком "№"
        items.addAll(
            buildTitledTextItems(
                titleId = R.string.service_request_number,
                text = null,
                actionText = StringText("№$number")
            )
        )
    }

    /**
     * Always adds the feedback title and state item, whatever the state or rating.
     */
    private fun addFeedback(
        state: ServiceRequestState?,
        isRateAwaiting: Boolean,
        stateLabel: String?,
        rating: Int,
        feedback: Feedback?,
        ticketType: TicketType,
        id: String?,
    ) {
        // обратная связь - рейтинг и статус выставления оценки
        items += buildFeedbackItems(
            titleId = R.string.service_request_rating,
            state = state,
            isRateAwaiting = isRateAwaiting,
            stateLabel = stateLabel,
            rating = rating,
            feedback = feedback,
            ticketType = ticketType,
            id = id
        )
    }

    /**
     * Only the service name is shown; a non-null service with a null name adds no rows.
     */
    private fun addService(service: RequestService?) {
        // услуга - название
        if (service != null) items.addAll(
            buildTitledTextItems(
                titleId = R.string.service_request_service,
                text = service.name,
                actionText = null
            )
        )
        Logger2.tag("service_request_data").d("Service is: $service")
    }

    // region builders

    private fun resolveOverdueStyle(date: Date?, overdueDays: Int?): Int {
        // Picks the style from the overdue count: null or 0 gives neutral, a positive count gives
        // negative, and a negative count gives positive only when a completion date exists,
        // otherwise neutral.
        return if (overdueDays == null) {
            R.attr.textAppearanceNeutral
        } else if (overdueDays > 0) {
            R.attr.textAppearanceNegative
        } else if (date != null && overdueDays < 0) {
            R.attr.textAppearancePositive
        } else {
            R.attr.textAppearanceNeutral
        }
    }

    /**
     * True in exactly the cases where resolveOverdueStyle returns the negative or positive style,
     * which keeps the counter and the colour consistent.
     */
    private fun hasOverdueDays(
        date: Date?,
        overdueDays: Int?,
    ) = (overdueDays != null && overdueDays > 0) || (date != null && overdueDays != null && overdueDays < 0)

    /**
     * Returns either nothing or exactly two items, the title and the value.
     */
    private fun buildTitledTextItems(
        titleId: Int,
        text: String?,
        actionText: UiText?
    ): List<GenericItem> {
        val builtItems = mutableListOf<GenericItem>()
        // логика - если кроме заголовка текст не отдали, не показываем ничего
        val resultText = actionText ?: text?.let { StringText(it) }
        if (resultText != null) builtItems += listOf(
            ServiceRequestTextItem(ResIdText(titleId)),
            ServiceRequestTextBlockItem(text = resultText),
        )
        return builtItems
    }

    /**
     * useShortFormat, useFullFormat and timeZone pass straight through to the date item; the
     * overdue counter reuses the date's text appearance.
     */
    private fun buildDateItems(
        titleId: Int,
        date: Date?,
        useShortFormat: Boolean,
        timeZone: TimeZone?,
        useFullFormat: Boolean,
        textAppearance: Int,
        overdueDays: Int?,
    ): List<GenericItem> {
        // The null check works because the `?: return` sits inside the listOf arguments, so it
        // exits before += runs and the list is still empty.
        val builtItems = mutableListOf<GenericItem>()
        // The title and date item are added together, and neither for a null date (the creation
        // date is never null, so it always shows a row).
        builtItems += listOf(
            ServiceRequestTextItem(ResIdText(titleId)),
            ServiceRequestDateItem(
                date = date ?: return builtItems,
                timeZone = timeZone,
                useShortFormat = useShortFormat,
                useFullFormat = useFullFormat,
                textAppearance = textAppearance
            )
        )
        // счетчик просрочки показываем, если он определен
        if (overdueDays != null) builtItems += ServiceRequestTextBlockItem(
            textAppearance = textAppearance, count = overdueDays
        )
        return builtItems
    }


    /**
     * The label defaults to an empty string when stateLabel is null, and rating is passed as the
     * rate count. canChangeRate is true only when the feedback status equals "can_change", so a
     * missing feedback disables changing.
     */
    private fun buildFeedbackItems(
        titleId: Int,
        state: ServiceRequestState?,
        isRateAwaiting: Boolean,
        stateLabel: String?,
        rating: Int,
        feedback: Feedback?,
        ticketType: TicketType,
        id: String?,
    ): List<GenericItem> = listOf(
        ServiceRequestTextItem(ResIdText(titleId)),
        // сама тема обратной связи
        ServiceRequestStateItem(
            state = state,
            rateAllowed = isRateAwaiting,
            label = stateLabel.orEmpty(),
            rateCount = rating,
            total = spanSize,
            canChangeRate = feedback?.feedbackStatus == "can_change"
        ) {
            // Passes the request id, the feedback id (null without feedback), the ticket type's
            // name, and whether the request is canceled.
            onFeedbackAction.invoke(
                id, feedback?.id, ticketType.name, state == ServiceRequestState.CANCELED
            )
        }
    )

    // endregion

    companion object
}
