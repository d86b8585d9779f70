/*
 * Compose building blocks for headline clusters, reading-game results and a profile stats header,
 * plus plain helpers for fragments, API callbacks and copying collections into arrays.
 * HeadlineClusterCard wraps HeadlineClusterItem, which shows the title through LabeledText.
 * showReadingResults stacks ReadingUpdateMessage, ReadingStatsSection and a done button, and
 * StatsHeader feeds showTitledContent. StatsHeader reads the session from
 * UserSessionLookup.sessionHolder, so it must be composed where that local holds a value.
 * toObjectArray and toTypedArray share one growth rule, and both handle collections whose
 * iteration count differs from their reported size.
 */
@file:JvmName("ArticleComposablesKt")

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
import coil.compose.AsyncImage
import app.ui.image.ClusterHeroImage
import app.ui.modifier.fillRemainingWidth
import app.ui.modifier.pressClickable
import app.ui.theme.LocalAppColors
import app.ui.theme.AppTextStyles
import android.view.View
import android.view.ViewParent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.i18n.phonenumbers.PhoneNumberUtil
import analytics.AnalyticsLogger
import analytics.ConfigSource
import app.callbacks.MultiCallback
import app.lambdas2.VoteResponseHandler
import app.callbacks3.FunctionReferenceAdapter
import app.network.ApiRequest
import app.session2.UserSession
import app.model2.CacheRef
import app.model2.CacheBatch
import androidx.compose.ui.text.intl.Locale
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.unit.sp
import androidx.compose.ui.text.style.TextOverflow
import app.ui.content.AppText
import app.ui.theme.LocalAppTextStyles
import ai.zalvilix.wire.game.card.nextLevel
import ai.zalvilix.wire.models.ReadingGameUpdateMessage
import ai.zalvilix.wire.models.ReadingStats
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import ai.zalvilix.wire.game.card.toCardLevel
import ai.zalvilix.wire.models.StreakStats
import app.callbacks3.stateHolder
import app.feed3.SheetLauncher
import app.invites2.FragmentTask
import app.session2.UserSessionLookup
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.style.TextAlign
import app.article2.ReadingStatsWindow
import app.feed.sections.toStyledText
import design.PrimaryButton
import app.ui.theme.displayMedium
import app.ui.theme.labelMedium
import app.markdown.MarkdownText
import app.ui.theme.LocalAppTypography
import app.ui.theme.bodyMedium

/**
 * Shared zero-length array exposed as a static field for callers outside Kotlin. It has no slots,
 * so sharing it cannot leak writes between users.
 */
@JvmField
val EMPTY_ARRAY: Array<Any?> = arrayOf()

/**
 * Centres its content both ways in a full-width column. The content lambda runs in ColumnScope, so
 * it can use weight and align.
 */
@Composable
fun ContentBox(content: @Composable ColumnScope.() -> Unit) {
  Column(
    modifier = Modifier.fillMaxWidth(),
    verticalArrangement = Arrangement.Center,
    horizontalAlignment = Alignment.CenterHorizontally,
    content = content,
  )
}

/**
 * The author's name is the format argument of the prompt string. The prompt takes weight 1, so it
 * wraps within whatever width is left after the 4dp gap and the button text, which keeps its
 * natural width. Only the button text is clickable, and it calls onClaim.
 */
@Composable
fun ClaimProfilePrompt(author: Author, onClaim: () -> Unit, modifier: Modifier = Modifier) {
  Row(modifier = modifier) {
    val promptText =
      stringResource(R.string.writer_profile_claim_profile_text_prompt, author.name)
    Text(
      text = promptText,
      modifier = Modifier.weight(1f),
      style = AppTextStyles.bodyMedium
    )

    Spacer(modifier = Modifier.width(4.dp))

    Text(
      text = stringResource(R.string.writer_profile_claim_profile_text_button),
      modifier = Modifier.clickable(onClick = onClaim),
      style = AppTextStyles.labelLarge
    )
  }
}

/**
 * error state with retry for topic training loading.
 */
@Composable
fun TrainingErrorRetry(onRetry: () -> Unit) {
  // The message, gap and button are emitted straight into the caller's layout with no wrapping
  // column, so their arrangement depends on the call site, for example inside ContentBox.
  Text(stringResource(R.string.nux_topic_training_error_loading))
  Spacer(Modifier.height(8.dp))
  Button(onClick = onRetry) {
    Text(stringResource(R.string.common_retry))
  }
}

