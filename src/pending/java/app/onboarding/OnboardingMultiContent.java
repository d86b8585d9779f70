/*
 * One composable lambda class serves seven different components, and which constructor runs
 * decides which one: each constructor sets kind to a number from 0 to 6 and spreads its arguments
 * over four untyped slots, a boolean flag and two int masks. content switches on kind, casts the
 * slots back to the types that constructor stored and calls the matching composable: the profile
 * edit screen, article card, publisher card, article row, icon label button, a list composable or
 * a button. The slot a value lands in differs per kind, so a constructor and its content case must
 * always change together.
 */
package app.onboarding;

import ai.zalvilix.wire.models.Article;
import ai.zalvilix.wire.models.SelfProfile;

import cards.ArticleComposablesKt;

import app.commenteditor.ComposeUtils;

import forms.FormOptions;

import graphics.Painter;

import io.ktor.utils.io.o_2;

import java.util.Date;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.reading.ui.LambdaBase;

import app.ui.content.ButtonComponents;

import modifiers.Modifier2;

import runtime.Composer;

import app.article2.AccountScreensKt;

public final class OnboardingMultiContent extends LambdaBase implements Function2 {
    /**
     * Set only by the constructors to 0 through 6; content treats any other value like 6.
     */
    public final int kind;
    /**
     * The four slots hold different types per kind, and the matching content case casts them back,
     * so a wrong type fails with ClassCastException when the content is drawn.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final boolean flag;
    /**
     * For every kind but 5 this is the change mask and gets its lowest bit before
     * updateChangedFlags; kind 5 stores a plain int argument here instead.
     */
    public final int changed;
    /**
     * The defaults mask for kinds 0 to 4 and 6; for kind 5 it is the change mask.
     */
    public final int defaults;

    public OnboardingMultiContent(SelfProfile profile, String str, boolean z, Function0 function0, Modifier2 modifier2, int i, int i2) {
        this.kind = 0;
        this.first = profile;
        this.second = str;
        this.flag = z;
        this.third = function0;
        this.fourth = modifier2;
        this.changed = i;
        this.defaults = i2;
        super(2);
    }

    /**
     * third takes the first callback and second takes the second, and case 1 passes third before
     * second, so the order is kept.
     */
    public OnboardingMultiContent(Article article, boolean z, Function0 function0, Function0 function02, Modifier2 modifier2, int i, int i2) {
        this.kind = 1;
        this.first = article;
        this.flag = z;
        this.third = function0;
        this.second = function02;
        this.fourth = modifier2;
        this.changed = i;
        this.defaults = i2;
        super(2);
    }

    /**
     * The first String goes to second and the second String to first; case 2 passes second before
     * first, restoring the order.
     */
    public OnboardingMultiContent(String str, String str2, Date date, Modifier2 modifier2, boolean z, int i, int i2) {
        this.kind = 2;
        this.second = str;
        this.first = str2;
        this.third = date;
        this.fourth = modifier2;
        this.flag = z;
        this.changed = i;
        this.defaults = i2;
        super(2);
    }

    /**
     * Kind 3 keeps the modifier in fourth and the two Function2 values in second and third.
     */
    public OnboardingMultiContent(Article article, Modifier2 modifier2, Function2 function2, Function2 function22, boolean z, int i, int i2) {
        this.kind = 3;
        this.first = article;
        this.fourth = modifier2;
        this.second = function2;
        this.third = function22;
        this.flag = z;
        this.changed = i;
        this.defaults = i2;
        super(2);
    }

    public OnboardingMultiContent(Painter painter, String str, Function0 function0, Integer integer, boolean z, int i, int i2) {
        this.kind = 4;
        this.first = painter;
        this.second = str;
        this.third = function0;
        this.fourth = integer;
        this.flag = z;
        this.changed = i;
        this.defaults = i2;
        super(2);
    }

