/*
 * Draws a contact's name with an optional count line under it, and opens a user's profile as a
 * bottom sheet from a fragment. Both text colours come from resources, so they follow the theme;
 * the profile helper passes only the user's id to the sheet factory.
 */
package ui

import ai.zalvilix.wire.R
import ai.zalvilix.wire.models.User
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.fragment.app.Fragment
import app.callbacks3.BottomSheetMode
import app.factory.newProfileSheetForUser
import components.smallFontSize
import navigation.navigator

/** A contact's [name], with its friend count ([count]) below it when there are any. */
@Composable
fun ContactNameLabel(name: String, count: Int, modifier: Modifier = Modifier) {
    Column(modifier) {
        Text(name, color = colorResource(R.color.text), fontWeight = FontWeight.SemiBold)
        // A zero or negative count leaves out the second line, so the label is one line tall.
        if (count > 0) {
            Text(
                count.toString(),
                color = colorResource(R.color.secondary_gray),
                fontSize = smallFontSize,
            )
        }
    }
}

/** Opens [user]'s profile sheet from this fragment. */
fun Fragment.showUserProfile(user: User) {
    navigator().navigate(newProfileSheetForUser(user.id), BottomSheetMode(false))
}
