/*
 * Renders search entries as a lazy list of clickable rows and starts a background search over the
 * session's cached data. SearchResults turns the entry list into rows and substitutes a single
 * prompt row built from the query when the list is empty. SearchResultItem draws one row per entry
 * type and passes the clicked entry back to the caller. runSearch collects publishers, categories,
 * writers, users and the followed set from the session holder and queues a SearchResultsTask,
 * whose results come back through the callback. iconSize and spacing fix the leading element and
 * the gap for every drawn row kind.
 */
package app.search

import ai.zalvilix.wire.R
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.support.AppGlobals
import app.session2.UserSession
import app.ui.labels.verifiedBadgeLabel
import app.ui.sources.CategoryIcon
import app.ui.sources.PublisherAvatar
import app.ui.widgets.ButtonSize
import app.ui.widgets.LetterAvatar
import app.ui.widgets.UserAvatar
import app.ui.widgets.rippleColor
import kotlin.text.Regex

/**
 * Lays the rows out full width. The query is used only for the prompt row shown when the list is
 * empty.
 */
@Composable
fun SearchResults(query: String, results: List<SearchEntry>, onResultClicked: (SearchEntry) -> Unit) {
    LazyColumn(Modifier.fillMaxWidth()) {
        // With no results, the list holds only a prompt to search for the query; a single result
        // is listed on its own.
        when (results.size) {
            0 -> item { SearchResultItem(SearchPrompt(query), onResultClicked) }
             else -> items(results) {
                SearchResultItem(it, onResultClicked)
            }
        }
    }
}

/**
 * Draws one clickable row for an entry. The whole row, including its 8dp vertical padding, reports
 * the same entry back through onClick.
 */
@Composable
fun SearchResultItem(result: SearchEntry, onClick: (SearchEntry) -> Unit) {
    // Resources are read here because the prompt text needs getString with the query as a format
    // argument.
    val resources = LocalContext.current.resources
    // Entry types not matched below fall into the empty branch, so their row keeps its padding and
    // click but shows no content.
    Row(
        Modifier.fillMaxWidth()
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = rememberRipple(color = rippleColor()),
                onClick = { onClick(result) }
            )
            .padding(vertical = 8.dp),
        Arrangement.Start,
        Alignment.CenterVertically
    ) {
        // Each matched entry type gets a 40dp leading element, a 12dp gap and then text, so every
        // label starts 52dp from the row start.
        when (result) {
            is Category -> {
                CategoryIcon(result.categoryName, result.groupIcon, Modifier.size(iconSize))
                Spacer(Modifier.width(spacing))
                Text(
                    result.categoryName,
                    color = colorResource(id = R.color.text)
                )
            }

            is Publisher -> {
                // RoundedCornerShape with an Int takes a percentage, so the 40dp avatar gets
                // corners of 4 percent, about 1.6dp.
                PublisherAvatar(result.publisherName, result.faviconUrl, Modifier.size(iconSize), RoundedCornerShape(4))
                Spacer(Modifier.width(spacing))
                Text(result.publisherName, color = colorResource(id = R.color.text))
            }

            is WriterResult -> {
                LetterAvatar(result.avatarUrl, Modifier.size(iconSize))
                Spacer(Modifier.width(spacing))
                Column {
                    Text(
                        result.name,
                        color = colorResource(id = R.color.text),
                        fontWeight = FontWeight.SemiBold
                    )
                    // A writer without a description shows only the name. The verified flag
                    // reaches verifiedBadgeLabel only together with a description.
                    result.description?.let {
                        verifiedBadgeLabel(
                            result.isVerified,
                            it,
                            textStyle = LocalTextStyle.current,
                            color = colorResource(id = R.color.secondary_gray)
                        )
                    }
                }
            }

            is UserResult -> {
                UserAvatar(result.userId, ButtonSize.Medium, Modifier.size(iconSize), enabled = true)
                Spacer(Modifier.width(spacing))
                Column {
                    // The full name is the title when present; the username is then shown below it.
                    Text(
                        result.fullName ?: result.username ?: "",
                        color = colorResource(id = R.color.text),
                        fontWeight = FontWeight.SemiBold
                    )
                    // Skipped when fullName is null, because the username already fills the title.
                    // For example, with fullName null and username sam, the row shows a single
                    // line reading sam.
                    if (result.fullName != null) {
                        result.username?.let {
                            Text(it, color = colorResource(id = R.color.secondary_gray))
                        }
                    }
                }
            }

            is SearchPrompt ->{
                // The prompt icon sits in a 40dp box with no background and takes the same blue
                // tint as its text.
                Box(Modifier.size(iconSize), contentAlignment = Alignment.Center) {
                    Image(painterResource(id = R.drawable.search), null, colorFilter = ColorFilter.tint(colorResource(id = R.color.ios_system_blue) ))
                }
                Spacer(Modifier.width(spacing))
                Text(
                    resources.getString(R.string.search_prompt, result.query),
                    color = colorResource(id = R.color.ios_system_blue),
                    fontWeight = FontWeight.SemiBold
                )
            }
            is RecentClick -> {
                // Recent searches get a circular background with a smaller 18dp search icon
                // centred in it.
                Box(
                    Modifier.size(iconSize).background(colorResource(id = R.color.elevated_background), CircleShape),
                    contentAlignment = Alignment.Center
                ) {
                    Image(
                        painterResource(id = R.drawable.search), null,
                        colorFilter = ColorFilter.tint(colorResource(id = R.color.text)),
                        modifier = Modifier.size(18.dp)
                    )
                }
                Spacer(Modifier.width(spacing))
                Text(result.query, color = colorResource(id = R.color.text))
            }
            else -> {}
        }
    }
}

/**
 * Reads the session's cached data in this call, then queues a SearchResultsTask on
 * AppGlobals.scheduler. Results reach the caller only through callback, which is passed to the
 * task as onSearchComplete.
 */
fun runSearch(
    userSession: UserSession,
    query: String,
    re: Regex,
    followedOnly: Boolean,
    callback: ((List<Category>, List<Publisher>) -> Unit)
) {
    userSession.also {
        // toList copies publishers, categories and users into new lists before handoff, while
        // writers are passed on as the holder returns them.
        val publishers = it.holder.getPublishers().items.toList()
        val categories = it.holder.getCategories().items.toList()

        val writers = it.holder.getWriters().items

        // When the session's experiment flag is on, the task receives no users to search.
        val users = if (userSession.isExperimentEnabled()){
            emptyList()
        } else {
            it.holder.getUsers().items.toList()
        }

        // The current user's allFollowing set goes to the task unchanged, alongside the
        // followedOnly flag.
        val following =  it.holder.getCurrentUser().allFollowing
        AppGlobals.scheduler.execute(
            SearchResultsTask(
                users = users,
                followedOnly = followedOnly,
                publishers = publishers,
                following = following,
                splitRegex = re,
                writers = writers,
                categories = categories,
                onSearchComplete = callback,
                query = query
            )
        )
    }
}

/**
 * Shared by every drawn row kind in SearchResultItem as the size of the leading element and the
 * gap before its text.
 */
val iconSize = 40.dp
val spacing = 12.dp
