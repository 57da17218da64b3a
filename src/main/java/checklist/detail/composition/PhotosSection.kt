package checklist.detail.composition

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.checklist.detail.ChecklistStrings
import app.checklist2.PhotoAttachment
import app.checklist2.PhotoAttachmentState
import coil.compose.AsyncImage
import theme.AppTheme

/**
 * The category's photos (ChecklistDetailBody, between the problems and the comment): a row of
 * thumbnails, each opened by a tap and removed by its own button, a progress mark while one is
 * being copied in, and the button that opens the image source.
 */
internal fun PhotosSection(
    lazyListScope: LazyListScope,
    photos: List<PhotoAttachment>,
    shape: Shape,
    modifier: Modifier,
    onPreviewClicked: (String) -> Unit,
    onRemovePhoto: (String) -> Unit,
    onSourceDialog: () -> Unit
) {
    lazyListScope.item {
        Column(modifier = modifier.padding(bottom = 32.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            Text(
                text = stringResource(ChecklistStrings.photos),
                color = AppTheme.colors.secondary,
                style = AppTheme.typography.body
            )
            LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                items(photos, key = { it.id }) { photo ->
                    Box(modifier = Modifier.size(80.dp).clip(shape).clickable { onPreviewClicked(photo.uri.toString()) }) {
                        AsyncImage(model = photo.uri, contentDescription = null, contentScale = ContentScale.Crop, modifier = Modifier.size(80.dp))
                        if (photo.state == PhotoAttachmentState.Uploading) {
                            CircularProgressIndicator(modifier = Modifier.size(24.dp).align(Alignment.Center))
                        } else {
                            Text(
                                text = stringResource(ChecklistStrings.removePhoto),
                                color = AppTheme.colors.primary,
                                style = AppTheme.typography.body,
                                modifier = Modifier.align(Alignment.TopEnd).padding(4.dp).clickable { onRemovePhoto(photo.id) }
                            )
                        }
                    }
                }
            }
            Row {
                Text(
                    text = stringResource(ChecklistStrings.addPhoto),
                    color = AppTheme.colors.primary,
                    style = AppTheme.typography.body,
                    modifier = Modifier.clickable(onClick = onSourceDialog)
                )
            }
        }
    }
}
