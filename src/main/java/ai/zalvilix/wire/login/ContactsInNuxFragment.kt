/*
 * Runs an onboarding step that matches the user's address book against the service and shows the
 * matches. Three Compose state fields drive Content: a spinner while contacts load, a prompt to
 * grant the contacts permission (or to open app settings), an empty-result card, or the list of
 * returned user ids. Loading starts from onStart when the permission is already held, or from the
 * permission callback on a grant. Contacts are read through TaskRunner, then uploaded, and the
 * reply fills the contacts state. onViewReady watches that state to switch the toolbar button
 * between Skip and Continue.
 */
package ai.zalvilix.wire.login

import addressbook.ContactsReader
import ai.zalvilix.wire.R
import ai.zalvilix.wire.common.fragment.WireComposeFragment
import android.Manifest
import android.content.pm.PackageManager
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import api.contactsUploadRequest
import app.session2.requireUserSession as dependencies
import app.host.findToolbar
import fragments.openAppSettings
import fragments.setComposeContent
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import permissions.PermissionState
import permissions.registerPermissionRequest
import app.analytics.analyticsFor as analytics
import nux.nuxNavigator
import tasks.TaskRunner
import ui.BodyLineHeight
import design.PrimaryButton
import ui.ToolbarTitle
import design.bodyTextStyle as bodyStyle
import modifiers.contentPadding
import design.titleStyle

/**
 * Onboarding step prompting the user to find friends in their contacts.
 * Requests READ_CONTACTS permission and displays the matched contacts list.
 * Handles permission denial with a settings redirect path.
 */
class ContactsInNuxFragment : WireComposeFragment() {
    /**
     * Stays null until the launcher reports a result. Only DENIED_AUTOMATICALLY changes the
     * prompt, turning its button into a link to app settings.
     */
    private val permissionState = mutableStateOf<PermissionState?>(null)
    /**
     * True while contacts are read and uploaded. Content shows the spinner while it is set, and
     * loadContacts uses it to refuse a second start.
     */
    private val permissionRequested = mutableStateOf(false)

    /**
     * Null means nothing has loaded yet, so the start prompt shows. An empty list covers both no
     * matches and a failed upload. Any non-null value turns the toolbar label into Continue.
     */
    private val contacts = mutableStateOf<List<String>?>(null)

    /**
     * Stores every result so Content recomposes with the new state. Only GRANTED logs an event and
     * starts loading.
     */
    private val permissionLauncher = registerPermissionRequest(this) { state ->
        permissionState.value = state
        if (state == PermissionState.GRANTED) {
            analytics(dependencies(this)).sendEvent(emptyMap<String, Any?>(), "nux_step_contacts_permission_granted")
            loadContacts()
        }
    }

    @Composable
    private fun renderPlaceholder() {
        Box(
            modifier = Modifier.fillMaxSize().contentPadding(),
            contentAlignment = Alignment.Center,
        ) {
            CircularProgressIndicator(
                modifier = Modifier.size(24.dp),
                color = colorResource(id = R.color.secondary_gray),
            )
        }
    }


