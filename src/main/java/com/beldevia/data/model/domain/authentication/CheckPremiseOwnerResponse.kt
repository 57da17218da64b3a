/*
 * Holds the result of a premise owner check, where both the blocking date and the pass flag may be
 * null.
 */
package com.beldevia.data.model.domain.authentication

import java.util.Date

data class CheckPremiseOwnerResponse(val blockedTo: Date?, val isCheckPassed: Boolean?)
