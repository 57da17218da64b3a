/*
 * Turns a ServiceInfo into the flat item list shown on the service screen, wiring each clickable
 * item to the callbacks the fragment passes in. The order is fixed: title image and title first,
 * then the description, the gallery and the documents when present. For example, a service with a
 * description, no gallery and two documents yields five items.
 */
package app.serviceinfo

import app.listing.ItemBuilder
import app.service.items.GalleryImageItem
import app.service.items.ServiceContentTextItem
import app.service.items.ServiceDocumentItem
import app.service.items.ServiceTitleItem
import app.service.items.TitleImageItem
import com.beldevia.data.model.domain.providedservice.ServiceInfo
import com.beldevia.strana_android.screens.providedservice.adapter.ItemServiceInteractiveGallery
import com.mikepenz.fastadapter.GenericItem

class ServiceInfoItemsBuilder(
    private val onImageClicked: (String) -> Unit,
    private val onGalleryItemClicked: (List<String>, Int) -> Unit,
    private val onLinkClicked: (String?) -> Unit,
) : ItemBuilder<Any?>() {

    /**
     * Any data that is not a ServiceInfo, null included, makes the cast throw.
     */
    override fun loadItems(data: Any?): List<GenericItem> = buildServiceItems(data as ServiceInfo)

    fun buildServiceItems(data: ServiceInfo): List<GenericItem> {
        val topDecor = data.image.orEmpty()
        val result = mutableListOf<GenericItem>(
            TitleImageItem(
                imageUrl = topDecor,
                doOnClick = onImageClicked,
            ),
            ServiceTitleItem(
                title = data.name
            ),
        )

        data.description?.let { text ->
            result += ServiceContentTextItem(
                content = text,
                onLinkClicked = onLinkClicked,
            )
        }

        data.gallery?.takeIf { it.isNotEmpty() }?.let { gallery ->
            result += ItemServiceInteractiveGallery(
                gallery.map {
                    // Each image item receives the callback and the whole gallery list, matching
                    // the callback's list-and-index shape; a null or empty gallery adds no gallery
                    // item.
                    GalleryImageItem(it, onGalleryItemClicked, gallery)
                }
            )
        }

        if (!data.documents.isNullOrEmpty()) {
            result += requireNotNull(data.documents).map { document ->
                ServiceDocumentItem(
                    document = document,
                )
            }
        }

        return result
    }
}
