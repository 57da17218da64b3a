/*
 * Enumerates four validation failures: character count, Cyrillic only, phone and email. Each
 * constant stores an int taken from ContactDefaults at construction, and getCode returns it
 * unchanged.
 */
package app.validation;

import app.contacts.ContactDefaults;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ValidationRule {
   COUNT_CHAR(ContactDefaults.CHAR_COUNT_MESSAGE),
   CYRILLIC_ONLY(ContactDefaults.CYRILLIC_MESSAGE),
   PHONE_NOT_CORRECT(ContactDefaults.PHONE_MESSAGE),
   EMAIL_NOT_CORRECT(ContactDefaults.EMAIL_MESSAGE);

   private final int code;
   @NotNull
   private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

   private ValidationRule(int code) {
      this.code = code;
   }

   public final int getCode() {
      return this.code;
   }
}
