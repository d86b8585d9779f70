/*
 * Draws a captured string in one of fifteen numbered cases chosen at construction, plus a fallback
 * for any other value. Most cases call AppText.text with every optional argument at its default.
 * Others add a theme or resource color, a typography style, a trailing spacer or a leading map-pin
 * icon. Two cases nest the class in itself: arity 1 wraps an arity-0 instance in
 * ComposableRenderer.renderContent, and the fallback puts an arity-14 instance under the caption
 * text style, so those inner arities must keep their meaning. invoke only unboxes its arguments
 * and defers to render, where every case begins with the Compose skip check.
 */
package app.screens;

import kotlin.jvm.internal.Lambda;

import app.fonts.TextDefaults;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import material.AppIcon;
import app.ui.content.AppText;

import androidx.compose.ui.Modifier;
import androidx.compose.foundation.layout.SpacerKt;

import androidx.compose.ui.graphics.painter.Painter;

import androidx.compose.ui.platform.CompositionLocalsKt;

import render.ComposableRenderer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.resources.ResourceResolver;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.CompositionLocal;

import app.compat.ComposeBridges;

import androidx.compose.ui.text.TextStyle;

import app.ui.theme.ThemeColors2;
import app.ui.theme.AppTextStyles;
import app.ui.theme.ThemeLocals;

import androidx.compose.ui.unit.Density;


public final class TextContent extends Lambda implements Function2 {
    // Selects which text variant this lambda renders.
    public final int $arity;
    /**
     * Text to draw. Cases 11 and 12 draw nothing when it is null; the other cases pass it straight
     * to AppText.text.
     */
    public final String $text;

    /**
     * The string comes first and the case number second. The nested instances built in render rely
     * on this order.
     */
    public TextContent(String str, int i) {
        super(2);
        this.$arity = i;
        this.$text = str;
    }

