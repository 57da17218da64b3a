/*
 * A settings row that shows a title and a dropdown of ItemKey choices in an AutoCompleteTextView.
 * The view holder manages the listeners. Bind first clears any old ones, then sets the text and a
 * fresh adapter, and attaches new listeners only to editable rows. Unbind clears them again, so a
 * recycled view can't call back into an item it no longer shows. Picking a choice shows that key's
 * name, rebuilds the adapter and sends the item's id and name and the chosen key id through the
 * item's action. DropdownAdapter highlights the option whose text matches the input.
 */
package app.slider

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.TextView
import app.ids.TextStyler
import app.ids.getThemeColor
import app.smart.ui.ItemKey
import app.smart.ui.SettingsItem
import app.smart.ui.SmartItem
import com.beldevia.strana_android.databinding.ItemSmartDeviceControlListBinding
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import com.mikepenz.fastadapter.binding.BindingViewHolder

class DropdownListItem(item: SettingsItem.ListItem) : AbstractBindingItem<ItemSmartDeviceControlListBinding>() {
   private final val viewType: Int = 2131362477

   public final val item: SettingsItem.ListItem

   override val type: Int
      get() {
         return this.viewType;
      }

   override var identifier: Long
      get() {
         // Rows with equal item ids get equal identifiers.
         return this.type.hashCode() * 31L + this.item.id.hashCode();
      }
      // The identifier is derived from the item, so assignments are ignored.
      set(value) {
      }

   init {
      this.item = item;
   }

   override fun createBinding(layoutInflater: LayoutInflater, parent: ViewGroup?): ItemSmartDeviceControlListBinding {
      val binding: ItemSmartDeviceControlListBinding = ItemSmartDeviceControlListBinding.inflate(layoutInflater, parent, false);
      return binding;
   }

   public override fun getViewHolder(viewBinding: ItemSmartDeviceControlListBinding): BindingViewHolder<ItemSmartDeviceControlListBinding> {
      return DropdownListItem.DropdownViewHolder(viewBinding);
   }

   override fun bindView(holder: BindingViewHolder<ItemSmartDeviceControlListBinding>, payloads: List<Any>) {
      super.bindView(holder, payloads);
      (holder as DropdownListItem.DropdownViewHolder).bind(this);
   }

   /**
    * Clears the listeners, so the holder in the pool no longer refers to this item.
    */
   public override fun unbindView(holder: BindingViewHolder<ItemSmartDeviceControlListBinding>) {
      super.unbindView(holder);
      (holder as DropdownListItem.DropdownViewHolder).recycle();
   }

   /**
    * Keeps the input view, so that getView can compare each option with what the input currently
    * shows.
    */
   class DropdownAdapter(context: Context, resource: Int, textViewResourceId: Int, objects: List<ItemKey>, autoCompleteTextView: AutoCompleteTextView) : ArrayAdapter<ItemKey>(
         context,
         resource,
         textViewResourceId,
         objects
      ) {
      private final val autoCompleteTextView: AutoCompleteTextView

      init {
         this.autoCompleteTextView = autoCompleteTextView;
      }

      /**
       * The background is set in both branches because a reused convertView may still have the
       * other colour. If getItem returns null, its string is "null", which matches only input of
       * that exact text.
       */
      public override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
         val item: ItemKey? = this.getItem(position);
         val view: View = super.getView(position, convertView, parent);
         // If the row view has no view with this id, the row is returned without changing any
         // background.
         val textView: TextView? = view.findViewById(2131363098);
         // The option that matches the current input gets its own background.
         if (this.autoCompleteTextView.getText().toString() == item.toString()) {
            val selectedColor: Int = getThemeColor(this.getContext(), 2130968863);
            if (textView != null) {
               textView.setBackgroundColor(selectedColor);
            }
         } else {
            val defaultColor: Int = getThemeColor(this.getContext(), 2130968855);
            if (textView != null) {
               textView.setBackgroundColor(defaultColor);
            }
         }

         return view;
      }
   }

   class DropdownViewHolder(itemBinding: ItemSmartDeviceControlListBinding) : BindingViewHolder<ItemSmartDeviceControlListBinding>(itemBinding) {
      private final val itemBinding: ItemSmartDeviceControlListBinding

      init {
         this.itemBinding = itemBinding;
      }

      /**
       * Removes all three listeners that bindListeners sets. Both bind and recycle call it.
       */
      private fun clearListeners() {
         val input: AutoCompleteTextView = this.binding.tvValue;
         input.setOnItemClickListener(null);
         input.setOnClickListener(null);
         input.setOnDismissListener(null);
      }

      private fun bindListeners(item: SettingsItem.ListItem) {
         val binding: ItemSmartDeviceControlListBinding = this.binding;
         // The choice is ignored when the parent is null or the entry at that position isn't an
         // ItemKey.
         binding.tvValue.setOnItemClickListener { parent, _, position, _ ->
            val selected: Any?;
            if (parent != null) {
               selected = parent.getItemAtPosition(position);
            } else {
               selected = null;
            }

            val key: ItemKey?;
            if (selected is ItemKey) {
               key = selected;
            } else {
               key = null;
            }

            if (key != null) {
               // The text is set before setupDropdown so the new adapter highlights the option
               // just picked. The action fires only after the view is updated.
               binding.tvValue.setText(key.name);
               this.setupDropdown(item);
               item.action.invoke(SmartItem.ListItem(item.id, item.name, key.id));
            }
         };
         // Opens the dropdown only when it isn't already showing, and switches the container
         // background. The dismiss listener below switches it back.
         binding.tvValue.setOnClickListener {
            if (!binding.tvValue.isPopupShowing()) {
               binding.tvValue.showDropDown();
               binding.container.setBackgroundResource(2131230856);
            }
         };
         binding.tvValue.setOnDismissListener {
            binding.container.setBackgroundResource(2131230855);
         };
      }

      /**
       * Builds a new adapter from item.values each time. The popup is dismissed before setAdapter,
       * so no popup stays open on the old adapter.
       */
      private fun setupDropdown(item: SettingsItem.ListItem) {
         val input: AutoCompleteTextView = this.binding.tvValue;
         val context: Context = input.getContext();
         val values: List<ItemKey> = item.values;
         val adapter: DropdownListItem.DropdownAdapter = DropdownListItem.DropdownAdapter(
            context, 2131558615, 2131363098, values, input
         );
         input.dismissDropDown();
         input.setAdapter(adapter);
      }

      /**
       * Listeners are cleared before anything else, so a holder reused from another row never
       * keeps that row's listeners. Read-only rows stay with none, and their input is disabled
       * too.
       */
      public fun bind(item: DropdownListItem) {
         val title = item.item.title;
         val value = item.item.value;
         val readOnly: Boolean = item.item.isReadOnly;
         this.clearListeners();
         val binding: ItemSmartDeviceControlListBinding = this.binding;
         binding.titleText.setText(title);
         binding.tvValue.setText(value);
         this.setupDropdown(item.item);
         binding.tvValue.setEnabled(!readOnly);
         if (readOnly) {
            TextStyler.setTextColorAttr(binding.tvValue, 2130968924);
         } else {
            TextStyler.setTextColorAttr(binding.tvValue, 2130968926);
            this.bindListeners(item.item);
         }
      }

      /**
       * Called from unbindView. It only clears listeners and leaves the text and adapter to the
       * next bind.
       */
      public fun recycle() {
         this.clearListeners();
      }
   }
}
