package app.ui;

import app.commenteditor.ComposeUtils;
import app.reading.ui.LambdaBase;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DialogLambda extends LambdaBase implements Function2 {

    public final Object $padding;

    public final Object $imeAction;

    public final int $$changed;

    public final int $$changed1;

    public final Object $modifierContent;

    public final int $r8$classId;

    public final app.modifier.Modifier2 modifier;

    public final long timeoutMs;

    /**
     * k selects the call. With 0, obj, obj1 and obj2 must be a String, a Painter and a Modifier2,
     * and with 1 an AnnotatedText2, a Function1 and a TextStyle. Any other value expects a
     * CommentState, a Function1 and a TextStyle. A mismatch throws ClassCastException in invoke.
     */
    public DialogLambda(Object obj, Object obj1, app.modifier.Modifier2 modifier1, Object obj2, long l, int i, int j, int k) {
        $r8$classId = k;
        $padding = obj;
        $imeAction = obj1;
        modifier = modifier1;
        $modifierContent = obj2;
        timeoutMs = l;
        $$changed = i;
        $$changed1 = j;
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj1) {
        invoke((app.runtime.Composer)obj, ((Number)obj1).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(app.runtime.Composer composer, int i) {
        int j = $r8$classId;
        Object obj = $padding;
        Object obj1 = $imeAction;
        Object obj2 = $modifierContent;
        long l = timeoutMs;
        int k = $$changed;
        int k1 = $$changed1;
        switch (j) {
        case 0:
            WidgetSections.titledIconSection((String) obj, (app.graphics.Painter) obj1, modifier, (app.modifier.Modifier2) obj2, l, composer, ComposeUtils.updateChangedFlags(k | 1), k1);
            break;

        case 1:
            ComposeUtils.annotatedText((app.text.AnnotatedText2) obj, (Function1) obj1, modifier, (app.text.TextStyle) obj2, l, composer, ComposeUtils.updateChangedFlags(k | 1), k1);
            break;

        default:
            ComposeUtils.commentField((app.comment.CommentState) obj, (Function1) obj1, modifier, (app.text.TextStyle) obj2, l, composer, ComposeUtils.updateChangedFlags(k | 1), k1);
            break;
        }
    }
}
