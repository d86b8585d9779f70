/*
 * Refreshes the captured Refreshable and then clears the uploading flag held in the captured state
 * through ThreadManagerFragment.setUploading. kind is stored from the constructor, but every
 * branch of the nested switches runs the same two steps. The behaviour is therefore identical for
 * any kind value.
 */
package app.threads.avatar;

import ai.zalvilix.wire.threads.groups.ThreadManagerFragment;

import app.files.Refreshable;
import app.reading.ui.LambdaBase;

import runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ThreadManagerDismissLambda extends LambdaBase implements Function0 {
    public final int kind;
    public final Refreshable controller;
    public final MutableState sheet;

    /**
     * kind comes straight from the caller and is not checked; any value other than 0 takes the
     * default branches, which do the same work.
     */
    public ThreadManagerDismissLambda(Refreshable refreshable, MutableState mutableState, int i) {
        super(0);
        this.kind = i;
        this.controller = refreshable;
        this.sheet = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Refreshable refreshable = this.controller;
        MutableState mutableState = this.sheet;
        int i = this.kind;
        switch (i) {
            case 0:
                switch (i) {
                    case 0:
                        // Refresh runs first and uploading is set to false afterwards; all four
                        // branches keep this order.
                        refreshable.refresh();
                        ThreadManagerFragment.setUploading(mutableState, false);
                        break;
                    default:
                        refreshable.refresh();
                        ThreadManagerFragment.setUploading(mutableState, false);
                        break;
                }
                break;
            default:
                switch (i) {
                    case 0:
                        refreshable.refresh();
                        ThreadManagerFragment.setUploading(mutableState, false);
                        break;
                    default:
                        refreshable.refresh();
                        ThreadManagerFragment.setUploading(mutableState, false);
                        break;
                }
        }
        return Unit.INSTANCE;
    }
}
