/*
 * Replays one of two CommentComposables calls with a start time, end time and date selector
 * captured at construction. It calls ThemedSurfaceVariant when $r8$classId is 0 and ThemedSurface
 * otherwise. The invoke flags are ignored in favor of the saved ones.
 */
package app.ui;

import app.commenteditor.ComposeUtils;
import app.reading.ui.LambdaBase;
import app.ui3.CommentComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScaffoldContentLambda extends LambdaBase implements Function2 {

    public final app.datepicker.DateSelector $content;

    public final int $$changed;

    public final long $endMillis;

    public final int $padding;

    public final long $startMillis;

    public final int $r8$classId;

    /**
     * Order differs from the fields. k sets the branch, l and l1 the start and end, and i the
     * flags word. j is stored in $padding and passed as the last argument.
     */
    public ScaffoldContentLambda(long l, long l1, app.datepicker.DateSelector dateselector, int i, int j, int k) {
        $r8$classId = k;
        $startMillis = l;
        $endMillis = l1;
        $content = dateselector;
        $$changed = i;
        $padding = j;
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj1) {
        invoke((app.runtime.Composer)obj, ((Number)obj1).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(app.runtime.Composer composer, int i) {
        long l = $startMillis;
        long l1 = $endMillis;
        app.datepicker.DateSelector dateselector = $content;
        int j = $$changed;
        int k = $padding;
        switch ($r8$classId) {
        default:
            // j | 1 sets bit 0 before updateChangedFlags, so 2 becomes 3.
            CommentComposables.ThemedSurface(l, l1, dateselector, composer, ComposeUtils.updateChangedFlags(j | 1), k);
            break;

        case 0:
            CommentComposables.ThemedSurfaceVariant(l, l1, dateselector, composer, ComposeUtils.updateChangedFlags(j | 1), k);
            break;
        }
    }
}
