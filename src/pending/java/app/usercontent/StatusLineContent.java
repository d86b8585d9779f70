/*
 * Draws the trailing slot of a status line from a text and three captured values. Empty text draws
 * nothing. Otherwise loading takes precedence and shows a progress indicator, an actionable line
 * shows a close button, and any other line gets an empty group. The click handler is wrapped in a
 * LazyCallable that is stored with the composer and reused until it needs rebuilding. The progress
 * indicator and the button share the same modifier chain, so both occupy the same spot.
 */
package app.usercontent;

import app.feed5.LazyCallable;
import app.ui.theme.SocialActionButton;
import app.ui.theme.ThemeColors2;

import h5.r3_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class StatusLineContent extends dl.m_2 implements Function2 {
    public final String $text;
    public final boolean $loading;
    public final boolean $actionable;
    public final Function0 $onClick;

    public StatusLineContent(String text, boolean loading, boolean actionable, Function0 onClick) {
        super(2);
        this.$text = text;
        this.$loading = loading;
        this.$actionable = actionable;
        this.$onClick = onClick;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        h5.m_2 composer = (h5.m_2) obj;
        h5.y_2 impl;
        // When the skip check passes, $text is not read and nothing is emitted.
        if ((((Number) obj2).intValue() & 0xb) == 2 && (impl = (h5.y_2) composer).B()) {
            impl.U();
        } else {
            // Empty text leaves the slot blank whatever the loading and actionable values are.
            if (this.$text.length() > 0) {
                s5.n_2 modifier = s5.n_2.c;
                // A progress indicator while loading, otherwise a close button when the line can be cleared.
                if (this.$loading) {
                    h5.y_2 composerImpl = (h5.y_2) composer;
                    // Each of the three branches passes its own fixed key here and balances it
                    // with t(false).
                    composerImpl.a0(-1304657043);
                    r3_2 colorsLocal = SocialActionButton.SmallLocalTextStyle;
                    b5.d4_2.b(0.0F, 0, 0, 28, ((ThemeColors2) composerImpl.l(colorsLocal)).secondaryContent, 0L,
                            composerImpl,
                            androidx.compose.foundation.a_2.f(androidx.compose.foundation.layout.d_2.o(modifier, 18),
                            ((ThemeColors2) composerImpl.l(colorsLocal)).controlBackground, x4.h_2.a));
                    composerImpl.t(false);
                } else if (this.$actionable) {
                    h5.y_2 composerImpl = (h5.y_2) composer;
                    composerImpl.a0(-1304656696);
                    composerImpl.a0(-1304656628);
                    Function0 click = this.$onClick;
                    // A new LazyCallable wrapping click is built only when h(click) is true or E()
                    // returns h5.l_2.v; otherwise the stored one is reused and no new object is
                    // made.
                    boolean changed = composerImpl.h(click);
                    Object remembered = composerImpl.E();
                    if (changed || remembered == h5.l_2.v) {
                        remembered = new LazyCallable(click, 22);
                        composerImpl.l0(remembered);
                    }
                    Function0 onClick = (Function0) remembered;
                    composerImpl.t(false);
                    // Same modifier chain as the progress indicator: d_2.o with 18, then a
                    // background from controlBackground and x4.h_2.a.
                    b5.h2_2.a(onClick,
                            androidx.compose.foundation.a_2.f(androidx.compose.foundation.layout.d_2.o(modifier, 18),
                            ((ThemeColors2) composerImpl.l(SocialActionButton.SmallLocalTextStyle)).controlBackground,
                            x4.h_2.a), false, null, SheetLambdas.sheetIconLambda, composerImpl, 24576, 12);
                    composerImpl.t(false);
                } else {
                    // Neither loading nor actionable: the group is opened and closed with no
                    // content.
                    h5.y_2 composerImpl = (h5.y_2) composer;
                    composerImpl.a0(-1304656068);
                    composerImpl.t(false);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
