/*
 * Shows the signed-in user's username, name and bio as editable fields inside a bottom sheet, and
 * sends the edited values through WireApi.updateProfile when the sheet's Save action fires.
 * onCreate copies the current profile into three Compose state holders. ProfileContent binds its
 * text fields to those holders, and saveProfile reads them again when Save is tapped. onViewReady
 * connects the sheet header's Save and Cancel controls and opens the sheet fully. The labels and
 * fields sit in two side-by-side columns, and the shared FieldHeight is what keeps each label
 * level with its field.
 */
package ai.zalvilix.wire.profile.self

import ai.zalvilix.wire.R
import ai.zalvilix.wire.common.fragment.WireFragment
import ai.zalvilix.wire.models.SelfProfile
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import app.callbacks3.createNavigator
import ai.zalvilix.wire.common.navigation.HeaderButton
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.session2.requireUserSession as appServices
import ai.zalvilix.wire.common.navigation.findBottomSheetBehavior as sheetBehavior
import ai.zalvilix.wire.common.navigation.findBottomSheetHostState as sheetHeader
import app.ui.theme.AppTextStyles
import androidx.lifecycle.lifecycleScope
import app.executor.ApiClient.awaitResult
import app.lambdas2.WireApi
import app.network.Failure
import app.ui3.showGenericErrorToastDefault
import kotlinx.coroutines.launch

class EditProfileFragment: WireFragment() {

    /**
     * Assigned in onCreate from the session holder. Reading it before onCreate has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var currentUser: SelfProfile

    /**
     * Held on the fragment rather than remembered inside the composition, so saveProfile can read
     * the typed text outside of Compose. Each keystroke writes here and triggers recomposition.
     */
    val usernameText = mutableStateOf("")

    val nameText = mutableStateOf("")

    val bioText = mutableStateOf("")

