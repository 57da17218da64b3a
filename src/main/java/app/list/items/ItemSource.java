/*
 * Contract for deriving an id from an Identifiable and copying item lists. DEFAULT supplies a
 * DefaultItemSource, and HOLDER holds the single Holder instance.
 */
package app.list.items;

import java.util.List;

public interface ItemSource {
    public static final Holder HOLDER = Holder.INSTANCE;
    public static final ItemSource DEFAULT = new itemsource.DefaultItemSource();

    long idOf(Identifiable identifiable);

    List copyItems(List list);

    public static final class Holder {
        static final Holder INSTANCE = new Holder();

        /**
         * Private, so INSTANCE is the only Holder.
         */
        private Holder() {}
    }
}
