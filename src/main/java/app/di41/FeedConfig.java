/*
 * Gathers the Koin modules for the feed: every module from RepositoryModuleKt followed by the
 * consultation module, joined once into a single list.
 */
package app.di41;

import org.koin.core.module.Module;

import app.catalog.filters.RepositoryModuleKt;

import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

public final class FeedConfig {

  @NotNull
  public static final FeedConfig INSTANCE = new FeedConfig();

  /**
   * plus returns a new list, so the repository modules come first and the consultation module is
   * last.
   */
  @NotNull
  private static final List<Module> feedItems = CollectionsKt.plus((Collection) RepositoryModuleKt.getAllModules(),
      (Iterable) CollectionsKt.listOf(ConsultationModuleKt.getModule()));

  public static final int PAGE_LIMIT = 8;

  private FeedConfig(){
  }

  @NotNull
  public List<Module> feedItems(){
    return feedItems;
  }
}
