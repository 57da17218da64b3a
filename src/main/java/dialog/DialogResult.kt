package dialog

/** What the user chose in a permission dialog. */
enum class DialogResult { ACTION, CANCEL }
