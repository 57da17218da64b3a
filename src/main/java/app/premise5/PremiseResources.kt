package app.premise5

/**
 * The string resources of the premise card, its characteristics, floors and gallery.
 */
object CharacteristicLabels {
    val PROJECT_TITLE = R.string.premise_characteristic_project
    val BUILDING_TITLE = R.string.premise_characteristic_building
    val PROGRESS_TITLE = R.string.premise_characteristic_progress
    val START_DATE_TITLE = R.string.premise_characteristic_start_date
    val START_DATE_TEXT = R.string.premise_characteristic_start_date_text
    val FINISH_DATE_TITLE = R.string.premise_characteristic_finish_date
    val DAYS_TITLE = R.string.premise_characteristic_days
    val FLOOR_TITLE = R.string.premise_characteristic_floor
    val FLOOR_FRACTION_TEXT = R.string.premise_characteristic_floor_fraction
    val FLAT_TITLE = R.string.premise_characteristic_flat
    val PREMISE_TITLE = R.string.premise_characteristic_premise
    val title = R.string.premise_characteristics_title
    val characteristicsTitle = R.string.premise_characteristics_title
    val selectCharacteristics = R.string.premise_select_characteristics
    val floorsTitle = R.string.premise_floors_title
    val floorFormat = R.string.premise_floor_format
    val areaFormat = R.string.premise_area_format
    val discount = R.string.premise_discount
    val layout = R.string.premise_gallery_layout
    val tour = R.string.premise_gallery_tour
    val compass = R.string.premise_gallery_compass
    val windowView = R.string.premise_gallery_window_view
    val premiseTour = R.string.premise_tour
}

object DayPlurals {
    val DAYS = R.plurals.premise_characteristic_days_left
}

object CharacteristicIcons {
    val navigationIcon = R.drawable.ic_back
}

object ButtonIcons {
    val linkButtonIcon = R.drawable.ic_chevron_right
}

object PremiseImages {
    val premiseTour = R.drawable.ic_premise_tour
}
