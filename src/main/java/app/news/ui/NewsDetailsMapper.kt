/*
 * Turns one EventDetails into the ordered list of adapter items for a news details screen: header
 * image, title, date, body text and, when there are images, a gallery. The three callbacks given
 * at construction are passed into the items that need them, so clicks inside those items reach the
 * caller.
 */
package app.news.ui

import app.feed.items.NewsDateItem
import app.listing.ItemBuilder
import app.service.items.GalleryImageItem
import app.service.items.ServiceContentTextItem
import app.service.items.ServiceTitleItem
import app.service.items.TitleImageItem
import com.beldevia.data.model.domain.news.EventDetails
import com.beldevia.strana_android.screens.providedservice.adapter.ItemServiceInteractiveGallery
import com.mikepenz.fastadapter.GenericItem

internal class NewsDetailsMapper(
   private val onImageClicked: (String) -> Unit,
   private val onGalleryItemClicked: (List<String>, Int) -> Unit,
   private val onLinkClicked: (String) -> Unit,
) : ItemBuilder<EventDetails>() {

   /**
    * Returns null for a null or empty list, so that loadItems' listOfNotNull leaves the gallery
    * row out. Otherwise each image item gets its own URL, the click callback and the whole URL
    * list.
    */
   private fun buildGallery(imageUrls: List<String>?): GenericItem? {
      if (!(imageUrls == null) && !imageUrls.isEmpty()) {
         val galleryItems: List<GalleryImageItem> = imageUrls.map { imageUrl ->
            GalleryImageItem(imageUrl, this.onGalleryItemClicked, imageUrls)
         };

         return ItemServiceInteractiveGallery(galleryItems);
      } else {
         return null;
      }
   }

   override fun loadItems(data: EventDetails): List<GenericItem> {
      val imageUrl = data.content.image;
      val title = data.content.title;
      val date = data.content.date;
      val text = data.content.content;
      val imageUrls = data.content.gallery;

      // Only the gallery can be null here, so the other four rows are always present and always in
      // this order. A missing header image is passed on as an empty string.
      return listOfNotNull(
         TitleImageItem(imageUrl ?: "", this.onImageClicked),
         ServiceTitleItem(title),
         NewsDateItem(date),
         ServiceContentTextItem(text, this.onLinkClicked),
         this.buildGallery(imageUrls)
      );
   }
}
