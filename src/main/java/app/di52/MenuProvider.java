package app.di52;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class MenuProvider {

  public static final MenuProvider INSTANCE = new MenuProvider();

  private MenuProvider() {
  }

  public List getMenuItems() {
    // Order is fixed: viewModelModule first, then coreModule.
    return CollectionsKt.listOf(new SA.a_2[]{DiModules.viewModelModule(), DiModules.coreModule()});
  }
}
