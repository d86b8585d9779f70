/*
 * Function0 callback that, when invoked, pushes an emoji picker fragment for one message onto the
 * given FragmentNavigator as a bottom sheet. invoke delegates to openEmojiPicker and returns Unit,
 * so an instance can be passed wherever a Kotlin no-argument lambda is expected.
 */
package app.inbox;

import ai.zalvilix.wire.social.EmojiPickerFragment;
import app.callbacks3.BottomSheetArgs;
import app.callbacks3.FragmentNavigator;
import app.wire.util.WireUtils;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/*
 * Opens the emoji picker for the message as a bottom sheet; both modes do the same.
 */
public final class EmojiPickerLaunchAction extends Lambda implements Function0 {
    /**
     * Navigator that receives the picker; the picker is always pushed here and never shown
     * directly.
     */
    public final FragmentNavigator launcher;
    public final MessageRowModel state;
    public final int mode;

    public EmojiPickerLaunchAction(FragmentNavigator launcher, MessageRowModel state, int mode) {
        super(0);
        this.mode = mode;
        this.launcher = launcher;
        this.state = state;
    }

    public final void openEmojiPicker() {
        switch (mode) {
            case 0: {
                EmojiPickerFragment.Companion companion = EmojiPickerFragment.Companion;
                // The message id is read from state at the moment of the call, not at
                // construction, so the picker targets whatever id the row model holds when the
                // callback fires; BottomSheetArgs(true) and 4 go to navigate as given.
                FragmentNavigator.navigate(launcher, WireUtils.Companion.newEmojiPickerFragment(state.getMessageId()), new BottomSheetArgs(true), 4);
                return;
            }
            default: {
                EmojiPickerFragment.Companion companion = EmojiPickerFragment.Companion;
                FragmentNavigator.navigate(launcher, WireUtils.Companion.newEmojiPickerFragment(state.getMessageId()), new BottomSheetArgs(true), 4);
                return;
            }
        }
    }

    @Override
    public final Object invoke() {
        openEmojiPicker();
        return Unit.INSTANCE;
    }
}
