package com.beldevia.data.model.mappers

import app.events.isOlderThanOneHour
import com.beldevia.data.model.db.CategoryWithRemarks
import com.beldevia.data.model.db.ChecklistCategoryDb
import com.beldevia.data.model.db.ChecklistRemarkDb
import com.beldevia.data.model.db.ChecklistTypeDb
import com.beldevia.data.model.db.PremiseChecklistWithTypes
import com.beldevia.data.model.db.PremiseChecklistsDb
import com.beldevia.data.model.db.TypeWithCategories
import com.beldevia.data.model.domain.checklist.WelbeTia
import com.beldevia.data.model.domain.checklist.WelbeTiaType
import com.beldevia.data.model.domain.checklist.AcceptanceStatus
import com.beldevia.data.model.domain.checklist.ChecklistBlock
import com.beldevia.data.model.domain.checklist.ChecklistCategory
import com.beldevia.data.model.domain.checklist.ChecklistDetail
import com.beldevia.data.model.domain.checklist.ChecklistRemark
import com.beldevia.data.model.domain.checklist.ChecklistType
import com.beldevia.data.model.domain.checklist.PremiseChecklists
import com.beldevia.data.model.network.checklists.AcceptanceResponseNt
import com.beldevia.data.model.network.checklists.WelbeTiaTypeNt
import com.beldevia.data.model.network.checklists.AcceptanceStatusNt
import com.beldevia.data.model.network.checklists.ChecklistBlockDataNt
import com.beldevia.data.model.network.checklists.ChecklistBlockNt
import com.beldevia.data.model.network.checklists.ChecklistItemDataNt
import com.beldevia.data.model.network.checklists.ChecklistItemNt
import com.beldevia.data.model.network.checklists.ChecklistProblemNt
import com.beldevia.data.model.network.checklists.PremiseChecklistsNt
import java.util.Date

/**
 * Freshly fetched checklists carry no local state: toTypes marks every type unselected and
 * toCategories marks every category EMPTY.
 */
fun PremiseChecklistsNt.toDomain() = PremiseChecklists(
    title = data.title,
    infoMessage = data.message,
    types = data.items.toTypes()
)

/**
 * cachedAt is stamped with the current time when the tree is flattened, so each save refreshes it.
 * A type whose id is absent from idempotencyKeys gets a null key; keys {"a" to "k1"} with types a
 * and b give rows keyed "k1" and null.
 */
fun PremiseChecklists.toFlatDb(
    premiseId: String,
    idempotencyKeys: Map<String, String> = emptyMap()
) = FlatChecklistEntities(
    info = PremiseChecklistsDb(
        premiseId = premiseId,
        title = title,
        infoMessage = infoMessage,
        cachedAt = System.currentTimeMillis()
    ),
    types = types.toDb(premiseId, idempotencyKeys),
    categories = types.toCategoriesDb(),
    remarks = types.toRemarksDb()
)

fun PremiseChecklistWithTypes.toDomain() = PremiseChecklists(
    title = premise.title,
    infoMessage = premise.infoMessage,
    types = types.map { it.toDomain() }
)

private fun List<ChecklistRemark>.toDb(categoryId: String) = map {
    ChecklistRemarkDb(
        id = it.id,
        name = it.name,
        checked = it.checked,
        categoryId = categoryId
    )
}


/**
 * Categories appear in the block in the same order as in the loaded relation.
 */
private fun TypeWithCategories.toDomain() = ChecklistType(
    id = type.id,
    typeName = type.typeName,
    typeDescription = type.typeDescription,
    imageUrl = type.imageUrl,
    selected = type.selected,
    checklistContentBlock = type.takeIf { it.hasBlock }?.let {
        ChecklistBlock(
            title = it.blockTitle.orEmpty(),
            subtitle = it.blockSubtitle.orEmpty(),
            availableDate = it.blockAvailableDate ?: Date(),
            timeZone = it.blockTimeZone.orEmpty(),
            blocked = it.blockAvailableDate?.isOlderThanOneHour() ?: true,
            userCompleted = it.blockUserCompleted ?: false,
            items = categories.map { category -> category.toDomain() }
        )
    }
)

fun ChecklistCategory.toDb(checklistId: String) = ChecklistCategoryDb(
    categoryId = categoryId,
    checklistId = checklistId,
    title = title,
    message = message,
    fillState = fillState.name,
    additionalInfo = detail.additionalInfo,
    comment = detail.comment,
    filePaths = detail.filePaths
)

fun AcceptanceResponseNt.toDomain() = WelbeTia(
    status = status.toDomain(),
    officeAddress = office.address
)

/**
 * Network blocks supply only the problem list, so the user-entered fields start as null.
 */
private fun ChecklistBlockDataNt.toDomain() = ChecklistDetail(
    remarks = items.toRemarks(),
    additionalInfo = null,
    comment = null,
    filePaths = null
)

