package ai.zalvilix.wire.usercontent.links.creation

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.enums.MediaType2
import app.enums.PromoPlacement

/** The screen for writing a user post (or editing one), opened with its post type, where it was opened from and any prefilled content. */
class CreateLinkPostFragment : Fragment() {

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
