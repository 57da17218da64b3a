/*
 * Looks up bottom navigation items by position or Section, lists all items and the visible ones,
 * and resolves a route for a Section.
 */
package app.ui.nav;

import java.util.List;

import sections.Section;

public interface BottomNavProvider {
    BottomNavItem itemAt(int position);

    int indexOf(Section section);

    List getItems();

    List getVisibleItems();

    Section findRoute(Section section);
}
