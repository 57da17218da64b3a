/*
 * Builds the fixed list of five apartment filter buttons: one "any" option, three count options
 * and one "many" option. createFilters only delegates to the private builder, so each call creates
 * new button objects.
 */
package apartments;

import app.uikit.ComposeTextContainer;

import java.util.List;

import kotlin.collections.CollectionsKt;

import buyer.main.FilterIds;
import app.uikit.FilterStrings;

public abstract class FilterFactory {

    public static final List<ApartmentsButtonData> createFilters() {
        return buildFilters();
    }

    private static final List<ApartmentsButtonData> buildFilters() {
        // The order here is the order of the returned list. The three count buttons share the one
        // string resource FilterStrings.count and differ only in the format argument "1", "2" or
        // "3". The any and many buttons pass null arguments.
        return CollectionsKt.listOf(
                new ApartmentsButtonData(FilterIds.any, ComposeTextContainer.Companion.ResourceContainer(FilterStrings.any, null)),
                new ApartmentsButtonData(FilterIds.one, ComposeTextContainer.Companion.ResourceContainer(FilterStrings.count, CollectionsKt.listOf("1"))),
                new ApartmentsButtonData(FilterIds.two, ComposeTextContainer.Companion.ResourceContainer(FilterStrings.count, CollectionsKt.listOf("2"))),
                new ApartmentsButtonData(FilterIds.three, ComposeTextContainer.Companion.ResourceContainer(FilterStrings.count, CollectionsKt.listOf("3"))),
                new ApartmentsButtonData(FilterIds.many, ComposeTextContainer.Companion.ResourceContainer(FilterStrings.many, null))
        );
    }
}
