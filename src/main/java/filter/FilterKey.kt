package filter

import app.filter.FilterKind

/**
 * One filter of the catalogue: its name in the server's specs and facets, and the kind of spec it has.
 */
enum class FilterKey(val key: String, val type: FilterKind) {
    PROJECT("project", FilterKind.CHOICE),
    ROOMS("rooms", FilterKind.CHOICE),
    PRICE("price", FilterKind.RANGE),
    AREA("area", FilterKind.RANGE),
    BUILDING("building", FilterKind.CHOICE),
    SECTION("section", FilterKind.CHOICE_CATEGORY),
    FLOOR("floor", FilterKind.RANGE),
    COMPLETION_DATE("completion_date", FilterKind.CHOICE),
    PROMOTIONS("special_offers", FilterKind.CHOICE),
    FEATURES("features", FilterKind.CHOICE),
}
