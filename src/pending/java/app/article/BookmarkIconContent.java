/*
 * Composable lambda that draws the bookmark icon. It uses the filled drawable when bookmarked and
 * the bookmark_large drawable otherwise, and applies padding to the empty modifier through d_2.o.
 */
package app.article;

import ai.zalvilix.wire.R;

import androidx.compose.foundation.layout.d_2;

import app.reading.ui.LambdaBase;

import drawing.IconPainter;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import modifiers.ModifierCompanion;

import resources.ResourceResolver;

import runtime.ComposeContext;
import runtime.ComposeContextImpl;
import runtime.ComposeDefaults;
import runtime.GroupKey;

import app.ui.content.ImageComposables;

public final class BookmarkIconContent extends LambdaBase implements Function2 {
    public final boolean bookmarked;
    public final float padding;

    @Override
    public Object invoke(Object arg1, Object arg2) {
        IconPainter iconPainter;
        ComposeContext composer = (ComposeContext) arg1;
        int intValue = ((Number) arg2).intValue();
        // Skips when changed & 11 equals 2 and the composer is skipping; for example 2 skips,
        // while 3 always draws.
        if ((intValue & 11) == 2) {
            ComposeContextImpl composerImpl = (ComposeContextImpl) composer;
            if (composerImpl.isSkipping()) {
                composerImpl.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        GroupKey groupKey = ComposeDefaults.rootKey;
        if (this.bookmarked) {
            iconPainter = ResourceResolver.loadPainter(R.drawable.wire_bookmark_filled, composer);
        } else {
            iconPainter = ResourceResolver.loadPainter(R.drawable.bookmark_large, composer);
        }
        // No description string is passed as the last argument, unlike the reader-mode icons,
        // which pass a label.
        ImageComposables.painterIcon(56, 8, 0L, composer, d_2.o(ModifierCompanion.EMPTY, this.padding),
                iconPainter, null);
        return Unit.INSTANCE;
    }

    /**
     * Takes padding before bookmarked, the reverse of the field order.
     */
    public BookmarkIconContent(float padding, boolean bookmarked) {
        super(2);
        this.bookmarked = bookmarked;
        this.padding = padding;
    }
}
