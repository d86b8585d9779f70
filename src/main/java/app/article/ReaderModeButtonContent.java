/*
 * Draws one of two reader-mode toolbar icons as a composable lambda, with the variant fixed by
 * kind at construction. Kind 0 shows the summarize icon, fully opaque only when it is active and
 * not selected. Any other kind shows the open or close reader-view book icon, dimmed to half
 * opacity when inactive. invoke unpacks the composer and the changed flags and hands them to
 * Content.
 */
package app.article;

import ai.zalvilix.wire.R;

import app.compat.ComposeBridges;
import androidx.compose.ui.draw.AlphaKt;

import kotlin.jvm.internal.Lambda;

import androidx.compose.ui.graphics.painter.Painter;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

import app.resources.ResourceResolver;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import app.ui.content.ImageComposables;

public final class ReaderModeButtonContent extends Lambda implements Function2 {
    public final float padding;
    public final boolean active;
    public final boolean selected;
    /**
     * 0 selects the summarize icon; every other value selects the reader-view book icon.
     */
    public final int kind;

    /**
     * The parameter order differs from the field order: size comes first, then kind, then active
     * and selected.
     */
    public ReaderModeButtonContent(float f8, int i, boolean z8, boolean z9) {
        super(2);
        this.kind = i;
        this.padding = f8;
        this.active = z8;
        this.selected = z9;
    }

    /**
     * Both branches first check the changed flags: when i & 11 equals 2 (for example i = 2 or 6)
     * and the composer is skipping, the group is skipped and nothing is drawn; i = 3 gives 3 and
     * always draws.
     */
    public final void Content(Composer composer, int i) {
        float factor;
        switch (this.kind) {
            case 0:
                if ((i & 11) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return;
                    }
                }
                Painter iconPainter = ResourceResolver.painterResource(R.drawable.auto_awesome, composer);
                String label = ResourceResolver.stringResource(R.string.summarize, composer);
                // The icon is sized from padding through ComposeBridges.size, then faded by the
                // alpha chosen below.
                Modifier sized = ComposeBridges.size(Modifier.Companion, this.padding);
                // Worked cases: active and not selected gives 1.0, while selected or inactive
                // gives 0.5, so a selected summarize icon is always dimmed.
                if (this.active && !this.selected) {
                    factor = 1.0f;
                } else {
                    factor = 0.5f;
                }
                ImageComposables.painterIcon(8, 8, 0, composer, AlphaKt.alpha(sized, factor), iconPainter, label);
                return;
            default:
                if ((i & 11) == 2) {
                    ComposerImpl composerImpl2 = (ComposerImpl) composer;
                    if (composerImpl2.getSkipping()) {
                        composerImpl2.skipToGroupEnd();
                        return;
                    }
                }
                // Here only active affects alpha; selected changes which icon is drawn, not its
                // opacity.
                Modifier iconModifier = AlphaKt.alpha(ComposeBridges.size(Modifier.Companion, this.padding),
                        this.active ? 1.0f : 0.5f);
                // Each branch runs inside its own replaceable group with a distinct key. Switching
                // between the two icons therefore replaces the group instead of updating it. Every
                // startReplaceableGroup must be paired with endReplaceableGroup.
                if (this.selected) {
                    ComposerImpl composerImpl3 = (ComposerImpl) composer;
                    composerImpl3.startReplaceableGroup(520383563);
                    ImageComposables.painterIcon(8, 8, 0, composerImpl3, iconModifier,
                            ResourceResolver.painterResource(R.drawable.book_filled, composerImpl3),
                            ResourceResolver.stringResource(R.string.close_reader_view, composerImpl3));
                    composerImpl3.endReplaceableGroup();
                } else {
                    ComposerImpl composerImpl4 = (ComposerImpl) composer;
                    composerImpl4.startReplaceableGroup(520383868);
                    ImageComposables.painterIcon(8, 8, 0, composerImpl4, iconModifier,
                            ResourceResolver.painterResource(R.drawable.artifact_book, composerImpl4),
                            ResourceResolver.stringResource(R.string.open_reader_view, composerImpl4));
                    composerImpl4.endReplaceableGroup();
                }
                return;
        }
    }

    /**
     * Both kinds take the same path, unpacking the composer and the boxed int of changed flags; a
     * second argument that is not a Number throws ClassCastException.
     */
    @Override
    public final Object invoke(Object arg1, Object arg2) {
        switch (this.kind) {
            case 0:
                Content((Composer) arg1, ((Number) arg2).intValue());
                return Unit.INSTANCE;
            default:
                Content((Composer) arg1, ((Number) arg2).intValue());
                return Unit.INSTANCE;
        }
    }
}
