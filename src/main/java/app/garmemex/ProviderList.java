/*
 * Exposes one shared INSTANCE whose getProviders builds a new two-item module list on each call:
 * the view-model module first, then the repository module.
 */
package app.garmemex;

import java.util.List;

import di.Module;
import kotlin.collections.CollectionsKt;

public final class ProviderList {
  public static final ProviderList INSTANCE;

  private ProviderList() {
  }

  public final List<Module> getProviders() {
    return CollectionsKt.listOf(new Module[]{
        GarmeMexKt.getViewModelModule(),
        GarmeMexKt.getRepositoryModule()
    });
  }

  static {
    INSTANCE = new ProviderList();
  }
}
