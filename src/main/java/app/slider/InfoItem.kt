/*
 * A read-only settings row that shows a title and a text value. The value's colour comes from one
 * of two theme attributes, chosen by the item's error flag. It has no click handling and uses the
 * default view holder. Its identity comes from the item id, so a refreshed item with the same id
 * is treated as the same row.
 */
package app.slider

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ids.TextStyler
import app.smart.ui.SettingsItem
import com.beldevia.strana_android.databinding.ItemSmartDeviceControlInfoBinding
import com.mikepenz.fastadapter.binding.AbstractBindingItem

class InfoItem(item: SettingsItem.InfoItem) : AbstractBindingItem<ItemSmartDeviceControlInfoBinding>() {
   private final val viewType: Int = 2131362476

   public final val item: SettingsItem.InfoItem

   override val type: Int
      get() {
         return this.viewType;
      }

   override var identifier: Long
      get() {
         // Equal item ids give equal identifiers, whatever the text or error flag.
         return this.type.hashCode() * 31L + this.item.id.hashCode();
      }
      // The identifier is derived from the item, so assignments are ignored.
      set(value) {
      }

   init {
      this.item = item;
   }

   override fun bindView(binding: ItemSmartDeviceControlInfoBinding, payloads: List<Any>) {
      super.bindView(binding, payloads);
      binding.titleText.setText(this.item.title);
      binding.tvValue.setText(this.item.text);
      // Both branches set a colour, because a reused view may still carry the colour of the row it
      // showed before.
      if (this.item.isError) {
         TextStyler.setTextColorAttr(binding.tvValue, 2130968867);
      } else {
         TextStyler.setTextColorAttr(binding.tvValue, 2130968924);
      }
   }

   override fun createBinding(layoutInflater: LayoutInflater, parent: ViewGroup?): ItemSmartDeviceControlInfoBinding {
      val binding: ItemSmartDeviceControlInfoBinding = ItemSmartDeviceControlInfoBinding.inflate(layoutInflater, parent, false);
      return binding;
   }
}
