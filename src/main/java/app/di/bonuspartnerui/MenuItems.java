/*
 * Singleton whose getItems builds a new two-element list on each call, holding the data module
 * first and the view-model module second, both taken from ObroNexModuleKt.
 */
package app.di.bonuspartnerui;

import org.koin.core.module.Module;

import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

public final class MenuItems {
   @NotNull
   public static final MenuItems INSTANCE = new MenuItems();

   private MenuItems() {
   }

   @NotNull
   public final List getItems() {
      return CollectionsKt.listOf(new Module[]{ObroNexModuleKt.getDataModule(), ObroNexModuleKt.getViewModelModule()});
   }
}
