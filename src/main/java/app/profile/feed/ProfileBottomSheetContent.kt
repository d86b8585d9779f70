/*
 * Renders the parts of a profile bottom sheet: the body, the content that picks between a user
 * profile view and the sheet's own rendering, and the top bar. The top bar always offers a close
 * button. When the shown user is not the session's current user, it adds a bell icon and an
 * overflow icon that opens a dropdown filled by the sheet's action menu. The expanded flag for
 * that dropdown is local remembered state, so it lasts across recompositions and is reset by
 * dismissal or by the menu's own close callback.
 */
package app.profile.feed

import ai.zalvilix.wire.R
import ai.zalvilix.wire.apiclient.ktx.SheetCloseButton
import ai.zalvilix.wire.apiclient.ktx.UserProfileView
import ai.zalvilix.wire.profile.bottomsheet.ProfileBottomSheet
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.DropdownMenu
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import app.modifiers.clickableArea
import app.profiles.ProfileArgs
import app.session2.UserSessionLookup

@Composable
fun ProfileBottomSheetBody(sheet: ProfileBottomSheet) {
    // Draws nothing when the sheet has no user; items state is cast to an untyped list for the
    // profile view.
    if (sheet.getUser() != null) {
        UserProfileView(ProfileArgs(sheet.getUser()), sheet.itemsState.value as List<*>)
    }
}

@Composable
fun ProfileBottomSheetContent(sheet: ProfileBottomSheet) {
    // A loaded user takes the Compose profile view inside a transparent, nested-scroll-aware
    // surface; otherwise the sheet renders its own content.
    val directUser = sheet.getUser()
    if (directUser != null) {
        Surface(
            modifier = Modifier
                .fillMaxSize()
                .nestedScroll(rememberNestedScrollInteropConnection()),
            color = Color.Transparent,
        ) {
            ProfileBottomSheetBody(sheet)
        }
    } else {
        sheet.renderContent()
    }
}

@Composable
fun ProfileBottomSheetTopBar(sheet: ProfileBottomSheet) {
    Box(
        modifier = Modifier
            .fillMaxWidth(1f)
            .padding(vertical = 0.dp)
    ) {
        Box(modifier = Modifier.align(Alignment.CenterStart)) {
            SheetCloseButton(onClick = { SheetActionLambda(sheet, 2).invoke() })
        }
        // With no user, user?.id is null, so the check below passes whenever the current user's id
        // is non-null and the controls still appear.
        val user = sheet.getUser()
        // The viewer's own profile gets no notification or menu controls
        if (user?.id != UserSessionLookup.requireUserSession(sheet).currentUser.id) {
            val menuExpanded = remember { mutableStateOf(false) }
            Box(
                modifier = Modifier.align(Alignment.CenterEnd),
                contentAlignment = Alignment.CenterEnd,
            ) {
                Row {
                    // True when the shown user follows the viewer, or when no user is loaded yet,
                    // e.g. getUser() null gives true here.
                    val primaryBadge =
                        sheet.getUser()?.followStatus?.followingViewer == true || sheet.getUser() == null
                    // Needs both a writer ID on the current user and a loaded author state.
                    val showSecondary =
                        UserSessionLookup.requireUserSession(sheet).currentUser.writerID != null && sheet.authorState.value != null
                    // Either condition alone is enough to show the bell, which fires sheet action
                    // 3.
                    if (showSecondary || primaryBadge) {
                        Icon(
                            painter = painterResource(R.drawable.bell),
                            contentDescription = null,
                            modifier = Modifier
                                .clickableArea(onClick = { SheetActionLambda(sheet, 3).invoke() })
                                .size(20.dp),
                        )
                    }
                    Spacer(modifier = Modifier.width(24.dp))
                    Icon(
                        painter = painterResource(R.drawable.more_vertical),
                        contentDescription = stringResource(R.string.generic_more_options_content_description),
                        modifier = Modifier
                            .clickableArea(onClick = { menuExpanded.value = true })
                            .size(20.dp),
                    )
                }
                // The offset places the menu 8dp below its anchor, on the app background colour
                // with square corners.
                DropdownMenu(
                    expanded = menuExpanded.value,
                    offset = DpOffset(0.dp, 8.dp),
                    modifier = Modifier.background(colorResource(R.color.background), RectangleShape),
                    onDismissRequest = { menuExpanded.value = false },
                ) {
                    // Items appear only for a loaded user; the lambda passed to ActionMenu closes
                    // the dropdown again.
                    sheet.getUser()?.let { sheet.ActionMenu(it) { menuExpanded.value = false } }
                }
            }
        }
    }
}
