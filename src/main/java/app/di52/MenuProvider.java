/*
 * Singleton that returns a two-element list of Koin modules, the view-model module first and then
 * the core module.
 */
package app.di52;

import java.util.List;

import kotlin.collections.CollectionsKt;
import org.koin.core.module.Module;

public final class MenuProvider {

  /**
   * The one shared instance; the private constructor prevents any other.
   */
  public static final MenuProvider INSTANCE = new MenuProvider();

  private MenuProvider() {
  }

  public List getMenuItems() {
    return CollectionsKt.listOf(new Module[]{AppModulesKtKt.getViewModelModule(), AppModulesKtKt.getCoreModule()});
  }
}
