/*
 * Holds one fixed list of Koin modules, the app module followed by the data module, behind a
 * singleton.
 */
package app.di39;

import org.koin.core.module.Module;

import app.di21.DataModuleKt;

import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

public final class MenuConfig {

  @NotNull
  public static final MenuConfig INSTANCE = new MenuConfig();

  /**
   * Built once at class load, so every menuItems call returns the same list object.
   */
  @NotNull
  private static final List<Module> menuItems = CollectionsKt.listOf(new Module[] {
      ViewModelModuleKt.getAppModule(),
      DataModuleKt.getDataModule(),
  });

  public static final int PAGE_LIMIT = 8;

  private MenuConfig(){
  }

  @NotNull
  public List<Module> menuItems(){
    return menuItems;
  }
}
