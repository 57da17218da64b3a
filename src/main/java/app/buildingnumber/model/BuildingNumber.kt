package app.buildingnumber.model

/**
 * A building number of a street as the building selection lists it: its id, its number and the
 * group (list_group_name) it is listed under. Written from its callers (no file held it;
 * the building selection's mapper, welrovo/WelroVoMapper.kt, named it BuildingRecord).
 */
data class BuildingNumber(
    val id: String,
    val number: String,
    val group: String,
)
