/*
 * The getDefaults method of this singleton builds a new list on every call, holding the network
 * module first and then the operation module.
 */
package app.config.defaults;

import java.util.List;

import di.network.NetworkModuleKt;

import kotlin.collections.CollectionsKt;

public final class DefaultSpecs {
    public static final DefaultSpecs INSTANCE = new DefaultSpecs();

    private DefaultSpecs() {
    }

    public final List getDefaults() {
        return CollectionsKt.listOf(NetworkModuleKt.getNetworkModule(), OperationModuleKt.getOperationModule());
    }
}
