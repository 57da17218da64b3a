/*
 * Singleton screen whose createContentFragment returns a new InvoicesScreen on each call;
 * pageLimit is fixed at 8.
 */
package app.ui.invoices;

import androidx.fragment.app.Fragment;

import app.ids.drawables.InvoicesScreen;

import app.bundle.FragmentScreen;

public final class InvoicesTab extends FragmentScreen {
    public static final InvoicesTab INSTANCE = new InvoicesTab();
    public static final int pageLimit = 8;

    private InvoicesTab() {
    }

    @Override
    public Fragment createContentFragment() {
        return new InvoicesScreen();
    }
}
