package app.article;

import ai.zalvilix.wire.R;

import androidx.compose.foundation.layout.d_2;
import androidx.compose.ui.draw.a_2;

import app.reading.ui.LambdaBase;

import drawing.IconPainter;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import modifiers.Modifier2;
import modifiers.ModifierCompanion;

import resources.ResourceResolver;

import runtime.ComposeContext;
import runtime.ComposeContextImpl;
import runtime.ComposeDefaults;
import runtime.GroupKey;

import app.ui.content.ImageComposables;

/**
 * Icon content for two buttons. kind 0 draws the summarize icon and any other kind draws the
 * reader-view toggle.
 */
public final class ReaderModeButtonContent extends LambdaBase implements Function2 {
    public final float padding;
    public final boolean active;
    public final boolean selected;
    public final int kind;

    /**
     * The parameter order is padding, kind, active, selected. This differs from the order in which
     * the fields are declared.
     */
    public ReaderModeButtonContent(float f8, int i, boolean z8, boolean z9) {
        super(2);
        this.kind = i;
        this.padding = f8;
        this.active = z8;
        this.selected = z9;
    }

    public final void Content(ComposeContext composer, int i) {
        float factor;
        switch (this.kind) {
            case 0:
                // Skips only when the masked flags equal 2 and the composer reports that it is
                // skipping. Otherwise the icon is emitted.
                if ((i & 11) == 2) {
                    ComposeContextImpl composerImpl = (ComposeContextImpl) composer;
                    if (composerImpl.isSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return;
                    }
                }
                GroupKey groupKey = ComposeDefaults.rootKey;
                IconPainter iconPainter = ResourceResolver.loadPainter(R.drawable.auto_awesome, composer);
                String label = ResourceResolver.loadString(R.string.summarize, composer);
                Modifier2 sized = d_2.o(ModifierCompanion.EMPTY, this.padding);
                // The factor is 1.0 only when active is true and selected is false. For example,
                // active=true with selected=true gives 0.5, and any inactive state also gives 0.5.
                if (this.active && !this.selected) {
                    factor = 1.0f;
                } else {
                    factor = 0.5f;
                }
                ImageComposables.painterIcon(8, 8, 0, composer, a_2.a(sized, factor), iconPainter, label);
                return;
            default:
                if ((i & 11) == 2) {
                    ComposeContextImpl composerImpl2 = (ComposeContextImpl) composer;
                    if (composerImpl2.isSkipping()) {
                        composerImpl2.skipToGroupEnd();
                        return;
                    }
                }
                GroupKey groupKey2 = ComposeDefaults.rootKey;
                // In this branch only active sets the factor; selected chooses the icon and label
                // instead.
                Modifier2 iconModifier = a_2.a(d_2.o(ModifierCompanion.EMPTY, this.padding),
                        this.active ? 1.0f : 0.5f);
                // Each branch runs inside its own replaceable group with a distinct key. Switching
                // between the two icons therefore replaces the group instead of updating it. Every
                // startReplaceableGroup must be paired with endGroup.
                if (this.selected) {
                    ComposeContextImpl composerImpl3 = (ComposeContextImpl) composer;
                    composerImpl3.startReplaceableGroup(520383563);
                    ImageComposables.painterIcon(8, 8, 0, composerImpl3, iconModifier,
                            ResourceResolver.loadPainter(R.drawable.book_filled, composerImpl3),
                            ResourceResolver.loadString(R.string.close_reader_view, composerImpl3));
                    composerImpl3.endGroup(false);
                } else {
                    ComposeContextImpl composerImpl4 = (ComposeContextImpl) composer;
                    composerImpl4.startReplaceableGroup(520383868);
                    ImageComposables.painterIcon(8, 8, 0, composerImpl4, iconModifier,
                            ResourceResolver.loadPainter(R.drawable.artifact_book, composerImpl4),
                            ResourceResolver.loadString(R.string.open_reader_view, composerImpl4));
                    composerImpl4.endGroup(false);
                }
                return;
        }
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        // Both kinds call Content, which does the dispatch on kind.
        switch (this.kind) {
            case 0:
                Content((ComposeContext) arg1, ((Number) arg2).intValue());
                return Unit.INSTANCE;
            default:
                Content((ComposeContext) arg1, ((Number) arg2).intValue());
                return Unit.INSTANCE;
        }
    }
}
