/*
 * Runs a bottom-sheet screen for sharing an invite link and inviting device contacts: a search
 * field, four share actions, suggested users with follow buttons, and a contacts list filtered by
 * the search text. onCreate takes the link from the arguments, from a value cached on the user
 * session, or from a POST request, and it checks READ_CONTACTS, loading contacts when the
 * permission is already held. The composables read Compose state fields, so when the link, the
 * contacts or the query change, the affected parts redraw. Each share or invite tap logs an
 * analytics event first and then opens an app or copies to the clipboard.
 */
package ai.zalvilix.wire.invites

import ai.zalvilix.wire.R
import ai.zalvilix.wire.common.fragment.WireComposeFragment
import ai.zalvilix.wire.models.FollowSourceMapping
import ai.zalvilix.wire.models.User
import ai.zalvilix.wire.models.responses.InviteLinkCreateResponse
import analytics.eventTracker
import android.Manifest
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import coil.compose.AsyncImage
import app.ui.widgets.ButtonSize
import components.SmallButton
import app.ui.widgets.UserAvatar
import components.avatarColorRes
import components.smallFontSize
import contacts.ContactsFetchTask
import app.ui.DrawFollowButton as FollowButton
import app.invites.ContactDisplay
import app.invites.InviteLinkArgs
import invites.InviteVariant
import invites.ShareActivityType
import invites.getInviteLinkArgs
import app.ui.layout.rowPadding
import app.spacing.sheetPadding
import app.network.HttpMethod
import app.enums.ReferrerScreen
import app.ui.modifier.fillRemainingWidth
import app.session2.UserSessionLookup
import androidx.activity.result.contract.ActivityResultContracts
import app.ui.theme.SocialActionButton.SocialActionButton as AppTheme
import ui.ContactNameLabel
import ai.zalvilix.wire.common.navigation.findBottomSheetBehavior
import ai.zalvilix.wire.common.navigation.findBottomSheetHostState
import app.ui2.rippleClickable
import ui.showUserProfile
import app.users.displayName
import app.executor.ApiClient
import androidx.lifecycle.lifecycleScope

/**
 * Draws its UI through Content, configures its host bottom sheet in onViewReady, and loads data in
 * onCreate.
 */
class InvitesFragment : WireComposeFragment() {

    /**
     * Parsed once, on first access, from the fragment arguments, so it must not be read before
     * arguments are set; the accesses shown all run on the main thread, which is why no locking
     * mode is used.
     */
    private val args: InviteLinkArgs by lazy(LazyThreadSafetyMode.NONE) {
        requireArguments().getInviteLinkArgs()
    }

    /**
     * Compose snapshot state: writes from onCreate, from the permission callback or from the
     * contacts task make the composables that read these values recompose.
     */
    private var hasContactsPermission by mutableStateOf(false)
    private var permissionRequested by mutableStateOf(false)
    private var isSearching by mutableStateOf(false)
    private val selectedContact = mutableStateOf<ContactDisplay?>(null)
    private var contacts by mutableStateOf(emptyList<ContactDisplay>())
    private var suggestions by mutableStateOf(emptyList<User>())
    private val searchQuery = mutableStateOf("")
    /**
     * Stays null until onCreate fills it from the arguments, the session cache or the network
     * response; the share actions read whatever value it holds at tap time.
     */
    private val linkUrl: MutableState<String?> = mutableStateOf(null)

    // Contacts matching the current search query
    private val filteredContacts = derivedStateOf {
        // derivedStateOf reruns only when the query or contacts change; a blank query such as "  "
        // returns the whole list, otherwise the match is a case-insensitive substring, so "an"
        // keeps "Daniel" and "ANNA".
        val query = searchQueryOrEmpty()
        if (query.isBlank()) {
            contacts
        } else {
            contacts.filter { it.displayName.contains(query, ignoreCase = true) }
        }
    }

