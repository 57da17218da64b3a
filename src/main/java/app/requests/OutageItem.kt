/*
 * Draws one service request as a clickable rounded card in Compose. The card shows a header with
 * number, type and state, then the description, then a footer with the dates and expiry flag. An
 * emergency that is not done and not yet seen gets the emergency background and an extra time
 * widget above the footer. Other requests get a plain gap there instead. A click passes the
 * request id to the caller.
 */
package app.requests

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.LocalContentColor
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.beldevia.data.model.domain.requests.ServiceRequest
import com.beldevia.data.model.domain.requests.ServiceRequestState
import com.beldevia.data.model.domain.requests.ServiceRequestType
import ui.theme2.AppTheme
import uikit.composition.HeightSpacer

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun renderOutageItem(request: ServiceRequest, onClick: (String) -> Unit) {
	// This is computed once, so the background colour and the extra time widget below always
	// agree.
	val isNewEmergency = isUrgentUnseen(request)
	Surface(
		modifier = Modifier.fillMaxWidth(),
		color = if (isNewEmergency) AppTheme.colors.emergencyBackground else AppTheme.colors.cardBackground,
		shape = RoundedCornerShape(18.dp),
		border = BorderStroke(1.dp, AppTheme.colors.cardStroke),
		elevation = 0.dp,
		onClick = { onClick(request.id) }
	) {
		Column(
			modifier = Modifier.padding(18.dp),
			verticalArrangement = Arrangement.Top,
			horizontalAlignment = Alignment.Start
		) {
			itemStateHeader(request.number, request.requestType, request.state)
			HeightSpacer(8.dp)
			Text(
				text = request.description,
				fontSize = 14.sp,
				fontWeight = FontWeight.Medium,
				fontFamily = FontFamily.Default
			)
			// New emergencies get 8 dp, the time widget and then 24 dp before the footer, while
			// every other request gets a single 13 dp gap.
			if (isNewEmergency) {
				HeightSpacer(height = 8.dp)
				timeWidget(request)
				HeightSpacer(height = 24.dp)
			} else {
				HeightSpacer(height = 13.dp)
			}

			// Footer text that sets no colour of its own picks up secondaryContent from this
			// provider, while the description above keeps the Surface's content colour.
			CompositionLocalProvider(
				LocalContentColor provides AppTheme.colors.secondaryContent
			) {
				requestFooter(request.date, request.datePlannedCompletion, request.isExpired)
			}
		}
	}
}

// An emergency request that is still open and has not been seen yet
private fun isUrgentUnseen(request: ServiceRequest): Boolean =
	request.requestType == ServiceRequestType.EMERGENCY &&
			request.state != ServiceRequestState.DONE &&
			request.seen == false
