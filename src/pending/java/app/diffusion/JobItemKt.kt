/*
 * Renders one diffusion job as a column with a timestamp divider, an optional regenerated label, a
 * clickable prompt with an inline copy icon, a square preview chosen by job status, and an action
 * row. JobStatusContent routes each status to the loaded image, a progress view or an error box.
 * The image path crossfades from a spinner to the image once the Coil painter leaves its Empty or
 * Loading state. Progress is estimated on the device from the job's start time and estimated
 * duration, and prompt clicks go to the JobInteractionHandler given to JobItem.
 */
package app.diffusion

import actions.JobActions
import ai.zalvilix.wire.R
import ai.zalvilix.wire.models.DiffusionJob
import ai.zalvilix.wire.models.DiffusionJobType
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.ContentCopy
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import coil.compose.AsyncImagePainter
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import java.util.Date
import kotlinx.coroutines.delay
import app.enums.JobStatus
import theme.LocalAppTextStyles
import theme.LocalCardColors
import util.relativeTime

// Upper bound for both the width and the height of the job preview
val DefaultPreviewHeight = 500.dp

@Composable
fun GeneratedImageContent(
    job: DiffusionJob,
    modifier: Modifier = Modifier
) {
    // In this file this is reached only from the COMPLETED branch of JobStatusContent, so a
    // completed job is expected to carry an image; a null image throws NullPointerException here.
    val image = job.image!!
    val context = LocalContext.current
    // Keyed on image and context, so the request is rebuilt only when either changes; the decode
    // size follows the image's own dimensions, with toInt dropping any fraction.
    val request = remember(image, context) {

        ImageRequest.Builder(context)
            .data(image.url)
            .size(image.size.width.toInt(), image.size.height.toInt())
            .build()
    }
    val painter = rememberAsyncImagePainter(request)

    // Error maps to Completed just as Success does, so a failed load also leaves the spinner and
    // shows the Image composable rather than ErrorContent.
    val placeholderState = when (painter.state) {
        is AsyncImagePainter.State.Empty, is AsyncImagePainter.State.Loading -> PlaceholderState.LoadingPlaceholder
        is AsyncImagePainter.State.Success, is AsyncImagePainter.State.Error -> PlaceholderState.Completed
    }

    // Both branches receive the same modifier, so the spinner and the image occupy identical
    // bounds and the crossfade does not shift the layout.
    Crossfade(targetState = placeholderState, label = "image placeholder crossfade") { state ->
        when (state) {
            PlaceholderState.LoadingPlaceholder -> LoadingSpinner(modifier)
            PlaceholderState.Completed -> Image(
                painter = painter,
                contentDescription = null,
                modifier = modifier
            )
        }
    }
}

@Composable
fun ErrorContent(modifier: Modifier = Modifier) {
    // Shown for FILTERED and FAILED jobs; the box takes the caller's square, clipped frame and
    // centres the two-line message.
    Box(
        modifier = modifier.background(LocalCardColors.current.labelText),
        contentAlignment = Alignment.Center
    ) {
        Text(text = stringResource(R.string.generic_error_message_two_lines))
    }
}

@Composable
fun JobStatusContent(
    job: DiffusionJob,
    modifier: Modifier = Modifier
) {
    when (job.status) {
        JobStatus.COMPLETED -> GeneratedImageContent(job, modifier)
        JobStatus.PENDING, JobStatus.PROCESSING -> ProgressContent(job, modifier)
        JobStatus.FILTERED, JobStatus.FAILED -> ErrorContent(modifier)
        else -> {}
    }
}

@Composable
fun JobTypeLabel(type: JobType) {
    // Text picks up LocalContentColor when no colour is passed, so the label takes the card's
    // labelText colour and shows the enum name unchanged.
    CompositionLocalProvider(LocalContentColor provides LocalCardColors.current.labelText) {
        Text(text = type.name)
    }
}

@Composable
fun JobItem(
    job: DiffusionJob,
    interactionHandler: JobInteractionHandler,
    modifier: Modifier = Modifier
) {
    Column(modifier = modifier) {
        TimestampLabel(job.createdAt, Modifier.padding(vertical = 12.dp))

        // Regenerated text-to-image jobs get a label above the prompt
        val jobType = if (job.parentJobId != null) {
            when (job.type) {
                // A job with a parent but any other type gets no label.
                DiffusionJobType.TEXT_TO_IMAGE -> JobType.REGENERATED
                else -> null
            }
        } else {
            null
        }
        if (jobType != null) {
            JobTypeLabel(jobType)
            Spacer(Modifier.height(8.dp))
        }

        PromptText(job.prompt, onClick = { interactionHandler.onPromptClick(job) })
        Spacer(Modifier.height(12.dp))
        // This modifier is passed down to whichever status view renders, so the image, progress
        // and error views share one rounded, square frame.
        JobStatusContent(
            job,
            Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(16.dp))
                .aspectRatio(1f)
                .sizeIn(maxWidth = DefaultPreviewHeight, maxHeight = DefaultPreviewHeight)
        )
        Spacer(Modifier.height(8.dp))
        JobActions(job, interactionHandler, false, Modifier.fillMaxWidth())
    }
}

