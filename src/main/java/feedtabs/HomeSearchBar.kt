/*
 * Lays out the home header as one row: a search pill that takes all leftover width, and a
 * fixed-size bell icon after it. A tap on the pill sets the fragment's searchController visible.
 * The bell's click goes through FunctionReferenceAdapter built with the fragment, so this
 * composable holds no state of its own.
 */
package feedtabs

import ai.zalvilix.wire.R
import ai.zalvilix.wire.feed.HomeFragment
import app.callbacks3.FunctionReferenceAdapter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** The home header: the search field (a tap opens [fragment]'s search screen) and the bell that opens the notification centre. */
@Composable
fun HomeSearchBar(fragment: HomeFragment) {
    // The outer row fills the width and centres the pill and the bell vertically.
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
    // Modifier order matters here. The outer padding comes before the background, so the grey pill
    // is inset from the edges. The clickable comes after the background, so only the pill takes
    // taps. The inner padding spaces the icon and text inside the pill.
    Row(
        modifier = Modifier
            .weight(1f)
            .padding(horizontal = 16.dp, vertical = 6.dp)
            .background(Color(0xFFF0F0F0), RoundedCornerShape(20.dp))
            .clickable { fragment.searchController.setVisible(true) }
            .padding(horizontal = 12.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // There is no description because the "Search" text beside it already labels the pill.
        Icon(Icons.Filled.Search, contentDescription = null, modifier = Modifier.size(20.dp), tint = Color.Gray)
        Text("Search", modifier = Modifier.padding(start = 8.dp), color = Color.Gray)
    }
    // The end padding comes before size and clickable, so the tap area is the 24dp icon itself and
    // not the 16dp gap.
    Icon(
        painterResource(R.drawable.bell),
        contentDescription = stringResource(R.string.notification_center_title),
        modifier = Modifier.padding(end = 16.dp).size(24.dp).clickable(onClick = FunctionReferenceAdapter(5, fragment)),
    )
    }
}
