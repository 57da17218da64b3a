package apartments

/**
 * The buyer main page's flats section: one button for each room count, from FilterFactory.
 */
data class ApartmentsState(
    val buttons: List<ApartmentsButtonData> = FilterFactory.createFilters(),
)