/**
 * This when has no else branch, so a new AcceptanceStatusNt entry fails compilation until it is
 * mapped here.
 */
private fun AcceptanceStatusNt.toDomain() = when (this) {
    AcceptanceStatusNt.CONGRATULATION -> AcceptanceStatus.CONGRATULATION
    AcceptanceStatusNt.PROBLEMS_IN_PROGRESS -> AcceptanceStatus.PROBLEMS_IN_PROGRESS
}

fun CategoryWithRemarks.toDomain(): ChecklistCategory {
    val category = category
    // valueOf is case sensitive and throws IllegalArgumentException for any string that is not an
    // exact FillState name.
    val state = ChecklistCategory.FillState.valueOf(category.fillState)
    val remarks = remarks.map { remark ->
        ChecklistRemark(
            id = remark.id,
            name = remark.name,
            checked = remark.checked
        )
    }

    val detail = ChecklistDetail(
        remarks = remarks,
        additionalInfo = category.additionalInfo,
        comment = category.comment,
        filePaths = category.filePaths
    )

    return ChecklistCategory(
        categoryId = category.categoryId,
        title = category.title,
        message = category.message,
        fillState = state,
        detail = detail
    )
}

/**
 * blocked is evaluated once, at mapping time, from the server date; ChecklistTypeDb has no blocked
 * column, so the read path recomputes it.
 */
private fun ChecklistItemDataNt.toDomain() = ChecklistBlock(
    title = title,
    subtitle = subtitle,
    availableDate = date,
    timeZone = timeZone,
    blocked = date.isOlderThanOneHour(),
    userCompleted = false,
    items = items.toCategories()
)

/**
 * Maps the acceptance type one to one; with no else branch, a new WelbeTiaType entry must be added
 * here to compile.
 */
fun WelbeTiaType.toNt() = when (this) {
    WelbeTiaType.ACCEPT_WITH_REMARKS -> WelbeTiaTypeNt.ACCEPT_WITH_REMARKS
    WelbeTiaType.ACCEPT_WITHOUT_REMARKS -> WelbeTiaTypeNt.ACCEPT_WITHOUT_REMARKS
}

/**
 * Problems from the network always start unchecked; a checked state only comes back from stored
 * remark rows.
 */
private fun List<ChecklistProblemNt>.toRemarks() = map {
    ChecklistRemark(
        id = it.id,
        name = it.name,
        checked = false
    )
}

/**
 * Looks up each type's idempotency key by type id.
 */
private fun List<ChecklistType>.toDb(
    premiseId: String,
    idempotencyKeys: Map<String, String>
) = map { it.toDb(premiseId, idempotencyKeys[it.id]) }

private fun List<ChecklistBlockNt>.toCategories() = map {
    ChecklistCategory(
        categoryId = it.id,
        title = it.title,
        message = it.message,
        fillState = ChecklistCategory.FillState.EMPTY,
        detail = it.data.toDomain()
    )
}

private fun List<ChecklistItemNt>.toTypes() = map {
    ChecklistType(
        id = it.id,
        typeName = it.name,
        typeDescription = it.data.subtitle,
        imageUrl = it.icon?.url,
        selected = false,
        checklistContentBlock = it.data.toDomain()
    )
}

/**
 * Types with a null content block contribute no rows. Each category row points at its owning type
 * id, so two types holding the same categoryId produce two rows with that categoryId.
 */
private fun List<ChecklistType>.toCategoriesDb(): List<ChecklistCategoryDb> =
    flatMap { type ->
        (type.checklistContentBlock?.items ?: emptyList()).map { category ->
            category.toDb(type.id)
        }
    }

/**
 * Flattens two levels, types to categories to remarks, tagging each remark with its category id
 * only, not the type id.
 */
private fun List<ChecklistType>.toRemarksDb(): List<ChecklistRemarkDb> =
    flatMap { type ->
        (type.checklistContentBlock?.items ?: emptyList()).flatMap { category ->
            category.detail.remarks.toDb(category.categoryId)
        }
    }

/**
 * hasBlock records whether a block exists, so the read path can tell a missing block from one
 * whose nullable columns are null. blocked and items are not stored; categories and remarks go
 * into their own row lists.
 */
private fun ChecklistType.toDb(premiseId: String, idempotencyKey: String?) = ChecklistTypeDb(
    id = id,
    premiseId = premiseId,
    typeName = typeName,
    typeDescription = typeDescription,
    imageUrl = imageUrl,
    selected = selected,
    hasBlock = checklistContentBlock != null,
    blockTitle = checklistContentBlock?.title,
    blockSubtitle = checklistContentBlock?.subtitle,
    blockAvailableDate = checklistContentBlock?.availableDate,
    blockTimeZone = checklistContentBlock?.timeZone,
    blockUserCompleted = checklistContentBlock?.userCompleted,
    idempotencyKey = idempotencyKey
)
