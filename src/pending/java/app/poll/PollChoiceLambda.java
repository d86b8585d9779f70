/*
 * Draws one of the two pieces of a poll choice row, picked by mode. Mode 0 shows a 16-unit trash
 * icon described by the remove string. Any other mode shows a plus icon sized from the current
 * font, followed by the add-choice text. The two shared instances differ only in mode. Both skip
 * drawing when the Composer reports that the previous output can be reused.
 */
package app.poll;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.reading.ui.LambdaBase;

import modifiers.ModifierCompanion;

import painting.Painter;

import app.core2.LocalConfiguration;

import resources.ResourceResolver;

import runtime.ComposeDefaults;
import runtime.Composer;
import runtime.ComposerImpl;
import runtime.CompositionLocalKey;

import text.TextStyle;

import app.compat.DensityScope;

import app.ui.content.AppText;
import app.ui.content.ImageComposables;

public final class PollChoiceLambda extends LambdaBase implements Function2 {
    /**
     * Mode 0, the trash icon; PollChoiceLambdaHolder.removeChoice wraps this instance.
     */
    public static final PollChoiceLambda removeChoiceLambda = new PollChoiceLambda(0);
    /**
     * Mode 1, the plus icon and add-choice label; PollChoiceLambdaHolder.addChoice wraps this
     * instance.
     */
    public static final PollChoiceLambda addChoiceLambda = new PollChoiceLambda(1);
    public final int mode;

    public PollChoiceLambda(int i) {
        super(2);
        this.mode = i;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // The second argument is unboxed as the changed-flags int that decides whether drawing is
        // skipped.
        renderChoiceRow((Composer) object, ((Number) object2).intValue());
        return Unit.INSTANCE;
    }

    public final void renderChoiceRow(Composer composer, int i) {
        ModifierCompanion companion = ModifierCompanion.instance;
        switch (this.mode) {
            case 0:
                // Drawing is skipped only when the flags masked with 11 equal 2 and the composer
                // is skipping; otherwise the icon is drawn again.
                if ((i & 11) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.isSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return;
                    }
                }
                CompositionLocalKey compositionLocalKey = ComposeDefaults.defaultKey;
                Painter painter = ResourceResolver.painterResource(ai.zalvilix.wire.R.drawable.trash, composer);
                String description = ResourceResolver.stringResource(ai.zalvilix.wire.R.string.remove, composer);
                ImageComposables.icon(392, 8, 0L, composer, androidx.compose.foundation.layout.d_2.o(companion, 16), painter, description);
                return;
            default:
                // The same skip test as mode 0, inverted: draw unless both conditions hold.
                if ((i & 11) != 2 || !((ComposerImpl) composer).isSkipping()) {
                    CompositionLocalKey compositionLocalKey2 = ComposeDefaults.defaultKey;
                    ComposerImpl composerImpl2 = (ComposerImpl) composer;
                    // Icon size follows the current text size.
                    composerImpl2.startGroup(1602480424);
                    // The font size of the current text style is converted with the local
                    // density's toDp, and that value becomes the size modifier below.
                    float size = ((DensityScope) composerImpl2.consume(LocalConfiguration.localDensity)).toDp(((TextStyle) composerImpl2.consume(AppText.localTextStyle)).spanStyle.fontSize);
                    composerImpl2.endGroup(false);
                    Painter painter2 = ResourceResolver.painterResource(ai.zalvilix.wire.R.drawable.plus, composerImpl2);
                    // Unlike the trash icon, this one gets a null description, and the label text
                    // is drawn after it.
                    ImageComposables.icon(56, 8, 0L, composerImpl2, androidx.compose.foundation.layout.d_2.o(companion, size), painter2, null);
                    androidx.compose.foundation.layout.a_2.f(androidx.compose.foundation.layout.d_2.o(companion, 4), composerImpl2, 6);
                    AppText.text(ResourceResolver.stringResource(ai.zalvilix.wire.R.string.create_post_poll_add_choice, composerImpl2), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl2, 0, 0, 131070);
                    return;
                }
                ((ComposerImpl) composer).skipToGroupEnd();
                return;
        }
    }
}
