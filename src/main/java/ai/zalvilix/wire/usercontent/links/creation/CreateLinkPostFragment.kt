package ai.zalvilix.wire.usercontent.links.creation

import ai.zalvilix.wire.R
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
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
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.Navigator
import cafe.adriel.voyager.navigator.currentOrThrow
import app.enums.ContentSource
import app.usercontent.PendingImage
import app.usercontent.UploadedImage
import app.usercontent.UriUploader
import kotlinx.coroutines.CoroutineScope
import app.enums.MediaType2
import app.enums.PromoPlacement
import app.usercontent.CreatePostViewModel
import app.usercontent.LoadState
import app.usercontent.submitLinkPost
import kotlinx.coroutines.launch
import session.userSession

/** The screen for writing a user post (or editing one), opened with its post type, where it was opened from and any prefilled content. */
class CreateLinkPostFragment : Fragment() {

    val screenName = "create_link_post"
    @Suppress("DEPRECATION")
    val postType by lazy { mutableStateOf(requireArguments().getSerializable("post_type") as MediaType2) }
    @Suppress("DEPRECATION")
    val postSource by lazy { mutableStateOf(requireArguments().getSerializable("post_source") as PromoPlacement) }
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
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = ComposeView(requireContext()).apply {
        // The editor is the root of its own screen navigator, which the AI prompt is pushed onto.
        setContent { CompositionLocalProvider(LocalUserSession provides userSession(this@CreateLinkPostFragment)) { Navigator(EditorRoot { navigator ->
            val model = viewModel
            // The editor scrolls once its images push Post below the screen.
            Column(Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(16.dp)) {
                if (postType.value == MediaType2.LINK) {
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
                val ready = postType.value != MediaType2.LINK || model.loadState == LoadState.Loaded
                Button({ lifecycleScope.launch { submitLinkPost(this@CreateLinkPostFragment) } }, enabled = ready && !loadingState.value) {
                    Text(stringResource(R.string.post))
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
        }) } }
    }

    /** The editor's content as the root screen of its navigator. */
    class EditorRoot(private val content: @Composable (cafe.adriel.voyager.navigator.Navigator) -> Unit) : Screen {
        @Composable
        override fun Content() = content(LocalNavigator.currentOrThrow)
    }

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

        /** A post of [type] for the challenge [challengeId], opened from [source]. */
        @JvmStatic
        fun newCreateLinkPost(type: MediaType2, source: PromoPlacement, challengeId: String? = null): CreateLinkPostFragment =
            buildCreateLinkPostFragment(type, source, challengeId = challengeId)
    }
}
