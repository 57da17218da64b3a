/*
 * Holds id, title and name; as a plain class, instances compare by reference, not by fields.
 */
package com.beldevia.data.model.domain.intercom_selection

class Intercom(
    val id: String,
    val title: String,
    val name: String,
)
