/*
 * Composes the inbox for a given state, picked by mode. Modes 0 and 1 render a title and a
 * description from string resources, with identical text sizes and colors, for an empty inbox and
 * for a loading error. Mode 2 draws the fragment's InboxScreen. Any other mode provides the user
 * session and fragment navigator as composition locals and composes a new InboxStateContent in
 * mode 2 inside them.
 */
package app.inbox

import ai.zalvilix.wire.R
import ai.zalvilix.wire.threads.InboxFragment
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ProvidedValue
import articles.ArticleComposablesKt
import app.ui.content.w7_2
import app.callbacks3.FragmentNavigatorKt
import app.session2.UserSessionLookup

class InboxStateContent(
    private val fragment: InboxFragment,
    private val mode: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Read before the mode switch, but only modes 0 and 1 use it.
        val modifier = s5.n_2.c
        when (mode) {
            0 -> {
                // Nothing changed since the last composition: keep the previous content
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }

                // The string is asserted non-null, so a missing value throws NullPointerException
                // during composition.
                val title = fragment.P().getString(R.string.inbox_empty_title)!!
                val titleSize = ArticleComposablesKt.toSp(17)
                // The title uses the text color and the description uses secondary gray; both are
                // resolved through the composer.
                val titleColor = h6.v_2.w(R.color.text, composer)
                w7_2.b(
                    title, null, titleColor, titleSize, null, z6.d0_2.G, null, 0L, null, f7.l_2(3), 0L, 0,
                    false, 0, 0, null, null, composer, 199680, 0, 130514,
                )

                androidx.compose.foundation.layout.a_2.f(
                    androidx.compose.foundation.layout.d_2.f(modifier, 8f), composer, 6,
                )

                val description = fragment.P().getString(R.string.inbox_empty_description)!!
                val descriptionSize = ArticleComposablesKt.toSp(17)
                val descriptionColor = h6.v_2.w(R.color.secondary_gray, composer)
                w7_2.b(
                    description, null, descriptionColor, descriptionSize, null, null, null, 0L, null,
                    f7.l_2(3), 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 130546,
                )
            }
            // Same structure as mode 0; only the string resources differ, here the error-loading
            // title and description.
            1 -> {
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }

                val title = fragment.P().getString(R.string.inbox_error_loading_title)!!
                val titleSize = ArticleComposablesKt.toSp(17)
                val titleColor = h6.v_2.w(R.color.text, composer)
                w7_2.b(
                    title, null, titleColor, titleSize, null, z6.d0_2.G, null, 0L, null, f7.l_2(3), 0L, 0,
                    false, 0, 0, null, null, composer, 199680, 0, 130514,
                )

                androidx.compose.foundation.layout.a_2.f(
                    androidx.compose.foundation.layout.d_2.f(modifier, 8f), composer, 6,
                )

                val description = fragment.P().getString(R.string.inbox_error_loading_description)!!
                val descriptionSize = ArticleComposablesKt.toSp(17)
                val descriptionColor = h6.v_2.w(R.color.secondary_gray, composer)
                w7_2.b(
                    description, null, descriptionColor, descriptionSize, null, null, null, 0L, null,
                    f7.l_2(3), 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 130546,
                )
            }
            2 -> {
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                // This mode adds no locals itself; the default mode wraps it in the session and
                // navigator providers.
                fragment.InboxScreen(composer, 8)
                return
            }
            else -> {
                // Session and navigator are looked up from the fragment each time this branch
                // composes rather than being cached.
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                // Provides the user session and navigator to the inbox screen
                t1.f_2.u(
                    arrayOf<ProvidedValue<*>>(
                        UserSessionLookup.LocalUserSession provides UserSessionLookup.requireUserSession(fragment),
                        FragmentNavigatorKt.LocalNavigator provides FragmentNavigatorKt.findInternalContainer(fragment),
                    ),
                    t1.f_2.h1(composer, -1131327513, InboxStateContent(fragment, 2)),
                    composer,
                    56,
                )
            }
        }
    }
}
