package com.beldevia.data.model.mappers.service

import app.network.gmtZone
import com.beldevia.data.model.domain.providedservice.AssignmentType
import com.beldevia.data.model.domain.providedservice.BlockDependency
import com.beldevia.data.model.domain.providedservice.ServiceBlock
import com.beldevia.data.model.domain.providedservice.ServiceConstructor
import com.beldevia.data.model.domain.providedservice.ServiceOption
import com.beldevia.data.model.domain.providedservice.ServiceProduct
import com.beldevia.data.model.domain.providedservice.TicketInfo
import com.beldevia.data.model.domain.providedservice.TicketType
import com.beldevia.data.model.domain.providedservice.TimeSlotDay
import com.beldevia.data.model.domain.providedservice.TimeSlotMinutes
import com.beldevia.data.model.network.service.AssignmentTypeNt
import com.beldevia.data.model.network.service.DateAndTimeSlot
import com.beldevia.data.model.network.service.ServiceConstructorElementNt
import com.beldevia.data.model.network.service.ServiceConstructorNt
import com.beldevia.data.model.network.service.ServiceConstructorVariant
import com.beldevia.data.model.network.service.ServiceElementType
import com.beldevia.data.model.network.service.ServiceProductNt
import logging.Logger

/**
 * Block order comes from the element's index in the network list, taken before nulls are filtered,
 * so dropped elements leave gaps: for elements TEXT, an unhandled type, DATE, the blocks get
 * orders 0 and 2. The ticket fields are passed to TicketInfo by position, and a missing ticket
 * type stays null.
 */
fun ServiceConstructorNt.toDomain(): ServiceConstructor = ServiceConstructor(
    id = id,
    name = name,
    description = description.orEmpty(),
    image = detailImage?.url,
    buttonTitle = buttonTitle,
    isAutoInvoice = isAutoInvoice,
    blocks = elements.mapIndexed { index, element ->
        element.toDomain(index)
    }.filterNotNull(),
    isRated = isRated,
    ticketInfo = TicketInfo(
        ticketDepartment,
        ticketKind,
        ticketType?.toDomain(),
        maxTotalTime
    )
)

/**
 * Each branch copies id, order and title into the block class that matches the element type. Order
 * defaults to 1 when the caller gives none, while the constructor mapper always passes the list
 * index. Text and title blocks are built with required set to false whatever the network says, and
 * the documents block is built without a required argument.
 */
