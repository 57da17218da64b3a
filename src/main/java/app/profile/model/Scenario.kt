package app.profile.model

/**
 * How a registration ends: the user owns the object, does not own it, or adds one more object to
 * an existing profile.
 */
enum class Scenario {
    OWNER,
    NOT_OWNER,
    ADD_OBJECT
}