    /**
     * Kind 5 keeps its int argument in changed and its final int in defaults, which case 5 then
     * uses as the mask.
     */
    public OnboardingMultiContent(List list, int i, Function2 function2, Function0 function0, boolean z, Function0 function02, int i2) {
        this.kind = 5;
        this.first = list;
        this.changed = i;
        this.second = function2;
        this.third = function0;
        this.flag = z;
        this.fourth = function02;
        this.defaults = i2;
        super(2);
    }

    /**
     * Kind 6 puts the callback in third and the form options in first; it is served by the default
     * branch.
     */
    public OnboardingMultiContent(Function0 function0, Modifier2 modifier2, boolean z, FormOptions formOptions, Function2 function2, int i, int i2) {
        this.kind = 6;
        this.third = function0;
        this.fourth = modifier2;
        this.flag = z;
        this.first = formOptions;
        this.second = function2;
        this.changed = i;
        this.defaults = i2;
        super(2);
    }

    public final void content(Composer composer, int changedFlags) {
        switch (this.kind) {
            case 0:
                // Each case sets the lowest bit of the mask before updateChangedFlags, so a
                // changed of 8 becomes 9, and passes defaults as is.
                AccountScreensKt.ProfileEditScreen((SelfProfile) this.first, (String) this.second, this.flag, (Function0) this.third, (Modifier2) this.fourth, composer, ComposeUtils.updateChangedFlags(this.changed | 1), this.defaults);
                return;
            case 1:
                ArticleComposablesKt.articleCard((Article) this.first, this.flag, (Function0) this.third, (Function0) this.second, (Modifier2) this.fourth, composer, ComposeUtils.updateChangedFlags(this.changed | 1), this.defaults);
                return;
            case 2:
                ArticleComposablesKt.PublisherCard((String) this.second, (String) this.first, (Date) this.third, (Modifier2) this.fourth, this.flag, composer, ComposeUtils.updateChangedFlags(this.changed | 1), this.defaults);
                return;
            case 3:
                ComposeUtils.ArticleRow((Article) this.first, (Modifier2) this.fourth, (Function2) this.second, (Function2) this.third, this.flag, composer, ComposeUtils.updateChangedFlags(this.changed | 1), this.defaults);
                return;
            case 4:
                ComposeUtils.IconLabelButton((Painter) this.first, (String) this.second, (Function0) this.third, (Integer) this.fourth, this.flag, composer, ComposeUtils.updateChangedFlags(this.changed | 1), this.defaults);
                return;
            case 5:
                // Here changed goes in as a plain argument and defaults is the mask that gets its
                // lowest bit; no defaults mask follows.
                o_2.N((List) this.first, this.changed, (Function2) this.second, (Function0) this.third, this.flag, (Function0) this.fourth, composer, ComposeUtils.updateChangedFlags(this.defaults | 1));
                return;
            // Serves kind 6 and any other kind value.
            default:
                ButtonComponents.Button((Function0) this.third, (Modifier2) this.fourth, this.flag, (FormOptions) this.first, (Function2) this.second, composer, ComposeUtils.updateChangedFlags(this.changed | 1), this.defaults);
                return;
        }
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // Every branch only calls content, which does the real dispatch on kind.
        switch (this.kind) {
            case 0:
                content((Composer) object, ((Number) object2).intValue());
                return Unit.INSTANCE;
            case 1:
                content((Composer) object, ((Number) object2).intValue());
                return Unit.INSTANCE;
            case 2:
                content((Composer) object, ((Number) object2).intValue());
                return Unit.INSTANCE;
            case 3:
                content((Composer) object, ((Number) object2).intValue());
                return Unit.INSTANCE;
            case 4:
                content((Composer) object, ((Number) object2).intValue());
                return Unit.INSTANCE;
            case 5:
                content((Composer) object, ((Number) object2).intValue());
                return Unit.INSTANCE;
            default:
                content((Composer) object, ((Number) object2).intValue());
                return Unit.INSTANCE;
        }
    }
}
