package resources

import app.R

/** The services section card's name style (0 body medium, 1 title medium, 2 title small): mainpage/servicesv2/ui/ServiceUi.kt. */
object MainPageIntegers {
    val serviceNameStyle: Int = R.integer.main_page_service_name_style
}

/** Whether the services section card lays its tags out in a row: mainpage/servicesv2/ui/ServiceUi.kt. */
object MainPageFlags {
    val Wide: Int = R.bool.main_page_service_tags_wide
}