    override fun onViewReady() {
        // Both lookups may return null, and then that part of the setup is skipped without any
        // error.
        sheetHeader(this)?.apply {
            leadingButton = HeaderButton.TEXT
            setTitle(getString(R.string.edit_profile))
            addAction(getString(R.string.save))
            onSave = { saveProfile() }
            leadingText.value = getString(R.string.cancel)
            // Cancel pops back without sending anything, so the edits in the state holders are
            // discarded along with the fragment.
            onBackClick.value = { createNavigator(this@EditProfileFragment).popBackStack(0, null) }
        }
        sheetBehavior(this)?.apply {
            // With skipCollapsed set, dragging the sheet down hides it instead of leaving it
            // collapsed, and STATE_EXPANDED opens it at full height.
            skipCollapsed = true
            state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    /**
     * Sends the three fields to /user/profile; the answer becomes the current user. Success closes
     * the sheet, a failure shows the generic error toast and keeps the edits.
     */
    fun saveProfile() {
        // The three strings are read at the moment Save is tapped, so anything typed while the
        // request is in flight is not included.
        val request = WireApi.updateProfile(appServices(this), usernameText.value, nameText.value, bioText.value)
        // lifecycleScope cancels the coroutine when the fragment is destroyed, so no toast or
        // navigation happens after the screen is gone.
        lifecycleScope.launch {
            // Only a Failure result counts as an error. Any other result pops the sheet, and a
            // failure leaves the screen open with the typed values intact.
            if (awaitResult(request) is Failure) showGenericErrorToastDefault()
            else createNavigator(this@EditProfileFragment).popBackStack(0, null)
        }
    }

    /**
     * The Box wraps the text width at a fixed 44dp height, so the tappable area is only as wide as
     * the label, and the text is shown in the red color resource.
     */
    @Composable
    fun DangerButton(res: Int, onClick: () -> Unit) {
        Box(
            modifier = Modifier
                .clickable { onClick() }
                .height(44.dp),
            contentAlignment = Alignment.Center
        ) {
            Text(
                stringResource(res),
                color = colorResource(R.color.wire_red)
            )
        }
    }

    @Composable
    fun ProfileContent() {
        val scrollState = rememberScrollState()
        val nameFocusRequester = remember { FocusRequester() }
        val bioFocusRequester = remember { FocusRequester() }
        val view = LocalView.current
        // Keyed on Unit, so this runs once when the content enters composition and not on later
        // recompositions.
        LaunchedEffect(Unit) {
            // Focus the name field and bring up the keyboard once the screen is shown
            nameFocusRequester.requestFocus()
            // getWindowInsetsController can return null, and in that case the keyboard is simply
            // not requested.
            ViewCompat.getWindowInsetsController(view)?.show(WindowInsetsCompat.Type.ime())
        }
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(scrollState)
                .padding(vertical = 16.dp)
        ) {
            Box(modifier = Modifier.align(Alignment.CenterHorizontally)) {
                ProfileAvatar(modifier = Modifier.size(96.dp))
            }
            Spacer(modifier = Modifier.height(32.dp))
            Divider(color = colorResource(R.color.stroke_light), thickness = Dp.Hairline)
            // Label i and field i line up only because every row on both sides is exactly
            // FieldHeight tall. Changing the height on one side alone breaks the alignment.
            Row {
                Column {
                    FieldLabel(R.string.username)
                    FieldLabel(R.string.name)
                    FieldLabel(R.string.bio)
                }
                Spacer(modifier = Modifier.width(16.dp))
                Column {
                    // The username field gets no focus requester, so the initial focus goes to the
                    // name field below it.
                    Box(
                        modifier = Modifier.height(FieldHeight),
                        contentAlignment = Alignment.CenterStart
                    ) {
                        BasicTextField(
                            value = usernameText.value,
                            onValueChange = { usernameText.value = it },
                            modifier = Modifier.fillMaxWidth(),
                            textStyle = TextStyle(color = colorResource(R.color.text)),
                            singleLine = true,
                            cursorBrush = SolidColor(colorResource(R.color.secondary_gray))
                        )
                        // Drawn inside the same FieldHeight box and aligned to its bottom, so it
                        // acts as an underline without adding to the row's height.
                        Divider(
                            modifier = Modifier.align(Alignment.BottomStart),
                            color = colorResource(R.color.stroke_light),
                            thickness = Dp.Hairline
                        )
                    }
                    Box(
                        modifier = Modifier.height(FieldHeight),
                        contentAlignment = Alignment.CenterStart
                    ) {
                        BasicTextField(
                            value = nameText.value,
                            onValueChange = { nameText.value = it },
                            modifier = Modifier
                                .focusRequester(nameFocusRequester)
                                .fillMaxWidth(),
                            textStyle = TextStyle(color = colorResource(R.color.text)),
                            singleLine = true,
                            cursorBrush = SolidColor(colorResource(R.color.secondary_gray))
                        )
                        Divider(
                            modifier = Modifier.align(Alignment.BottomStart),
                            color = colorResource(R.color.stroke_light),
                            thickness = Dp.Hairline
                        )
                    }
                    Box(
                        modifier = Modifier.height(FieldHeight),
                        contentAlignment = Alignment.CenterStart
                    ) {
                        // bioFocusRequester is attached here, but the shown code never calls
                        // requestFocus on it. Like the other fields, the bio is limited to a
                        // single line.
                        BasicTextField(
                            value = bioText.value,
                            onValueChange = { bioText.value = it },
                            modifier = Modifier
                                .focusRequester(bioFocusRequester)
                                .fillMaxWidth(),
                            textStyle = TextStyle(color = colorResource(R.color.text)),
                            singleLine = true,
                            cursorBrush = SolidColor(colorResource(R.color.secondary_gray))
                        )
                        Divider(
                            modifier = Modifier.align(Alignment.BottomStart),
                            color = colorResource(R.color.stroke_light),
                            thickness = Dp.Hairline
                        )
                    }
                }
            }
            Divider(color = colorResource(R.color.stroke_light), thickness = Dp.Hairline)
            Spacer(modifier = Modifier.height(16.dp))
            // Each button starts a separate activity, built by that activity's createIntent, and
            // this fragment stays underneath it.
            DangerButton(R.string.deactivate_account) { startActivity(DeactivateAccountActivity.createIntent(requireContext())) }
            DangerButton(R.string.delete_account) { startActivity(DeleteAccountActivity.createIntent(requireContext())) }
        }
    }

    @Composable
    fun FieldLabel(res: Int) {
        Box(
            modifier = Modifier.height(FieldHeight),
            contentAlignment = Alignment.Center
        ) {
            Text(
                stringResource(res),
                color = colorResource(R.color.text),
                style = AppTextStyles.labelMedium
            )
        }
    }

    /**
     * onCreate runs before onCreateView, so the state holders are filled before the first
     * composition. A null username, name or biography becomes an empty field. When the fragment is
     * recreated, this step refills the fields from the stored profile, so unsaved edits are not
     * carried over.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        currentUser = appServices(this).holder.currentUser
        usernameText.value = currentUser.username ?: ""
        nameText.value = currentUser.fullName ?: ""
        bioText.value = currentUser.biography ?: ""
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // The whole view is this one ComposeView. ProfileContent reads the fragment's state
        // holders directly, so typing in a field recomposes the screen.
        setContent { ProfileContent() }
    }

    companion object {
        /**
         * Shared by FieldLabel and every text field box. Both columns must use this value for the
         * rows to stay aligned.
         */
        val FieldHeight = 56.dp
    }
}
