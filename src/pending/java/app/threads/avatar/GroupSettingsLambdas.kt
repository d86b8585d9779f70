/*
 * Provides four shared composable lambdas for a group settings list, chosen by kind. Kinds 0 and 1
 * both render the same divider through renderItem, which never reads kind, so those two instances
 * draw identically. Kinds 2 and 3 render a wire_red label through renderButton, whose text depends
 * on kind. invoke casts its arguments to the scope type each method expects, so passing the other
 * scope type throws ClassCastException.
 */
package app.threads.avatar

import ai.zalvilix.wire.R
import androidx.compose.foundation.lazy.LazyItemScope
import app.ui.content.AppText
import cl.ComposeFunction3
import app.ui.widgets.AppTextStyles
import app.reading.ui.LambdaBase
import h5.Composer
import h5.ComposerImpl
import h6.ResourceResolver
import kh.ComposableRenderer
import p4.LazyScopeItem
import s5.ModifierCompanion
import app.executor.ApiClient

class GroupSettingsLambdas(@JvmField val kind: Int) : LambdaBase(3), ComposeFunction3<Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0, 1 -> renderItem(p1 as LazyItemScope, p2 as Composer, (p3 as Number).toInt())
            else -> renderButton(p1 as LazyScopeItem, p2 as Composer, (p3 as Number).toInt())
        }
        return Unit
    }

    fun renderItem(scope: LazyItemScope, composer: Composer, changed: Int) {
        val modifier = ModifierCompanion.INSTANCE
        // Skips only when bit 0x10 is set, bits 0x40 and 0x01 are clear and the composer is
        // skipping. For example, changed 16 can skip, while 17 or 80 always draws.
        if ((changed and 0x51) == 16) {
            val composerImpl = composer as ComposerImpl
            if (composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
                return
            }
        }
        ApiClient.divider(
            0.0f,
            0.0f,
            384,
            10,
            0L,
            composer,
            ComposableRenderer.withDefaults(modifier, 0, 0.0f, 2),
        )
        return
    }

    fun renderButton(scope: LazyScopeItem, composer: Composer, changed: Int) {
        if ((changed and 0x51) == 16) {
            val composerImpl = composer as ComposerImpl
            if (composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
                return
            }
        }

        // Kind 2 shows the change-avatar string, and any other kind routed here shows the
        // add-people string.
        val text = if (kind == 2) {
            ResourceResolver.string(R.string.group_settings_change_avatar, composer)
        } else {
            ResourceResolver.string(R.string.group_settings_add_people, composer)
        }

        AppText.render(
            text,
            null,
            ResourceResolver.color(R.color.wire_red, composer),
            0L,
            null,
            null,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            AppTextStyles.current(composer),
            composer,
            0,
            0,
            65530,
        )
    }

    companion object {
        @JvmField val firstDividerItem = GroupSettingsLambdas(0)
        @JvmField val secondDividerItem = GroupSettingsLambdas(1)
        @JvmField val changeAvatarLabel = GroupSettingsLambdas(2)
        @JvmField val addPeopleLabel = GroupSettingsLambdas(3)
    }
}
