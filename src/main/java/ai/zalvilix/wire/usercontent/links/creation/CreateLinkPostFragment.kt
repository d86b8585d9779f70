package ai.zalvilix.wire.usercontent.links.creation

import ai.zalvilix.wire.R
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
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
import androidx.lifecycle.viewModelScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import app.diffusion.PromptScreen
import app.session2.UserSessionLookup.LocalUserSession
import app.usercontent.GeneratedImageHandler
import app.usercontent.LinkPostInputLambda
import app.usercontent.LinkPreviewLoader
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.CurrentScreen
import cafe.adriel.voyager.navigator.Navigator
import cafe.adriel.voyager.navigator.currentOrThrow
import app.enums.ContentSource
import app.usercontent.PendingImage
import app.usercontent.UploadedImage
import app.usercontent.UriUploader
import kotlinx.coroutines.CoroutineScope
import app.enums.MediaType2
import app.enums.PromoPlacement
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
    /** The place picker opens over the editor: the post type picker's place button asked for it, or the challenge shows one (LinkPostActionLambda's 16). */
    val openPlacePicker by lazy { derivedStateOf { requireArguments().getBoolean("show_place_picker", false) || challenge.value?.showPlacePicker == true } }
    /** The post being edited, or null for a new post. */
    val editPostId by lazy { mutableStateOf(requireArguments().getString("edit_post_id")) }
    /** True while the post is being published. */
    val loadingState = mutableStateOf(false)

    val viewModel: CreatePostViewModel by lazy {
        ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = CreatePostViewModel(requireActivity().application,
                userSession(this@CreateLinkPostFragment), requireArguments().getString("prefilled_url"),
                requireArguments().getString("prefilled_body_text"),
            ) as T
        })[CreatePostViewModel::class.java]
    }

    /** The system photo picker; the picked images are uploaded into the post. */
    private val mediaPicker = registerForActivityResult(ActivityResultContracts.PickMultipleVisualMedia()) { uris ->
        @Suppress("UNCHECKED_CAST")
        viewModel.viewModelScope.launch(block = UriUploader(uris, viewModel.imageUploads, ContentSource.LIBRARY, null) as suspend CoroutineScope.() -> Unit)
    }

    /** Opens the photo picker for the post's images. */
    fun onClickUploadImages() {
        mediaPicker.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A prefilled link is fetched at once.
        if (savedInstanceState == null && viewModel.linkUrl.value != null) viewModel.loadLink()
        // A challenge's text prefill (its hashtag) starts the body; a blank prefill keeps it.
        challenge.value?.postTextPrefill?.takeIf { savedInstanceState == null && it.isNotBlank() }?.let { viewModel.body = it }
        // An edited post starts from its own title and text.
        val edited = editPostId.value?.let { UserSessionLookup.requireUserSession(this).holder.userPosts.stateStorage[it] }
        if (savedInstanceState == null && edited != null) {
            viewModel.title = edited.title
            viewModel.body = edited.text.text
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = ComposeView(requireContext()).apply {
        // The editor is the root of its own screen navigator, which the AI prompt is pushed onto.
        setContent { CompositionLocalProvider(LocalUserSession provides userSession(this@CreateLinkPostFragment)) { Navigator(EditorRoot { navigator ->
            val model = viewModel
            // The editor scrolls once its images push Post below the screen.
            Column(Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(16.dp)) {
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
                    OutlinedTextField(model.linkUrl.value ?: "", LinkPostInputLambda(this@CreateLinkPostFragment, 1), Modifier.fillMaxWidth(),
                        label = { Text(stringResource(R.string.links_url_picker_placeholder)) })
                    Button({ model.loadLink() }, enabled = model.loadState != LoadState.Loading) { Text(stringResource(R.string.create_post_load_link)) }
                    if (model.loadState == LoadState.Failed) Text(stringResource(R.string.create_post_link_load_failed))
                    model.metadata.value?.description?.let { Text(it) }
                }
                OutlinedTextField(model.title, LinkPostInputLambda(this@CreateLinkPostFragment, 0), Modifier.fillMaxWidth(),
                    label = { Text(stringResource(R.string.create_post_screen_title_placeholder)) })
                OutlinedTextField(model.body, { model.body = it }, Modifier.fillMaxWidth(),
                    label = { Text(stringResource(R.string.create_post_screen_body_placeholder)) })
                // A link post waits until its link is loaded.
                val ready = postType.value != MediaType2.LINK || model.loadState == LoadState.Loaded || isEditingPost()
                Button({ lifecycleScope.launch { if (isEditingPost()) EditPostSubmit(this@CreateLinkPostFragment)() else submitLinkPost(this@CreateLinkPostFragment) } }, enabled = ready && !loadingState.value) {
                    Text(stringResource(if (isEditingPost()) R.string.save else R.string.post))
                }
                // The post's images: an upload's local preview, or the failure text of one that failed.
                for (image in model.imageUploads.images) when (image) {
                    is PendingImage -> if (image.isSelected.value) Text(stringResource(R.string.create_post_error_image_upload_failed_image_message))
                        else image.text.value?.let { Image(it, null) }
                    is UploadedImage -> image.text?.let { Image(it, null) }
                }
                Button({ onClickUploadImages() }) { Text(stringResource(R.string.create_post_screen_option_add_more_images)) }
                // The prompt's chosen image comes back through GeneratedImageHandler, which pops the prompt.
                Button({ navigator.push(PromptScreen(null, GeneratedImageHandler(navigator, this@CreateLinkPostFragment, 1))) }) {
                    Text(stringResource(R.string.create_post_screen_option_generate_with_ai))
                }
            }
        }) { navigator ->
            // LinkScreenContent's effect on the editor's navigator: a prefilled prompt opens the prompt screen, else the place picker may.
            val prompt = requireArguments().getString("prefilled_prompt")
            @Suppress("UNCHECKED_CAST")
            LaunchedEffect(navigator, prompt, openPlacePicker.value, LinkPreviewLoader(prompt, navigator, this@CreateLinkPostFragment, null) as suspend CoroutineScope.() -> Unit)
            CurrentScreen()
        } } }
    }

    /** The editor's content as the root screen of its navigator. */
    class EditorRoot(private val content: @Composable (cafe.adriel.voyager.navigator.Navigator) -> Unit) : Screen {
        @Composable
        override fun Content() = content(LocalNavigator.currentOrThrow)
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
