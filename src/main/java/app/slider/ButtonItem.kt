/*
 * Shows one device button in a grid: its title, and its image loaded by Glide into a custom target
 * that sets the button's icon. The item keeps the target of its latest load, so a later bind or
 * unbind can cancel that load before the view is reused, and an old image can't land on another
 * row. A read-only button is disabled and tinted with one theme colour. Otherwise it gets another
 * colour and a click listener that sends the row's id and name and this button's action URL to the
 * action callback.
 */
package app.slider

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import app.ids.TextStyler
import app.ids.dpToPx
import app.ids.resolveThemeResourceId
import app.smart.ui.SmartButtonUi
import app.smart.ui.SmartItem
import com.bumptech.glide.Glide
import com.beldevia.strana_android.databinding.ItemSmartDeviceControlButtonListButtonBinding
import com.mikepenz.fastadapter.binding.AbstractBindingItem

class ButtonItem(button: SmartButtonUi, id: Long, name: String, readOnly: Boolean, action: (SmartItem.ButtonItem) -> Unit) : AbstractBindingItem<ItemSmartDeviceControlButtonListButtonBinding>() {
   private final val viewType: Int = 2131362475

   public final val action: (SmartItem.ButtonItem) -> Unit
   public final val button: SmartButtonUi
   private final val readOnly: Boolean
   private final val id: Long
   private final val name: String
   /**
    * The target of the load started by the last bind. It is null before the first bind and after
    * unbind.
    */
   private var iconTarget: ButtonItem.ButtonIconTarget? = null

   override val type: Int
      get() {
         return this.viewType;
      }

   override var identifier: Long
      get() {
         // Computed in Long, so the multiply by 31 can't overflow Int. Only the action URL varies
         // between buttons, so two buttons with the same action URL get the same identifier.
         return this.type.hashCode() * 31L + this.button.actionUrl.hashCode();
      }
      // The identifier is derived from the button, so assignments are ignored.
      set(value) {
      }

   init {
      this.button = button;
      this.id = id;
      this.name = name;
      this.readOnly = readOnly;
      this.action = action;
   }

   /**
    * The view is not used. Id and name belong to the list the button sits in, and only the action
    * URL comes from the button.
    */
   private fun onClick(view: View) {
      this.action.invoke(SmartItem.ButtonItem(this.id, this.name, this.button.actionUrl));
   }

   override fun bindView(binding: ItemSmartDeviceControlButtonListButtonBinding, payloads: List<Any>) {
      super.bindView(binding, payloads);
      // The icon is requested as a 54 dp square, converted to pixels.
      val size: Int = dpToPx(54);
      val height: Int = dpToPx(54);
      // The same item can be bound again without an unbind in between. Clearing the earlier target
      // first stops its load from writing into this view later.
      this.iconTarget?.let { Glide.with(binding.button).clear(it) };
      val target: ButtonItem.ButtonIconTarget = ButtonItem.ButtonIconTarget(size, height, binding);
      this.iconTarget = target;
      // The same theme-resolved drawable is used as both placeholder and error image.
      val defRes: Int = resolveThemeResourceId(binding.button.getContext(), 2130969263);
      Glide.with(binding.button).load(this.button.image).placeholder(defRes).error(defRes).into(target);
      binding.tvTitle.setText(this.button.title);
      // A read-only button is disabled, so it takes no taps even though no listener is removed
      // here.
      if (this.readOnly) {
         binding.button.setEnabled(false);
         binding.button.setIconTintResource(resolveThemeResourceId(binding.button.getContext(), 2130968924));
         TextStyler.setTextColorAttr(binding.tvTitle, 2130968924);
      } else {
         binding.button.setEnabled(true);
         binding.button.setIconTintResource(resolveThemeResourceId(binding.button.getContext(), 2130968926));
         binding.button.setOnClickListener { view -> this.onClick(view) };
         TextStyler.setTextColorAttr(binding.tvTitle, 2130968926);
      }
   }

   override fun unbindView(binding: ItemSmartDeviceControlButtonListButtonBinding) {
      super.unbindView(binding);
      // Cancels the pending load and forgets the target, so the recycled view gets no more images
      // for this item.
      this.iconTarget?.let { Glide.with(binding.button).clear(it) };
      this.iconTarget = null;
   }

   override fun createBinding(layoutInflater: LayoutInflater, parent: ViewGroup?): ItemSmartDeviceControlButtonListButtonBinding {
      val binding: ItemSmartDeviceControlButtonListButtonBinding = ItemSmartDeviceControlButtonListButtonBinding.inflate(layoutInflater, parent, false);
      return binding;
   }

   companion object

   /**
    * Hands the drawable from each load stage (start, failure, success, clear) to the button's
    * icon. The width and height passed to CustomTarget fix the size Glide loads the image at.
    */
   private class ButtonIconTarget(exceptedWidth: Int, exceptedHeight: Int, binding: ItemSmartDeviceControlButtonListButtonBinding) : CustomTarget<Drawable>(exceptedWidth, exceptedHeight) {
      private final val binding: ItemSmartDeviceControlButtonListButtonBinding

      init {
         this.binding = binding;
      }

      /**
       * The placeholder replaces the icon when the load is cleared.
       */
      override fun onLoadCleared(placeholder: Drawable?) {
         this.binding.button.setIcon(placeholder);
      }

      override fun onLoadStarted(placeholder: Drawable?) {
         this.binding.button.setIcon(placeholder);
      }

      override fun onLoadFailed(errorDrawable: Drawable?) {
         this.binding.button.setIcon(errorDrawable);
      }

      override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
         this.binding.button.setIcon(resource);
      }
   }
}
