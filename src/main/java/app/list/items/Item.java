/*
 * Contract for a group of SelectableItem children held by an ItemAdapter, reached by position or
 * by id.
 */
package app.list.items;

public interface Item {
    int indexOf(long id);

    void setOrder(int order);

    int getSize();

    void setParent(ItemAdapter itemAdapter);

    SelectableItem getChild(int position);

    int getOrder();
}
