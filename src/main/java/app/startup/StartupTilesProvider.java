/*
 * Singleton whose getTiles returns a one-element list holding the module from
 * ScreenModule.getModule().
 */
package app.startup;

import androidx.annotation.NonNull;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class StartupTilesProvider {

    public static final StartupTilesProvider INSTANCE = new StartupTilesProvider();

    private StartupTilesProvider() {
    }

    @NonNull
    public List getTiles() {
        return CollectionsKt.listOf(ScreenModule.getModule());
    }
}