fun ServiceConstructorElementNt.toDomain(order: Int = 1): ServiceBlock? {
    return when (elementType) {
        ServiceElementType.TEXT -> ServiceBlock.TextBlock(
            id = id,
            order = order,
            name = title,
            text = text.orEmpty(),
            required = false,
            dependencyBlock = dependsOnElement?.let {
                // A dependency is attached only when the element names a block it depends on, and
                // the option list is passed through unchanged; every branch below repeats this
                // same construction.
                BlockDependency(
                    dependencyBlock = it,
                    dependencyOptions = dependsOnOption
                )
            }
        )

        ServiceElementType.TITLE_LVL_1 -> ServiceBlock.TitleBlock(
            id = id,
            order = order,
            text = title,
            required = false,
            dependencyBlock = dependsOnElement?.let {
                BlockDependency(
                    dependencyBlock = it,
                    dependencyOptions = dependsOnOption
                )
            }
        )

        ServiceElementType.TITLE_LVL_2 -> ServiceBlock.TitleLvl2Block(
            id = id,
            order = order,
            text = title,
            required = false,
            dependencyBlock = dependsOnElement?.let {
                BlockDependency(
                    dependencyBlock = it,
                    dependencyOptions = dependsOnOption
                )
            }
        )

        ServiceElementType.RADIOBUTTON -> ServiceBlock.SingleSelectionRadioBlock(
            id = id,
            order = order,
            name = title,
            options = variants.map { it.toDomain() },
            required = required,
            default = default,
            dependencyBlock = dependsOnElement?.let {
                BlockDependency(
                    dependencyBlock = it,
                    dependencyOptions = dependsOnOption
                )
            }
        )

        // This is the same as the radio branch, except that options also carry an image URL, which
        // is empty when the variant has none.
        ServiceElementType.RADIO_WITH_IMAGE -> ServiceBlock.SingleSelectionImageBlock(
            id = id,
            order = order,
            name = title,
            options = variants.map { it.toDomainWithImage() },
            required = required,
            default = default,
            dependencyBlock = dependsOnElement?.let {
                BlockDependency(
                    dependencyBlock = it,
                    dependencyOptions = dependsOnOption
                )
            }
        )

        // Checkbox and tag elements keep a list of defaults rather than a single default.
        ServiceElementType.CHECKBOX -> ServiceBlock.MultiSelectionCheckBlock(
            id = id,
            order = order,
            name = title,
            options = variants.map { it.toDomain() },
            required = required,
            defaults = defaults,
            dependencyBlock = dependsOnElement?.let {
                BlockDependency(
                    dependencyBlock = it,
                    dependencyOptions = dependsOnOption
                )
            }
        )

        // Tag variants are mapped to plain options, the same type the radio and checkbox branches
        // use.
        ServiceElementType.CHECKBOX_TAG -> ServiceBlock.ProductChipsBlock(
            id = id,
            order = order,
            name = title,
            required = required,
            products = variants.map { it.toDomain() },
            defaults = defaults,
            dependencyBlock = dependsOnElement?.let {
                BlockDependency(
                    dependencyBlock = it,
                    dependencyOptions = dependsOnOption
                )
            }
        )

        ServiceElementType.DATE -> ServiceBlock.DateBlock(
            id = id,
            order = order,
            name = title,
            required = required,
            dependencyBlock = dependsOnElement?.let {
                BlockDependency(
                    dependencyBlock = it,
                    dependencyOptions = dependsOnOption
                )
            }
        )

        ServiceElementType.TIME -> ServiceBlock.TimeBlock(
            id = id,
            order = order,
            name = title,
            required = required,
            dependencyBlock = dependsOnElement?.let {
                BlockDependency(
                    dependencyBlock = it,
                    dependencyOptions = dependsOnOption
                )
            }
        )

        ServiceElementType.DATE_TIME -> ServiceBlock.DateTimeBlock(
            id = id,
            order = order,
            name = title,
            required = required,
            dependencyBlock = dependsOnElement?.let {
                BlockDependency(
                    dependencyBlock = it,
                    dependencyOptions = dependsOnOption
                )
            }
        )

        // Calendar elements carry their bookable days; a missing slot list gives a block with no
        // days rather than null.
        ServiceElementType.CALENDAR_EVENT -> ServiceBlock.VisitTimeBlock(
            id = id,
            order = order,
            name = title,
            required = required,
            daySlots = timeSlots?.map { it.toDomain() }.orEmpty(),
            dependencyBlock = dependsOnElement?.let {
                BlockDependency(
                    dependencyBlock = it,
                    dependencyOptions = dependsOnOption
                )
            }
        )

        ServiceElementType.DROPDOWN -> ServiceBlock.SingleSelectionDropdownBlock(
            id = id,
            order = order,
            name = title,
            options = variants.map { it.toDomain() },
            required = required,
            default = default,
            dependencyBlock = dependsOnElement?.let {
                BlockDependency(
                    dependencyBlock = it,
                    dependencyOptions = dependsOnOption
                )
            }
        )

        ServiceElementType.UPLOAD_IMAGES -> ServiceBlock.UserImagesBlock(
            id = id,
            name = title,
            required = required,
            order = order,
            dependencyBlock = dependsOnElement?.let {
                BlockDependency(
                    dependencyBlock = it,
                    dependencyOptions = dependsOnOption
                )
            }
        )

        // The upload files type is mapped to the videos block, which is built with the same fields
        // as the images block.
        ServiceElementType.UPLOAD_FILES -> ServiceBlock.UserVideosBlock(
            id = id,
            name = title,
            required = required,
            order = order,
            dependencyBlock = dependsOnElement?.let {
                BlockDependency(
                    dependencyBlock = it,
                    dependencyOptions = dependsOnOption
                )
            }
        )

        ServiceElementType.FILES -> ServiceBlock.DocumentsBlock(
            id = id,
            order = order,
            name = title,
            subtitle = "",
            documents = files?.map { it.toDomain() }.orEmpty(),
            dependencyBlock = dependsOnElement?.let {
                BlockDependency(
                    dependencyBlock = it,
                    dependencyOptions = dependsOnOption
                )
            }
        )

        // Catalog products go through the product mapper below, and a missing list gives an empty
        // catalog.
        ServiceElementType.CATALOG -> ServiceBlock.ProductsBlock(
            id = id,
            order = order,
            name = title,
            required = required,
            availableProducts = products?.map { it.toDomain() }.orEmpty(),
            dependencyBlock = dependsOnElement?.let {
                BlockDependency(
                    dependencyBlock = it,
                    dependencyOptions = dependsOnOption
                )
            }
        )

        // A missing placeholder and a missing default text both become empty strings, so the
        // comment block always has a hint and an initial value.
        ServiceElementType.TEXT_INPUT -> ServiceBlock.CommentBlock(
            id = id,
            order = order,
            name = title,
            hint = placeholder.orEmpty(),
            default = default.orEmpty(),
            required = required,
            dependencyBlock = dependsOnElement?.let {
                BlockDependency(
                    dependencyBlock = it,
                    dependencyOptions = dependsOnOption
                )
            }
        )

        else -> {
            // Any other element type is logged with its string form and mapped to null, which the
            // constructor mapper filters out of the block list.
            Logger.instance.log("TESTING unknown type $this")
            null
        }
    }
}

