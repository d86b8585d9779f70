/*
 * Draws one of five fixed pieces of login-option content, picked by the constructor's variant; the
 * five static instances cover variants 0 to 4, and each is wrapped by one of the Nux singleton
 * holders. Every variant first checks the change hint and may return early. Otherwise variant 0
 * shows an OptionRow built from two NuxStepLambda values; 1 shows the or-separator and
 * continue-without-account texts; 2 shows the text-input placeholder; 3 shows the
 * use-email-instead text in a theme color; any other variant shows a HighlightPanel.
 */
package app.nux2;

import ai.zalvilix.wire.R;

import app.ui.content.w7_2;

import app.ui2.ArticleComposablesKt;

import h5.r3_2;

import layout.OptionRowKt;

import app.ui.theme.AppTextStyles;
import app.ui.theme.SocialActionButton;
import app.ui.theme.ThemeColors2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NuxLoginOptionsContent extends dl.m_2 implements Function2 {
    public static final NuxLoginOptionsContent genericSeparatorContent = new NuxLoginOptionsContent(0);
    public static final NuxLoginOptionsContent welcomeContent = new NuxLoginOptionsContent(1);
    public static final NuxLoginOptionsContent textInputContent = new NuxLoginOptionsContent(2);
    public static final NuxLoginOptionsContent emailOptionContent = new NuxLoginOptionsContent(3);
    public static final NuxLoginOptionsContent defaultContent = new NuxLoginOptionsContent(4);

    public NuxLoginOptionsContent(int i) {
        super(2);
        variant = i;
    }
    public final void renderContent(h5.m_2 source, int localChangeHint) {
        switch (variant) {
            case 0: {
                // Nothing changed and the composer may skip: jump to the end of the group
                if ((localChangeHint & 0xb) == 2) {
                    h5.y_2 composer = (h5.y_2) source;
                    if (composer.B()) {
                        composer.U();
                        return;
                    }
                }
                h5.m1_2 marker = h5.z_2.a;
                OptionRowKt.OptionRow(false, NuxStepLambda.STEP_ZERO, NuxStepLambda.STEP_ONE, source, 438);
                return;
            }
            case 1: {
                // Same early-exit test as variant 0. With hint 2, 2 & 0xb = 2, so the skip check
                // runs; with hint 1 it does not, and drawing goes ahead.
                if ((localChangeHint & 0xb) == 2) {
                    h5.y_2 composer = (h5.y_2) source;
                    if (composer.B()) {
                        composer.U();
                        return;
                    }
                }
                h5.m1_2 marker = h5.z_2.a;
                String text = h6.v_2.y0(R.string.generic_or_separator, source);
                // The value read for LocalCardShape is cast to AppTextStyles, which throws on
                // another type. The text styles actually passed are the static labelSmall and
                // labelMedium fields.
                r3_2 textStylesLocal = SocialActionButton.LocalCardShape;
                h5.y_2 composer = (h5.y_2) source;
                ((AppTextStyles) composer.l(textStylesLocal)).getClass();
                w7_2.b(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, AppTextStyles.labelSmall, source, 0, 0, 65534);
                // The same text variable is reused: the separator is drawn first in labelSmall,
                // then the continue-without-account string in labelMedium.
                text = h6.v_2.y0(R.string.welcome_continue_without_account, source);
                ((AppTextStyles) composer.l(textStylesLocal)).getClass();
                w7_2.b(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, AppTextStyles.labelMedium, source, 0, 0, 65534);
                return;
            }
            case 2: {
                if ((localChangeHint & 0xb) == 2) {
                    h5.y_2 composer = (h5.y_2) source;
                    if (composer.B()) {
                        composer.U();
                        return;
                    }
                }
                h5.m1_2 marker = h5.z_2.a;
                String text = h6.v_2.y0(R.string.nux_nda_text_input_placeholder, source);
                // Only this variant fills extra arguments: d_2.e(s5.n_2.c, 1.0F), the value
                // intToSp(20) and an f7.l_2 built with 5.
                w7_2.b(text, androidx.compose.foundation.layout.d_2.e(s5.n_2.c, 1.0F), 0L, ArticleComposablesKt.intToSp(20), null, null, null, 0L, null, new f7.l_2(5), 0L, 0, false, 0, 0, null, null, source, 3120, 0, 130548);
                return;
            }
            case 3: {
                if ((localChangeHint & 0xb) == 2) {
                    h5.y_2 composer = (h5.y_2) source;
                    if (composer.B()) {
                        composer.U();
                        return;
                    }
                }
                h5.m1_2 marker = h5.z_2.a;
                String text = h6.v_2.y0(R.string.nux_use_email_instead, source);
                r3_2 colorsLocal = SocialActionButton.SmallLocalTextStyle;
                // The text color comes from the ThemeColors2 value read for SmallLocalTextStyle;
                // the cast fails if that value has another type.
                long l = ((ThemeColors2) ((h5.y_2) source).l(colorsLocal)).textColor;
                w7_2.b(text, null, l, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, source, 0, 0, 131066);
                return;
            }
            default: {
                if ((localChangeHint & 0xb) == 2) {
                    h5.y_2 composer = (h5.y_2) source;
                    if (composer.B()) {
                        composer.U();
                        return;
                    }
                }
                h5.m1_2 marker = h5.z_2.a;
                // Passes only shared NuxStepLambda and ContextualStringLambda constants, so this
                // instance captures no state of its own.
                ArticleComposablesKt.HighlightPanel(false, NuxStepLambda.STEP_TWO, NuxStepLambda.STEP_THREE, NuxStepLambda.STEP_FOUR, ContextualStringLambda.NO_OP_LISTENER, ContextualStringLambda.LOG_LISTENER, source, 224694);
                return;
            }
        }
    }
    @Override
    public final Object invoke(Object event, Object i) {
        switch (variant) {
            case 0:
                renderContent((h5.m_2) event, ((Number) i).intValue());
                return Unit.INSTANCE;
            case 1:
                renderContent((h5.m_2) event, ((Number) i).intValue());
                return Unit.INSTANCE;
            case 2:
                renderContent((h5.m_2) event, ((Number) i).intValue());
                return Unit.INSTANCE;
            case 3:
                renderContent((h5.m_2) event, ((Number) i).intValue());
                return Unit.INSTANCE;
            default:
                renderContent((h5.m_2) event, ((Number) i).intValue());
                return Unit.INSTANCE;
        }
    }
    /**
     * Chosen at construction. Values 0 to 3 select their own case, and every other value,
     * including the 4 used by defaultContent, draws the HighlightPanel.
     */
    public final int variant;
}
