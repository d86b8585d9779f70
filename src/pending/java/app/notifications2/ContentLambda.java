/*
 * One class carries three composable bodies, chosen by variant, with payload and compact as their
 * inputs. Variant 0 draws a NotificationCenterFragment's content, variant 1 draws either a divider
 * or a tinted icon, and any other variant draws a line of text. The payload must match the
 * variant: a fragment, an ObservableValue holding a ColorValue, or a String. Otherwise the cast
 * inside content throws ClassCastException.
 */
package app.notifications2;

import ai.zalvilix.wire.R;
import ai.zalvilix.wire.notifications.notificationcenter.NotificationCenterFragment;

import app.reading.ui.LambdaBase;

import app.ui.content.AppText;
import app.ui.content.ContentColors;
import app.ui.content.Divider;
import app.ui.content.IconView;

import app.ui.theme.AppTextStyles;
import app.ui.theme.SocialActionButton;
import app.ui.theme.ThemeColors2;

import composition.ComposeDefaults;
import composition.Composer;
import composition.ComposerImpl;
import composition.CompositionLocalKey;
import composition.CompositionMarker;
import composition.ObservableValue;

import dimens.Dimensions;

import graphics.ColorValue;

import modifier.ModifierCompanion;

import painting.Painter;

import resources.ResourceResolver;

import typography.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentLambda extends LambdaBase implements Function2 {
    public final int variant;
    public final Object payload;
    /**
     * Variant 0 passes it on inverted. In the other variants, true picks the divider or the local
     * content colour, and false picks the icon or the theme's secondary colour.
     */
    public final boolean compact;

    public ContentLambda(boolean z, Object obj, int i) {
        super(2);
        this.variant = i;
        this.compact = z;
        this.payload = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Every branch unboxes the second argument from a Number and forwards it, with the
        // composer, to content, which switches on variant itself.
        switch (this.variant) {
            case 0:
                content((Composer) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            case 1:
                content((Composer) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            default:
                content((Composer) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
        }
    }

    public final void content(Composer composer, int i) {
        int i2;
        Painter painter;
        ModifierCompanion modifierCompanion = ModifierCompanion.instance;
        switch (this.variant) {
            case 0:
                i2 = i & 11;
                // When the masked flags equal 2 and the composer reports that it is skipping, the
                // body ends its group without drawing. Each variant runs this same check first.
                if (i2 == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.isSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return;
                    }
                }
                CompositionMarker marker = ComposeDefaults.marker;
                // Passes the modifier built from 1.0f and the inverted compact flag.
                NotificationCenterFragment.renderContent((NotificationCenterFragment) this.payload, androidx.compose.foundation.layout.d_2.d(modifierCompanion, 1.0f), !this.compact, composer, 518, 0);
                return;
            case 1:
                i2 = i & 11;
                if (i2 == 2) {
                    ComposerImpl composerImpl2 = (ComposerImpl) composer;
                    if (composerImpl2.isSkipping()) {
                        composerImpl2.skipToGroupEnd();
                        return;
                    }
                }
                CompositionMarker marker2 = ComposeDefaults.marker;
                if (this.compact) {
                    ComposerImpl composerImpl3 = (ComposerImpl) composer;
                    // Each branch opens its own replaceable group with a distinct key and closes
                    // it before returning, so the composer keeps the divider branch and the icon
                    // branch apart when compact changes.
                    composerImpl3.startReplaceableGroup(-1164478306);
                    Divider.render(2, 0, 390, 24, ((ColorValue) composerImpl3.consume(ContentColors.localColor)).value, 0L, composerImpl3, androidx.compose.foundation.layout.d_2.o(modifierCompanion, 20));
                    composerImpl3.endGroup(false);
                    return;
                }
                ComposerImpl composerImpl4 = (ComposerImpl) composer;
                composerImpl4.startReplaceableGroup(-1164478077);
                painter = ResourceResolver.loadPainter(R.drawable.magic_button, composerImpl4);
                // In this variant the payload holds the tint, and its current value is read each
                // time this body runs.
                ObservableValue tint = (ObservableValue) this.payload;
                float unit = Dimensions.unit;
                IconView.render(440, 0, ((ColorValue) tint.getValue()).value, composerImpl4, androidx.compose.foundation.layout.d_2.o(modifierCompanion, 20), painter, null);
                composerImpl4.endGroup(false);
                return;
            default:
                i2 = i & 11;
                if (i2 == 2) {
                    ComposerImpl composerImpl5 = (ComposerImpl) composer;
                    if (composerImpl5.isSkipping()) {
                        composerImpl5.skipToGroupEnd();
                        return;
                    }
                }
                CompositionMarker marker3 = ComposeDefaults.marker;
                CompositionLocalKey textStylesKey = SocialActionButton.LocalCardShape;
                ComposerImpl composerImpl6 = (ComposerImpl) composer;
                ((AppTextStyles) composerImpl6.consume(textStylesKey)).getClass();
                // The style is the same for both colour choices; only the colour depends on
                // compact.
                TextStyle textStyle = AppTextStyles.bodyLarge;
                long color;
                // Example: compact true uses the local content colour; compact false uses the
                // secondary colour from the theme colours read under SmallLocalTextStyle.
                if (this.compact) {
                    composerImpl6.startReplaceableGroup(1513566323);
                    color = ((ColorValue) composerImpl6.consume(ContentColors.localColor)).value;
                    composerImpl6.endGroup(false);
                } else {
                    composerImpl6.startReplaceableGroup(1513566410);
                    color = ((ThemeColors2) composerImpl6.consume(SocialActionButton.SmallLocalTextStyle)).secondary;
                    composerImpl6.endGroup(false);
                }
                // Here the payload is the text itself.
                AppText.render((String) this.payload, null, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 0, 0, 65530);
                return;
        }
    }
}
