/*
 * Shows a post's images as a horizontally scrolling row of rounded thumbnails that can be
 * reordered by dragging. ImageGrid passes one list state to both the LazyRow and the drag state.
 * Each move plays a tick haptic and forwards the from and to lists to onMove. The caller therefore
 * owns the order and must pass the updated list back in. ImageThumbnail chooses a painter for each
 * item: a local bitmap first, then a remote image with a sized placeholder while it loads, and
 * finally a flat color.
 */
package app.usercontent

import android.view.HapticFeedbackConstants
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImagePainter
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import extensions.draggable
import extensions.draggedItem
import extensions.scroll
import painter.PlaceholderPainter
import reorder.rememberDragState
import theme.LocalAppColors

/**
 * A corner shape rounded at 8 percent of the size, used to clip every thumbnail.
 */
val imageSpacing = RoundedCornerShape(8)

@Composable
fun ImageGrid(
    images: List<PostImage>,
    onMove: (List<PostImage>, List<PostImage>) -> Unit,
    modifier: Modifier = Modifier,
) {
    val view = LocalView.current
    val state = rememberLazyListState()
    // The drag state receives the same list state as the LazyRow below, so both work from one
    // scroll position.
    val scrollState = rememberDragState(
        { from, to ->
            view.performHapticFeedback(HapticFeedbackConstants.CLOCK_TICK)
            onMove(from, to)
        },
        state,
    )
    LazyRow(
        modifier.scroll(scrollState).draggable(scrollState),
        state = state,
        contentPadding = PaddingValues(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // Keys are image names, which keeps each thumbnail's identity while it is reordered;
        // Compose rejects duplicate keys, so names must be unique in the list.
        items(
            count = images.size,
            key = { images[it].name },
        ) { index ->
            ImageThumbnail(images[index], Modifier.draggedItem(scrollState, index))
        }
    }

}

@Composable
fun ImageThumbnail(
    item: PostImage,
    modifier: Modifier = Modifier,
    heightEm: Color = LocalAppColors.current.placeholder,
) {
    Box(modifier) {
        // A pending image's bitmap is read through value during composition, while an uploaded
        // image carries its bitmap directly.
        val bitmap = when (item) {
            is PendingImage -> item.text.value
            is UploadedImage -> item.text
        }
        // A local bitmap wins; otherwise the remote image is loaded with a sized placeholder,
        // and an item without any image is shown as a plain color.
        val painter: Painter = if (bitmap != null) {
            remember(bitmap) { BitmapPainter(bitmap) }
        } else if (item is UploadedImage) {
            val image = item.image
            val context = LocalContext.current
            // The request is rebuilt only when the image or the context changes, and asks for the
            // image's own width and height in pixels.
            val request = remember(image, context) {
                ImageRequest.Builder(context)
                    .data(image.imageURL)
                    .size(image.width.toInt(), image.height.toInt())
                    .build()
            }
            // The placeholder is given the height before the width and is rebuilt only when the
            // image or the color changes.
            val placeholder = remember(image, heightEm) {
                PlaceholderPainter(heightEm, image.height, image.width)
            }
            rememberAsyncImagePainter(
                request,
                transform = { imageState ->
                    if (imageState is AsyncImagePainter.State.Loading) {
                        // Only the Loading state is swapped for the placeholder; success, error
                        // and empty states pass through unchanged.
                        imageState.copy(painter = placeholder)
                    } else {
                        imageState
                    }
                },
            )
        } else {
            remember(heightEm) { ColorPainter(heightEm) }
        }
        // No content description is given, and Crop fills the clipped bounds even when the aspect
        // ratios differ.
        Image(
            painter,
            null,
            Modifier.clip(imageSpacing),
            contentScale = ContentScale.Crop,
        )
    }
}
