/*
 * Appends one styled ListItem, built from a key and a theme id, to a list the caller supplies;
 * addItem only forwards to appendItem.
 */
package app.errors;

import premium.ScaffoldParams;

import app.ui.items.ListItem;
import app.ui.items.ListItemContent;

import org.jetbrains.annotations.NotNull;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class ListItems {
   public static final void addItem(@NotNull List list, @NotNull String key, int theme) {
      appendItem(list, key, theme);
   }

   private static final void appendItem(List list, String key, int theme) {
      // The content is a top-bar style holding the theme, and mask 2 leaves its list argument at
      // its default. The list passed in must support add.
      ListItem item = new ListItem(null, key, false, 0, "", new ListItemContent.StyledContent(new ScaffoldParams.ScaffoldTopBarStyle(theme, (List)null, 2, (DefaultConstructorMarker)null)), 4, (DefaultConstructorMarker)null);
      list.add(item);
   }
}
