/*
 * Routes one two-argument call to one of many behaviours chosen by kind, and each branch casts
 * target and extra differently. invoke handles kinds 1, 2 and 4 itself and sends 0, 3, 5, 6, 7, 8
 * and 9 to content with a composer and a changed mask. Every other kind becomes an equality test.
 * Kind 0 draws the reader toolbar from ReaderActivity state, wires in ReaderLambda kinds 1 and 2
 * as its two actions, and remembers ReaderLambda kind 3 as the article source.
 */
package app.reader

import ai.zalvilix.wire.models.Article
import ai.zalvilix.wire.webview.WebViewFragment
import ai.zalvilix.wire.webview.readeractivity.ReaderActivity
import app.actions.ReaderToggleAction
import app.article.ArticleToolbar
import app.article.ReaderModeOption
import app.article.TldrState
import app.ui.ContentLambda
import unnamed.ComposeOutlines

/**
 * Holds several unrelated two-argument callbacks; [kind] selects which one runs.
 */
class ReaderContentLambda(
    val target: Any,
    val kind: Int,
    val extra: Any?
) : (Any?, Any?) -> Any? {

    /**
     * The early skip check runs before dispatch and applies to every kind. Kind 9 is forwarded by
     * invoke but has no case of its own, so it lands in the final else branch.
     */
    @Suppress("UNCHECKED_CAST")
    private fun content(composer: h5.m_2, changed: Int) {
        // Nothing changed and the composer allows skipping
        if ((changed and 0xb) == 2) {
            val composerImpl = composer as h5.y_2
            if (composerImpl.B()) {
                composerImpl.U()
                return
            }
        }
        when (kind) {
            0 -> {
                val composerImpl = composer as h5.y_2
                composerImpl.a0(-289073523)
                val activity = target as ReaderActivity
                var remembered = composerImpl.E()
                // A new ReaderLambda(activity, 3) is created and stored only when E() yields
                // h5.l_2.v. Otherwise the stored value is reused.
                if (remembered === h5.l_2.v) {
                    remembered = pd.c_2.S0(ReaderLambda(activity, 3))
                    composerImpl.l0(remembered)
                }
                val articleState = remembered as h5.q3_2
                composerImpl.t(false)
                // A missing article counts as not saved.
                val article = articleState.value as Article?
                val saved = article != null && article.saved
                val tldrState = kh.b_2.F0(activity.loadState, composerImpl)
                val fragment = extra as WebViewFragment
                // The flag is false while the fragment is loading. Once loading ends, it is true
                // only when getArticle() is null or has no readerContent.
                val showReaderFallback = if (!fragment.isLoading()) {
                    fragment.getArticle()?.readerContent == null
                } else {
                    false
                }
                // SECOND and TldrShowing both count as active; only FIRST reads as inactive.
                val tldrActive = (tldrState.value as TldrState?) != ReaderModeOption.FIRST
                val modifier = androidx.compose.ui.draw.a_2.a(
                    androidx.compose.foundation.layout.a_2.r(s5.n_2.c, 16),
                    activity.toolbarAlpha.i()
                )
                // The same saved value feeds the toolbar and ReaderToggleAction, so the toggle
                // acts on what this composition shows.
                ArticleToolbar(
                    showReaderFallback,
                    tldrActive,
                    ReaderLambda(activity, 1),
                    ReaderLambda(activity, 2),
                    ReaderSingletons.toolbarContent,
                    saved,
                    ReaderToggleAction(activity, saved, 1),
                    modifier,
                    0.0f,
                    false,
                    t1.f_2.h1(composerImpl, 1015021631, ContentLambda(16, fragment)),
                    composerImpl,
                    805330944,
                    6,
                    256
                )
            }

            3 -> {
                val itemContent = target as s4.y_2
                val provider = itemContent.b.invoke() as s4.z_2
                val cached = extra as s4.x_2
                // Example: a cached index of 5 with a count of 5 fails the bound check, so the key
                // is searched again. A result of -1 leaves cached.c at 5 and skips the item.
                var index = cached.c
                val count = provider.a()
                val key = cached.a
                // Look the key up again if the cached index is stale
                if (index >= count || provider.b(index) != key) {
                    index = provider.c(key)
                    if (index != -1) {
                        cached.c = index
                    }
                }
                // present is passed to c0 and g before the branch, and w runs after either branch,
                // the same shape as kind 7.
                val present = index != -1
                val composerImpl = composer as h5.y_2
                composerImpl.c0(present)
                val changedFlag = composerImpl.g(present)
                if (present) {
                    pd.c_2.A(provider, itemContent.a, index, cached.a, composer, 0)
                } else {
                    composerImpl.p(changedFlag)
                }
                composerImpl.w()
                h5.u0_2.b(key, p4.u_2(5, cached), composer)
            }

            5 -> {
                val function = target as cl.m_2
                val state = extra as b6.p0_2
                // Only the g and h members of state.C are forwarded, with 0 as the last argument.
                function.e0(state.C.g, state.C.h, composer, 0)
            }

            6 -> {
                t1.f_2.Z((target as b6.n0_2) as b6.l0_2, extra as Map<*, *>, composer, 64, 0)
            }

            7 -> {
                // The nested function runs only while the flag read from target is true. Otherwise
                // changedFlag goes to p instead.
                val visible = (target as k6.c0_2).e.value as Boolean
                val function = extra as (Any?, Any?) -> Any?
                val composerImpl = composer as h5.y_2
                composerImpl.c0(visible)
                val changedFlag = composerImpl.g(visible)
                if (visible) {
                    function.invoke(composer, 0)
                } else {
                    composerImpl.p(changedFlag)
                }
                composerImpl.w()
            }

            8 -> {
                val layout = target as i7.k_2
                // The float argument is 1 when layout.getCanCalculatePosition() is true and 0
                // otherwise.
                val modifier = androidx.compose.ui.draw.a_2.a(
                    androidx.compose.ui.layout.a_2.q(
                        s6.m_2.a(s5.n_2.c, false, i7.c_2.y),
                        i7.e_2(layout, 1)
                    ),
                    if (layout.getCanCalculatePosition()) 1.0f else 0.0f
                )
                val content = t1.f_2.h1(composer, 606497925, ContentLambda(26, extra as h5.q3_2))
                val composerImpl = composer as h5.y_2
                composerImpl.a0(1406149896)
                val policy = i7.g_2.a
                composerImpl.a0(-1323940314)
                val keyHash = pd.c_2.y1(composer)
                val locals = composerImpl.o()
                val factory = m6.l_2.b
                val materialized = androidx.compose.ui.layout.a_2.o(modifier)
                // Layout nodes can only be emitted with the expected applier
                if (composerImpl.a !is h5.e_2) {
                    pd.c_2.W1()
                    throw NullPointerException()
                }
                composerImpl.d0()
                // M selects between n(factory) and n0(). The key-hash update below also always
                // runs when M is true.
                if (composerImpl.M) {
                    composerImpl.n(factory)
                } else {
                    composerImpl.n0()
                }
                pd.c_2.i3(composer, policy, m6.l_2.f)
                pd.c_2.i3(composer, locals, m6.l_2.e)
                val setKeyHash = m6.l_2.i
                // When M is false, the update runs only if E() differs from the hash obtained from
                // y1.
                if (composerImpl.M || composerImpl.E() != keyHash) {
                    ComposeOutlines.updateCompositeKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                }
                materialized.I(ComposeOutlines.composerUpdater(composer, "composer", composer), composer, 0)
                composerImpl.a0(2058660585)
                // content was built earlier from ContentLambda(26, extra) and runs after the
                // materialized modifier has been applied.
                content.j(composer, 6)
                ComposeOutlines.endNodeGroups(composerImpl, false, true, false, false)
            }

            else -> {
                // target maps extra to a value cast to s5.q_2, which is then passed on with the
                // composer.
                p4.s_2.a((target as (Any?) -> Any?).invoke(extra as vi.u0_2) as s5.q_2, composer, 0)
            }
        }
    }

    /**
     * Kinds 1 and 2 return Unit without composing, and kind 4 returns the measured result. The
     * composable kinds always return Unit, and any unlisted kind returns a Boolean.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        first: Any?,
        second: Any?
    ): Any? {
        when (kind) {
            1 -> {
                // After h6.v_2.k and change.a() have run, the a value of the second argument is
                // written into extra.v.
                val change = first as h6.x_2
                val position = (second as w5.c_2).a
                h6.v_2.k(target as i6.d_2, change)
                change.a()
                (extra as dl.z_2).v = position
                return Unit
            }

            2 -> {
                // Applies extra.a to the difference and adds last back. With last 10 and value 14,
                // v becomes extra.a(4) + 10.
                val value = (first as Number).toFloat()
                (second as Number).toFloat()
                val previous = target as dl.x_2
                val last = previous.v
                previous.v = (extra as m4.o1_2).a(value - last) + last
                return Unit
            }

            4 -> {
                val scope = first as k6.h1_2
                // Wraps target and the scope into an s4.d0_2 and hands it to extra together with
                // second. The cast throws unless extra returns a k6.l0_2.
                val measureScope = s4.d0_2(target as s4.y_2, scope)
                return (extra as (Any?, Any?) -> Any?).invoke(measureScope, second as g7.a_2) as k6.l0_2
            }

            0, 3, 5, 6, 7, 8, 9 -> {
                content(first as h5.m_2, (second as Number).toInt())
                return Unit
            }

            else -> {
                // Returns true only when first equals target and second equals extra.
                val left = first as tl.m_2
                val right = second as tl.m_2
                return left == (target as tl.b_2) && right == (extra as tl.b_2)
            }
        }
    }
}