    /**
     * Registered as a property initializer, so it is in place during fragment creation as the
     * Activity Result API requires. On denial the flag stays false and the list keeps showing its
     * permission prompt.
     */
    private val contactsRequester = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted: Boolean ->
        hasContactsPermission = granted
        if (granted) {
            requestContacts()
        }
    }

    @Composable
    private fun UserRow(user: User) {
        // Tapping anywhere on the row opens the user's profile; the follow button records
        // FIND_FRIENDS as the referrer screen.
        Row(
            modifier = Modifier
                .rippleClickable(onClick = { showUserProfile(user) })
                .rowPadding(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Avatar
            UserAvatar(user.id, ButtonSize.Medium, Modifier.size(48.dp))

            Spacer(Modifier.width(12.dp))

            // Display name + username
            Column(modifier = fillRemainingWidth(Modifier)) {
                Text(
                    text = user.displayName().orEmpty(),
                    color = colorResource(R.color.text),
                    fontWeight = FontWeight.SemiBold
                )
                // The username is shown below only when a full name is set
                if (user.fullName != null) {
                    // Copied into a local so the null check narrows it to a non-null String for
                    // Text.
                    val username = user.username
                    if (username != null) {
                        Text(
                            text = username,
                            color = colorResource(R.color.secondary_gray),
                            fontSize = smallFontSize
                        )
                    }
                }
            }

            FollowButton(user.id, mapping = FollowSourceMapping(ReferrerScreen.FIND_FRIENDS))
        }
    }

    @Composable
    private fun ShareOptions() {
        // SpaceEvenly spreads the four actions across the row with equal gaps, including at both
        // ends.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .rowPadding(),
            horizontalArrangement = Arrangement.SpaceEvenly
        ) {
            // "smsto:" with no number opens the messaging app without a recipient; the link
            // travels in the "sms_body" extra.
            ActionOption(
                label = stringResource(R.string.message),
                icon = painterResource(R.drawable.message_circle),
                background = colorResource(R.color.ios_system_green),
                onClick = {
                    logLinkShared(ShareActivityType.MESSAGE)
                    launchIntent(
                        Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"))
                            .putExtra("sms_body", linkUrl.value)
                    )
                }
            )
            // Copying needs no intent, so launchIntent is skipped; if the clipboard service is
            // null, nothing is copied, though the event has already been logged.
            ActionOption(
                label = stringResource(R.string.copy_link),
                icon = painterResource(R.drawable.link),
                background = colorResource(R.color.secondary_gray),
                onClick = {
                    logLinkShared(ShareActivityType.COPY_LINK)
                    val clipboard = requireContext().getSystemService(ClipboardManager::class.java)
                    clipboard?.setPrimaryClip(ClipData.newPlainText(null, linkUrl.value))
                }
            )
            // "mailto:" with no address lets the user pick the recipient; the link goes in
            // EXTRA_TEXT as the body.
            ActionOption(
                label = stringResource(R.string.email),
                icon = painterResource(R.drawable.mail),
                background = colorResource(R.color.ios_system_blue),
                onClick = {
                    logLinkShared(ShareActivityType.EMAIL)
                    launchIntent(
                        Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
                            .putExtra(Intent.EXTRA_TEXT, linkUrl.value)
                    )
                }
            )
            // The only action with a custom tint; ACTION_SEND with text/plain is offered to any
            // app that accepts plain text.
            ActionOption(
                label = stringResource(R.string.share),
                icon = painterResource(R.drawable.share),
                background = colorResource(R.color.wash_4),
                tint = colorResource(R.color.secondary_gray),
                onClick = {
                    logLinkShared(ShareActivityType.SHARE)
                    launchIntent(
                        Intent(Intent.ACTION_SEND)
                            .setType("text/plain")
                            .putExtra(Intent.EXTRA_TEXT, linkUrl.value)
                    )
                }
            )
        }
    }

    @Composable
    private fun ContactRow(contact: ContactDisplay) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .sheetPadding(vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A contact photo, when present, is loaded asynchronously and cropped to a 48 dp
            // circle; otherwise initials are drawn.
            if (contact.photoUri != null) {
                // Use contact's photo
                AsyncImage(
                    model = contact.photoUri,
                    contentDescription = null,
                    modifier = Modifier
                        .size(48.dp)
                        .clip(CircleShape),
                    contentScale = ContentScale.Crop
                )
            } else {
                // Make a circle with initials
                val name = contact.displayName
                // Initials prefer family name then given name, e.g. family "Lee" and given "Ann"
                // give "LA". Otherwise the display name is split on single spaces: "Ann Lee" gives
                // "AL", "Cher" gives "C", and "Ann  Lee" splits to ["Ann", "", "Lee"], so the
                // empty second part is skipped and the result is "A". Code points are used so a
                // character outside the BMP is not cut in half.
                val builder = StringBuilder()
                val familyName = contact.familyName
                if (!familyName.isNullOrBlank()) {
                    builder.appendCodePoint(familyName.codePointAt(0))
                    val givenName = contact.givenName
                    if (!givenName.isNullOrBlank()) {
                        builder.appendCodePoint(givenName.codePointAt(0))
                    }
                } else if (name.isNotEmpty()) {
                    val nameParts = name.split(" ")
                    nameParts.firstOrNull()?.takeIf { it.isNotEmpty() }?.let {
                        builder.appendCodePoint(it.codePointAt(0))
                    }
                    nameParts.getOrNull(1)?.takeIf { it.isNotEmpty() }?.let {
                        builder.appendCodePoint(it.codePointAt(0))
                    }
                }
                val initials = builder.toString()

                Box(
                    modifier = Modifier
                        .size(48.dp)
                        .clip(CircleShape)
                        .background(colorResource(avatarColorRes(name)).copy(alpha = 0.2f)),
                    contentAlignment = Alignment.Center
                ) {
                    Text(initials, color = colorResource(avatarColorRes(contact.displayName)))
                }
            }

            Spacer(Modifier.width(12.dp))

            ContactNameLabel(
                name = contact.displayName,
                count = contact.friendCount,
                modifier = fillRemainingWidth(Modifier)
            )

            // Logged as MESSAGE, the same type as the generic message action.
            SmallButton(stringResource(R.string.invite), onClick = {
                logLinkShared(ShareActivityType.MESSAGE)
                launchIntent(
                    Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + contact.phoneNumber.orEmpty()))
                        .putExtra("sms_body", linkUrl.value)
                )
            })
        }
    }

    @Composable
    private fun ContactsList() {
        // Items are ordered as suggested users, then the permission prompt when needed, then the
        // filtered contacts.
        LazyColumn(modifier = Modifier.fillMaxSize()) {
            items(suggestions) { user ->
                UserRow(user)
            }
            // Without the contacts permission the list offers to ask for it.
            if (!hasContactsPermission) item {
                Column(Modifier.fillMaxWidth().rowPadding(), horizontalAlignment = Alignment.CenterHorizontally) {
                    Text(stringResource(R.string.invite_sheet_find_friends_share_contacts_rationale), color = colorResource(R.color.text))
                    Spacer(Modifier.height(8.dp))
                    // The result is delivered to contactsRequester, which loads the contacts if
                    // the permission is granted.
                    SmallButton(stringResource(R.string.invite_sheet_find_friends_share_contacts_button), onClick = {
                        contactsRequester.launch(Manifest.permission.READ_CONTACTS)
                    })
                }
            }
            // Reading filteredContacts.value during composition subscribes the list to it, so
            // typing in the search field re-filters the rows.
            items(filteredContacts.value) { contact ->
                ContactRow(contact)
            }
        }
    }

    @Composable
    private fun SearchField() {
        val focusManager = LocalFocusManager.current
        // Every keystroke writes searchQuery, which drives filteredContacts; any keyboard action
        // clears focus, and the focus listener mirrors that into isSearching.
        BasicTextField(
            value = searchQueryOrEmpty(),
            onValueChange = { searchQuery.value = it },
            modifier = Modifier.onFocusChanged { isSearching = it.isFocused },
            textStyle = TextStyle(color = colorResource(R.color.text)),
            keyboardOptions = KeyboardOptions.Default,
            keyboardActions = KeyboardActions(onAny = { focusManager.clearFocus() }),
            maxLines = 1,
            cursorBrush = SolidColor(colorResource(R.color.secondary_gray)),
            decorationBox = { innerTextField ->
                innerTextField()
            }
        )
    }

    @Composable
    private fun Section(
        modifier: Modifier = Modifier,
        content: @Composable ColumnScope.() -> Unit
    ) {
        // Adds 36 dp above and below, and caps the content at 320 dp wide, centred.
        Box(
            modifier = modifier.padding(vertical = 36.dp),
            contentAlignment = Alignment.Center
        ) {
            Column(
                modifier = Modifier.widthIn(max = 320.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                content()
            }
        }
    }

    /**
     * When an app resolves the intent it is started directly. Otherwise a
     * "invite_link_backup_picker_shown" event is logged with the source from the arguments, and
     * the intent is wrapped in the system chooser. Uses requireContext, so it must only be called
     * while attached.
     */
    fun launchIntent(
        intent: Intent
    ) {
        val context = requireContext()
        val session = UserSessionLookup.requireUserSession(this)
        val source = args.source
        if (intent.resolveActivity(context.packageManager) != null) {
            context.startActivity(intent)
        } else {
            // No app handles the intent directly, so fall back to the system chooser
            session.eventTracker.track(mapOf("source" to source), "invite_link_backup_picker_shown")
            context.startActivity(Intent.createChooser(intent, null))
        }
    }

    /**
     * Records "invite_link_shared" with the action type, the link as it is at that moment (null if
     * it has not arrived yet), and the source from the arguments.
     */
    private fun logLinkShared(activityType: ShareActivityType) {
        val session = UserSessionLookup.requireUserSession(this)
        val link = linkUrl.value
        val source = args.source
        session.eventTracker.track(
            mapOf(
                "activity_type" to activityType.value,
                "link" to link,
                "source" to source
            ),
            "invite_link_shared"
        )
    }

    override fun onViewReady() {
        // Does nothing when no sheet host is found; otherwise it sets the header mode, picks the
        // title from the variant (the when covers both variants), and adds a Done action whose
        // onSave pops this fragment off the back stack.
        findBottomSheetHostState()?.let { sheetState ->
            sheetState.setHeaderMode(0)
            sheetState.setTitle(
                when (args.variant) {
                    InviteVariant.INVITE_FRIENDS -> getString(R.string.invite_friends)
                    InviteVariant.FIND_FRIENDS -> getString(R.string.find_friends)
                }
            )
            sheetState.addAction(
                getString(R.string.done)
            )
            sheetState.onSave = {
                parentFragmentManager.popBackStack()
            }
        }

        // skipCollapsed makes the sheet go straight from expanded to hidden when dismissed.
        findBottomSheetBehavior()?.let { behavior ->
            behavior.skipCollapsed = true
        }
    }

    @Composable
    override fun Content() {
        AppTheme {
            // Stacked top to bottom: search field, share actions in a padded section, then the
            // scrolling list, which fills the remaining space.
            Column(
                modifier = Modifier.fillMaxSize()
            ) {
                SearchField()
                Section {
                    ShareOptions()
                }
                ContactsList()
            }
        }
    }

    @Composable
    fun ActionOption(
        label: String,
        icon: Painter,
        background: Color,
        tint: Color = colorResource(R.color.white),
        onClick: () -> Unit,
    ) {
        // remember keyed on onClick makes a new wrapper only when a different onClick instance is
        // passed.
        val handleClick = remember(onClick) { { onClick() } }
        Column(
            modifier = Modifier.rippleClickable(onClick = handleClick),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Box(
                modifier = Modifier
                    .size(60.dp)
                    .background(background, CircleShape),
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    painter = icon,
                    contentDescription = "$label Icon",
                    modifier = Modifier.size(30.dp),
                    tint = tint
                )
            }
            Spacer(Modifier.height(8.dp))
            Text(
                text = label,
                color = colorResource(R.color.secondary_gray)
            )
        }
    }

    /**
     * The query state starts as "" and is written only by the search field, so this returns the
     * raw current text.
     */
    fun searchQueryOrEmpty() = searchQuery.value

    /**
     * launchWhenCreated starts the fetch once the lifecycle reaches at least CREATED; the callback
     * replaces contacts wholesale, which refreshes filteredContacts and the list.
     */
    fun requestContacts() {
        permissionRequested = true
        val contactsProvider = lifecycleScope
        val activity = requireActivity()
        contactsProvider.launchWhenCreated(ContactsFetchTask(activity) { result: List<ContactDisplay> ->
            contacts = result
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A link passed in the arguments takes priority and skips the session cache and the
        // network.
        val inviteLink = args.link
        if (inviteLink != null) {
            linkUrl.value = inviteLink
        } else {
            val apiSession = UserSessionLookup.requireUserSession(this)
            // The link is cached on the session holder, so later openings reuse it without another
            // request.
            if (apiSession.holder.inviteLink == null) {
                val request = ApiClient.newRequest(apiSession)
                request.method = HttpMethod.POST
                request.path("/invites/link/create")
                request.responseClass = InviteLinkCreateResponse::class.java
                val call = request.build()
                // Two success callbacks: the second copies into linkUrl the holder value that the
                // first stores, so it relies on callbacks running in the order they were added. No
                // failure callback is added here, so on failure linkUrl stays null.
                call.addCallbacks(onSuccess = { response: InviteLinkCreateResponse ->
                    apiSession.holder.inviteLink = response.linkURL
                })
                call.addCallbacks(onSuccess = { _: InviteLinkCreateResponse -> linkUrl.value = apiSession.holder.inviteLink })
                call.enqueue(this)
            } else {
                linkUrl.value = apiSession.holder.inviteLink
            }
        }

        val context = requireContext()
        // Checked on every create; if the permission is already granted, contacts load at once and
        // the prompt item is not shown.
        hasContactsPermission = ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.READ_CONTACTS
        ) == PackageManager.PERMISSION_GRANTED
        if (hasContactsPermission) {
            requestContacts()
        }
    }
}
