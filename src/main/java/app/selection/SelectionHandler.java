/*
 * Callback reporting a set of string ids for one entity type and section id.
 */
package app.selection;

import java.util.Set;

public interface SelectionHandler {
    void onChanged(String entityType, String sectionId, Set<String> ids);
}
