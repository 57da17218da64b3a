/*
 * Enumerates three states, DISABLED, OPENED and CLOSED, and keeps a private EnumEntries view of
 * them.
 */
package app.domain;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum DoorState {
   DISABLED,
   OPENED,
   CLOSED;

   @NotNull
   private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
}
