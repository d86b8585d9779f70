/*
 * Replays one of three composable calls, using the arguments captured by whichever constructor
 * built it, when Compose invokes it with a composer. Each constructor fixes the kind: the feed
 * model one gives 0, the list one gives 1 and the Function0 one gives 2. The fields first and
 * second change roles by kind, so a change to one constructor must match its branch in invoke.
 */
package app.devsettings.ui;

import app.reading.ui.LambdaBase;

import java.util.List;

import app.executor.ApiClient;
import app.commenteditor.ComposeUtils;
import app.feed4.UserPostFeedModel;

import h5.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DispatchLambda extends LambdaBase implements Function2<Composer, Integer, Unit> {

    public final int kind;

    public final Object payload;

    public final boolean flag;

    public final int first;

    public final int second;

    public DispatchLambda(UserPostFeedModel model, boolean z, int i, int i2) {
        super(2);
        this.kind = 0;
        this.payload = model;
        this.flag = z;
        this.first = i;
        this.second = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public Unit invoke(Composer composer, Integer num) {
        switch (this.kind) {
            case 0:
                num.intValue();
                // Kinds 0 and 1 set the lowest bit of their stored flags and pass them through
                // updateChangedFlags, taking the flags from first in kind 0 and from second in
                // kind 1.
                ApiClient.userPostFeed((UserPostFeedModel) this.payload, this.flag, composer, ComposeUtils.updateChangedFlags(this.first | 1), this.second);
                break;
            case 1:
                num.intValue();
                io.ktor.utils.io.o_2.j(this.first, (List) this.payload, this.flag, composer, ComposeUtils.updateChangedFlags(this.second | 1));
                break;
            default:
                num.intValue();
                // Kind 2 passes first with its lowest bit set straight to ToggleRow, without
                // updateChangedFlags.
                ComposeUtils.ToggleRow(this.flag, (Function0) this.payload, composer, this.first | 1, this.second);
                break;
        }
        return Unit.INSTANCE;
    }

    public DispatchLambda(int i, int i2, List list, boolean z) {
        super(2);
        this.kind = 1;
        this.first = i;
        this.payload = list;
        this.flag = z;
        this.second = i2;
    }

    public DispatchLambda(boolean z, Function0 function0, int i, int i2) {
        super(2);
        this.kind = 2;
        this.flag = z;
        this.payload = function0;
        this.first = i;
        this.second = i2;
    }
}
