package ai.zalvilix.wire.usercontent.links.creation

import ai.zalvilix.wire.R
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.enums.MediaType2
import app.enums.PromoPlacement
import ai.zalvilix.wire.models.UserContentPost
import app.session2.UserSessionLookup
import app.usercontent.CreatePostViewModel
import app.usercontent.EditPostSubmit
import app.usercontent.LoadState
import app.usercontent.ModalSheetLambda
import app.usercontent.submitLinkPost
import kotlinx.coroutines.launch
import menus.MenuRequester
import sheets.SheetController
import session.userSession

/** The screen for writing a user post (or editing one), opened with its post type, where it was opened from and any prefilled content. */
class CreateLinkPostFragment : Fragment() {

    val screenName = "create_link_post"
    @Suppress("DEPRECATION")
    val postType by lazy { mutableStateOf(requireArguments().getSerializable("post_type") as MediaType2) }
    @Suppress("DEPRECATION")
    val postSource by lazy { mutableStateOf(requireArguments().getSerializable("post_source") as PromoPlacement) }
    /** The challenge the post is written for (its id from the arguments, looked up in the session's challenges); null once dismissed. */
    val challenge by lazy { mutableStateOf(requireArguments().getString("arg_challenge_id")?.let { userSession(this).holder.postChallenges[it] }) }
    /** The post being edited, or null for a new post. */
    val editPostId by lazy { mutableStateOf(requireArguments().getString("edit_post_id")) }
    /** True while the post is being published. */
    val loadingState = mutableStateOf(false)

    val viewModel: CreatePostViewModel by lazy {
        ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = CreatePostViewModel(
                userSession(this@CreateLinkPostFragment), requireArguments().getString("prefilled_url"),
                requireArguments().getString("prefilled_body_text"),
            ) as T
        })[CreatePostViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A prefilled link is fetched at once.
        if (savedInstanceState == null && viewModel.linkUrl.value != null) viewModel.loadLink()
        // A challenge's text prefill (its hashtag) starts the body; a blank prefill keeps it.
        challenge.value?.postTextPrefill?.takeIf { savedInstanceState == null && it.isNotBlank() }?.let { viewModel.body = it }
        // An edited post starts from its own title and text.
        val edited = editPostId.value?.let { UserSessionLookup.requireUserSession(this).holder.userPosts.stateStorage[it] as UserContentPost? }
        if (savedInstanceState == null && edited != null) {
            viewModel.title = edited.title
            viewModel.body = edited.text.text
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = ComposeView(requireContext()).apply {
        setContent {
            val model = viewModel
            Column(Modifier.fillMaxWidth().padding(16.dp)) {
                // The post's challenge: its title opens the challenge menu, whose item removes the challenge.
                challenge.value?.let { postChallenge ->
                    val menuShown = remember { mutableStateOf(false) }
                    val sheet = SheetController(LocalSoftwareKeyboardController.current)
                    val menu = remember { MenuRequester(menuShown) }
                    Box {
                        Text(postChallenge.title, Modifier.clickable { ModalSheetLambda(sheet, true, this@CreateLinkPostFragment, menuShown, menu)() }.padding(vertical = 8.dp))
                        DropdownMenu(menuShown.value, { ModalSheetLambda(true, this@CreateLinkPostFragment, sheet, menuShown, menu)() }) {
                            DropdownMenuItem({ Text(stringResource(R.string.create_post_remove_challenge)) },
                                { ModalSheetLambda(false, this@CreateLinkPostFragment, sheet, menuShown, menu)() })
                        }
                    }
                }
                // An edit keeps the post's link: the editor asks for none.
                if (postType.value == MediaType2.LINK && !isEditingPost()) {
                    OutlinedTextField(model.linkUrl.value ?: "", { model.linkUrl.value = it }, Modifier.fillMaxWidth(),
                        label = { Text(stringResource(R.string.links_url_picker_placeholder)) })
                    Button({ model.loadLink() }, enabled = model.loadState != LoadState.Loading) { Text(stringResource(R.string.create_post_load_link)) }
                    if (model.loadState == LoadState.Failed) Text(stringResource(R.string.create_post_link_load_failed))
                    model.metadata.value?.description?.let { Text(it) }
                }
                OutlinedTextField(model.title, { model.title = it }, Modifier.fillMaxWidth(),
                    label = { Text(stringResource(R.string.create_post_screen_title_placeholder)) })
                OutlinedTextField(model.body, { model.body = it }, Modifier.fillMaxWidth(),
                    label = { Text(stringResource(R.string.create_post_screen_body_placeholder)) })
                // A link post waits until its link is loaded.
                val ready = postType.value != MediaType2.LINK || model.loadState == LoadState.Loaded || isEditingPost()
                Button({ lifecycleScope.launch { if (isEditingPost()) EditPostSubmit(this@CreateLinkPostFragment)() else submitLinkPost(this@CreateLinkPostFragment) } }, enabled = ready && !loadingState.value) {
                    Text(stringResource(if (isEditingPost()) R.string.save else R.string.post))
                }
            }
        }
    }

    /** True when the screen edits an existing post. */
    fun isEditingPost() = editPostId.value != null

    companion object {
        /** Builds the screen; every argument is stored under the key the screen reads it from. */
        @JvmStatic
        fun buildCreateLinkPostFragment(
            type: MediaType2,
            source: PromoPlacement,
            editPostId: String? = null,
            challengeId: String? = null,
            prefilledUrl: String? = null,
            prefilledPrompt: String? = null,
            showPlacePicker: Boolean = false,
            prefilledBodyText: String? = null,
        ): CreateLinkPostFragment {
            val fragment = CreateLinkPostFragment()
            val args = Bundle(8)
            args.putSerializable("post_type", type)
            args.putSerializable("post_source", source)
            args.putString("edit_post_id", editPostId)
            args.putString("arg_challenge_id", challengeId)
            args.putString("prefilled_url", prefilledUrl)
            args.putString("prefilled_prompt", prefilledPrompt)
            args.putBoolean("show_place_picker", showPlacePicker)
            args.putString("prefilled_body_text", prefilledBodyText)
            fragment.arguments = args
            return fragment
        }

        /** A link post with [url] prefilled, opened from [source]. */
        @JvmStatic
        fun newInstance(source: PromoPlacement, url: String?): CreateLinkPostFragment =
            buildCreateLinkPostFragment(MediaType2.LINK, source, prefilledUrl = url)

        /** A post of [type] opened from [source]: the edit of post [editPostId], or a new post for the challenge [challengeId]. */
        @JvmStatic
        fun newCreateLinkPost(type: MediaType2, source: PromoPlacement, editPostId: String? = null, challengeId: String? = null): CreateLinkPostFragment =
            buildCreateLinkPostFragment(type, source, editPostId, challengeId)

        /** The challenge's title was tapped or its menu let go: hides the keyboard and opens the menu when shut, shuts it when open. */
        @JvmStatic
        fun handleChallengeAction(sheet: SheetController, id: Boolean, fragment: CreateLinkPostFragment, menuShown: State<Boolean>, menu: MenuRequester) {
            sheet.hide()
            menu.request(id && !menuShown.value)
        }

        /** Removes the post's challenge, and its text prefill where the body still starts with it. */
        @JvmStatic
        fun handleChallengeDismiss(fragment: CreateLinkPostFragment) {
            val prefill = fragment.challenge.value?.postTextPrefill ?: return
            fragment.challenge.value = null
            if (prefill.isNotBlank()) fragment.viewModel.body = fragment.viewModel.body.removePrefix(prefill)
        }
    }
}
