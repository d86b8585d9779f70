/*
 * One lambda class serves three composable roles, chosen by which constructor is used. Each
 * constructor writes a kind tag and fills the same four fields. For kind 0, invoke takes a comment
 * item, a composer and change flags, then either skips or builds a comment row wired to article
 * and action callbacks. For kinds 1 and 2, invoke ignores its flags argument and hands the
 * modifier and composer to composedModifier. That method branches on kind again and returns a new
 * modifier built from remembered values.
 */
package app.profile.feed

import ai.zalvilix.wire.models.Article
import ai.zalvilix.wire.models.ArticleComment
import ai.zalvilix.wire.models.User
import comments.CommentActions
import comments.CommentItem
import comments.CommentViews
import content.ContentCallbackLambda
import content.ContentLambda
import app.article2.CoroutineScope
import functions.Function3
import gestures.GestureHandler
import gestures.GestureState
import gestures.GestureStateCallback
import indication.Indication
import indication.Indications
import input.PointerInput
import interaction.MutableInteractionSource
import kotlin.coroutines.EmptyCoroutineContext
import lambdafactory.ComposableLambdas
import lambdas.Lambda
import outlined.Outlined
import runtime.Composer
import runtime.ComposerCompanion
import runtime.ComposerImpl
import runtime.Effects
import runtime.GroupKey
import runtime.GroupKeys
import runtime.ScopeHolder
import semantics.Role
import sentinel.EmptyValue
import ui.Modifier
import ui.ModifierCompanion

/**
 * Shared lambda body: [kind] 0 renders a comment row, 1 builds a clickable modifier,
 * 2 builds a gesture-handling modifier.
 */
class CommentItemContent : Lambda<Any?>, Function3<Any?, Any?, Any?, Any?> {
    /**
     * Set only by the constructors, to 0, 1 or 2. Both invoke and composedModifier send any value
     * other than 0 or 1 down the gesture branch.
     */
    @JvmField val kind: Int
    /**
     * The meaning depends on kind: the user for 0, the click label for 1, the gesture state for 2.
     * handler is likewise the event callback, role or gesture callback. action is likewise the
     * comment actions, click callback or transform callback.
     */
    @JvmField val subject: Any?
    @JvmField val enabled: Boolean
    @JvmField val handler: Any?
    @JvmField val action: Any?

    constructor(user: User?, enabled: Boolean, onEvent: Function1<*, *>?, actions: CommentActions?) : super(3) {
        kind = 0
        subject = user
        this.enabled = enabled
        handler = onEvent
        action = actions
    }