/**
 * Only applies the labelLarge style; the caller's modifier passes through unchanged.
 */
@Composable
fun StyledText(text: String, modifier: Modifier = Modifier) {
  Text(text, modifier = modifier, style = AppTextStyles.labelLarge)
}

/**
 * The fixed width is set on the inner Box, not the Surface. The caller's modifier, such as
 * padding, therefore sits outside that width, and the rounded, elevated surface wraps the item
 * exactly.
 */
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
    AppTextStyles.captionRegular.copy(color = LocalAppColors.current.secondaryText)
  // isFirst only adds 16dp of top padding; every other item starts flush.
  val topModifier = if (isFirst) Modifier.padding(top = 16.dp) else Modifier
  // keep the same click lambda across recompositions while onClick is unchanged
  val onItemClick = remember(onClick) { { onClick() } }

  Column(modifier = Modifier.then(topModifier).pressClickable(onClick = onItemClick)) {
    // Read once so that the null check and both image branches see the same value. At most one
    // image is drawn: the hero when showLargeImage is true and the URL is non-null, or the 64dp
    // cropped thumbnail when the URL is non-null and showLargeImage is false. A null URL draws
    // neither.
    val imageUrl = headline.imageURL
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
        Column(modifier = fillRemainingWidth(Modifier)) {
          LabeledText(headline.title)
          Spacer(Modifier.height(6.dp))
          // The metadata inherits the secondary-colour caption style through ProvideTextStyle
          // instead of taking a style argument.
          ProvideTextStyle(metadataStyle) {
            HeadlineSourceMetadata(headline)
          }
        }

        // small thumbnail beside the text
        if (imageUrl != null && !headline.showLargeImage) {
          Spacer(Modifier.size(16.dp))
          AsyncImage(
            headline.imageURL,
            null,
            Modifier.size(64.dp).clip(RoundedCornerShape(6.dp)),
            contentScale = ContentScale.Crop,
          )
        }
      }
    }
  }
}

/**
 * Returned by toObjectArray for empty collections, so every empty result is this same instance.
 */
val emptyArray: Array<Any?> = arrayOf()

/**
 * Caches one AnalyticsLogger per session in instanceCache, keyed by its class. The first call
 * creates it with this session, and later calls return the stored instance. The final cast fails
 * if some other object was stored under the same key.
 */
fun UserSession.obtainStateHolder(): AnalyticsLogger {
    var obj = instanceCache[AnalyticsLogger::class]
    if (obj == null) {
        obj = AnalyticsLogger(this)
        instanceCache[AnalyticsLogger::class] = obj
    }
    return obj as AnalyticsLogger
}

/**
 * Uses the ConfigSource title when the fragment implements ConfigSource and the title is non-null.
 * In every other case it falls back to the simple name of the fragment's runtime class.
 */
fun Fragment.extractScreenName(): String {
    return (this as? ConfigSource)?.getTitle() ?: this.javaClass.simpleName
}

// Example mobile number for the current region, or the static placeholder when none is available.
@Composable
fun PhoneNumberUtil.formattedPhoneNumber(): String {
    // The US region always gets the fixed placeholder string. Any other region, including an empty
    // or unknown region code, goes to libphonenumber. A null example number there also falls back
    // to the placeholder.
    val regionCode = Locale.current.region
    if (regionCode == "US") {
        return stringResource(R.string.nux_phone_placeholder)
    }
    val exampleNumber = getExampleNumberForType(regionCode, PhoneNumberUtil.PhoneNumberType.MOBILE)
        ?: return stringResource(R.string.nux_phone_placeholder)
    return format(exampleNumber, PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL)
}

/**
 * Returns null for fragments that are not ConfigSource. Otherwise getValues() is cast without a
 * check, so wrong key types are not caught here.
 */
fun Fragment.extractExtras(): Map<String, Any?>? {
    @Suppress("UNCHECKED_CAST")
    return (this as? ConfigSource)?.getValues() as Map<String, Any?>?
}

/**
 * Walks from the fragment's root view up through its parents and stops at the first view whose id
 * is internal_bottom_sheet_container. It returns null when the fragment has no view yet or no
 * ancestor has that id. The matched view must be a FragmentContainerView, and
 * BottomSheetBehavior.from throws IllegalArgumentException if its layout params do not carry a
 * BottomSheetBehavior.
 */
