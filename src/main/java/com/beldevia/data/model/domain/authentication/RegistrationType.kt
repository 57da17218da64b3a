/*
 * Lists six registration kinds as plain enum constants with no attached data or behavior.
 */
package com.beldevia.data.model.domain.authentication

enum class RegistrationType {
    OWNER_BUILDER_SYNC,
    WORKER,
    CLIENT,
    OWNER,
    BY_OWNER,
    BY_WORKER
}
