package city;

import Dz.f_2;

import app.filter.FilterData;

import kotlin.coroutines.Continuation;

import app.catalog.sort.SortOption;

/**
 * Only observe returns directly; load, refresh and update take a continuation and may suspend.
 */
public interface FlowSource {
    f_2 observe();

    Object load(String query, Continuation continuation);

    Object refresh(Continuation continuation);

    Object update(FilterData filterData, String query, SortOption sortOption, Continuation continuation);
}
