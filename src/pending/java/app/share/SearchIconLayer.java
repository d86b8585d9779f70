/*
 * Draws one tinted icon at a stored size, with kind choosing the drawable: 0 draws
 * R.drawable.search and any other value draws R.drawable.x. The two-argument invoke unboxes the
 * Composer and the int flags and forwards them to the typed invoke. The typed invoke either skips
 * the group or resolves the painter and passes it, with tint, to ImageComposables.image.
 * SearchStatusContent builds this class with kind 1, so its button shows the x drawable.
 */
package app.share;

import ai.zalvilix.wire.R;

import app.ui.content.ImageComposables;
import modifier.Modifier2;
import modifier.ModifierCompanion;
import painting.Painter;
import resources.ResourceResolver;
import runtime.ComposeDefaults;
import runtime.Composer;
import runtime.ComposerImpl;
import runtime.CompositionLocalKey;

import app.reading.ui.LambdaBase;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SearchIconLayer extends LambdaBase implements Function2 {
    public final float size;
    /**
     * Color handed to ImageComposables.image for both kinds.
     */
    public final long tint;
    public final int kind;

    public SearchIconLayer(final float size, final long tint, final int n) {
        this.kind = n;
        super(2);
        this.size = size;
        this.tint = tint;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        switch (kind) {
          case 0: {
            // p1 must be a Composer and p2 a Number, or the casts throw ClassCastException.
            this.invoke((Composer)o, ((Number)o2).intValue());
            return Unit.INSTANCE;
          }
          default: {
              this.invoke((Composer)o, ((Number)o2).intValue());
              return Unit.INSTANCE;
          }
        }
    }

    public final void invoke(final Composer composer, final int n) {
        final ModifierCompanion companion = ModifierCompanion.INSTANCE;
        switch (kind) {
            default: {
                // Both kinds use the same skip test: if the flags masked with 0xb equal 2 and
                // canSkip is true, the group is skipped and nothing is drawn.
                if ((n & 0xb) == 2) {
                    final ComposerImpl impl = (ComposerImpl)composer;
                    if (impl.canSkip()) {
                        impl.skipCurrentGroup();
                        return;
                    }
                }
                final CompositionLocalKey key = ComposeDefaults.invocationKey;
                final Painter painter = ResourceResolver.painterResource(R.drawable.x, composer);
                // size is used the same way in both branches, so only the drawable differs between
                // kinds.
                final Modifier2 modifier = androidx.compose.foundation.layout.d_2.o(companion, this.size);
                ImageComposables.image(56, 0, this.tint, composer, modifier, painter, null);
                return;
            }
            case 0: {
                if ((n & 0xb) == 2) {
                    final ComposerImpl impl = (ComposerImpl)composer;
                    if (impl.canSkip()) {
                        impl.skipCurrentGroup();
                        return;
                    }
                }
                final CompositionLocalKey key = ComposeDefaults.invocationKey;
                final Painter painter = ResourceResolver.painterResource(R.drawable.search, composer);
                final Modifier2 modifier = androidx.compose.foundation.layout.d_2.o(companion, this.size);
                ImageComposables.image(56, 0, this.tint, composer, modifier, painter, null);
                return;
            }
        }
    }
}
