package app.ui.visibility;

import j0.k_2;

public interface Visibility {
    boolean isVisible();

    /**
     * changed carries the caller's change bits and is passed along with the composer.
     */
    void render(k_2 composer, int changed);
}
