/*
 * Maps int view types to ViewHolderFactory instances, with checking, registration and lookup by
 * type.
 */
package app.list.items;

public interface FactoryRegistry {
    boolean hasFactory(int type);

    boolean register(int type, ViewHolderFactory factory);

    ViewHolderFactory get(int type);
}
