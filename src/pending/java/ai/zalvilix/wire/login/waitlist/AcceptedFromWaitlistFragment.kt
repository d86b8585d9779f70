/*
 * Renders a screen telling the user they were accepted from the waitlist, with a title, a subtitle
 * and a full-width continue button. renderContent wraps the layout in the wire theme. An outer
 * column holds a weighted inner column with the two texts, followed by the button and an IME
 * spacer. The continue handler is a ContinueAction bound to this fragment, rebuilt only when the
 * fragment instance changes or nothing is stored yet. After each pass a restart lambda is
 * registered that calls renderContent again.
 */
package ai.zalvilix.wire.login.waitlist

import ai.zalvilix.wire.R
import ai.zalvilix.wire.common.fragment.WireComposeFragment
import androidx.compose.ui.platform.g1_2
import androidx.compose.ui.platform.h0_2
import androidx.compose.ui.platform.t2_2
import androidx.compose.ui.platform.z0_2
import design.Buttons
import design.Paddings
import design.Spacers
import design.TextStyles
import e2.q_2
import e2.t1_2
import globals.Globals
import k2.b1_2
import layoutsetup.NodeSetup
import m2.k6_2
import n4.h_2
import q2.Composer
import support.ComposeSupport
import theme.Themes
import unnamed.NodeOutlines

class AcceptedFromWaitlistFragment : WireComposeFragment() {

