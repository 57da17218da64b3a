package apartments;

import app.uikit.ComposeTextContainer;

import java.util.List;

import kotlin.collections.CollectionsKt;

import buyer.main.FilterIds;
import buyer.main.FilterStrings;

public abstract class FilterFactory {

    public static final List<ApartmentsButtonData> createFilters() {
        return buildFilters();
    }

    /**
     * Button order is fixed as any, one, two, three, many. The numeric buttons share
     * FilterStrings.count and differ only in the argument, "1" to "3"; the (…, null, 2, null) form
     * leaves the second argument at its default.
     */
    private static final List<ApartmentsButtonData> buildFilters() {
        return CollectionsKt.listOf(
                new ApartmentsButtonData(FilterIds.any, new ComposeTextContainer.ResourceContainer(FilterStrings.any, null, 2, null)),
                new ApartmentsButtonData(FilterIds.one, new ComposeTextContainer.ResourceContainer(FilterStrings.count, CollectionsKt.listOf("1"))),
                new ApartmentsButtonData(FilterIds.two, new ComposeTextContainer.ResourceContainer(FilterStrings.count, CollectionsKt.listOf("2"))),
                new ApartmentsButtonData(FilterIds.three, new ComposeTextContainer.ResourceContainer(FilterStrings.count, CollectionsKt.listOf("3"))),
                new ApartmentsButtonData(FilterIds.many, new ComposeTextContainer.ResourceContainer(FilterStrings.many, null, 2, null))
        );
    }
}