fun Fragment.getBottomSheetBehavior(): BottomSheetBehavior<*>? {
    var b: View? = this.view
    do {
        if (b != null && b.id == R.id.internal_bottom_sheet_container) {
            return BottomSheetBehavior.from(b as FragmentContainerView)
        }
        val parent: ViewParent? = b?.parent
        // A parent that is not a View, such as the top of the view hierarchy, ends the walk.
        b = if (parent is View) parent else null
    } while (b != null)
    return null
}

/**
 * The success and failure callbacks are both built around the same CacheRef, so either outcome
 * acts on that one update.
 */
fun ApiRequest.applyRecomposeUpdate(update: CacheRef) {
    addCallbacks(onSuccess = FunctionReferenceAdapter(2, update), onFailure = MultiCallback(4, update))
}

/**
 * As above, both callbacks are built around the same CacheBatch.
 */
fun ApiRequest.applyCommitUpdate(update: CacheBatch<*, *>) {
    addCallbacks(onSuccess = FunctionReferenceAdapter(1, update), onFailure = VoteResponseHandler(update, 2))
}

// Copies the elements into a new array, growing it by half whenever the collection
// yields more elements than its reported size and trimming it when it yields fewer.
fun toObjectArray(collection: Collection<*>): Array<Any?> {
    // size only sets the first allocation; the loop trusts the iterator, so the result holds
    // exactly the elements iterated.
    val size = collection.size
    var result = emptyArray
    if (size != 0) {
        val iterator = collection.iterator()
        // A non-zero size with an iterator that is already exhausted still returns the shared
        // empty array.
        if (iterator.hasNext()) {
            result = arrayOfNulls<Any?>(size)
            var index = 0
            while (true) {
                val next = index + 1
                result[index] = iterator.next()
                if (next >= result.size) {
                    if (!iterator.hasNext()) {
                        return result
                    }
                    // Grows by about half: with next = 4 the new length is 13 ushr 1 = 6, and with
                    // next = 6 it is 9. If that result does not exceed next, the length jumps to
                    // Int.MAX_VALUE - 2. If next has already reached that limit, an
                    // OutOfMemoryError is thrown.
                    var newSize = (next * 3 + 1) ushr 1
                    if (newSize <= next) {
                        newSize = Int.MAX_VALUE - 2
                        if (next >= Int.MAX_VALUE - 2) {
                            throw OutOfMemoryError()
                        }
                    }
                    result = result.copyOf(newSize)
                } else if (!iterator.hasNext()) {
                    // Fewer elements than size: trim to the count actually read. For example, size
                    // 5 with 3 yielded returns a 3-slot copy.
                    return result.copyOf(next)
                }
                index = next
            }
        }
    }
    return result
}

// Fills the given array when it is large enough, otherwise a new array of its component type;
// a slot after the last element is set to null when the given array is used.
@Suppress("UNCHECKED_CAST")
fun toTypedArray(collection: Collection<*>, other: Array<Any?>): Array<Any?> {
    val size = collection.size
    var index = 0
    // An empty collection returns other itself, with its first slot set to null when it has one.
    if (size == 0) {
        if (other.isNotEmpty()) {
            other[0] = null
        }
    } else {
        val iterator = collection.iterator()
        if (iterator.hasNext()) {
            // other is filled in place only when it can hold size elements. Otherwise a new array
            // of other's runtime component type is created, so the result keeps that element type.
            var reusable: Array<Any?> = if (size <= other.size) {
                other
            } else {
                java.lang.reflect.Array.newInstance(other.javaClass.componentType, size) as Array<Any?>
            }
            while (true) {
                val next = index + 1
                reusable[index] = iterator.next()
                if (next >= reusable.size) {
                    if (!iterator.hasNext()) {
                        return reusable
                    }
                    // Same growth rule as toObjectArray. Growing copies the array, so once growth
                    // happens other is neither filled further nor returned.
                    var newSize = (next * 3 + 1) ushr 1
                    if (newSize <= next) {
                        newSize = Int.MAX_VALUE - 2
                        if (next >= Int.MAX_VALUE - 2) {
                            throw OutOfMemoryError()
                        }
                    }
                    reusable = reusable.copyOf(newSize)
                } else if (!iterator.hasNext()) {
                    // When other was filled, null is written just after the last element. For
                    // example, other of length 5 holding 3 elements gets other[3] = null, and
                    // other[4] is left as it was. A newly created array is trimmed to the count
                    // read instead.
                    if (reusable === other) {
                        other[next] = null
                        return other
                    }
                    return reusable.copyOf(next)
                }
                index = next
            }
        }
        // Reached only when size was non-zero but the iterator yielded nothing; other is then
        // treated like an empty result.
        if (other.isNotEmpty()) {
            other[0] = null
        }
    }
    return other
}

