/*
 * Composable lambda for a check-your-email screen, with two forms picked by the first constructor
 * argument. Form 0 draws three parts: a description that embeds the user's email or a placeholder,
 * a gap, and a tappable resend line that calls onRetry. Any other value draws a button that calls
 * onRetry, labelled through LabelLambda with the email. Both forms share the stored email and
 * onRetry.
 */
package app.ui.wrappers;

import app.callbacks.CallbackLambda;
import app.labels.LabelLambda;
import app.ui.components.AppComponents;
import app.ui.theme.ThemeColors;
import app.ui.theme.ThemeLocals;
import app.ui.theme.ThemeTypography;

import app.ui.content.m0_2;
import app.ui.content.n0_2;
import app.ui.content.w7_2;

import h5.m1_2;
import h5.y_2;
import h5.z_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import p4.t0_2;

public final class CheckEmailComposable extends Lambda implements Function2 {
    public final int value;
    public final Function0 onRetry;
    public final String $userEmail$inlined;

    /**
     * Parameters come in the order form, email, then onRetry, which differs from the field order.
     */
    public CheckEmailComposable(int i, String str, Function0 function0) {
        super(2);
        this.value = i;
        this.onRetry = function0;
        this.$userEmail$inlined = str;
    }

    public final void render(h5.m_2 composer, int i) {
        int value = this.value;
        String userEmail = this.$userEmail$inlined;
        switch (value) {
            case 0:
                {
                    // When (i & 0xb) == 2 and B() returns true, U() runs and nothing else is
                    // drawn; e.g. i = 6 qualifies (6 & 0xb = 2) while i = 7 does not (7 & 0xb =
                    // 3).
                    if ((i & 0xb) == 2) {
                        y_2 composerImpl = (y_2) composer;
                        if (composerImpl.B()) {
                            composerImpl.U();
                            return;
                        }
                    }
                    m1_2 compositionLocal = z_2.a;
                    y_2 composerImpl = (y_2) composer;
                    // Each a0 call in this form is matched by exactly one t(false) on every path,
                    // including both arms of the email check below; keep them paired when adding
                    // or removing steps.
                    composerImpl.a0(-532071717);
                    u6.c_2 builder = new u6.c_2();
                    builder.c(h6.v_2.y0(ai.zalvilix.wire.R.string.save_profile_check_email_description_1, composerImpl));
                    // A null email is replaced by the no-email placeholder string, so the
                    // description always has its middle part.
                    if (userEmail != null) {
                        composerImpl.a0(1923201046);
                        ((ThemeTypography) composerImpl.l(ThemeLocals.typography)).getClass();
                        // The int returned by h is handed back to f in finally, so f runs with it
                        // even if appending the email throws.
                        int h = builder.h(ThemeTypography.emphasis.style);
                        try {
                            builder.c(userEmail);
                            Unit unit = Unit.INSTANCE;
                        } finally {
                            builder.f(h);
                        }
                        composerImpl.t(false);
                    } else {
                        composerImpl.a0(1923201233);
                        builder.c(h6.v_2.y0(
                                ai.zalvilix.wire.R.string.save_profile_check_email_description_no_email_placeholder,
                                composerImpl));
                        composerImpl.t(false);
                    }
                    builder.c(h6.v_2.y0(ai.zalvilix.wire.R.string.save_profile_check_email_description_2, composerImpl));
                    u6.e_2 description = builder.i();
                    composerImpl.t(false);
                    w7_2.c(description, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                            null, composerImpl, 0, 0, 262142);
                    s5.n_2 modifier = s5.n_2.c;
                    androidx.compose.foundation.layout.a_2.f(androidx.compose.foundation.layout.d_2.f(modifier, 12),
                            composerImpl, 6);
                    composerImpl.a0(-532071017);
                    u6.c_2 linkBuilder = new u6.c_2();
                    linkBuilder.c(h6.v_2.y0(ai.zalvilix.wire.R.string.save_profile_check_email_resend_link_1, composerImpl));
                    composerImpl.a0(-532070882);
                    ((ThemeTypography) composerImpl.l(ThemeLocals.typography)).getClass();
                    // The link style combines the emphasis style with the theme's linkColor; only
                    // resend_link_2 gets it, and resend_link_1 stays plain.
                    int h = linkBuilder.h(u6.y_2.a(ThemeTypography.emphasis.style,
                            ((ThemeColors) composerImpl.l(ThemeLocals.colors)).linkColor, null, null, 65534));
                    try {
                        linkBuilder.c(
                                h6.v_2.y0(ai.zalvilix.wire.R.string.save_profile_check_email_resend_link_2, composerImpl));
                        Unit unit = Unit.INSTANCE;
                    } finally {
                        linkBuilder.f(h);
                    }
                    composerImpl.t(false);
                    u6.e_2 resendLink = linkBuilder.i();
                    composerImpl.t(false);
                    composerImpl.a0(-532070521);
                    Function0 onRetry = this.onRetry;
                    // Remembers the click callback until onRetry changes
                    boolean changed = composerImpl.h(onRetry);
                    Object remembered = composerImpl.E();
                    // A new CallbackLambda wrapping onRetry is built and stored with l0 whenever h
                    // reports true or the value read equals h5.l_2.v; otherwise the earlier
                    // instance is reused.
                    if (changed || remembered == h5.l_2.v) {
                        remembered = new CallbackLambda(onRetry, 4);
                        composerImpl.l0(remembered);
                    }
                    Function0 onClick = (Function0) remembered;
                    composerImpl.t(false);
                    // Only the resend text is clickable: the remembered onClick reaches it through
                    // the modifier built by androidx.compose.foundation.a_2.m, and the description
                    // above has no click handling.
                    w7_2.c(resendLink, androidx.compose.foundation.a_2.m(modifier, false, null, null, onClick, 7), 0L,
                            0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, null, composerImpl,
                            0, 0, 262140);
                    return;
                }
            default:
                {
                    if ((i & 0xb) == 2) {
                        y_2 composerImpl = (y_2) composer;
                        if (composerImpl.B()) {
                            composerImpl.U();
                            return;
                        }
                    }
                    m1_2 compositionLocal = z_2.a;
                    Function0 onRetry = this.onRetry;
                    y_2 composerImpl = (y_2) composer;
                    composerImpl.a0(-987224494);
                    t0_2 padding = b5.z_2.a;
                    // Button colors come from the m0_2.a composition local and the theme's
                    // buttonColor.
                    n0_2 colors = b5.z_2.c(0L, ((x5.s_2) composerImpl.l(m0_2.a)).a,
                            ((ThemeColors) composerImpl.l(ThemeLocals.colors)).buttonColor, composerImpl, 1);
                    composerImpl.t(false);
                    // Unlike form 0, onRetry goes to the button directly with no remembered
                    // wrapper, and the email reaches only the label, through LabelLambda.
                    AppComponents.button(onRetry, null, false, null, null, colors, null,
                            t1.f_2.h1(composer, 61865593, new LabelLambda(userEmail, 4)), composer, 805306368, 382);
                    return;
                }
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (value) {
            case 0:
                render((h5.m_2) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            default:
                render((h5.m_2) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
        }
    }
}
