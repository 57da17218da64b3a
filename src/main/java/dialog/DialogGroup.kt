package dialog

/** The kind of refusal a permission dialog explains. */
enum class DialogGroup { NEEDS_RATIONALE, DENIED }
