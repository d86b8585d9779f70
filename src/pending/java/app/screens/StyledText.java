/*
 * Replays one of four composables with arguments captured when the lambda was built. Arity 0 calls
 * VoteButton, 1 showTitledContent, 2 the comment fragment's showActionButton, and 3 or any other
 * value TextFieldAffix. The three Object fields are cast to whatever the chosen target expects, so
 * their names do not describe what they hold. invoke unboxes the composer and flags and calls
 * render. render sets the lowest bit of the changed mask through updateChangedFlags and passes the
 * default mask unchanged.
 */
package app.screens;

import app.article2.AccountScreensKt;

import ai.zalvilix.wire.social.articlecomments.ArticleCommentsFragment;

import base.ArticleHeaderKt;
import app.reading.ui.LambdaBase;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.ui.content.TextFieldKt;

import modifier.Modifier;

import painter.Painter;

import runtime.Composer;

import text.TextStyle;

import app.commenteditor.ComposeUtils;

public final class StyledText extends LambdaBase implements Function2 {
    // Selects which composable this lambda renders.
    public final int $arity;
    public final int $$changed;
    public final int $$default;
    public final Object $target;
    public final Object $content;
    public final Object $fontSize;
    public final long $textColor;

    /**
     * General constructor, used for arities 1 and 2. It takes the target, then $fontSize, then
     * $content, the color, the two masks and lastly the arity. The stored objects must match the
     * casts for that arity, or render throws ClassCastException.
     */
    public StyledText(Object obj, Object obj2, Object obj3, long j, int i, int i2, int i3) {
        super(2);
        this.$arity = i3;
        this.$target = obj;
        this.$fontSize = obj2;
        this.$content = obj3;
        this.$textColor = j;
        this.$$changed = i;
        this.$$default = i2;
    }

    /**
     * Fixes arity 0: the Boolean becomes $target, the Function1 becomes $fontSize and the
     * Function2 becomes $content.
     */
    public StyledText(Boolean bool, Function1 function1, long j, Function2 function2, int i, int i2) {
        super(2);
        this.$arity = 0;
        this.$target = bool;
        this.$fontSize = function1;
        this.$textColor = j;
        this.$content = function2;
        this.$$changed = i;
        this.$$default = i2;
    }

    /**
     * Fixes arity 3, which render handles in its default branch. The TextStyle goes to $target,
     * the Float to $fontSize and the Function2 to $content.
     */
    public StyledText(long j, TextStyle textStyle, Float f, Function2 function2, int i, int i2) {
        super(2);
        this.$arity = 3;
        this.$textColor = j;
        this.$target = textStyle;
        this.$fontSize = f;
        this.$content = function2;
        this.$$changed = i;
        this.$$default = i2;
    }

    public final void render(Composer composer, int i) {
        switch (this.$arity) {
            case 0:
                AccountScreensKt.VoteButton((Boolean) this.$target, (Function1) this.$fontSize, this.$textColor, (Function2) this.$content, composer, ComposeUtils.updateChangedFlags(this.$$changed | 1), this.$$default);
                return;
            case 1:
                ArticleHeaderKt.showTitledContent((Painter) this.$target, (String) this.$fontSize, (Function0) this.$content, this.$textColor, composer, ComposeUtils.updateChangedFlags(this.$$changed | 1), this.$$default);
                return;
            case 2:
                ((ArticleCommentsFragment) this.$target).showActionButton((Function0) this.$fontSize, (Modifier) this.$content, this.$textColor, composer, ComposeUtils.updateChangedFlags(this.$$changed | 1), this.$$default);
                return;
            default:
                TextFieldKt.TextFieldAffix(this.$textColor, (TextStyle) this.$target, (Float) this.$fontSize, (Function2) this.$content, composer, ComposeUtils.updateChangedFlags(this.$$changed | 1), this.$$default);
                return;
        }
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$arity) {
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
