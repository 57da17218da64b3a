/*
 * View contract for a cities screen: toggle the list, show a city, show an error with its filter
 * data, or show city details. showCitiesList$default fills in the default visibility from a
 * bitmask before calling the real method.
 */
package app.cities2;

import org.jetbrains.annotations.NotNull;

import app.filter.CategoryFilter;
import app.filter.FilterData;

public interface CitiesView {
    void showCitiesList(boolean visibility);
    void showCity(String cityId, CategoryFilter filtersType);
    void showError(String error, FilterData filterData);

    void showCityDetails(String cityId, String cityName, @NotNull String countryUrl,
                                @NotNull CategoryFilter filtersType);

    /**
     * A non-null extra is rejected before any call. For example, mask 1 with visibility true still
     * calls showCitiesList(false), while mask 0 passes visibility through unchanged.
     */
    static void showCitiesList$default(CitiesView view, boolean visibility, int mask, Object extra) {
        if (extra != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showCitiesList");
        } else {
            if ((mask & 1) != 0) {
                visibility = false;
            }

           view.showCitiesList(visibility);
        }
    }
}
