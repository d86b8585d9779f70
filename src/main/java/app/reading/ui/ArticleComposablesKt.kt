package app.reading.ui

import ai.zalvilix.wire.R
import ai.zalvilix.wire.models.Author
import ai.zalvilix.wire.models.responses.HeadlineCluster
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ProvideTextStyle
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.u1_2
import app.ui.image.ClusterHeroImage
import app.ui.modifier.fillRemainingWidth
import app.ui.modifier.pressClickable
import app.ui.theme.LocalAppColors
import app.ui.theme.LocalAppTextStyles

@JvmField
val EMPTY_ARRAY: Array<Any?> = arrayOf()

@Composable
fun ContentBox(content: @Composable ColumnScope.() -> Unit) {
  Column(
    modifier = Modifier.fillMaxWidth(),
    verticalArrangement = Arrangement.Center,
    horizontalAlignment = Alignment.CenterHorizontally,
    content = content,
  )
}

@Composable
fun ClaimProfilePrompt(author: Author, onClaim: () -> Unit, modifier: Modifier = Modifier) {
  Row(modifier = modifier) {
    val promptText =
      stringResource(R.string.writer_profile_claim_profile_text_prompt, author.name)
    Text(
      text = promptText,
      modifier = Modifier.weight(1f),
      style = LocalAppTextStyles.current.contentText
    )

    Spacer(modifier = Modifier.width(4.dp))

    Text(
      text = stringResource(R.string.writer_profile_claim_profile_text_button),
      modifier = Modifier.clickable(onClick = onClaim),
      style = LocalAppTextStyles.current.actionText
    )
  }
}

/**
 * error state with retry for topic training loading.
 */
@Composable
fun TrainingErrorRetry(onRetry: () -> Unit) {
  // These three children go straight into the caller's layout, so their arrangement depends on the
  // caller's container.
  Text(stringResource(R.string.nux_topic_training_error_loading))
  Spacer(Modifier.height(8.dp))
  Button(onClick = onRetry) {
    Text(stringResource(R.string.common_retry))
  }
}

@Composable
fun StyledText(text: String, modifier: Modifier = Modifier) {
  Text(text, modifier = modifier, style = LocalAppTextStyles.current.actionText)
}

@Composable
fun HeadlineClusterCard(
  headline: HeadlineCluster,
  onClick: () -> Unit,
  width: Dp,
  modifier: Modifier = Modifier,
) {
  Surface(
    modifier = modifier,
    shape = RoundedCornerShape(16.dp),
    color = colorResource(R.color.elevated_background),
    elevation = 4.dp,
  ) {
    // The card's width comes from the caller, not from its content.
    Box(modifier = Modifier.width(width)) {
      HeadlineClusterItem(headline = headline, onClick = onClick)
    }
  }
}

@Composable
fun HeadlineClusterItem(
  headline: HeadlineCluster,
  onClick: () -> Unit,
  isFirst: Boolean = false,
) {
  val metadataStyle =
    LocalAppTextStyles.current.captionText.copy(color = LocalAppColors.current.secondaryText)
  val topModifier = if (isFirst) Modifier.padding(top = 16.dp) else Modifier
  // keep the same click lambda across recompositions while onClick is unchanged
  val onItemClick = remember(onClick) { { onClick() } }

  // The top padding comes before pressClickable, so the first item's extra 16dp is outside the
  // pressable area.
  Column(modifier = Modifier.then(topModifier).pressClickable(onClick = onItemClick)) {
    // Read once into a local so the null check below smart-casts it to non-null.
    val imageUrl = headline.imageUrl
    // large image above the text
    if (headline.showLargeImage && imageUrl != null) {
      ClusterHeroImage(
        imageUrl,
        headline.imageDescription,
        Modifier.fillMaxWidth().aspectRatio(1.933f),
      )
    }

    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 16.dp)) {
      Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
      ) {
        // Takes the width left over after the thumbnail, so the thumbnail keeps its full 64dp.
        Column(modifier = fillRemainingWidth(Modifier)) {
          LabeledText(headline.title)
          Spacer(Modifier.height(6.dp))
          // Texts inside that use the ambient style get the caption style in the secondary color.
          ProvideTextStyle(metadataStyle) {
            HeadlineSourceMetadata(headline)
          }
        }

        // small thumbnail beside the text
        if (imageUrl != null && !headline.showLargeImage) {
          Spacer(Modifier.size(16.dp))
          u1_2.c(
            headline.imageUrl,
            null,
            Modifier.size(64.dp).clip(RoundedCornerShape(6.dp)),
            ContentScale.Crop,
          )
        }
      }
    }
  }
}
