package app.acceptance

/**
 * A selectable acceptance row (radio or checkbox): the id of the option it stands for and whether
 * it is checked.
 */
interface AcceptanceOption {
    val parentId: String
    val isChecked: Boolean
}
