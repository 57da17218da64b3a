/*
 * Provides ready-made composable lambdas for a banner: two that draw nothing, one that shows the
 * title string in the theme's primary color and bodyLarge style, and one that lays out
 * BannerContent, a weighted spacer and a disabled BannerAction in a row. Each lambda is stored
 * once as a val on this private object.
 */
package cash.banner

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ui.components.WeightSpacer
import ui.theme2.AppTheme

private object BuilderBannerSingletons {
	@Composable
	fun placeholderContent(): Unit {
	}
	
	/**
	 * Storing the call in a val gives one lambda instance that can be passed wherever a composable
	 * slot is expected.
	 */
	val placeholderLambda = @Composable { placeholderContent() }
	
	@Composable
	fun emptyContent(): Unit {
	}
	
	val emptyLambda = @Composable { emptyContent() }
	
	@Composable
	fun textContent(): Unit {
		val string: String = stringResource(R.string.title)
		// The 12dp end padding adds trailing space after the title text inside its own bounds.
		val modifier: Modifier = Modifier.padding(end = 12.dp)
		Text(text = string, modifier = modifier, color = AppTheme.colors.primary, style = AppTheme.typography.bodyLarge)
	}
	
	val textLambda = @Composable { textContent() }
	
	// Row holding the banner content, a weighted spacer and the banner action
	@Composable
	fun columnContent(): Unit {
		Row(
			modifier = Modifier,
			horizontalArrangement = Arrangement.Start,
			verticalAlignment = Alignment.CenterVertically
		) {
			BannerContent(modifier = Modifier.padding(bottom = 12.dp))
			WeightSpacer(1.0f)
			BannerAction(enabled = false)
		}
	}
	
	val columnLambda = @Composable { columnContent() }
}
