package app.ui;

import app.commenteditor.ComposeUtils;
import app.reading.ui.LambdaBase;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IndicatorLambda extends LambdaBase implements Function2 {

    public final long $color;

    public final int $$changed;

    public final int $$changed1;

    public IndicatorLambda(long l, int i, int j) {
        $color = l;
        $$changed = i;
        $$changed1 = j;
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj1) {
        app.runtime.Composer composer = (app.runtime.Composer)obj;
        ((Number)obj1).intValue();
        // Bit 0 is set in $$changed before updateChangedFlags. $$changed1 reaches divider
        // unchanged, and the incoming int is ignored.
        int i = ComposeUtils.updateChangedFlags($$changed | 1);
        int j = $$changed1;
        WidgetSections.divider($color, composer, i, j);
        return Unit.INSTANCE;
    }
}
