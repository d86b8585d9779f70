@file:JvmName("ArticleComposablesKt")

package app.ui2

import ai.zalvilix.wire.models.Article
import ai.zalvilix.wire.models.PostChallenge
import ai.zalvilix.wire.models.Publisher
import ai.zalvilix.wire.models.StreakLevel
import ai.zalvilix.wire.models.StreakStats
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** This many sp as a TextUnit (Java sees its packed Long through intToSp(n)). */
val Int.intToSp: TextUnit
    @JvmName("intToSp") get() = this.sp

/** A TextUnit packed the way Compose packs it: the unit type bits (1L shl 32 sp, 2L shl 32 em) or'ed with the value's float bits. */
fun packTextUnit(unitType: Long, value: Float): Long = unitType or (value.toRawBits().toLong() and 0xFFFFFFFFL)

/** Follower and following counts side by side, each opening its list when clicked. */
@Composable
fun FollowCounts(followers: Long, following: Long, onFollowersClick: () -> Unit, onFollowingClick: () -> Unit) {
    Row {
        Text("$followers followers", Modifier.clickable(onClick = onFollowersClick))
        Spacer(Modifier.width(16.dp))
        Text("$following following", Modifier.clickable(onClick = onFollowingClick))
    }
}

/** An icon, a label and its value (in the packed colour [valueColor]) in one row; clicks call [onClick] when [enabled]. */
@Composable
fun showLabeledText(icon: Int, label: String, value: String, valueColor: Long, enabled: Boolean = true, onClick: () -> Unit = {}) {
    Row(Modifier.clickable(enabled = enabled, onClick = onClick), verticalAlignment = Alignment.CenterVertically) {
        Icon(painterResource(icon), contentDescription = null)
        Spacer(Modifier.width(8.dp))
        Text(label)
        Spacer(Modifier.width(8.dp))
        Text(value, color = Color(valueColor.toULong()))
    }
}

/** The first [count] items of [list] (all of them when shorter). */
fun <T> truncateList(count: Int, list: List<T>): List<T> = list.take(count)

/** One row of a list: [text], passed to [onClick] when tapped, in [textColor]. */
@JvmName("ArticleListItem") @Composable
fun ArticleListItem(text: String, onClick: (String) -> Unit, textColor: Color = Color.Unspecified) {
    Text(text, Modifier.fillMaxWidth().clickable { onClick(text) }.padding(12.dp), color = textColor)
}

/** The streak goal of a level, as a header. */
@Composable
fun StreakHeader(level: StreakLevel) {
    Text("${level.goal}-day streak")
}

/** Current and best streak. */
@Composable
fun StreakSummary(stats: StreakStats) {
    Column {
        Text("Current streak: ${stats.current}")
        Text("Best streak: ${stats.maxAchieved}")
    }
}

/** A banner with the current streak; tapping it calls [onClick] when [enabled]. */
@Composable
fun StreakBanner(stats: StreakStats, enabled: Boolean, onClick: () -> Unit) {
    Text("${stats.current}-day streak", Modifier.clickable(enabled = enabled, onClick = onClick).padding(12.dp))
}

/** The post challenges as a list of titles (a loading text while [loading]); a tap passes the challenge to [onClick]. */
@Composable
fun showChallengeList(challenges: List<PostChallenge>, loading: Boolean, onClick: (PostChallenge) -> Unit, modifier: Modifier = Modifier) {
    Column(modifier) {
        if (loading) Text("Loading\u2026")
        challenges.forEach { challenge -> Text(challenge.title, Modifier.clickable { onClick(challenge) }.padding(8.dp)) }
    }
}

/** A post challenge: title, subtitle, hashtag (tap passes it to [onHashtagClick]), its call-to-action button and a dismiss button. */
@JvmName("ChallengeCard") @Composable
fun ChallengeCard(challenge: PostChallenge, onJoin: () -> Unit, onDismiss: () -> Unit, onHashtagClick: (String) -> Unit, onClick: () -> Unit, modifier: Modifier = Modifier, joinEnabled: Boolean = true, backgroundColor: Color = Color.Unspecified) {
    Column(modifier.background(backgroundColor).clickable(onClick = onClick).padding(12.dp)) {
        Text(challenge.title)
        Text(challenge.subtitle)
        Text("#${challenge.hashtag}", Modifier.clickable { onHashtagClick(challenge.hashtag) })
        Row {
            TextButton(onClick = onJoin, enabled = joinEnabled) { Text(challenge.buttonCta) }
            TextButton(onClick = onDismiss) { Text("Dismiss") }
        }
    }
}

/** An article's title over its publisher's title. */
@Composable
fun ArticleItem(article: Article, publisher: Publisher, modifier: Modifier = Modifier) {
    Column(modifier) {
        Text(article.title)
        Text(publisher.title)
    }
}

/** A title that calls [onClick] when tapped. */
@Composable
fun TextTitle(title: String, onClick: () -> Unit, modifier: Modifier = Modifier) {
    Text(title, modifier.clickable(onClick = onClick))
}
