/*
 * Composable body that shows either a progress indicator or an icon for a status, chosen by
 * $isLoading, in a layout chosen by $r8$classId. Layout 0 draws only the indicator, or the icon
 * with its label, each given the modifier with 16. Any other layout sizes the indicator or icon
 * from the current text style's font size, places an element built from the modifier with 6, and
 * then draws the label text in AppTextStyles.label. invoke unpacks the composer and flags and
 * calls render.
 */
package app.diffusion;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import app.ui.theme.AppColors;
import app.ui.theme.AppTextStyles;
import app.ui.theme.AppThemeLocals;

import app.ui.content.d4_2;
import app.ui.content.j2_2;
import app.ui.content.w7_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class StatusLabel extends Lambda implements Function2 {
    public final int $r8$classId;
    public final boolean $isLoading;
    public final a6.c_2 $icon;
    public final String $label;

    public StatusLabel(boolean isLoading, a6.c_2 icon, String label, int state) {
        super(2);
        this.$r8$classId = state;
        this.$isLoading = isLoading;
        this.$icon = icon;
        this.$label = label;
    }

    public final void render(Composer composer, int changed) {
        s5.n_2 modifier = s5.n_2.c;
        switch (this.$r8$classId) {
            case 0:
                {
                    // Bits 0, 1 and 3 equal to 2 mean the caller reports nothing changed, and if
                    // the composer is also skipping, the whole body is skipped. For example,
                    // changed 2 or 6 while skipping returns here, while 3 always draws.
                    if ((changed & 0xb) == 2) {
                        ComposerImpl composerImpl = (ComposerImpl) composer;
                        if (composerImpl.getSkipping()) {
                            composerImpl.skipToGroupEnd();
                            return;
                        }
                    }
                    h5.m1_2 compositionlocalkey = h5.z_2.a;
                    if (this.$isLoading) {
                        ComposerImpl composerImpl = (ComposerImpl) composer;
                        // Each branch sits in its own replaceable group with a distinct key, so
                        // flipping $isLoading swaps the content instead of reusing the other
                        // branch's slots.
                        composerImpl.startReplaceableGroup(-1818751239);
                        // The indicator is coloured with the theme accent read from
                        // LocalAppColors.
                        d4_2.b(2, 0, 390, 24, ((AppColors) composerImpl.consume(AppThemeLocals.LocalAppColors)).accent, 0L, composerImpl,
                                androidx.compose.foundation.layout.d_2.o(modifier, 16));
                        composerImpl.end(false);
                    } else {
                        ComposerImpl composerImpl = (ComposerImpl) composer;
                        composerImpl.startReplaceableGroup(-1818751037);
                        // In this layout the label goes to j2_2.a together with the icon.
                        j2_2.a(392, 8, 0L, composerImpl, androidx.compose.foundation.layout.d_2.o(modifier, 16), this.$icon, this.$label);
                        composerImpl.end(false);
                    }
                    return;
                }
            default:
                {
                    // Same skip rule as layout 0: masked bits equal to 2 plus a skipping composer
                    // end the call early.
                    if ((changed & 0xb) == 2) {
                        ComposerImpl composerImpl = (ComposerImpl) composer;
                        if (composerImpl.getSkipping()) {
                            composerImpl.skipToGroupEnd();
                            return;
                        }
                    }
                    h5.m1_2 compositionlocalkey = h5.z_2.a;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    // icon size follows the font size of the current text style
                    composerImpl.startReplaceableGroup(-1257604290);
                    float size = ((g7.b_2) composerImpl.consume(n6.f1_2.e)).K(((u6.f0_2) composerImpl.consume(w7_2.a)).a.b);
                    // The size read sits in its own group, closed before either branch opens its
                    // group.
                    composerImpl.end(false);
                    if (this.$isLoading) {
                        composerImpl.startReplaceableGroup(-1257604155);
                        // The indicator uses the accent colour and the size computed above, so it
                        // scales with the text beside it.
                        d4_2.b(0.0F, 0, 0, 28, ((AppColors) composerImpl.consume(AppThemeLocals.LocalAppColors)).accent, 0L, composerImpl,
                                androidx.compose.foundation.layout.d_2.o(modifier, size));
                        composerImpl.end(false);
                    } else {
                        composerImpl.startReplaceableGroup(-1257603945);
                        // Here the icon gets no label, because the label is drawn as text after
                        // it.
                        j2_2.a(56, 8, 0L, composerImpl, androidx.compose.foundation.layout.d_2.o(modifier, size), this.$icon, null);
                        composerImpl.end(false);
                    }
                    // Placed between the icon or indicator and the text, built from the modifier
                    // with 6.
                    androidx.compose.foundation.layout.a_2.f(androidx.compose.foundation.layout.d_2.s(modifier, 6), composerImpl, 6);
                    // the style is a static member; the local is still read for its null check
                    ((AppTextStyles) composerImpl.consume(AppThemeLocals.LocalAppTextStyles)).getClass();
                    // The label is drawn last, after the icon or indicator and the element between
                    // them.
                    w7_2.b(this.$label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, AppTextStyles.label, composerImpl,
                            0, 0, 65534);
                    return;
                }
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$r8$classId) {
            case 0:
                // Both branches call render, which makes the actual choice by $r8$classId.
                render((Composer) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            default:
                render((Composer) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
        }
    }
}
