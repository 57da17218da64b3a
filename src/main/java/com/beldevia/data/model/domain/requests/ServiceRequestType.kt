/*
 * Tells emergency requests apart from planned ones.
 */
package com.beldevia.data.model.domain.requests

enum class ServiceRequestType { EMERGENCY, PLANNED }