    @Composable
    fun renderContactsList() {
        // Each row gets the contact's user id together with the current user's id.
        val currentUserId = dependencies(this).currentUser.id
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            state = rememberLazyListState(),
        ) {
            // orEmpty only guards the type, since Content calls this only for a non-null,
            // non-empty list.
            items(contacts.value.orEmpty()) { userId ->
                ContactRow(userId, currentUserId, this@ContactsInNuxFragment)
            }
        }
    }

    @Composable
    private fun showPromptCard(title: String, subtitle: String, ctaTitle: String, ctaAction: () -> Unit) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .contentPadding(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Column(
                modifier = Modifier.fillMaxWidth(0.8f),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(
                    text = title,
                    style = titleStyle(),
                )
                Spacer(modifier = Modifier.height(16.dp))
                Text(
                    text = subtitle,
                    textAlign = TextAlign.Center,
                    lineHeight = BodyLineHeight,
                    style = bodyStyle(),
                )
                Spacer(modifier = Modifier.height(32.dp))
                PrimaryButton(ctaTitle, ctaAction, Modifier.fillMaxWidth(), true)
            }
        }
    }

    override fun onStart() {
        super.onStart()

        // This check runs on every start, including a return from app settings. A held permission
        // loads without a prompt, and the guard in loadContacts stops any repeat.
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
            loadContacts()
        }
    }

    private fun loadContacts() {
        // Once any list is stored, even an empty one after an error, later starts return here. A
        // failed upload is therefore not retried on this screen.
        if (permissionRequested.value || contacts.value != null) return

        // Set before the read starts so Content shows the spinner at once and a call
        // arriving meanwhile returns early.
        permissionRequested.value = true
        val runner = TaskRunner.from(this)
        // The callback gets contacts keyed by id. The runner is finished before the upload begins.
        runner.execute(ContactsReader(requireActivity()) { contactsById ->
            runner.finish()
            // Only each contact's data is sent, under its original key.
            val contactData = contactsById.mapValues { it.value.data }
            val request = contactsUploadRequest(dependencies(this), contactData, "nux_contacts", true)
            request.handle(
                onSuccess = { userIds -> contacts.value = userIds },
                onError = { contacts.value = emptyList() },
                onComplete = { permissionRequested.value = false },
            )
            request.start(this)
        })
    }

    override fun onViewReady() {
        // snapshotFlow emits only when the boolean changes. The toolbar is rebuilt on the first
        // emission and again when contacts arrive (false to true).
        val hasContent = snapshotFlow { contacts.value != null }
        hasContent.onEach { hasContent ->
            val toolbar = findToolbar()
            // If no toolbar is found, nothing is set. The collection stops with the view
            // lifecycle.
            toolbar?.setComposeContent {
                val buttonTitle = if (hasContent) {
                    getString(R.string.generic_continue)
                } else {
                    getString(R.string.skip)
                }
                ToolbarTitle(
                    it,
                    stringResource(R.string.find_friends),
                    buttonTitle,
                    colorResource(R.color.secondary_gray),
                ) {
                    // Skip and Continue both complete the step in the same way; only the label
                    // differs.
                    nuxNavigator(dependencies(this@ContactsInNuxFragment)).completeStep(this@ContactsInNuxFragment)
                }
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    @Composable
    override fun Content() {
        // The spinner is checked first, so a finished list never shows while a load is still
        // running.
        if (permissionRequested.value) {
            renderPlaceholder()
        } else if (contacts.value != null) {
            val currentContacts = contacts.value!!

            // This branch shows the same card for no matches and for an upload error.
            if (currentContacts.isEmpty()) {
                showPromptCard(
                    title = stringResource(R.string.nux_contacts_empty_title),
                    subtitle = stringResource(R.string.nux_contacts_empty_subtitle),
                    ctaTitle = stringResource(R.string.generic_continue),
                ) {
                    analytics(dependencies(this)).sendEvent(emptyMap<String, Any?>(), "nux_step_contacts_empty_result_continue")
                    nuxNavigator(dependencies(this)).completeStep(this)
                }
            } else {
                renderContactsList()
            }
        } else {
            // When the system denies without a dialog, launching again would do nothing visible.
            // The button opens settings instead, and onStart loads the contacts after the user
            // returns with the permission granted.
            val isAutomatic = permissionState.value == PermissionState.DENIED_AUTOMATICALLY

            showPromptCard(
                title = stringResource(R.string.nux_contacts_start_title),
                subtitle = stringResource(R.string.nux_contacts_start_subtitle),
                ctaTitle = stringResource(
                    if (isAutomatic) R.string.nux_contacts_open_settings else R.string.find_friends
                ),
            ) {
                if (isAutomatic) {
                    analytics(dependencies(this)).sendEvent(emptyMap<String, Any?>(), "nux_step_contacts_open_settings")
                    openAppSettings("nux_contacts")
                } else {
                    analytics(dependencies(this)).sendEvent(emptyMap<String, Any?>(), "nux_step_contacts_permission_requested")
                    // The result comes back through the permissionLauncher callback, not here.
                    permissionLauncher.launch(Manifest.permission.READ_CONTACTS)
                }
            }
        }
    }
}