/**
 * A day's id is its date's string form. The zone is converted with gmtZone only when the slot has
 * a timezone; otherwise it stays null.
 */
fun DateAndTimeSlot.toDomain(): TimeSlotDay = TimeSlotDay(
    id = date.toString(),
    date = date,
    timeZone = timezone?.let { it.gmtZone() },
    minuteSlots = times.map {
        // Each time value becomes a minute slot whose id is that value as a string and whose zone
        // matches the day's. Inside the inner let, it refers to the timezone, not the time value.
        TimeSlotMinutes(
            id = it.toString(),
            minutes = it,
            timeZone = timezone?.let { it.gmtZone() }
        )
    }
)

/**
 * A product without an image gets an empty URL rather than null.
 */
fun ServiceProductNt.toDomain(): ServiceProduct = ServiceProduct(
    id = id,
    name = title,
    price = price,
    workTime = workTime,
    image = image?.url.orEmpty()
)

fun ServiceConstructorVariant.toDomain(): ServiceOption.Simple = ServiceOption.Simple(
    id = id,
    name = title
)

/**
 * The receiver is written with its full package name, and its assignment type goes through the
 * mapper below.
 */
fun com.beldevia.data.model.network.service.TicketTypeNt.toDomain() = TicketType(
    workTime = workTime,
    assignmentType = assignmentType.toDomain(),
    id = id
)

/**
 * With no else branch, this expression compiles only while each AssignmentTypeNt value is listed
 * here, so a new network value forces a matching domain case.
 */
fun AssignmentTypeNt.toDomain() = when (this) {
    AssignmentTypeNt.PLANNED -> AssignmentType.PLANNED
    AssignmentTypeNt.ASSIGNED -> AssignmentType.ASSIGNED
    AssignmentTypeNt.EMERGENCY -> AssignmentType.EMERGENCY
}

/**
 * The image radio branch uses this mapper, and a variant without an image gets an empty URL.
 */
fun ServiceConstructorVariant.toDomainWithImage(): ServiceOption.WithImage = ServiceOption.WithImage(
    id = id,
    name = title,
    image = image?.url.orEmpty()
)
