/*
 * Builds the Compose image carousel: ImageCarousel shows a tappable placeholder when the list is
 * empty and otherwise a paged row with one page per item plus a trailing add-image page and a dot
 * indicator. Each page goes through ImageCarouselItem, which picks how to draw the item from its
 * runtime type: an in-memory bitmap thumbnail, a fallback icon, or an image loaded from a URL.
 * Selection state read from the items decides whether the upload-failed text is shown. The padding
 * and height constants at the top are shared by the empty and non-empty layouts so both line up.
 */
package app.usercontent

import ai.zalvilix.wire.R
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.google.accompanist.pager.HorizontalPagerIndicator
import io.sentry.Sentry
import app.ui.theme.LocalAppTextStyles
import app.ui.theme.LocalThemeColors
import l9.BitmapAccessException

/**
 * Horizontal padding of 16dp on each side, taken from itemSpacing; the pager and the empty
 * placeholder both use it so their edges match.
 */
val contentPadding = PaddingValues(horizontal = itemSpacing.dp)

/**
 * Total height of the non-empty carousel, in dp, covering pager, spacer and indicator together.
 */
const val rowHeight = 320f
/**
 * Height in dp of the empty placeholder, also reused as the height of the fallback icon tile for
 * undrawable bitmaps.
 */
const val emptyHeight = 250f
const val itemSpacing = 16f

/**
 * Tap target shown when there are no images; the clickable is appended to the caller's modifier,
 * so the whole sized and padded area responds.
 */
@Composable
fun EmptyImagePlaceholder(
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    ImageIconButton(
        painter = painterResource(R.drawable.image),
        modifier = modifier.clickable(onClick = onClick)
    ) {

    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ImageRow(
    images: List<NamedItem>,
    onClickImage: (NamedItem) -> Unit,
    onClickAddImages: () -> Unit,
    modifier: Modifier
) {
    // One page per image plus one page for adding images
    val pagerState = rememberPagerState { images.size + 1 }
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // weight(1f) gives the pager whatever height remains of rowHeight after the 12dp spacer
        // and the indicator.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.weight(1f),
            contentPadding = contentPadding,
            pageSpacing = itemSpacing.dp
        ) { page ->
            if (page < images.size) {
                // Pages below images.size map to items; with 3 images, pages 0 to 2 land here and
                // page 3 falls through to the add button.
                ImageCarouselItem(
                    item = images[page],
                    onClick = { onClickImage(images[page]) }
                )
            } else {
                AddImageButton(onClick = onClickAddImages)
            }
        }

        Spacer(
            modifier = Modifier.height(12.dp)
        )
        // Reads pageCount from the pager state, so the add-image page also gets a dot.
        HorizontalPagerIndicator(
            pagerState = pagerState,
            pageCount = pagerState.pageCount,
            activeColor = LocalThemeColors.current.pagerIndicatorActive,
            inactiveColor = LocalThemeColors.current.pagerIndicatorInactive,
            indicatorWidth = 4.dp,
            indicatorHeight = 4.dp
        )
    }
}
@Composable
fun ImageCarousel(
    images: List<NamedItem>,
    onClickAddImages: () -> Unit,
    onClickImage: (NamedItem) -> Unit,
    modifier: Modifier
) {
    // Empty list takes a 250dp placeholder with the shared padding; any item switches to the 320dp
    // pager row.
    if (images.isEmpty()) {
        EmptyImagePlaceholder(
            modifier = modifier
                .height(emptyHeight.dp)
                .padding(contentPadding),
            onClick = onClickAddImages
        )
    } else {
        ImageRow(
            modifier = modifier
                .height(rowHeight.dp),
            images = images,
            onClickAddImages = onClickAddImages,
            onClickImage = onClickImage
        )
    }
}

/**
 * Rounded tile with a centred 20dp icon, a 12dp gap, then the caller's content; the add and empty
 * buttons pass empty content, so only the icon shows.
 */
@Composable
fun ImageIconButton(
    painter: Painter,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) {
    Column(
        modifier = modifier.background(
            LocalThemeColors.current.imagePlaceholderBackground,
            RoundedCornerShape(8.dp)
        ),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Icon(
            painter = painter,
            contentDescription = null,
            modifier = Modifier.size(20.dp)
        )
        Spacer(modifier = Modifier.height(12.dp))
        content()
    }
}