/**
 * Draws an indeterminate CircularProgressIndicator tinted with the wire_red colour.
 */
@Composable
fun DrawRedDot() {
    CircularProgressIndicator(color = colorResource(R.color.wire_red))
}

/**
 * Builds one styled line. For essential clusters it starts with a top-story label, preceded by a
 * small dot and drawn in wire_red only when the cluster is newly essential. Then come the article
 * count and, from two reads up, the read count, joined by bullet separators. For example, an
 * essential, not-new cluster with 3 articles and 5 reads gives: top story • 3 articles • 5 reads.
 */
@Composable
fun HeadlineClusterRow(cluster: HeadlineCluster) {
    val b = AnnotatedString.Builder()
    if (cluster.isEssential) {
        val highlighted = cluster.isNewEssential
        if (highlighted) {
            b.pushStyle(SpanStyle(color = colorResource(R.color.wire_red)))
            // pushStyle returns this style's index, and pop(b2) closes only the smaller font size.
            // So the dot is 12sp, while the red colour stays open over the label until the pop()
            // below.
            val b2 = b.pushStyle(SpanStyle(fontSize = 12.sp))
            try {
                b.append("\u2b24 ")
            } finally {
                b.pop(b2)
            }
        }
        b.append(stringResource(R.string.headline_top_story))
        // Tied to the same highlighted flag as the push, because pop() on a builder with no open
        // style throws IllegalStateException.
        if (highlighted) {
            b.pop()
        }
        b.append(" \u2022 ")
    }
    val size = cluster.articleIDs.size
    b.append(pluralStringResource(R.plurals.article_count, size, size))
    val readCount = cluster.numReads
    // Read counts of 0 or 1 are left out.
    if (readCount >= 2L) {
        b.append(" \u2022 ")
        val c2 = readCount.toInt()
        b.append(pluralStringResource(R.plurals.read_count, c2, c2))
    }
    Text(b.toAnnotatedString())
}

/**
 * The same count segment as in HeadlineClusterRow, without the top-story prefix.
 */
@Composable
fun ArticleCountLine(cluster: HeadlineCluster) {
    val b = AnnotatedString.Builder()
    val size = cluster.articleIDs.size
    b.append(pluralStringResource(R.plurals.article_count, size, size))
    val readCount = cluster.numReads
    if (readCount >= 2L) {
        b.append(" \u2022 ")
        val c2 = readCount.toInt()
        b.append(pluralStringResource(R.plurals.read_count, c2, c2))
    }
    Text(b.toAnnotatedString())
}

/**
 * Text longer than three lines is cut with an ellipsis, in the bodyLarge style.
 */
@Composable
fun LabeledText(
    text: String,
    modifier: Modifier = Modifier,
) {
    AppText(
        text = text,
        modifier = modifier,
        style = LocalAppTextStyles.current.bodyLarge,
        overflow = TextOverflow.Ellipsis,
        maxLines = 3,
    )
}

/**
 * Header, title and caption are each optional, and each one present is followed by a 4dp gap; a
 * message with only a title yields the title and one spacer. The caption's styled text is rebuilt
 * only when the caption string changes.
 */
@Composable
fun ReadingUpdateMessage(message: ReadingGameUpdateMessage) {
    message.header?.let {
        AppText(
            text = it,
            color = LocalAppColors.current.accentText,
            textAlign = TextAlign.Center,
            style = LocalAppTextStyles.current.captionRegular,
        )
        Spacer(modifier = Modifier.height(4.dp))
    }

    message.title?.let {
        AppText(
            text = it,
            textAlign = TextAlign.Center,
            style = LocalAppTextStyles.current.displayMedium,
        )
        Spacer(modifier = Modifier.height(4.dp))
    }
    message.caption?.let {
        val styledCaption = remember(it) { toStyledText(it, null) }
        Text(
            text = styledCaption,
            color = LocalAppColors.current.accentText,
            textAlign = TextAlign.Center,
        )
        Spacer(modifier = Modifier.height(4.dp))
    }
}

