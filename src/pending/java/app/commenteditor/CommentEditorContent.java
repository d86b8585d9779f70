/*
 * Restart lambda that replays a call to ComposeUtils.commentEditor with eleven captured arguments
 * plus two flag words, taking the composer from the first invocation argument. The constructor
 * stores each argument as given, and invoke passes them back in the same positions, so the field
 * order must stay aligned with commentEditor's parameter list when either side changes.
 */
package app.commenteditor;

import app.reading.ui.LambdaBase;

import comments.CommentState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import runtime.Composer;

import style.ColorSpec;

public final class CommentEditorContent extends LambdaBase implements Function2 {

    public final String text;
    public final String placeholder;
    public final CommentState state;
    public final Function1 onValueChange;
    public final String contentDescription;
    public final String testTag;
    public final String supportingText;
    public final boolean enabled;
    public final ColorSpec colors;
    public final Function0 onDone;
    public final Function0 onCancel;
    public final int changedFlags;
    /**
     * Passed through updateChangedFlags as stored, without the extra bit that changedFlags
     * receives.
     */
    public final int defaultFlags;

    public CommentEditorContent(String text, String placeholder, CommentState state, Function1 onValueChange, String contentDescription, String testTag, String supportingText, boolean enabled, ColorSpec colors, Function0 onDone, Function0 onCancel, int changedFlags, int defaultFlags) {
        super(2);
        this.text = text;
        this.placeholder = placeholder;
        this.state = state;
        this.onValueChange = onValueChange;
        this.contentDescription = contentDescription;
        this.testTag = testTag;
        this.supportingText = supportingText;
        this.enabled = enabled;
        this.colors = colors;
        this.onDone = onDone;
        this.onCancel = onCancel;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        CommentEditorContent commentEditorContent = this;
        Composer composer = (Composer) obj;
        // changedFlags gets its lowest bit set before updateChangedFlags, so a stored 4 becomes 5
        // and a stored 5 stays 5; defaultFlags go through updateChangedFlags unchanged.
        ComposeUtils.commentEditor(commentEditorContent.text, commentEditorContent.placeholder, commentEditorContent.state, commentEditorContent.onValueChange, commentEditorContent.contentDescription, commentEditorContent.testTag, commentEditorContent.supportingText, commentEditorContent.enabled, commentEditorContent.colors, commentEditorContent.onDone, commentEditorContent.onCancel, composer, ComposeUtils.updateChangedFlags(commentEditorContent.changedFlags | 1), ComposeUtils.updateChangedFlags(commentEditorContent.defaultFlags));
        return Unit.INSTANCE;
    }

}
