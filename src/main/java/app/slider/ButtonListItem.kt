/*
 * A settings row whose whole view is a nested RecyclerView, showing the row's buttons as
 * ButtonItem children in a three-column grid. The row supplies its own view holder, which builds
 * the inner adapter and layout once per holder. Each bind then replaces the inner list with
 * ButtonItems made from the current SettingsItem.ButtonListItem. The RecycledViewPool passed in is
 * attached to each inner list, so button views can move between rows.
 */
package app.slider

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ids.SpacingItemDecoration
import com.mikepenz.fastadapter.FastAdapter
import app.smart.ui.SettingsItem
import com.beldevia.strana_android.databinding.ItemSmartDeviceControlButtonListBinding
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import com.mikepenz.fastadapter.binding.BindingViewHolder
import com.mikepenz.fastadapter.adapters.ItemAdapter

class ButtonListItem(item: SettingsItem.ButtonListItem, viewPool: RecyclerView.RecycledViewPool) : AbstractBindingItem<ItemSmartDeviceControlButtonListBinding>() {
   private final val viewType: Int = 2131362474

   public final val item: SettingsItem.ButtonListItem
   /**
    * The pool is shared across rows, so every inner list it is given to draws button views from
    * it.
    */
   private final val viewPool: RecyclerView.RecycledViewPool

   override val type: Int
      get() {
         return this.viewType;
      }

   override var identifier: Long
      get() {
         // Two rows with the same item id get the same identifier and are treated as the same row.
         return this.type.hashCode() * 31L + this.item.id.hashCode();
      }
      // The identifier is derived from the item, so assignments are ignored.
      set(value) {
      }

   init {
      this.item = item;
      this.viewPool = viewPool;
   }

   override fun createBinding(layoutInflater: LayoutInflater, parent: ViewGroup?): ItemSmartDeviceControlButtonListBinding {
      val binding: ItemSmartDeviceControlButtonListBinding = ItemSmartDeviceControlButtonListBinding.inflate(layoutInflater, parent, false);
      return binding;
   }

   /**
    * Makes FastAdapter create a ButtonListViewHolder. The cast in bindView relies on this.
    */
   override fun getViewHolder(viewBinding: ItemSmartDeviceControlButtonListBinding): BindingViewHolder<ItemSmartDeviceControlButtonListBinding> {
      return ButtonListItem.ButtonListViewHolder(viewBinding, this.viewPool);
   }

   override fun bindView(holder: BindingViewHolder<ItemSmartDeviceControlButtonListBinding>, payloads: List<Any>) {
      super.bindView(holder, payloads);
      (holder as ButtonListItem.ButtonListViewHolder).bind(this);
   }

   companion object

   /**
    * Holds one inner adapter for the lifetime of the holder. Binding another row swaps only the
    * list contents, not the adapter or the layout manager.
    */
   class ButtonListViewHolder(itemBinding: ItemSmartDeviceControlButtonListBinding, viewPool: RecyclerView.RecycledViewPool) : BindingViewHolder<ItemSmartDeviceControlButtonListBinding>(itemBinding) {
      private final val itemBinding: ItemSmartDeviceControlButtonListBinding
      private final val itemAdapter: ItemAdapter<ButtonItem>
      private final val recyclerAdapter: FastAdapter<ButtonItem>

      init {
         this.itemBinding = itemBinding;
         this.itemAdapter = ItemAdapter();
         this.recyclerAdapter = FastAdapter.with(this.itemAdapter);
         // The item view itself is the list that shows the buttons in a grid of three columns.
         val recyclerView: RecyclerView = this.itemView as RecyclerView;
         val layoutManager: LinearLayoutManager = GridLayoutManager(recyclerView.getContext(), 3);
         // When the inner list is detached from its window, its child views go back to the
         // recycled pool, which here is the shared one.
         layoutManager.setRecycleChildrenOnDetach(true);
         // When the outer list prefetches this row, the inner grid lays out one child ahead of
         // time.
         layoutManager.setInitialPrefetchItemCount(1);
         recyclerView.setLayoutManager(layoutManager);
         recyclerView.addItemDecoration(SpacingItemDecoration().setDefaultOffsets(0, 0, 0, 0));
         recyclerView.setRecycledViewPool(viewPool);
         recyclerView.setAdapter(this.recyclerAdapter);
      }

      /**
       * Every ButtonItem gets the same row id, name, read-only flag and action; only the button
       * differs. For example, five buttons become five items, which fill two grid rows of three
       * and two.
       */
      public fun bind(item: ButtonListItem) {
         val settingsItem: SettingsItem.ButtonListItem = item.item;
         val buttonItems: List<ButtonItem> = settingsItem.buttons.map { button ->
            ButtonItem(
               button,
               settingsItem.id,
               settingsItem.name,
               settingsItem.isReadOnly,
               settingsItem.action
            )
         };

         // Replaces the whole inner list, so no buttons from a row bound earlier remain.
         this.itemAdapter.setNewList(buttonItems);
      }
   }
}
