/*
 * Gives a singleton that lists the view-model and data Koin modules.
 */
package app.di40;

import org.koin.core.module.Module;

import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

public final class TabsConfig {

  @NotNull
  public static final TabsConfig INSTANCE = new TabsConfig();

  private TabsConfig(){
  }

  @NotNull
  public List<Module> tabs(){
    // Builds a new two-element list on each call rather than caching one.
    return CollectionsKt.listOf(new Module[] {
				AppModulesKt.getViewModelModule(),
        AppModulesKt.getDataModule(),
    });
  }
}
