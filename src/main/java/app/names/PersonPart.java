/*
 * Enumerates the three parts of a person's full name, each with a label resource id and a required
 * flag. Surname and name are marked required, and patronymic is optional.
 */
package app.names;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import app.addinguser.AddingUserResources;

public enum PersonPart {

  SURNAME(AddingUserResources.surnameLabel, true),
  NAME(AddingUserResources.nameLabel, true),
  PATRONYMIC(AddingUserResources.patronymicLabel, false);

  private static final EnumEntries entries;

  static {
    // Fills entries in declaration order: surname, name, then patronymic.
    entries = EnumEntriesKt.enumEntries(values());
  }

  private final int labelResId;
  private final boolean required;

  PersonPart(int labelResId, boolean required) {
    this.labelResId = labelResId;
    this.required = required;
  }

  public final int getLabelResId() {
    return this.labelResId;
  }

  public final boolean isRequired() {
    return this.required;
  }

}
