package app.article2

import ai.zalvilix.wire.models.Publisher
import ai.zalvilix.wire.models.ReadingLevel
import ai.zalvilix.wire.models.ReadingStats
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TextField
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.fragment.app.Fragment
import app.compat.composeIn
import com.google.android.material.appbar.MaterialToolbar
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** A packed Compose colour (Color.value as Long) back as a Color; 0 (Unspecified's bits are 16) stays as given. */
private fun packed(value: Long): Color = Color(value.toULong())

/** The verified mark beside a name: drawn only when [verified], in the packed colour [tint]. */
@Composable
fun verifiedBadge(verified: Boolean, tint: Long) {
    if (verified) Text("\u2713", color = packed(tint))
}

/** A value with its label, the value in the packed colour [color]: "label: value" as one line. */
@Composable
fun labeledValue(color: Long, text: String) {
    Text(text, color = packed(color))
}

/** The reader's level and how far the reads in the window are towards its goal. */
@Composable
fun ReadingStatsSection(stats: ReadingStats, level: ReadingLevel? = null) {
    Column {
        if (level != null) Text(level.name)
        Text(if (level != null) "${stats.numReadsInWindow} / ${level.goal} reads" else "${stats.numReadsInWindow} reads")
    }
}

/** The reads counted in the current window, with the level being worked towards under it. */
@Composable
fun ReadingStatsWindow(stats: ReadingStats, level: ReadingLevel? = null) {
    Column {
        Text("${stats.numReadsInWindow} reads this week")
        if (level != null) Text("Next level: ${level.name}")
    }
}

/** A loading placeholder: [lines] bars of [widthFraction] of the width in the packed colour [color]. */
@Composable
fun PlaceholderRow(modifier: Modifier = Modifier, lines: Int, widthFraction: Float, color: Long) {
    Column(modifier) {
        repeat(lines) {
            Box(Modifier.fillMaxWidth(widthFraction).height(12.dp).background(packed(color)))
            Spacer(Modifier.height(4.dp))
        }
    }
}

/** A label over its styled value; the label in [labelColor], the value in [valueColor] (or [disabledColor] when not [enabled]). */
@Composable
fun LabeledText(label: String, value: AnnotatedString, labelColor: Long, valueColor: Long, disabledColor: Long, enabled: Boolean) {
    Column {
        Text(label, color = packed(labelColor))
        Text(value, color = packed(if (enabled) valueColor else disabledColor))
    }
}

/** An icon-sized round button showing [contentDescription]'s first letter; disabled buttons ignore clicks. */
@Composable
fun TintedIconButton(color: Long, contentDescription: String, enabled: Boolean, onClick: () -> Unit, modifier: Modifier = Modifier, size: Float = 40f, contentColor: Long = color, backgroundColor: Long = 0L) {
    Box(modifier.size(size.dp).background(packed(backgroundColor)).clickable(enabled = enabled, onClick = onClick), contentAlignment = Alignment.Center) {
        Text(contentDescription.take(1), color = packed(if (enabled) contentColor else color))
    }
}

/** One vote button: pressing it votes the opposite of [voted] (null = no vote yet votes true). */
@Composable
fun VoteButton(voted: Boolean?, onVote: (Boolean) -> Unit, color: Long = 0L, content: @Composable () -> Unit = {}) {
    Box(Modifier.clickable { onVote(voted != true) }.background(packed(color)).padding(8.dp)) { content() }
}

/** Up and down votes and the net score of an article in one row. */
@Composable
fun ArticleVoteSummary(upvotes: Long, downvotes: Long, score: Long, modifier: Modifier = Modifier) {
    Row(modifier) {
        Text("\u25B2 $upvotes")
        Spacer(Modifier.width(8.dp))
        Text("\u25BC $downvotes")
        Spacer(Modifier.width(8.dp))
        Text("$score")
    }
}

/** A container with a close button above its content; the close button calls [onDismiss] when [dismissible]. */
@Composable
fun dismissibleContainer(onDismiss: () -> Unit, modifier: Modifier = Modifier, dismissible: Boolean = true, content: @Composable ColumnScope.() -> Unit) {
    Column(modifier) {
        if (dismissible) TextButton(onClick = onDismiss, modifier = Modifier.align(Alignment.End)) { Text("\u2715") }
        content()
    }
}

/** The "account created" screen: a message and a continue button. */
@Composable
fun AccountCreatedContent(onContinue: () -> Unit) {
    Column {
        Text("Account created")
        TextButton(onClick = onContinue) { Text("Continue") }
    }
}

/** A publisher's title and description with a follow/unfollow button; blocked publishers show "Blocked". */
@Composable
fun publisherRow(publisher: Publisher, following: Boolean, blocked: Boolean, onToggle: (Publisher) -> Unit) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Column(Modifier.weight(1f)) {
            Text(publisher.title)
            publisher.description?.let { Text(it) }
        }
        if (blocked) Text("Blocked") else TextButton(onClick = { onToggle(publisher) }) { Text(if (following) "Following" else "Follow") }
    }
}

