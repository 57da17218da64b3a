/*
 * Lists three connection states: disconnected, open and closed, with entries kept in that order.
 */
package app.crypto;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ConnectionState {
  DISCONNECTED,
  OPEN,
  CLOSED;

  private static final EnumEntries<ConnectionState> entries = EnumEntriesKt.enumEntries(
      values());
}
