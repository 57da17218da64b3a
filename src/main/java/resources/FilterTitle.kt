package resources

/**
 * The titles of the catalogue filter's rows, one string per filter.
 */
object FilterTitle {
    val PROMOTIONS = R.string.filter_promotions
    val PROJECT = R.string.filter_title_project
    val BUILDING = R.string.filter_title_building
    val ROOMS = R.string.filter_title_rooms
    val PRICE = R.string.filter_title_price
    val AREA = R.string.filter_title_area
    val FLOOR = R.string.filter_title_floor
    val COMPLETION_DATE = R.string.filter_title_completion_date
    val FEATURES = R.string.filter_title_features
    val SECTION = R.string.filter_title_section
}
