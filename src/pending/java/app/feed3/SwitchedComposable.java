/*
 * Lambda class that repeats one of four composable calls, chosen by variant, with arguments
 * captured at construction. Variant 0 renders ReadingComposables.LabeledCard, 1
 * ApiClient.DetailRow, 2 CommentComposables.showUserHeader, and 3 or any other value
 * CommentComposables.showPostCard. render casts the shared first, second and callback slots back
 * to each call's types. Every case receives changedFlags with the low bit set through t1.f_2.S2,
 * plus the stored defaultFlags.
 */
package app.feed3;

import ai.zalvilix.wire.models.User;
import ai.zalvilix.wire.models.UserContentPost;
import app.executor.ApiClient;
import app.feed4.PostActionHandler;
import app.ui3.CommentComposables;
import cl.ComposeFunction3;
import h5.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import java.util.Date;

public final class SwitchedComposable extends dl.m_2 implements Function2 {
    public final int variant;
    public final Object first;
    public final Object second;
    public final s5.q_2 modifier;
    public final Object callback;
    public final float spacing;
    public final int changedFlags;
    public final int defaultFlags;

    /**
     * Variant 0: both ComposeFunction3 values go in first and second, the Function0 in callback.
     */
    public SwitchedComposable(ComposeFunction3 composeFunction3, ComposeFunction3 composeFunction32, s5.q_2 modifier, Function0 function0, float f, int i, int i2) {
        super(2);
        this.variant = 0;
        this.first = composeFunction3;
        this.second = composeFunction32;
        this.modifier = modifier;
        this.callback = function0;
        this.spacing = f;
        this.changedFlags = i;
        this.defaultFlags = i2;
    }

    /**
     * Takes the variant from its last argument, so callers must pair it with the slot types render
     * expects: variant 2 needs User, Date and Function0 in first, second and callback; variant 3
     * needs UserContentPost, User and PostActionHandler.
     */
    public SwitchedComposable(Object obj, Object obj2, Object obj3, s5.q_2 modifier, float f, int i, int i2, int i3) {
        super(2);
        this.variant = i3;
        this.first = obj;
        this.second = obj2;
        this.callback = obj3;
        this.modifier = modifier;
        this.spacing = f;
        this.changedFlags = i;
        this.defaultFlags = i2;
    }

    public SwitchedComposable(String str, String str2, s5.q_2 modifier, float f, Function2 function2, int i, int i2) {
        super(2);
        this.variant = 1;
        this.first = str;
        this.second = str2;
        this.modifier = modifier;
        this.spacing = f;
        this.callback = function2;
        this.changedFlags = i;
        this.defaultFlags = i2;
    }

    public final void render(Composer composer, int i) {
        int i2 = this.variant;
        int i3 = this.changedFlags;
        Object obj = this.callback;
        Object obj2 = this.second;
        Object obj3 = this.first;
        // Computed once before the switch because every case forwards it; e.g. changedFlags 4 goes
        // to t1.f_2.S2 as 5.
        int updateChangedFlags = t1.f_2.S2(i3 | 1);
        int i4 = this.defaultFlags;
        switch (i2) {
            case 0:
                ReadingComposables.LabeledCard((ComposeFunction3) obj3, (ComposeFunction3) obj2, this.modifier, (Function0) obj, this.spacing, composer, updateChangedFlags, i4);
                return;
            case 1:
                // Variant 1 keeps a Function2 in the callback slot, not the Function0 that variant
                // 0 stores.
                ApiClient.DetailRow((String) obj3, (String) obj2, this.modifier, this.spacing, (Function2) obj, composer, updateChangedFlags, i4);
                return;
            case 2:
                CommentComposables.showUserHeader((User) obj3, (Date) obj2, (Function0) obj, this.modifier, this.spacing, composer, updateChangedFlags, i4);
                return;
            default:
                CommentComposables.showPostCard((UserContentPost) obj3, (User) obj2, (PostActionHandler) obj, this.modifier, this.spacing, composer, updateChangedFlags, i4);
                return;
        }
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                render((Composer) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            case 1:
                render((Composer) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            case 2:
                render((Composer) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            default:
                render((Composer) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
        }
    }
}
