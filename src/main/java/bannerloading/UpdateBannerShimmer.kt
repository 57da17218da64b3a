package bannerloading

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ui.theme2.AppTheme
import uikit.composition.Shimmer

/**
 * The update banner's placeholder while its link loads (the same composable as
 * `app/ui/banner/UpdateBannerKt.java`, there in compiled form).
 */
@Composable
fun UpdateBannerShimmer() {
    Shimmer(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppTheme.colors.shimmerBackground)
            .padding(horizontal = 20.dp)
            .padding(top = 8.dp)
            .height(45.dp),
        shape = RoundedCornerShape(4.dp),
    )
}
