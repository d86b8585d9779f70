/*
 * Shows the settings screen of one group thread as a Compose list: avatar, editable name, push
 * notification level, and the other members, each with a follow button. The thread is looked up on
 * every composition from the session's app state, using the id in the "params" argument, and
 * nothing is drawn if that lookup fails. Avatar changes go through uploadAvatar, which sets the
 * fragment-level uploading flag read by the avatar section and writes the returned thread back
 * into app state. The toolbar, set up in onViewReady, offers leaving the group, and the members
 * header opens a sheet for adding people.
 */
package ai.zalvilix.wire.threads.groups

import ai.zalvilix.wire.R
import ai.zalvilix.wire.common.fragment.WireComposeFragment
import ai.zalvilix.wire.models.FollowSourceMapping
import ai.zalvilix.wire.models.Thread
import ai.zalvilix.wire.models.User
import ai.zalvilix.wire.models.responses.ThreadResponse
import analytics.TrackedScreen
import android.view.Menu
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.core.view.isGone
import app.network.HttpMethod
import app.ui.DrawFollowButton as FollowButton
import avatars.ThreadAvatar
import androidx.compose.material3.TextButton
import app.users.displayName
import app.ui.widgets.ButtonSize as AvatarSize
import components.DefaultFontSize
import androidx.compose.material3.CircularProgressIndicator
import app.ui.widgets.UserAvatar
import design.bodyTextStyle
import images.rememberPhotoCaptureLauncher
import images.rememberPhotoPickerLauncher
import menu.LeaveGroupMenuItemListener
import modifiers.defaultPadding
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import session.userSession as readUserSession
import spacing.fillRemainingSpace
import ui.topBar as toolBar
import app.enums.ReferrerScreen as FollowSource
import app.enums.ShareVisibility as PushNotificationSetting
import views.auxiliaryView
import androidx.core.os.BundleCompat
import app.threads.avatar.ThreadParams
import app.threads.avatar.DeferredGroupAction
import app.feed3.ActionRunner
import app.callbacks3.BottomSheetArgs as SheetPresentation
import navigation.navigator
import unnamed.AddPeopleToGroupFragment
import androidx.core.os.bundleOf
import app.threads.avatar.AvatarMenuContent
import java.io.File

class ThreadManagerFragment : WireComposeFragment(), TrackedScreen {
    /**
     * Name under which this screen reports itself through TrackedScreen.
     */
    override val screenName: String = "thread_manager_view"

    /**
     * Parsed once on first access, without synchronization because of LazyThreadSafetyMode.NONE.
     * It throws if the fragment has no arguments or if "params" is absent, rather than yielding
     * null.
     */
    internal val argsLazy = lazy(LazyThreadSafetyMode.NONE) { BundleCompat.getParcelable(requireArguments(), "params", ThreadParams::class.java)!! }

    /**
     * One file name is given to both the camera and picker launchers, so both write the picked or
     * captured image under the same name before it is uploaded.
     */
    private val avatarFileName = "group_thread_avatar.jpg"

    /**
     * Supplies no extra values for the tracked screen.
     */
    override fun getValues(): Map<String, Any?>? = null

    // True while a new group avatar is being uploaded
    private val uploadingState = mutableStateOf(false)

    /**
     * Configures the host toolbar and hides the auxiliary view; both are nullable, so either step
     * is skipped when absent.
     */
    override fun onViewReady() {
        toolBar?.apply {
            setTitle(R.string.group_settings_title)
            // This is the only item added, with Menu.NONE for group, id and order, so the listener
            // set below handles any click on it.
            menu.add(Menu.NONE, Menu.NONE, Menu.NONE, R.string.group_settings_leave_group)
            setOnMenuItemClickListener(LeaveGroupMenuItemListener(this@ThreadManagerFragment))
        }

        auxiliaryView?.isGone = true
    }

    @Composable
    override fun Content() {
        // Not remembered, so each recomposition reads the current entry for this id, including one
        // replaced after an avatar upload.
        val thread: Thread? = readUserSession().appState.threads.byId[argsLazy.value.threadId]

        if (thread != null) {
            LazyColumn(modifier = Modifier.defaultPadding()) {
                item { ThreadAvatarSection(thread) }
                item { ThreadNameSection(thread) }
                item { PushNotificationsSection(thread) }
                item { MembersHeader(thread) }
                // One row per other member; MembersHeader counts this same list.
                items(thread.otherMembers) { user -> MemberRow(user) }
            }
        }
    }

