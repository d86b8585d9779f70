/*
 * Draws the background behind a swipe-to-dismiss item. The swipe offset sets the direction, and
 * only an end-to-start swipe composes a full red box with an 88 dp column at its center end,
 * holding an image and an optional white label. The image takes index as its drawable id and text
 * as its content description. Once the swipe progress fraction passes 0.5, the image gets a white
 * circle and a red SRC_IN tint.
 */
package app.ui.widgets

import ai.zalvilix.wire.R
import android.graphics.ColorFilter
import android.graphics.PorterDuffColorFilter
import android.os.Build
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.DismissDirection
import androidx.compose.material.DismissState as b5_d1_2
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.SwipeableState as c6_2
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.asComposeColorFilter
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.compat.composeIn

@OptIn(ExperimentalMaterialApi::class)
class SwipeDismissItem(
    val swipeState: b5_d1_2,
    val index: Int,
    val text: String?
) : kotlin.jvm.internal.Lambda<Any>(3), Function3<Any?, Any?, Any?, Any> {

    /**
     * o is unused; o1 must be the Composer and o2 the changed flags as a Number, or the casts
     * throw.
     */
    override fun invoke(o: Any?, o1: Any?, o2: Any?): Any {
        val composer = o1 as Composer
        val changed = (o2 as Number).toInt()
        // 0x51 keeps bits 1, 16 and 64; with only bit 16 set and the composer skipping, the whole
        // body is skipped and nothing is read from the swipe state.
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val state: c6_2<*> = swipeState
            val offset = state.offset
            val endToStart = DismissDirection.EndToStart
            // The sign of the offset gives the direction: 0 yields null, +40 yields StartToEnd and
            // -40 yields EndToStart.
            val direction = if ((offset.value as Number).toFloat() == 0f) {
                null
            } else if ((offset.value as Number).toFloat() > 0f) {
                DismissDirection.StartToEnd
            } else {
                endToStart
            }
            // The background is only drawn while swiping from end to start
            if (direction == endToStart) {
                val modifier = Modifier
                composer.composeIn {
                val backgroundModifier = modifier.fillMaxSize(1f).background(colorResource(R.color.wire_red), RectangleShape)
                Box(backgroundModifier, contentAlignment = Alignment.TopStart) {
                val iconAlignment = Alignment.CenterEnd
                // Past the halfway point of the swipe between its two anchors; e.g. from 0 to -300
                // at offset -120 the fraction is 0.4. With no targets or a single target it is 1.
                val fraction = state.progress.fraction

                // The test is strict, so a fraction of exactly 0.5 still shows the plain icon.
                val isSelected = fraction > 0.5f
                val columnModifier = modifier.width(88.dp).align(iconAlignment).padding(0.dp, 0.dp)
                val columnAlignment = Alignment.CenterHorizontally
                Column(columnModifier, Arrangement.Top, columnAlignment) {
                // index is passed to painterResource as the icon id.
                val iconId = index
                if (isSelected) {
                    // Past the halfway point the icon gets a tinted circle
                    val painter = painterResource(iconId)
                    // The background comes before the 8 dp padding, so the white circle surrounds
                    // the padded icon.
                    val iconModifier = modifier.background(Color.White, CircleShape).padding(8.dp)
                    val tint = colorResource(R.color.wire_red)
                    // From API 29 the filter is a BlendModeColorFilter with mode 5 (SRC_IN). Older
                    // versions build a PorterDuffColorFilter from the converted tint and the same mode.
                    val filter: ColorFilter = if (Build.VERSION.SDK_INT >= 29) {
                        android.graphics.BlendModeColorFilter(tint.toArgb(), android.graphics.BlendMode.SRC_IN)
                    } else {
                        PorterDuffColorFilter(
                            tint.toArgb(),
                            android.graphics.PorterDuff.Mode.SRC_IN
                        )
                    }
                    Image(
                        painter, text, iconModifier, colorFilter = filter.asComposeColorFilter()
                    )
                } else {
                    // The plain icon keeps the same 8 dp padding, so it takes the same space as
                    // the circled one.
                    Image(
                        painterResource(iconId),
                        text,
                        modifier.padding(8.dp)
                    )
                }
                // The 4 dp gap and the label appear only when text is not null.
                if (text != null) {
                    Spacer(
                        modifier.height(4.dp)
                    )
                    Text(
                        text, color = Color.White
                    )
                }
                }
                }
                }
            }
        }
        // Unit is returned whether the body was skipped, drew nothing or drew the background.
        return Unit
    }
}
