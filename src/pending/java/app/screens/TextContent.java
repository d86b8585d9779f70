package app.screens;

import app.reading.ui.LambdaBase;

import fonts.TextDefaults;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import material.AppIcon;
import app.ui.content.AppText;

import modifier.Modifier;
import modifier.ModifierCompanion;

import painter.Painter;

import platform.PlatformLocals;

import render.ComposableRenderer;

import resources.ResourceResolver;

import runtime.ComposeDefaults;
import runtime.Composer;
import runtime.ComposerImpl;
import runtime.CompositionLocal;
import runtime.CompositionLocalKey;

import style.TextAlign;

import text.TextStyle;

import theme.AppColors;
import theme.AppTypography;
import theme.ThemeLocals;

import unit.Density;

import app.commenteditor.ComposeUtils;

/**
 * Renders $text in one of sixteen layouts chosen by $arity: cases 0 to 14, plus the default for
 * any other value. Case 1 nests a TextContent with arity 0, and the default nests one with arity
 * 14.
 */
public final class TextContent extends LambdaBase implements Function2 {
    // Selects which text variant this lambda renders.
    public final int $arity;
    /**
     * Only cases 11 and 12 check this for null, and they draw nothing when it is null. Every other
     * branch passes it straight to AppText.text.
     */
    public final String $text;

    public TextContent(String str, int i) {
        super(2);
        this.$arity = i;
        this.$text = str;
    }

    /**
     * Every case begins with the same check. When the flag bits masked with 11 equal 2 and the
     * composer is skipping, it returns without drawing.
     */
    public final void render(Composer composer, int i) {
        ModifierCompanion companion = ModifierCompanion.instance;
        int arity = this.$arity;
        String text = this.$text;
        switch (arity) {
            case 0: {
                if ((i & 11) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return;
                    }
                }
                CompositionLocalKey key = ComposeDefaults.defaults;
                // Uses TextDefaults.fontSize, whereas the other plain cases leave the font size at
                // 0L.
                AppText.text(this.$text, null, 0L, TextDefaults.fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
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
                CompositionLocalKey key = ComposeDefaults.defaults;
                // Wraps the arity 0 text in renderContent, so changing the inner arity changes
                // what is drawn inside.
                ComposableRenderer.renderContent(null, ComposeUtils.composableLambda(composer, -747817075, new TextContent(text, 0)), composer, 48, 1);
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
                CompositionLocalKey key = ComposeDefaults.defaults;
                // Cases 2, 4, 6, 7, 10 and 13 make this same call with every optional argument
                // left unset, so they draw identical output.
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
                CompositionLocalKey key = ComposeDefaults.defaults;
                // Style is read from TextDefaults.textStyle through the composer. The element
                // built from the companion with 16 is emitted after the text.
                AppText.text(this.$text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, TextDefaults.textStyle(composer),
                        composer, 0, 0, 65534);
                androidx.compose.foundation.layout.a_2.f(androidx.compose.foundation.layout.d_2.s(companion, 16), composer, 6);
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
                CompositionLocalKey key = ComposeDefaults.defaults;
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
                CompositionLocalKey key = ComposeDefaults.defaults;
                // The consumed typography only gets a null check through getClass(). The style
                // actually drawn is the static AppTypography.headline.
                CompositionLocal localTypography = ThemeLocals.localTypography;
                ((AppTypography) ((ComposerImpl) composer).consume(localTypography)).getClass();
                TextStyle headline = AppTypography.headline;
                // Color is resolved from a resource through the composer, not from the theme
                // colors that case 8 uses.
                long color = ResourceResolver.colorResource(ai.zalvilix.wire.R.color.black_or_white_foreground, composer);
                AppText.text(this.$text, null, color, 0L, null, null, null, 0L, null, new TextAlign(3), 0L, 0, false, 0, 0, null, headline,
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
                CompositionLocalKey key = ComposeDefaults.defaults;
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
                CompositionLocalKey key = ComposeDefaults.defaults;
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
                CompositionLocalKey key = ComposeDefaults.defaults;
                CompositionLocal localColors = ThemeLocals.localColors;
                // Text color is the theme's textSecondary, read from localColors on each render.
                long textSecondary = ((AppColors) ((ComposerImpl) composer).consume(localColors)).textSecondary;
                Modifier modifier = androidx.compose.foundation.layout.a_2.t(companion, 0.0F, 2, 1);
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
                CompositionLocalKey key = ComposeDefaults.defaults;
                String label = this.$text;
                // As in case 5, the consumed value only gets a null check, and body comes from the
                // static field.
                CompositionLocal localTypography = ThemeLocals.localTypography;
                ((AppTypography) ((ComposerImpl) composer).consume(localTypography)).getClass();
                AppText.text(label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, AppTypography.body, composer,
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
                CompositionLocalKey key = ComposeDefaults.defaults;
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
                CompositionLocalKey key = ComposeDefaults.defaults;
                // A null text draws nothing, but the skip check above still applies.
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
                CompositionLocalKey key = ComposeDefaults.defaults;
                // Same behavior as case 11.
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
                CompositionLocalKey key = ComposeDefaults.defaults;
                AppText.text(this.$text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                        0, 0, 131070);
                return;
            }
            case 14: {
                if ((i & 11) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return;
                    }
                }
                CompositionLocalKey key = ComposeDefaults.defaults;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                // The density and text-style reads sit in their own group. The start and end calls
                // must stay paired on every path.
                composerImpl.startReplaceableGroup(-734091172);
                // Icon size follows the current text's font size.
                float size = ((Density) composerImpl.consume(PlatformLocals.localDensity)).toDp(((TextStyle) composerImpl.consume(AppText.localTextStyle)).spanStyle.fontSize) * 1.2F;
                composerImpl.endReplaceableGroup(false);
                Painter painter = ResourceResolver.painterResource(ai.zalvilix.wire.R.drawable.sf_mappin_and_ellipse, composerImpl);
                // Icon size example: a font size that converts to 15 dp gives 15 × 1.2 = 18 dp.
                AppIcon.icon(56, 8, 0L, composerImpl, androidx.compose.foundation.layout.d_2.o(companion, size), painter, null);
                // Icon, this element with 4, and then the text are emitted in this order.
                androidx.compose.foundation.layout.a_2.f(androidx.compose.foundation.layout.d_2.s(companion, 4), composerImpl, 6);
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
                CompositionLocalKey key = ComposeDefaults.defaults;
                // Provides caption as the text style around case 14, so its icon scales from the
                // caption font size.
                CompositionLocal localTypography = ThemeLocals.localTypography;
                ((AppTypography) ((ComposerImpl) composer).consume(localTypography)).getClass();
                AppText.provideTextStyle(AppTypography.caption, ComposeUtils.composableLambda(composer, 942475681, new TextContent(text, 14)), composer, 48);
                return;
            }
        }
    }

    /**
     * All arities route to render. obj must be a Composer and obj2 a Number, or the casts throw.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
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