/**
 * Reading level summary for the given stats.
 */
@Composable
fun ReadingStatsSection(stats: ReadingStats) {
    Column(
        modifier = Modifier.fillMaxWidth(),
    ) {
        // nextLevel is recomputed only when stats changes by equality, not on every recomposition.
        val level = remember(stats) { stats.nextLevel() }
        ReadingStatsWindow(stats, level)
    }
}

/**
 * Stacks the update message, the level summary and a full-width done button, all centred;
 * onClickDone goes straight to the button.
 */
@Composable
fun showReadingResults(
    readingStats: ReadingStats,
    updateMessage: ReadingGameUpdateMessage,
    onClickDone: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        ReadingUpdateMessage(updateMessage)
        ReadingStatsSection(readingStats)
        PrimaryButton(
            text = stringResource(R.string.done),
            onClick = onClickDone,
            modifier = Modifier.fillMaxWidth(),
        )
    }
}

/**
 * The tint defaults to the current LocalContentColor, so callers that pass no colour get the
 * surrounding content colour. The whole row, icon and text, is the click target.
 */
@Composable
fun showTitledContent(
    painter: Painter,
    text: String,
    onClick: () -> Unit,
    tint: Color = LocalContentColor.current
) {
    Row(
        modifier = Modifier.clickable(onClick = onClick),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(painter = painter, contentDescription = null, modifier = Modifier.size(16.dp), tint = tint)
        Spacer(modifier = Modifier.size(3.dp))
        androidx.compose.material3.Text(text = text, style = LocalAppTextStyles.current.labelMedium)
    }
}

/**
 * Sets bodyMedium as the ambient text style so that MarkdownText uses it; onLinkClick may be null.
 */
@Composable
fun markdownBody(
    bodyMarkdown: String,
    modifier: Modifier = Modifier,
    onLinkClick: ((String) -> Unit)? = null,
) {
    androidx.compose.material3.ProvideTextStyle(LocalAppTypography.current.bodyMedium) {
        MarkdownText(modifier, bodyMarkdown, onLinkClick)
    }
}

/**
 * Shows the reading level and the streak side by side, each only when its data is present, so
 * neither, either or both may appear.
 */
@Composable
fun StatsHeader() {
    // The !! requires sessionHolder to hold a value here; otherwise this throws a
    // NullPointerException.
    var uiState = UserSessionLookup.sessionHolder.current!!
    val activity = stateHolder.current

    val stats = uiState.holder.gameManager.stats
    // The streak is kept in the game manager's bufferedStats (ResponseHandler2 15, the feed extras).
    val streak = uiState.holder.gameManager.bufferedStats.value as StreakStats?

    val onClickShield = FragmentTask(uiState, 20, activity)
    val onClickStreak = SheetLauncher(activity, 2)

    Row(verticalAlignment = Alignment.CenterVertically) {
        if (stats != null) {
            // The level model is remembered per stats value, and its colour per level model, so
            // the colour string is parsed once per change.
            val levelModel = remember(stats) {
                stats.toCardLevel()
            }
            val levelColor = remember(levelModel) {
                // android.graphics.Color.parseColor throws IllegalArgumentException for a string
                // it cannot parse.
                Color(android.graphics.Color.parseColor(levelModel.color))
            }

            showTitledContent(
                painterResource(R.drawable.shield_filled_rounded),
                levelModel.name,
                onClickShield,
                levelColor
            )
            // The gap is added only after the level, so a streak shown alone has no leading space.
            Spacer(modifier = Modifier.width(17.dp))
        }
        if (streak != null) {
            // streak.current is both the plural quantity (as Int) and the format argument. For
            // example, current = 5 selects the plural form for 5 and prints 5.
            showTitledContent(
                painterResource(R.drawable.bolt_filled_rounded),
                pluralStringResource(
                    R.plurals.streak_x_day_full,
                    streak.current.toInt(),
                    streak.current
                ),
                { onClickStreak.invoke() }
            )
        }
    }
}
