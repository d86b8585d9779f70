/*
 * Replays either ContentBlocks.contentBlock or ComposableRenderer.renderTextField with arguments
 * captured at construction. Each constructor fixes $r8$classId at 1 or 0. Each also fills the
 * shared Object fields $label, $content and onValueChange with the types its branch casts back to,
 * so a constructor always leads to the matching call. The flags int given to invoke is not used.
 */
package app.ui;

import app.commenteditor.ComposeUtils;
import app.reading.ui.LambdaBase;
import app.ui.content.ContentBlocks;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TextFieldLambda extends LambdaBase implements Function2 {

    public final Object $content;

    public final Object $label;

    public final int $$changed;

    public final int $padding;

    public final long $timeoutMs;

    public final int $r8$classId;

    public final int $$changed1;

    public final long duration;

    public final app.modifier.Modifier2 modifier;

    public final Object onValueChange;

    /**
     * Id 1 goes to the default branch. $label is the three-argument content function, $content and
     * onValueChange are the two Function2 values, and $padding is the leading int.
     */
    public TextFieldLambda(int i, app.modifier.Modifier2 modifier1, long l, long l1, app.function.ComposeFunction3 composefunction3, Function2 function2, Function2 function21, int j, int k) {
        super(2);
        $r8$classId = 1;
        $padding = i;
        modifier = modifier1;
        $timeoutMs = l;
        duration = l1;
        $label = composefunction3;
        $content = function2;
        onValueChange = function21;
        $$changed = j;
        $$changed1 = k;
    }

    /**
     * Id 0 goes to renderTextField. $label is the string, $content the TextStyle and onValueChange
     * the Function1; the second long is stored in duration and passed after the style.
     */
    public TextFieldLambda(String s, app.modifier.Modifier2 modifier1, long l, app.text.TextStyle textstyle, long l1, int i, Function1 function1, int j, int k) {
        super(2);
        $r8$classId = 0;
        $label = s;
        modifier = modifier1;
        $timeoutMs = l;
        $content = textstyle;
        duration = l1;
        $padding = i;
        onValueChange = function1;
        $$changed = j;
        $$changed1 = k;
    }

    @Override
    public final Object invoke(Object obj, Object obj1) {
        invoke((app.runtime.Composer)obj, ((Number)obj1).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(app.runtime.Composer composer, int i) {
        int j = $padding;
        int k = $r8$classId;
        app.modifier.Modifier2 modifier1 = modifier;
        long l = $timeoutMs;
        long l1 = duration;
        final Object label = $label;
        final Object content = $content;
        final Object onValueChange = this.onValueChange;
        int j1 = $$changed;
        int k1 = $$changed1;
        switch (k) {
        default:
            // Both branches force bit 0 on the first flags word, so 0 becomes 1, and pass the
            // second word raw.
            ContentBlocks.contentBlock(j, modifier1, l, l1, (app.function.ComposeFunction3) label, (Function2) content, (Function2) onValueChange, composer, ComposeUtils.updateChangedFlags(j1 | 1), k1);
            break;

        case 0:
            app.render.ComposableRenderer.renderTextField((String) label, modifier1, l, (app.text.TextStyle) content, l1, j, (Function1) onValueChange, composer, ComposeUtils.updateChangedFlags(j1 | 1), k1);
            break;
        }
    }
}
