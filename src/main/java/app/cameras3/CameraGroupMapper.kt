/*
 * Flattens named camera groups into one row list, each group's header followed by its cameras, in
 * input order.
 */
package app.cameras3

import com.beldevia.data.model.domain.cameras.NamedCameraGroup

fun NamedCameraGroup.toListItems(): List<ListItem> =
    listOf(ListItem.HeaderItem(groupName)) + cameras.map { ListItem.CameraItem(it) }

fun List<NamedCameraGroup>.flattenGroups(): CameraListData =
    CameraListData(flatMap { it.toListItems() })
