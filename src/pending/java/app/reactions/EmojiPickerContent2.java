/*
 * Composable bridge that forwards composition into one of three emoji-picker fragment sections,
 * chosen by kind. Kind 0 is the section list, kind 1 the section rows, and any other kind the
 * search bar.
 */
package app.reactions;

import ai.zalvilix.wire.social.EmojiPickerFragment;

import app.commenteditor.ComposeUtils;
import app.reading.ui.LambdaBase;

import runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EmojiPickerContent2 extends LambdaBase implements Function2 {
    public final int kind;
    public final EmojiPickerFragment fragment;
    public final int flags;

    public EmojiPickerContent2(EmojiPickerFragment fragment, int flags, int kind) {
        super(2);
        this.kind = kind;
        this.fragment = fragment;
        this.flags = flags;
    }

    /**
     * The changed argument is not read. Each branch instead passes the flags captured at
     * construction, with the lowest bit set, through ComposeUtils.updateChangedFlags.
     */
    public final void renderContent(Composer composer, int changed) {
        switch (kind) {
            case 0:
                fragment.emojiSectionList(composer, ComposeUtils.updateChangedFlags(flags | 1));
                break;
            case 1:
                fragment.emojiSectionRows(composer, ComposeUtils.updateChangedFlags(flags | 1));
                break;
            default:
                fragment.searchBar(composer, ComposeUtils.updateChangedFlags(flags | 1));
                break;
        }
    }

    /**
     * All three branches unbox the arguments and delegate to renderContent, which alone
     * distinguishes the kinds.
     */
    @Override
    public final Object invoke(Object value, Object changed) {
        switch (kind) {
            case 0:
                renderContent((Composer) value, ((Number) changed).intValue());
                return Unit.INSTANCE;
            case 1:
                renderContent((Composer) value, ((Number) changed).intValue());
                return Unit.INSTANCE;
            default:
                renderContent((Composer) value, ((Number) changed).intValue());
                return Unit.INSTANCE;
        }
    }
}