@Composable
fun ImageThumbnail(
    bitmap: ImageBitmap,
    isSelected: Boolean,
    modifier: Modifier = Modifier
) {
    Box(modifier = modifier) {
        Image(
            bitmap = bitmap,
            contentDescription = null
        )

        Box(
            modifier = Modifier.matchParentSize(),
            contentAlignment = Alignment.Center
        ) {
            // Selected items get a 30% black scrim with white upload-failed text; unselected ones
            // get a progress bar with no progress value, so it runs indeterminately along the
            // bottom edge.
            if (isSelected) {
                ImageOverlay(
                    color = Color.White,
                    modifier = Modifier
                        .fillMaxSize()
                        .background(Color.Black.copy(alpha = 0.3f))
                )
            } else {
                LinearProgressIndicator(
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .fillMaxWidth()
                        .height(8.dp),
                    color = LocalThemeColors.current.uploadProgress
                )
            }
        }
    }
}

@Composable
fun ImageOverlay(
    color: Color,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Supplies the colour through LocalContentColor instead of a parameter, so any content
        // inside that reads the local content colour picks it up.
        CompositionLocalProvider(LocalContentColor provides color) {
            ImageUploadErrorText()
        }
    }
}

@Composable
fun SelectableIcon(
    selected: Boolean,
    modifier: Modifier = Modifier
) {
    // The error text appears under the icon only when selected, mirroring the overlay shown on a
    // drawable thumbnail.
    ImageIconButton(
        painter = painterResource(R.drawable.image),
        modifier = modifier
    ) {
        if (selected) {
            ImageUploadErrorText()
        }
    }
}

@Composable
fun AddImageButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    ImageIconButton(
        painter = painterResource(R.drawable.plus),
        modifier = modifier.clickable(onClick = onClick)
    ) {

    }
}

@Composable
fun ImageCarouselItem(
    item: NamedItem,
    onClick: () -> Unit
) {
    // clip comes before clickable so the press ripple is cut to the same 8dp rounded corners as
    // the image.
    val itemModifier = Modifier
        .clip(RoundedCornerShape(8.dp))
        .clickable(onClick = onClick)
    // Items that are neither ImageItem nor EditableItem match the empty else branch and draw
    // nothing, although they still occupy a pager page.
    when (item) {
        is ImageItem -> {
            // Reading the state value here makes the item recompose when the bitmap is set or
            // cleared.
            val bitmap = item.bitmap.value
            // Only bitmaps under 100 MB whose size can be read are drawn; the rest get the placeholder
            if (bitmap != null && try {
                    bitmap.asAndroidBitmap().byteCount < 104857600
                } catch (e: UnsupportedOperationException) {
                    // The access failure is wrapped and reported, then counted as not drawable so
                    // the placeholder tile is shown instead of failing the composition.
                    Sentry.captureException(BitmapAccessException(e))
                    false
                }
            ) {
                ImageThumbnail(
                    bitmap = bitmap,
                    isSelected = item.isSelected.value,
                    modifier = itemModifier
                )
            } else {
                // Fallback tile is 250dp tall and two thirds of the page width; itemModifier is
                // chained after sizing so clipping and the click handler still apply.
                SelectableIcon(
                    selected = item.isSelected.value,
                    modifier = Modifier
                        .height(emptyHeight.dp)
                        .fillMaxWidth(0.66f)
                        .then(itemModifier)
                )
            }
        }
        is EditableItem -> {
            // Keyed on the thumbnail so the painter is rebuilt only when that bitmap changes; a
            // null thumbnail gives no placeholder while the URL loads.
            val placeholder = remember(item.thumbnail) {
                item.thumbnail?.let { BitmapPainter(it) }
            }
            // Coil loads item.image.url asynchronously, showing the thumbnail painter, if any,
            // until the image arrives.
            AsyncImage(
                model = item.image.url,
                contentDescription = null,
                modifier = itemModifier,
                placeholder = placeholder
            )
        }
        else -> {}
    }
}

@Composable
fun ImageUploadErrorText() {
    // Shared by ImageOverlay and SelectableIcon so both show the same upload-failed message and
    // caption style.
    Text(
        text = stringResource(R.string.create_post_error_image_upload_failed_image_message),
        style = LocalAppTextStyles.current.captionRegular
    )
}

/**
 * Circular 4dp-padded badge with a 16dp icon; unlike the other icons it carries a content
 * description, and any click handling must come in through the caller's modifier.
 */
@Composable
fun ImageOverflowButton(
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier
            .background(LocalThemeColors.current.overflowButtonBackground, CircleShape)
            .padding(4.dp),
        contentAlignment = Alignment.Center
    ) {
        Icon(
            painter = painterResource(R.drawable.more_horizontal),
            contentDescription = stringResource(R.string.create_post_screen_image_carousel_overflow_icon_content_description),
            modifier = Modifier.size(16.dp)
        )
    }
}