    override fun renderContent(composer: Composer, changed: Int) {
        val composerImpl = composer.p(-1898622649)
        val dirty = if ((changed and 0xe) == 0) {
            (if (composerImpl.I(this)) 4 else 2) or changed
        } else {
            changed
        }
        if ((dirty and 0xb) == 2 && composerImpl.t()) {
            composerImpl.x()
        } else {
            // The theme content repeats the same skip test on its own contentChanged value,
            // independent of the outer dirty value.
            Themes.wireTheme(false, b1_2.A(composerImpl, 227083343, { content: Composer, contentChanged: Int ->
                if ((contentChanged and 0xb) == 2 && content.t()) {
                    content.x()
                } else {
                    val modifier = b3.j_2.a_2.j
                    // The outer column gets screen padding on top of d(modifier), while the inner
                    // column below uses a full-width modifier with a weight.
                    val columnModifier = Paddings.screenPadding(t1_2.d(modifier), 0.0f, 0.0f, 3)
                    content.e(-483455358)
                    val measurePolicy = q_2.a(e2.c_2.c, b3.a_2.a_3.l, content)
                    content.e(-1323940314)
                    val localDensity = z0_2.e_4
                    val density = content.z(localDensity) as o4.b_2
                    val localLayoutDirection = z0_2.k_3
                    val layoutDirection = content.z(localLayoutDirection) as o4.j_2
                    val localViewConfiguration = z0_2.o_3
                    val viewConfiguration = content.z(localViewConfiguration) as t2_2
                    val nodeFactory = w3.f_2.a_2.b_4
                    val columnContent = u3.q_2.b(columnModifier)
                    // Composition aborts with invalidApplier and then a NullPointerException when
                    // the applier is not a q2.d_2; the inner column repeats this check.
                    if (content.w() !is q2.d_2) {
                        Globals.invalidApplier()
                        throw NullPointerException()
                    }
                    content.s()
                    if (content.l()) {
                        content.r(nodeFactory)
                    } else {
                        content.A()
                    }
                    content.v()
                    val setMeasurePolicy = w3.f_2.a_2.e_4
                    // The setter objects are kept in locals so the inner column can reuse the same
                    // measure policy, density, layout direction and view configuration setters.
                    g1_2.q0(content, measurePolicy, setMeasurePolicy)
                    val setDensity = w3.f_2.a_2.d_4
                    g1_2.q0(content, density, setDensity)
                    val setLayoutDirection = w3.f_2.a_2.f
                    g1_2.q0(content, layoutDirection, setLayoutDirection)
                    val setViewConfiguration = w3.f_2.a_2.g
                    NodeOutlines.materialize(
                        0,
                        columnContent,
                        NodeOutlines.setViewConfiguration(content, viewConfiguration, setViewConfiguration, content),
                        content,
                        2058660585,
                        -1163856341
                    )
                    content.e(1373068485)
                    val centerArrangement = e2.c_2.e
                    val centerAlignment = b3.a_2.a_3.m
                    val fillWidth = t1_2.e(modifier, 1.0f)
                    // Weight must be positive.
                    if (!(1.0f > 0.0)) {
                        throw IllegalArgumentException("invalid weight 1.0; must be greater than zero".toString())
                    }
                    // Built on fillWidth, so the inner column gets the full-width modifier with
                    // the weight added on top.
                    val innerModifier = fillWidth.J0(e2.z0_2(true))
                    content.e(-483455358)
                    val innerPolicy = q_2.a(centerArrangement, centerAlignment, content)
                    content.e(-1323940314)
                    // The locals are read again here rather than reused from the outer column;
                    // each read is cast to the same types as before.
                    val innerDensity = content.z(localDensity) as o4.b_2
                    val innerLayoutDirection = content.z(localLayoutDirection) as o4.j_2
                    val innerViewConfiguration = content.z(localViewConfiguration) as t2_2
                    val innerContent = u3.q_2.b(innerModifier)
                    if (content.w() !is q2.d_2) {
                        Globals.invalidApplier()
                        throw NullPointerException()
                    }
                    content.s()
                    if (content.l()) {
                        content.r(nodeFactory)
                    } else {
                        content.A()
                    }
                    // applyAll receives the inner column's own policy and freshly read values
                    // paired with the setters saved above, in the same order the outer column
                    // used.
                    NodeOutlines.materialize(
                        0,
                        innerContent,
                        NodeSetup.applyAll(
                            content, content, innerPolicy, setMeasurePolicy, content, innerDensity, setDensity,
                            content, innerLayoutDirection, setLayoutDirection, content, innerViewConfiguration,
                            setViewConfiguration, content
                        ),
                        content,
                        2058660585,
                        -1163856341
                    )
                    content.e(-248019397)
                    // The title gets TextStyles.title and h_2(3); the subtitle passes null for the
                    // style slot and adds t1_2.m to its modifier.
                    val title = ComposeSupport.stringResource(R.string.nux_waitlist_accepted_from_list_title, content)
                    val titleStyle = TextStyles.title(content)
                    k6_2.c(
                        title, null, 0L, 0L, null, null, null, 0L, null, h_2(3), 0L, 0, false, 0, null, titleStyle,
                        content, 0, 0, 32254
                    )
                    h0_2.j(t1_2.g(modifier, 16), content, 6)
                    k6_2.c(
                        ComposeSupport.stringResource(R.string.nux_waitlist_accepted_from_list_subtitle, content),
                        t1_2.m(modifier, 0.0f, 300, 1), 0L, 0L, null, null, null, 0L, null, h_2(3), 0L, 0, false,
                        0, null, null, content, 48, 0, 65020
                    )
                    // These six calls end the text groups before the button is emitted, so the
                    // button falls outside the weighted inner column; moving it above them changes
                    // which group holds it.
                    content.G()
                    content.G()
                    content.G()
                    content.H()
                    content.G()
                    content.G()
                    val continueText = ComposeSupport.stringResource(R.string.generic_continue, content)
                    content.e(1157296644)
                    val fragment = this@AcceptedFromWaitlistFragment
                    val fragmentChanged = content.I(fragment)
                    var onContinue = content.f()
                    if (fragmentChanged || onContinue == Composer.a_2.a) {
                        onContinue = ContinueAction(fragment)
                        content.B(onContinue)
                    }
                    content.G()
                    // The cast from the stored value to a no-argument function is checked at run
                    // time and throws ClassCastException if the stored object is not one.
                    @Suppress("UNCHECKED_CAST")
                    Buttons.navigationButton(
                        continueText,
                        onContinue as () -> Unit,
                        t1_2.e(modifier, 1.0f),
                        false,
                        false,
                        null,
                        content,
                        384,
                        56
                    )
                    // Placed after the button, so it is the last child of the outer column.
                    Spacers.imeSpacer(content)
                    content.G()
                    content.G()
                    content.G()
                    content.H()
                    content.G()
                    content.G()
                }
            }), composerImpl, 48, 1)
        }
        // The scope can be null, in which case no restart is registered. Otherwise the lambda
        // calls renderContent with changed or 1; for example, changed 0 restarts with 1 and
        // changed 4 restarts with 5.
        val scope = composerImpl.V()
        if (scope != null) {
            scope.d = { restartComposer: Composer, _: Int ->
                renderContent(restartComposer, changed or 1)
            }
        }
    }
}
