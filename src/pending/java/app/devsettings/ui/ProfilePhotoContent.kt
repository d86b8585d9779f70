/*
 * Supplies composable content for a profile-photo UI, with the meaning of each untyped constructor
 * field chosen by kind. Kind 0 emits a menu: a red remove-photo item, shown only when the profile
 * has a photo URL, followed by take-a-photo and choose-from-library items that wrap the camera and
 * library launchers. Any other kind reads two boolean states and hands them to ComposableRenderer,
 * together with an ActionRunnable built from the remaining fields. Each field is cast to a
 * different type per kind, so the values passed must match the chosen kind or the casts throw.
 */
package app.devsettings.ui

import ai.zalvilix.wire.R
import ai.zalvilix.wire.models.SelfProfile
import android.content.Context
import androidx.lifecycle.f0_2
import app.commenteditor.ComposeUtils
import app.feed3.ActionRunner
import app.files.Refreshable
import app.render.ComposableRenderer
import app.resources.ColorSpec
import app.resources.ResourceHandle
import app.session2.UserSession
import app.ui.ActionRunnable
import h5.k1_2
import h5.m_2
import h5.q3_2
import h5.y_2

class ProfilePhotoContent(
    private val profile: Any?,
    private val session: Any?,
    private val owner: Any?,
    private val onRemove: pk.b_2,
    private val context: Any?,
    private val cameraLauncher: Any?,
    private val libraryLauncher: Any?,
    private val kind: Int,
) : cl.l_2 {
    /**
     * Always returns Unit. Neither branch reads p1; p2 is the composer, and p3 is used only by
     * kind 0, as the changed-flags integer.
     */
    override fun I(p1: Any?, p2: Any?, p3: Any?): Any {
        when (kind) {
            0 -> {
                val changed = (p3 as Number).toInt()
                val composer = p2 as m_2
                // For changed = 18, 18 and 81 is 16, so the items are emitted only if B() returns
                // false; any value whose masked bits differ from 16 always emits them.
                val composerImpl = composer as y_2
                // Skips the menu items when nothing changed and skipping is allowed.
                if ((changed and 81).let { it != 16 || !composerImpl.B() }) {
                    composerImpl.a0(-1495734394)
                    val profilePhotoURL = (profile as SelfProfile).profilePhotoURL
                    // Without a photo URL the remove item is left out, so the menu shows only the
                    // two picker items.
                    if (profilePhotoURL != null) {
                        ComposeUtils.menuItem(
                            h6.v_2.m0(R.drawable.delete, composerImpl),
                            h6.v_2.y0(R.string.remove_profile_photo, composerImpl),
                            h6.v_2.w(R.color.wire_red, composerImpl),
                            h6.v_2.w(R.color.wire_red, composerImpl),
                            false,
                            ActionRunner(
                                session as UserSession,
                                owner as f0_2,
                                onRemove as Function1<*, *>,
                                context as Context,
                                4,
                            ),
                            composerImpl,
                            8, 16,
                        )
                    }
                    composerImpl.t(false)
                    // Both picker items pass 0L for both colors, unlike the remove item, which
                    // gets wire_red twice.
                    ComposeUtils.menuItem(
                        h6.v_2.m0(R.drawable.camera, composerImpl),
                        h6.v_2.y0(R.string.take_a_photo, composerImpl),
                        0L, 0L,
                        false,
                        ReleaseActionLambda(cameraLauncher as Refreshable, 0),
                        composerImpl,
                        8, 28,
                    )
                    ComposeUtils.menuItem(
                        h6.v_2.m0(R.drawable.image, composerImpl),
                        h6.v_2.y0(R.string.choose_from_library, composerImpl),
                        0L, 0L,
                        false,
                        ReleaseActionLambda(libraryLauncher as Refreshable, 1),
                        composerImpl,
                        8, 28,
                    )
                }
                else {
                    composerImpl.U()
                }
            }
            else -> {
                val composer = p2 as m_2
                // Here the profile field is a state holder: its value is read as the first
                // boolean, and the holder itself is also passed on to ActionRunnable.
                val mutableState = profile as k1_2<*>
                val safeAfterPost = mutableState.value
                // In this branch the session field is read as the second boolean.
                val safeValue = (session as q3_2<*>).value
                ComposableRenderer.render(
                    safeAfterPost as Boolean,
                    safeValue as Boolean,
                    ActionRunnable(
                        owner as sn.d0_2,
                        onRemove as Function2<*, *, *>,
                        context as ResourceHandle,
                        cameraLauncher as ColorSpec,
                        profile as k1_2<Boolean>,
                        libraryLauncher as k1_2<Boolean>,
                        1,
                    ),
                    null, composer, 0, 8,
                )
            }
        }
        return (Unit)
    }
}
