/*
 * Resumption object for CreateHighlightBottomSheet.submitHighlight. It keeps the sheet, a slot for
 * state across suspension, the state label and the last result. Resuming it hands control back to
 * submitHighlight, passing itself along.
 */
package app.screens;

import ai.zalvilix.wire.highlights.CreateHighlightBottomSheet;

import continuations.Continuation;

import coroutines.BaseContinuation;

public final class HighlightSheetContinuation extends BaseContinuation {
    public final CreateHighlightBottomSheet $this_invokeSuspend$inlined;
    public CreateHighlightBottomSheet L$0;
    public int label;
    public Object result;

    public HighlightSheetContinuation(CreateHighlightBottomSheet createHighlightBottomSheet, Continuation continuation) {
        super(continuation);
        this.$this_invokeSuspend$inlined = createHighlightBottomSheet;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object assignProperty;
        this.result = obj;
        // Sets the sign bit of label before re-entering, the usual Kotlin coroutine marker that
        // this is a resume rather than a fresh call.
        this.label |= Integer.MIN_VALUE;
        assignProperty = CreateHighlightBottomSheet.submitHighlight(this.$this_invokeSuspend$inlined, this);
        return assignProperty;
    }
}
