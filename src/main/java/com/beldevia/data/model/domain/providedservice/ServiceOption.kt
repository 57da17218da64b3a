/*
 * A selectable choice with an id and name, with or without an image.
 */
package com.beldevia.data.model.domain.providedservice

sealed class ServiceOption {
  data class Simple(val id: String, val name: String) : ServiceOption()
  data class WithImage(val id: String, val image: String, val name: String) : ServiceOption()
}
