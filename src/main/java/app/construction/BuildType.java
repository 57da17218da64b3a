/*
 * Enumerates two kinds of construction work, build and renovation, each pairing a title resource
 * id with a description resource id taken from PremiseResources.
 */
package app.construction;

import app.premise.PremiseResources;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum BuildType {

  BUILD(PremiseResources.buildTitle, PremiseResources.buildDescription),
  RENOVATION(PremiseResources.renovationTitle, PremiseResources.renovationDescription);

  private static final EnumEntries entries;

  static {
    // Fills entries with the constants in declaration order, BUILD then RENOVATION, for Kotlin's
    // enum entries API.
    entries = EnumEntriesKt.enumEntries(values());
  }

  private final int descriptionResId;
  private final int titleResId;

  /**
   * Takes the title first and the description second, the reverse of the field declaration order,
   * and the constants above are written to match this order.
   */
  BuildType(int titleResId, int descriptionResId) {
    this.titleResId = titleResId;
    this.descriptionResId = descriptionResId;
  }

  public final int getDescriptionResId() {
    return this.descriptionResId;
  }

  public final int getTitleResId() {
    return this.titleResId;
  }

}
