/*
 * Contract for an ordered list of SelectableItem entries. It covers reading by index or id and
 * moving, inserting, replacing, adding and removing entries; insertItems reports through an
 * InsertCallback.
 */
package app.list.items;

import java.util.List;

public interface ItemList {
    void move(int from, int to);

    void setItems(List items, boolean update);

    int indexOf(long id);

    void insertItems(List items, int replaceAt, InsertCallback callback);

    void removeAt(int index);

    void replaceRange(int count, List list, int from);

    void addItems(List list, int from);

    SelectableItem get(int index);

    List getAll();

    boolean isEmpty();

    int size();
}
