/*
 * Lists the catalog sort choices, each carrying the string value that getId returns.
 */
package app.catalog.sort;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum SortOption {
  /**
   * Paired constants differ only by a leading minus: MORE_CHEAPER is "full_final_price" while
   * MORE_EXPENSIVE is "-full_final_price".
   */
  POLARITY("-layout__flat_sold"),
  MORE_CHEAPER("full_final_price"),
  MORE_EXPENSIVE("-full_final_price"),
  SMALLER_AREA("area"),
  BIG_AREA("-area");

  @NotNull
  private static final EnumEntries<SortOption> ENTRIES = EnumEntriesKt.enumEntries(values());
  @NotNull
  private final String value;

  private SortOption(String value){
    this.value = value;
  }

  /**
   * Returns the stored value string unchanged.
   */
  @NotNull
  public final String getId(){
    return value;
  }
}