@Composable
fun ProgressContent(job: DiffusionJob, modifier: Modifier = Modifier) {
    Box(
        modifier = modifier.background(LocalCardColors.current.placeholderBackground),
        contentAlignment = Alignment.Center
    ) {
        // The inner column is a third of the preview width, e.g. 120dp in a 360dp preview, and the
        // animation stays square but at least 72dp.
        Column(modifier = Modifier.fillMaxWidth(0.33f)) {
            LoadingAnimation(
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(1f)
                    .sizeIn(minWidth = 72.dp, minHeight = 72.dp)
            )
            ProgressStatus(job, Modifier.fillMaxWidth())
        }
    }
}

@Composable
fun ProgressStatus(job: DiffusionJob, modifier: Modifier = Modifier) {
    // When the job has no status message, a generic loading string is used; it shows until a
    // positive progress value exists.
    val message = job.statusMessage
        ?: stringResource(R.string.image_generation_list_item_generated_image_loading)

    Column(modifier = modifier) {
        // Progress starts at 0, so showProgress stays false and the message is shown until the
        // first positive tick; percent truncates, e.g. 0.456 becomes 45.
        val progress = remember { mutableFloatStateOf(0f) }
        val showProgress by remember { derivedStateOf { progress.floatValue > 0f } }
        val percent by remember { derivedStateOf { (progress.floatValue * 100).toInt() } }

        Spacer(Modifier.height(2.dp))
        if (showProgress) {
            Spacer(Modifier.height(4.dp))
            LinearProgressIndicator(
                progress = progress.floatValue,
                modifier = Modifier.fillMaxWidth().height(1.dp),
                color = LocalContentColor.current,
                trackColor = Color.Transparent
            )
            Spacer(Modifier.height(4.dp))
        }

        // Estimate progress from the time elapsed since the job started
        LaunchedEffect(job.status, job.startedAt, job.estimatedDuration) {
            // Without a start time or an estimated duration, the effect ends at once and progress
            // stays 0, so only the message is shown.
            val startedAt = job.startedAt ?: return@LaunchedEffect
            val duration = job.estimatedDuration ?: return@LaunchedEffect
            // Elapsed time is in seconds, so the duration is read as seconds: started 30 s ago
            // with duration 60 gives 0.5 and "50%". The loop stops once the clamped value reaches
            // 1, and the effect restarts when status, start time or duration change.
            while (progress.floatValue < 1f) {
                // A start time later than the device clock gives a negative value, which coerceIn
                // clamps to 0.
                val elapsed = (System.currentTimeMillis() - startedAt.time) / 1000f
                progress.floatValue = (elapsed / duration.toFloat()).coerceIn(0f, 1f)
                delay(100)
            }
        }

        Text(
            text = if (showProgress) "$percent%" else message,
            style = LocalAppTextStyles.current.bodyRegular
        )
    }
}

@Composable
fun PromptText(
    text: String,
    onClick: () -> Unit,
    style: TextStyle = LocalAppTextStyles.current.captionRegular
) {
    // The copy icon is sized to the prompt's font size
    val iconSize = with(LocalDensity.current) { style.fontSize.toDp() }
    // remember has no keys, so the icon keeps the size computed at first composition even if the
    // style's font size later changes.
    val copyIcon = remember {
        InlineTextContent(
            Placeholder(
                width = 0.75.em,
                height = 1.em,
                placeholderVerticalAlign = PlaceholderVerticalAlign.TextCenter
            )
        ) {
            Icon(
                imageVector = Icons.Outlined.ContentCopy,
                contentDescription = null,
                modifier = Modifier.size(iconSize)
            )
        }
    }

    // The two spaces separate the prompt from the icon; the id must match the inlineContent key
    // below or the icon is not drawn, and the copy_link string is the placeholder's alternate
    // text.
    val annotatedText = buildAnnotatedString {
        append(text)
        append("  ")
        appendInlineContent("copyPromptIconId", stringResource(R.string.copy_link))
    }

    // The clickable modifier covers the whole text, so tapping the prompt or the icon both call
    // onClick.
    Text(
        text = annotatedText,
        modifier = Modifier.clickable { onClick() },
        inlineContent = mapOf("copyPromptIconId" to copyIcon),
        style = style
    )
}

@Composable
fun TimestampLabel(date: Date, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Both dividers have weight 1, so they split the leftover width equally and keep the label
        // centred.
        HorizontalDivider(modifier = Modifier.weight(1f))

        // Recomputed only when date changes, so the label does not advance on its own while the
        // same date stays shown.
        val relative = remember(date) { relativeTime(date) }
        // relativeTime's literal "now" switches to the localized just-now string; any other value
        // is formatted into the "ago" string.
        val isJustNow = relative == "now"

        Text(
            text = if (isJustNow) {
                stringResource(R.string.image_generation_timestamp_now)
            } else {
                stringResource(R.string.image_generation_timestamp_x_ago, relative)
            },
            modifier = Modifier.padding(horizontal = 12.dp),
            color = LocalCardColors.current.labelText,
            style = LocalAppTextStyles.current.labelSmall
        )

        HorizontalDivider(modifier = Modifier.weight(1f))
    }
}

@Composable
fun LoadingSpinner(modifier: Modifier = Modifier) {
    // Uses the same placeholder background as ProgressContent, with a 36dp indicator centred in
    // whatever frame the caller passes.
    Box(
        modifier = modifier.background(LocalCardColors.current.placeholderBackground),
        contentAlignment = Alignment.Center
    ) {
        CircularProgressIndicator(
            modifier = Modifier.size(36.dp),
            color = LocalCardColors.current.progressIndicator
        )
    }
}
