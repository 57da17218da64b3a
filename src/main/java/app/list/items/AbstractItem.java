/*
 * Base Item that stores its parent ItemAdapter and its order. Subclasses supply id lookup, size
 * and child access.
 */
package app.list.items;

public abstract class AbstractItem implements Item {
    private ItemAdapter parent;
    /**
     * Stays -1 until setOrder is called.
     */
    private int order = -1;

    public ItemAdapter getParent() {
        return parent;
    }

    @Override
    public void setOrder(int order) {
        this.order = order;
    }

    @Override
    public void setParent(ItemAdapter parent) {
        this.parent = parent;
    }

    @Override
    public int getOrder() {
        return order;
    }
}
