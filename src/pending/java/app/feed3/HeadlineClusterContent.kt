/*
 * Renders a headline cluster card in Jetpack Compose, along with a trigger for an overflow menu.
 * HeadlineClusterContent stacks the cluster's image above its title and caption, and the whole
 * card forwards taps to onMoreClick. HeadlineMoreOptions shows a three-dot icon and hands the
 * caller's menu the current expanded state plus a dismiss callback. The open state therefore lives
 * in the MutableState that the caller owns.
 */
package app.feed3

import ai.zalvilix.wire.R
import ai.zalvilix.wire.models.responses.HeadlineCluster
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.ProvideTextStyle
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.LocalAppColors
import app.ui.RemoteImage

@Composable
fun HeadlineMoreOptions(expanded: MutableState<Boolean>, menu: @Composable (Boolean, () -> Unit) -> Unit, iconSize: Dp) {
	Icon(
		imageVector = Icons.Default.MoreVert,
		contentDescription = stringResource(R.string.generic_more_options_content_description),
		modifier = Modifier.size(iconSize),
		tint = LocalAppColors.current.iconTint)
	// The menu decides from expanded.value whether to show itself; the lambda it receives closes
	// it by writing false back to the shared state.
	menu(expanded.value) {
		expanded.value = false
	}
}

@Composable
fun HeadlineClusterContent(articleCluster: HeadlineCluster, guideline: Float, onMoreClick: () -> Unit) {
	Column(modifier = Modifier.clickable(onClick = onMoreClick)) {
		// Height follows from width through 1/guideline, so guideline must be positive: 0.5 gives
		// a ratio of 2, an image twice as wide as it is tall. The caption doubles as the image's
		// content description, and the integer corner size is a percentage.
		RemoteImage(
			Modifier
				.fillMaxWidth()
				.aspectRatio(1.0f / guideline)
				.clip(RoundedCornerShape(4)),
			articleCluster.imageUrl,
			articleCluster.caption)
		Column(
			modifier = Modifier
				.padding(horizontal = 16.dp, vertical = 12.dp)
				.fillMaxSize(),
			verticalArrangement = Arrangement.SpaceBetween) {
			Text(
				text = articleCluster.title,
				color = colorResource(R.color.text),
				fontSize = 15.sp,
				fontWeight = FontWeight.Bold,
				overflow = TextOverflow.Ellipsis,
				maxLines = 2)
			Row(
				modifier = Modifier.fillMaxWidth(),
				verticalAlignment = Alignment.CenterVertically) {
				ProvideTextStyle(
					TextStyle(
						color = colorResource(R.color.secondary_gray),
						fontSize = 13.sp)) {
					Text(text = articleCluster.caption)
				}
			}
		}
	}
}