    override fun invoke(o: Any?, o1: Any?, o2: Any?): Any? {
        when (kind) {
            0 -> {
                val item = o as CommentItem
                val composer = o1 as Composer
                val changed = (o2 as Number).toInt()
                // If the caller left the low flag bits at zero, the composer decides: 4 is added
                // when the item differs from last time, 2 otherwise. Example: changed 0 with a new
                // item gives dirty 4.
                val dirty = if ((changed and 0xe) == 0) {
                    changed or (if ((composer as ComposerImpl).changed(item)) 4 else 2)
                } else {
                    changed
                }
                // Skipping needs the masked bits to equal 18 and the composer to be skipping.
                // Example: changed 18 keeps dirty at 18, since 18 and 0xe is 2, and 18 and 0x5b is
                // 18, so the row is skipped. Dirty 4 never matches.
                if ((dirty and 0x5b) == 18 && (composer as ComposerImpl).skipping) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    val invocation: GroupKey = GroupKeys.INVOCATION
                    val comment: ArticleComment? = item.comment
                    val article: Article? = item.article
                    // The row receives the article callback with selector 0 and five bindings with
                    // selectors 0 to 4. All of them share the same actions object and item.
                    val actions = action as CommentActions?
                    CommentViews.commentRow(
                        comment, subject as User?, enabled, null,
                        ComposableLambdas.composableLambda(composer, -981177867, ContentLambda(21, item)),
                        ComposableLambdas.composableLambda(composer, -1112221420, ContentCallbackLambda(item, 12, handler as Function1<*, *>?)),
                        null, null, article,
                        CommentArticleAction(actions, 0), null,
                        CommentActionBinding(actions, item, 0), CommentActionBinding(actions, item, 1),
                        CommentActionBinding(actions, item, 2), CommentActionBinding(actions, item, 3),
                        CommentActionBinding(actions, item, 4),
                        composer, 224256, 0, 1216,
                    )
                }
                return Unit
            }
            1 -> {
                val modifier = o as Modifier
                val composer = o1 as Composer
                (o2 as Number).toInt()
                return composedModifier(modifier, composer)
            }
            else -> {
                val modifier = o as Modifier
                val composer = o1 as Composer
                (o2 as Number).toInt()
                return composedModifier(modifier, composer)
            }
        }
    }

    /**
     * Must run inside composition. Each branch opens an outer replaceable group first and closes
     * it with the last end call before returning, so groups stay balanced on every path.
     */
    fun composedModifier(modifier: Modifier, composer: Composer): Modifier {
        val companion = ModifierCompanion.INSTANCE
        val empty: EmptyValue = ComposerCompanion.EMPTY
        when (kind) {
            1 -> {
                val impl = composer as ComposerImpl
                impl.startReplaceableGroup(-756081143)
                val invocation: GroupKey = GroupKeys.INVOCATION
                val indication = impl.consume(Indications.LOCAL_INDICATION) as Indication?
                impl.startReplaceableGroup(-492369756)
                val remembered = impl.rememberedValue()
                // The EMPTY sentinel means nothing was stored yet, so a new interaction source is
                // remembered. Later recompositions get the stored one back.
                val interactionSource = if (remembered === empty) Outlined.rememberInteractionSource(impl) else remembered
                impl.end(false)
                val result = androidx.compose.foundation.a_2.k(
                    companion, interactionSource as MutableInteractionSource?, indication, enabled,
                    subject as String?, handler as Role?, action as Function0<*>?,
                )
                impl.end(false)
                return result
            }
            else -> {
                val impl = composer as ComposerImpl
                impl.startReplaceableGroup(696724581)
                val invocation: GroupKey = GroupKeys.INVOCATION
                val remembered = Outlined.startGroupsAndGetRemembered(impl, 773894976, -492369756)
                // The scope holder is created once, with an empty coroutine context, and stored.
                // The scope passed to the gesture handler therefore stays the same across
                // recompositions.
                val holder = if (remembered === empty) {
                    Outlined.rememberScopeHolder(Effects.createCompositionScope(EmptyCoroutineContext, impl), impl)
                } else {
                    remembered
                }
                impl.end(false)
                val scope: CoroutineScope = (holder as ScopeHolder).scope
                impl.end(false)
                impl.startReplaceableGroup(2135314820)
                val gestureState = subject as GestureState?
                val stateChanged = impl.changed(gestureState)
                var positionCallback = impl.rememberedValue()
                // The callback is rebuilt when the gesture state object differs or nothing is
                // stored. It captures that state and would otherwise keep acting on the old one.
                if (stateChanged || positionCallback === empty) {
                    positionCallback = GestureStateCallback(gestureState, 1)
                    impl.updateRememberedValue(positionCallback)
                }
                val onPositioned = positionCallback as Function1<*, *>
                impl.end(false)
                val inputModifier = PointerInput.pointerInput(
                    androidx.compose.ui.layout.a_2.q(companion, onPositioned), gestureState,
                    GestureHandler(handler as Function1<*, *>?, enabled, gestureState, scope, action as Function2<*, *, *>?, null),
                )
                impl.startReplaceableGroup(2135316094)
                val stateChangedForLayer = impl.changed(gestureState)
                var layerCallback = impl.rememberedValue()
                // Same rebuild rule as the position callback, with selector 2 instead of 1.
                if (stateChangedForLayer || layerCallback === empty) {
                    layerCallback = GestureStateCallback(gestureState, 2)
                    impl.updateRememberedValue(layerCallback)
                }
                val onLayer = layerCallback as Function1<*, *>
                impl.end(false)
                val result = androidx.compose.ui.graphics.a_2.l(inputModifier, onLayer)
                impl.end(false)
                return result
            }
        }
    }

    constructor(state: GestureState?, onGesture: Function1<*, *>?, enabled: Boolean, onTransform: Function2<*, *, *>?) : super(3) {
        kind = 2
        subject = state
        handler = onGesture
        this.enabled = enabled
        action = onTransform
    }

    constructor(enabled: Boolean, onClickLabel: String?, role: Role?, onClick: Function0<*>?) : super(3) {
        kind = 1
        this.enabled = enabled
        subject = onClickLabel
        handler = role
        action = onClick
    }
}
