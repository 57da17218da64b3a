/*
 * Singleton that returns a list of two Koin modules, the feature view-model module before the data
 * module, built anew on each call.
 */
package app.injection.feature;

import org.koin.core.module.Module;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ProfileMenuItems {
    public static final ProfileMenuItems INSTANCE = new ProfileMenuItems();

    public List getItems() {
        return CollectionsKt.listOf(new Module[]{FeatureModulesKt.getViewModelModule(), FeatureModulesKt.getDataModule()});
    }

    private ProfileMenuItems() {
    }
}
