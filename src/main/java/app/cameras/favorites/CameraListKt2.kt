/*
 * Adds one lazy-list row per camera preview to the receiving lazy list scope and hands every row
 * the same click and favorite callbacks unchanged.
 */
package app.cameras.favorites

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import com.beldevia.data.model.domain.cameras.CameraPreview

internal fun LazyListScope.cameraItems(
    cameras: List<CameraPreview>,
    onCameraClicked: (CameraPreview) -> Unit,
    onFavoriteClick: (Int, Boolean) -> Unit,
){
    items(
        count = cameras.size,
        key = {index -> cameras[index].id},
        contentType = {null},
    ) { index ->
        val preview = cameras[index]

        CameraItem(
            modifier = Modifier.animateItem(),
            preview = preview,
            onPreviewClick = onCameraClicked,
            onFavoriteClick = onFavoriteClick
        )
    }
}
