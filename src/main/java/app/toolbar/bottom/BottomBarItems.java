/*
 * Singleton whose one-element list, holding getViewModelModule's result, is built once at class
 * initialisation; getItems returns that same instance on every call.
 */
package app.toolbar.bottom;

import org.jetbrains.annotations.NotNull;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class BottomBarItems {
   @NotNull
   public static final BottomBarItems INSTANCE = new BottomBarItems();
   @NotNull
   private static final List items;
   public static final int DIVIDER_SIZE = 8;

   private BottomBarItems() {
   }

   @NotNull
   public final List getItems() {
      return items;
   }

   static {
      items = CollectionsKt.listOf(ViewModelModuleKt.getViewModelModule());
   }
}
