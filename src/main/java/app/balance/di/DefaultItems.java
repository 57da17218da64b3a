/*
 * Exposes a singleton whose getItems returns a one-element list holding the module from
 * BalanceViewModelModuleKt.getBalanceViewModelModule.
 */
package app.balance.di;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * The default items.
 */
public final class DefaultItems {
  public static final DefaultItems INSTANCE = new DefaultItems();

  private DefaultItems() {
  }

  public List getItems() {
    return CollectionsKt.listOf(app.balance.di.BalanceViewModelModuleKt.getBalanceViewModelModule());
  }
}
