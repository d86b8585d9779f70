/*
 * Captures every argument of a drawPollChoices call so that the call can be replayed with a given
 * Composer. Invoking it takes the Composer from the first argument and ignores the second. It then
 * forwards the captured choices, callbacks, limit, modifier and three flag words to
 * CommentComposables.drawPollChoices in their original order.
 */
package app.poll;

import app.commenteditor.ComposeUtils;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.reading.ui.LambdaBase;

import modifiers.Modifier2;

import runtime.Composer;

import app.ui3.CommentComposables;

public final class PollChoiceListLambda extends LambdaBase implements Function2 {
    public final boolean allowEdit;
    public final List choices;
    public final Function2 onChange;
    public final boolean enabled;
    public final Function0 onSelect;
    public final Function1 onRemove;
    public final int maxChoices;
    public final Function1 onAdd;
    public final Function0 onDone;
    public final Function0 onCancel;
    /**
     * Despite its name, this is the value drawPollChoices receives in its modifier position.
     */
    public final Modifier2 state;
    public final int flags1;
    public final int flags2;
    public final int flags3;

    public PollChoiceListLambda(boolean z, List list, Function2 function2, boolean z2, Function0 function0, Function1 function1, int i, Function1 function12, Function0 function02, Function0 function03, Modifier2 modifier2, int i2, int i3, int i4) {
        super(2);
        this.allowEdit = z;
        this.choices = list;
        this.onChange = function2;
        this.enabled = z2;
        this.onSelect = function0;
        this.onRemove = function1;
        this.maxChoices = i;
        this.onAdd = function12;
        this.onDone = function02;
        this.onCancel = function03;
        this.state = modifier2;
        this.flags1 = i2;
        this.flags2 = i3;
        this.flags3 = i4;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        ((Number) object2).intValue();
        Modifier2 modifier2 = this.state;
        int i = this.flags1;
        int i2 = this.flags2;
        int i3 = this.flags3;
        Function0 function0 = this.onCancel;
        // Only the first flag word gets its lowest bit set before updateChangedFlags. The second
        // goes through updateChangedFlags as it is, and the third is passed raw.
        CommentComposables.drawPollChoices(this.allowEdit, this.choices, this.onChange, this.enabled, this.onSelect, this.onRemove, this.maxChoices, this.onAdd, this.onDone, function0, modifier2, composer, ComposeUtils.updateChangedFlags(i | 1), ComposeUtils.updateChangedFlags(i2), i3);
        return Unit.INSTANCE;
    }
}