    @Composable
    private fun ThreadAvatarSection(thread: Thread) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier.fillMaxWidth().defaultPadding()
        ) {
            // Kept as a state object, not only as a delegate, so it can be handed to
            // AvatarMenuContent below.
            val photoOptions = remember { mutableStateOf(false) }
            var showPhotoOptions by photoOptions
            // Both launchers pass the resulting file to uploadAvatar; only the capture launcher
            // also gets a callback that clears the uploading flag.
            val photoCapture = rememberPhotoCaptureLauncher(
                avatarFileName,
                { file -> uploadAvatar(file) },
                { uploadingState.value = false }
            )
            val photoPicker = rememberPhotoPickerLauncher(avatarFileName, {}, { file -> uploadAvatar(file) })
            val avatarSize = 96.dp

            Box(modifier = Modifier.size(avatarSize), contentAlignment = Alignment.Center) {
                // The spinner replaces the avatar at the same 96 dp size, so the layout does not
                // shift while an upload runs.
                if (uploadingState.value) {
                    CircularProgressIndicator(Modifier.size(avatarSize))
                } else {
                    ThreadAvatar(thread, AvatarSize.Large, avatarSize)
                }
            }

            Box {
                TextButton(onClick = { showPhotoOptions = true }) {
                    Icon(Icons.Default.Edit, contentDescription = null)
                }
                // The menu background uses the elevated card color in dark theme and the plain
                // background color otherwise.
                DropdownMenu(
                    expanded = showPhotoOptions,
                    onDismissRequest = { showPhotoOptions = false },
                    modifier = Modifier.background(
                        colorResource(
                            if (isSystemInDarkTheme()) R.color.elevated_card_background else R.color.background
                        )
                    )
                ) {
                    // Each item closes the menu before launching, so the menu is not left open
                    // behind the camera, picker or emoji sheet.
                    AvatarMenuContent(this@ThreadManagerFragment, thread, photoOptions, photoCapture, photoPicker)
                }
            }
        }
    }

    @Composable
    private fun ThreadNameSection(thread: Thread) {
        Row(modifier = Modifier.defaultPadding(horizontal = 0.dp)) {
            Text(
                text = stringResource(R.string.name),
                color = colorResource(R.color.text),
                fontSize = DefaultFontSize,
                fontWeight = FontWeight.SemiBold
            )
            Spacer(Modifier.width(8.dp))

            // Seeded from the thread's display name; remember keeps typed text across
            // recompositions, and the state object is passed to DeferredGroupAction on dispose.
            val nameState = remember { mutableStateOf(thread.displayName) }
            var name by nameState
            val keyboardController = LocalSoftwareKeyboardController.current
            val focusManager = LocalFocusManager.current

            // Typing only updates the local state and sends nothing; Done hides the keyboard and
            // clears focus without committing.
            BasicTextField(
                value = name,
                onValueChange = { name = it },
                modifier = fillRemainingSpace(Modifier),
                textStyle = TextStyle(color = colorResource(R.color.text), fontSize = DefaultFontSize),
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                keyboardActions = KeyboardActions(onDone = {
                    keyboardController?.hide()
                    focusManager.clearFocus()
                }),
                singleLine = true,
                cursorBrush = SolidColor(colorResource(R.color.secondary_gray))
            )

            // Keyed on Unit, so it runs once when the row enters composition and resets the field
            // to the thread's display name.
            LaunchedEffect(Unit) {
                name = thread.displayName
            }
            // Leaving the screen commits an edited name (DeferredGroupAction mode 0).
            DisposableEffect(Unit) {
                // The state is read at dispose time, so the last typed text is used. In a
                // LazyColumn the item can also leave composition when scrolled out of view, not
                // only when the screen closes.
                onDispose { DeferredGroupAction(thread, this@ThreadManagerFragment, nameState, 0).dispose() }
            }
        }
    }

    @Composable
    private fun PushNotificationsSection(thread: Thread) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = stringResource(R.string.group_settings_push_notifications_title),
                color = colorResource(R.color.text),
                fontSize = DefaultFontSize,
                fontWeight = FontWeight.SemiBold
            )
            Spacer(fillRemainingSpace(Modifier))

            val showOptionsState = remember { mutableStateOf(false) }
            var showOptions by showOptionsState

            Box {
                // The button label shows the thread's current level, through the same mapping as
                // the menu items.
                TextButton(onClick = { showOptions = true }) {
                    Text(pushNotificationLabel(thread.notificationLevel))
                }
                DropdownMenu(
                    expanded = showOptions,
                    onDismissRequest = { showOptions = false }
                ) {
                    // Each enum entry becomes one item, in declaration order.
                    PushNotificationSetting.values().forEach { setting ->
                        DropdownMenuItem(
                            text = { Text(pushNotificationLabel(setting)) },
                            // Posts the level and closes the menu (ActionRunner kind 5).
                            onClick = { ActionRunner(this@ThreadManagerFragment, thread, setting, showOptionsState, 5).invoke() }
                        )
                    }
                }
            }
        }
    }

    @Composable
    private fun MembersHeader(thread: Thread) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier.defaultPadding(horizontal = 0.dp)
        ) {
            // The member count serves both to choose the plural form and as the format argument;
            // with 3 other members, 3 is passed twice.
            Text(
                text = pluralStringResource(
                    R.plurals.thread_group_member_count,
                    thread.otherMembers.size,
                    thread.otherMembers.size
                ),
                modifier = fillRemainingSpace(Modifier),
                style = bodyTextStyle()
            )
            // Opens the add-people sheet for this thread.
            TextButton(onClick = { openAddPeople() }) {
                Icon(Icons.Default.Add, contentDescription = stringResource(R.string.group_settings_add_people))
            }
        }
    }

    @Composable
    private fun MemberRow(user: User) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier.defaultPadding(horizontal = 0.dp)
        ) {
            // Tapping a member's avatar does nothing on this screen.
            UserAvatar(user.id, AvatarSize.Medium, Modifier.size(44.dp), onClick = {})
            Spacer(Modifier.width(8.dp))
            Text(
                text = user.displayName().orEmpty(),
                modifier = fillRemainingSpace(Modifier),
                style = bodyTextStyle()
            )
            // Passes THREAD_MEMBERS as the follow source mapping for follows made from this list.
            FollowButton(
                user.id,
                mapping = FollowSourceMapping(FollowSource.THREAD_MEMBERS)
            )
        }
    }

    /**
     * Composable because stringResource needs composition. The when has no else branch, so a new
     * enum entry will not compile until it is given a label.
     */
    @Composable
    private fun pushNotificationLabel(setting: PushNotificationSetting): String =
        stringResource(
            when (setting) {
                PushNotificationSetting.ALL -> R.string.group_settings_push_notifications_everything
                PushNotificationSetting.SHARES -> R.string.group_settings_push_notifications_article_shares
                PushNotificationSetting.NONE -> R.string.group_settings_push_notifications_disabled
            }
        )

    /**
     * Sends the image as the thread's new avatar and tracks the upload through uploadingState,
     * which the avatar section reads to show its spinner.
     */
    private fun uploadAvatar(image: File) {
        // Set before the request is built, so the spinner appears immediately.
        uploadingState.value = true

        val userSession = readUserSession()
        val threadId = argsLazy.value.threadId

        // A single form part named "image", with file name "image.jpg", carries the file's bytes
        // with an image/jpg media type.
        val body = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("image", "image.jpg", image.asRequestBody("image/jpg".toMediaType()))
            .build()

        // POSTs to the thread's avatar_photo path and parses the reply as a ThreadResponse.
        val call = userSession.newRequest()
            .method(HttpMethod.POST)
            .responseClass(ThreadResponse::class.java)
            .path("/threads/$threadId/avatar_photo")
            .body(body)
            .build()

        // The first callback set writes the returned thread into app state, where Content looks it
        // up.
        call.addCallbacks(onComplete = { response: ThreadResponse -> userSession.appState.threads.apply(response.thread) })
        // The second set clears the flag on both success and error, so the spinner does not stay
        // up after a failed upload.
        call.addCallbacks(
            onSuccess = { uploadingState.value = false },
            onError = { uploadingState.value = false },
            onComplete = {}
        )
        call.enqueue(null)
    }

    /** Opens the add-people sheet for this thread (its arguments under "params", as it reads them). */
    private fun openAddPeople() {
        // The new fragment receives the same ThreadParams under the same "params" key this
        // fragment reads.
        val fragment = AddPeopleToGroupFragment().apply { arguments = bundleOf("params" to argsLazy.value) }
        navigator().navigate(fragment, SheetPresentation(true))
    }

    companion object {
        private const val DEFAULT_VALUE = 0
    }
}