/** The host activity's toolbar (the first MaterialToolbar in its views), or null when the fragment is detached or there is none. */
fun findToolbar(fragment: Fragment): MaterialToolbar? = fragment.activity?.window?.decorView?.let(::firstToolbar)

/** Depth-first search of [view] and its children for a MaterialToolbar. */
private fun firstToolbar(view: View): MaterialToolbar? =
    view as? MaterialToolbar ?: (view as? ViewGroup)?.children?.firstNotNullOfOrNull(::firstToolbar)

/** The host activity's toolbar, as findToolbar(this). */
@JvmName("findToolbarOf")
fun Fragment.findToolbar(): MaterialToolbar? = findToolbar(this)

/** Helpful / not helpful votes side by side; the chosen one ([voteState]) is marked, and a press reports its vote. */
@JvmName("VoteButtons") @Composable
fun VoteButtons(voteState: Boolean?, onVote: (Boolean) -> Unit, backgroundColor: Color = Color.Unspecified, modifier: Modifier = Modifier) {
    Row(modifier.background(backgroundColor)) {
        TextButton(onClick = { onVote(true) }) { Text(if (voteState == true) "\u25B2 Helpful" else "\u25B3 Helpful") }
        TextButton(onClick = { onVote(false) }) { Text(if (voteState == false) "\u25BC Not helpful" else "\u25BD Not helpful") }
    }
}

/** The "Read more" link under a shortened text. */
@Composable
fun readMore(modifier: Modifier = Modifier) {
    Text("Read more", modifier)
}

/** A clickable card frame (decompiled argument order: changed, default, composer, modifier, onClick); no onClick leaves it inert. */
fun clickableCard(changed: Int, default: Int, composer: Composer, modifier: Modifier?, onClick: (() -> Unit)?) =
    composer.composeIn { Box((modifier ?: Modifier).fillMaxWidth().clickable(enabled = onClick != null) { onClick?.invoke() }.padding(16.dp)) }

/** A reading level's name, marked when [selected], with its count when given. */
@Composable
fun ReadingLevelLabel(level: ReadingLevel, selected: Boolean, count: Int?) {
    Row {
        Text(if (selected) "\u2022 ${level.name}" else level.name)
        if (count != null) Text(" ($count)")
    }
}

/** The display-name field of the profile editor. */
@Composable
fun DisplayNameField(name: String, onNameChange: (String) -> Unit, enabled: Boolean) {
    TextField(value = name, onValueChange = onNameChange, enabled = enabled, label = { Text("Display name") })
}

/** A group of articles' title with its date (as yyyy-MM-dd). */
@Composable
fun articleGroupHeader(title: String, date: Date, modifier: Modifier = Modifier) {
    Row(modifier) {
        Text(title, Modifier.weight(1f))
        Text(SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date))
    }
}

/** The profile photo section: the "Edit photo" action, enabled or not. */
@Composable
fun EditPhotoSection(enabled: Boolean) {
    TextButton(onClick = {}, enabled = enabled) { Text("Edit photo") }
}

/** The simple name of the object's class, as a reflection-free label. */
val Any.classSimpleName: String get() = this::class.java.simpleName