    /**
     * Copies the arity and string into locals. Cases 1, 11, 12 and the fallback use the local
     * text, the rest use the field, and both always hold the same string.
     */
    public final void render(Composer composer, int i) {
        // Shared base for the modifiers built in cases 3, 8 and 14: a width, a padding, and a size
        // plus a width.
        Modifier.Companion companion = Modifier.Companion;
        int arity = this.$arity;
        String text = this.$text;
        switch (arity) {
            case 0: {
                // This skip check repeats in every case. When the changed flags report no change
                // and the composer is skipping, the group is jumped over and nothing is drawn.
                if ((i & 11) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return;
                    }
                }
                // Uses TextDefaults.fontSize(), whereas the other plain cases leave the font size at
                // 0L.
                AppText.text(this.$text, null, 0L, TextDefaults.fontSize(), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composer, 3072, 0, 131062);
                return;
            }
            case 1: {
                if ((i & 11) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return;
                    }
                }
                // Nests an arity-0 instance, so this case shows the same text with
                // TextDefaults.fontSize(), but inside ComposableRenderer.renderContent with a null
                // first argument.
                ComposableRenderer.renderContent(null, (Function2) ComposableLambdaKt.composableLambda(composer, -747817075, true, new TextContent(text, 0)), composer, 48, 1);
                return;
            }
            case 2: {
                if ((i & 11) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return;
                    }
                }
                // Plain text with every optional argument left at its default. Cases 4, 6, 7, 10
                // and 13 make the identical call.
                AppText.text(this.$text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                        0, 0, 131070);
                return;
            }
            case 3: {
                if ((i & 11) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return;
                    }
                }
                // Styles the text with TextDefaults.textStyle, read through the composer. A spacer
                // of width 16 from ComposeBridges.width then follows the text.
                AppText.text(this.$text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, TextDefaults.textStyle(composer),
                        composer, 0, 0, 65534);
                SpacerKt.Spacer(ComposeBridges.width(companion, 16), composer, 6);
                return;
            }
            case 4: {
                if ((i & 11) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return;
                    }
                }
                AppText.text(this.$text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                        0, 0, 131070);
                return;
            }
            case 5: {
                if ((i & 11) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return;
                    }
                }
                // The consumed typography only gets a null check through getClass(). The style
                // actually drawn is the static AppTextStyles.headlineMedium.
                CompositionLocal localTypography = ThemeLocals.localTypography;
                ((AppTextStyles) ((ComposerImpl) composer).consume(localTypography)).getClass();
                TextStyle headline = AppTextStyles.headlineMedium;
                // The foreground color is looked up from a resource through the composer. The text
                // is aligned with ComposeBridges.textAlign(3) and drawn in headlineMedium.
                long color = ResourceResolver.colorResource(ai.zalvilix.wire.R.color.black_or_white_foreground, composer);
                AppText.text(this.$text, null, color, 0L, null, null, null, 0L, null, ComposeBridges.textAlign(3), 0L, 0, false, 0, 0, null, headline,
                        composer, 0, 0, 65018);
                return;
            }
            case 6: {
                if ((i & 11) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return;
                    }
                }
                AppText.text(this.$text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                        0, 0, 131070);
                return;
            }
            case 7: {
                if ((i & 11) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return;
                    }
                }
                AppText.text(this.$text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                        0, 0, 131070);
                return;
            }
            case 8: {
                if ((i & 11) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return;
                    }
                }
                CompositionLocal localColors = ThemeLocals.localColors;
                // Reads the theme colors from the composition and draws the text in their
                // secondary text color.
                long textSecondary = ComposeBridges.textSecondary((ThemeColors2) ((ComposerImpl) composer).consume(localColors));
                Modifier modifier = ComposeBridges.padding(companion, 0.0F, 2);
                // Unlike the plain cases, this call passes both a modifier, padding built from the
                // companion with 0 and 2, and a color, so its flag and mask values differ.
                AppText.text(this.$text, modifier, textSecondary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 48,
                        0, 131064);
                return;
            }
            case 9: {
                if ((i & 11) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return;
                    }
                }
                String label = this.$text;
                // As in case 5, the typography is consumed only for the null check, and the style
                // drawn is the static AppTextStyles.bodyMedium.
                CompositionLocal localTypography = ThemeLocals.localTypography;
                ((AppTextStyles) ((ComposerImpl) composer).consume(localTypography)).getClass();
                AppText.text(label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, AppTextStyles.bodyMedium, composer,
                        0, 0, 65534);
                return;
            }
            case 10: {
                if ((i & 11) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return;
                    }
                }
                AppText.text(this.$text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                        0, 0, 131070);
                return;
            }
            case 11: {
                if ((i & 11) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return;
                    }
                }
                // Cases 11 and 12 are the only ones that check for null. A null string draws
                // nothing and simply returns after the skip check.
                if (text != null) {
                    AppText.text(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0,
                            0, 131070);
                }
                return;
            }
            case 12: {
                if ((i & 11) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return;
                    }
                }
                // Same null guard as case 11.
                if (text != null) {
                    AppText.text(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0,
                            0, 131070);
                }
                return;
            }
            case 13: {
                if ((i & 11) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return;
                    }
                }
                AppText.text(this.$text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                        0, 0, 131070);
                return;
            }
            // Lays out a map-pin icon, a spacer of width 4 and the text, in that order. The
            // fallback case reaches this case through its nested instance.
            case 14: {
                if ((i & 11) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return;
                    }
                }
                ComposerImpl composerImpl = (ComposerImpl) composer;
                // The density and text-style reads sit in their own replaceable group, opened and
                // closed around the size computation.
                composerImpl.startReplaceableGroup(-734091172);
                // Icon size follows the current text's font size.
                float size = ComposeBridges.fontSizeDp((Density) composerImpl.consume(CompositionLocalsKt.getLocalDensity()), (TextStyle) composerImpl.consume(AppText.localTextStyle)) * 1.2F;
                composerImpl.endReplaceableGroup();
                // The pin drawable is loaded through the composer each time this case runs.
                Painter painter = ResourceResolver.painterResource(ai.zalvilix.wire.R.drawable.sf_mappin_and_ellipse, composerImpl);
                // The computed size goes to ComposeBridges.size. For a font size that converts to
                // 15, the value is 15 × 1.2 = 18.
                AppIcon.icon(56, 8, 0L, composerImpl, ComposeBridges.size(companion, size), painter, null);
                SpacerKt.Spacer(ComposeBridges.width(companion, 4), composerImpl, 6);
                AppText.text(this.$text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl,
                        0, 0, 131070);
                return;
            }
            default: {
                if ((i & 11) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return;
                    }
                }
                CompositionLocal localTypography = ThemeLocals.localTypography;
                ((AppTextStyles) ((ComposerImpl) composer).consume(localTypography)).getClass();
                // Wraps an arity-14 instance, the icon-plus-text layout, in
                // AppTextStyles.captionRegular through AppText.provideTextStyle. The typography
                // read above is again only a null check.
                AppText.provideTextStyle(AppTextStyles.captionRegular, (Function2) ComposableLambdaKt.composableLambda(composer, 942475681, true, new TextContent(text, 14)), composer, 48);
                return;
            }
        }
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Each of the sixteen branches unboxes the changed flags and calls render, where the case
        // split that matters lives.
        switch (this.$arity) {
            case 0:
                render((Composer) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            case 1:
                render((Composer) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            case 2:
                render((Composer) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            case 3:
                render((Composer) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            case 4:
                render((Composer) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            case 5:
                render((Composer) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            case 6:
                render((Composer) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            case 7:
                render((Composer) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            case 8:
                render((Composer) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            case 9:
                render((Composer) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            case 10:
                render((Composer) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            case 11:
                render((Composer) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            case 12:
                render((Composer) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            case 13:
                render((Composer) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            case 14:
                render((Composer) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            default:
                render((Composer) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
        }
    }
}
