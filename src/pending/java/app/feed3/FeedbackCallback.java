/*
 * No-argument callback that feeds a fixed value, chosen by $id at construction, to the
 * one-argument $type function: a feedback vote, a boolean, a string, a post type or a preset
 * default. invoke runs perform and returns Unit for every $id, so callers see the same result
 * whatever was sent.
 */
package app.feed3;

import app.reading.ui.LambdaBase;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import posts.PostType;
import values.Presets;

public final class FeedbackCallback extends LambdaBase implements Function0 {
    public final int $id;
    public final Function1 $type;

    /**
     * $id must match what $type accepts, because the value's type changes by case: an enum for 0,
     * 1 and 6 to 8, a Boolean for 2 to 4, and a String for 5.
     */
    public FeedbackCallback(int i6, Function1 function1) {
        super(0);
        this.$id = i6;
        this.$type = function1;
    }

    public final void perform() {
        switch (this.$id) {
            case 0:
                this.$type.invoke(FeedbackVote.LIKE);
                return;
            case 1:
                this.$type.invoke(FeedbackVote.DISLIKE);
                return;
            case 2:
                this.$type.invoke(Boolean.TRUE);
                return;
            case 3:
                this.$type.invoke(Boolean.FALSE);
                return;
            // Cases 3 and 4 both send FALSE, so they behave the same.
            case 4:
                this.$type.invoke(Boolean.FALSE);
                return;
            case 5:
                this.$type.invoke("");
                return;
            case 6:
                this.$type.invoke(PostType.LINK);
                return;
            case 7:
                this.$type.invoke(PostType.POST);
                return;
            case 8:
                this.$type.invoke(PostType.PLACE);
                return;
            // Any $id above 8 or below 0 sends Presets.DEFAULT_VALUE.
            default:
                this.$type.invoke(Presets.DEFAULT_VALUE);
                return;
        }
    }

    @Override
    public final Object invoke() {
        switch (this.$id) {
            case 0:
                perform();
                return Unit.INSTANCE;
            case 1:
                perform();
                return Unit.INSTANCE;
            case 2:
                perform();
                return Unit.INSTANCE;
            case 3:
                perform();
                return Unit.INSTANCE;
            case 4:
                perform();
                return Unit.INSTANCE;
            case 5:
                perform();
                return Unit.INSTANCE;
            case 6:
                perform();
                return Unit.INSTANCE;
            case 7:
                perform();
                return Unit.INSTANCE;
            case 8:
                perform();
                return Unit.INSTANCE;
            default:
                perform();
                return Unit.INSTANCE;
        }
    }
}
