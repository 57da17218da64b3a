package app.di33;

import app.di18.LorratecTopBar;

import org.koin.core.module.Module;
import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Module list: the app's own modules followed by those from {@link LorratecTopBar}.
 *
 */
public final class NavigationItems {
  public static final NavigationItems INSTANCE = new NavigationItems();

  /**
   * Computed once when the class initializes, so getItems returns the same list instance on every
   * call.
   */
  private static final List items = CollectionsKt.plus(CollectionsKt.listOf(new Module[] {AppModules.getCoreModule(), AppModules.getDomainModule(), AppModules.getPresentationModule()}), LorratecTopBar.getModules(false));

  /**
   * @return the combined module list
   */
  public List getItems() {
    return NavigationItems.items;
  }

  private NavigationItems() {
  }

  public static final int maxItems = 8;
}
