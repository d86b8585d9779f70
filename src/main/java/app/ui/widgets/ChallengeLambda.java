/*
 * One restart lambda class serving two composables, chosen by $type, which each constructor fixes.
 * The String-based constructor sets 0 and routes to AvatarComponents.AvatarContent; the
 * PostChallenge constructor sets 1 and routes to ArticleComposablesKt.ChallengeCard. The Object
 * fields hold whichever argument each constructor puts there, and the typed invoke casts them back
 * according to $type. The boxed Function2 invoke unboxes its int and delegates the same way in
 * both branches.
 */
package app.ui.widgets;

import ai.zalvilix.wire.models.PostChallenge;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.internal.Lambda;
import app.ui2.ArticleComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.foundation.BorderStroke;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ChallengeLambda extends Lambda implements Function2 {
    public final int $$changed;
    public final int $$changed1;
    public final Object $buttonText;
    /**
     * Holds a String for type 0 and a PostChallenge for type 1; the casts in the typed invoke are
     * only valid while $type matches the constructor that filled it.
     */
    public final Object $content;
    public final boolean $enabled;
    public final Modifier $loading;
    public final Function1 $modifier;
    /**
     * Holds the BorderStroke for type 0 and the third Function0 for type 1.
     */
    public final Object $onClick;
    public final Object $onSuccess;
    public final long $title;
    public final int $type;

    /**
     * Type 0 constructor: the BorderStroke argument is stored in $onClick and the long in $title.
     * The typed invoke reads them back in AvatarContent's argument order.
     */
    public ChallengeLambda(String str, String str2, String str3, Modifier modifier2, boolean z, Function1 function1, long j, BorderStroke colorStyle, int i, int i2) {
        super(2);
        this.$type = 0;
        this.$content = str;
        this.$onSuccess = str2;
        this.$buttonText = str3;
        this.$loading = modifier2;
        this.$enabled = z;
        this.$modifier = function1;
        this.$title = j;
        this.$onClick = colorStyle;
        this.$$changed = i;
        this.$$changed1 = i2;
    }

    /**
     * Type 1 constructor: arguments map to different fields than in type 0, e.g. function1 goes to
     * $modifier and modifier2 to $loading. The ChallengeCard branch reads them back in the order
     * this constructor received them.
     */
    public ChallengeLambda(PostChallenge postChallenge, Function0 function0, Function0 function02, Function1 function1, Function0 function03, Modifier modifier2, boolean z, long j, int i, int i2) {
        super(2);
        this.$type = 1;
        this.$content = postChallenge;
        this.$onSuccess = function0;
        this.$buttonText = function02;
        this.$modifier = function1;
        this.$onClick = function03;
        this.$loading = modifier2;
        this.$enabled = z;
        this.$title = j;
        this.$$changed = i;
        this.$$changed1 = i2;
    }

    /**
     * The changed argument is not used. Both branches forward the stored masks: $$changed with bit
     * 0 set through updateChangedFlags, and $$changed1 unchanged.
     */
    public final void invoke(Composer composer, int changed) {
        // Any $type other than 0 takes the ChallengeCard path; the constructors only ever set 0 or
        // 1.
        switch (this.$type) {
            case 0:
                // These casts succeed only because the type 0 constructor stored three Strings, a
                // Function1 and a BorderStroke in the generic fields.
                AvatarComponents.AvatarContent((String) this.$content, (String) this.$onSuccess, (String) this.$buttonText, this.$loading, this.$enabled, (Function1) this.$modifier, this.$title, (BorderStroke) this.$onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$changed1);
                return;
            default:
                // The casts rely on the type 1 constructor having stored a PostChallenge and three
                // Function0 values.
                ArticleComposablesKt.ChallengeCard((PostChallenge) this.$content, (Function0) this.$onSuccess, (Function0) this.$buttonText, this.$modifier, (Function0) this.$onClick, this.$loading, this.$enabled, this.$title, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$changed1);
                return;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$type) {
            case 0:
                invoke((Composer) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            default:
                invoke((Composer) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
        }
    }
}
