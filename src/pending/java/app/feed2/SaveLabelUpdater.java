/*
 * Coroutine lambda that receives whether a selection exists and updates the label of the sheet's
 * host to "done" or "save". Calling invoke makes a new copy bound to the given continuation
 * through b, then runs its body once through t with Unit. The body never suspends, and it changes
 * nothing when the sheet has no host state.
 */
package app.feed2;

import ai.zalvilix.wire.feed.popup.SuggestedCategoriesPopupSheet;

import app.callbacks3.LabelSink;
import app.ui2.ArticleComposablesKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import tk.a_2;

import w8.x_2;

public final class SaveLabelUpdater extends vk.i_2 implements Function2 {
    public boolean hasSelection;
    public final SuggestedCategoriesPopupSheet sheet;

    public SaveLabelUpdater(SuggestedCategoriesPopupSheet suggestedCategoriesPopupSheet, a_2 continuation) {
        super(2, continuation);
        this.sheet = suggestedCategoriesPopupSheet;
    }

    @Override
    public final a_2 b(Object obj, a_2 continuation) {
        // A fresh copy per call keeps each invocation's Boolean apart from the others and leaves
        // this object unchanged.
        SaveLabelUpdater saveLabelUpdater = new SaveLabelUpdater(this.sheet, continuation);
        saveLabelUpdater.hasSelection = (Boolean) obj;
        return saveLabelUpdater;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The unboxing cast throws a NullPointerException if a null Boolean is passed.
        boolean booleanValue = (Boolean) obj;
        return ((SaveLabelUpdater) b(booleanValue, (a_2) obj2)).t(Unit.INSTANCE);
    }

    @Override
    public final Object t(Object obj) {
        uk.a_2 coroutineSingletons = uk.a_2.COROUTINE_SUSPENDED;
        pk.m_2.b(obj);
        boolean z = this.hasSelection;
        x_2 host = this.sheet;
        LabelSink labelSink = ArticleComposablesKt.findBottomSheetHostState(host);
        // If no host state is found for the sheet, the label is left as it is.
        if (labelSink != null) {
            // When hasSelection is true the text becomes "done"; otherwise it becomes "save".
            labelSink.setText(z ? host.Q(ai.zalvilix.wire.R.string.done) : host.Q(ai.zalvilix.wire.R.string.save));
        }
        return Unit.INSTANCE;
    }
}
