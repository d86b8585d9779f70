/*
 * Stores a string, a TextBuilder and a flag word, and redraws the text with either PrimaryText or
 * SecondaryText on the ArticleComposablesKt singleton. A kind code fixed in the constructor
 * selects which one. Both invoke paths unbox the Composer the same way and return Unit.
 */
package app.compose.lambdas;

import ai.zalvilix.wire.models.TextBuilder;

import androidx.compose.runtime.RecomposeScopeImplKt;
import app.feed.sections.ArticleComposablesKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class TextBuilderLambda extends Lambda implements Function2 {
    public final int kind;
    public final String text;
    public final TextBuilder builder;
    public final int flags;

    public TextBuilderLambda(String str, TextBuilder builder, int i, int i2) {
        super(2);
        // The kind is the last constructor argument, so new TextBuilderLambda(t, b, 3, 0) gives
        // flags 3 and kind 0.
        this.kind = i2;
        this.text = str;
        this.builder = builder;
        this.flags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object num) {
        // The outer and inner switches test the same local kind. The outer case 0 therefore always
        // reaches the inner case 0, and the outer default always reaches the inner default.
        int kind=this.kind;
        switch(kind){
            case 0:
            {
                Composer composer0=(Composer)composer;
                ((Number)num).intValue();
                String text=this.text;
                switch(kind){
                    case 0:
                        // For kind 0 this is the only call made: PrimaryText, with flags bit 0 set
                        // through updateChangedFlags.
                        ArticleComposablesKt.INSTANCE
                                .PrimaryText(text,builder,composer0,RecomposeScopeImplKt.updateChangedFlags(flags|1));
                        break;
                    default:
                        ArticleComposablesKt.INSTANCE
                                .SecondaryText(text,builder,composer0,RecomposeScopeImplKt.updateChangedFlags(flags|1));
                }
                return Unit.INSTANCE;
            }
            default:
            {
                // Reached for any kind other than 0. The inner switch below then always takes its
                // default and calls SecondaryText.
                Composer composer1 = (Composer)composer;
                ((Number)num).intValue();
                String text = this.text;
                switch (kind) {
                    case 0:
                        ArticleComposablesKt.INSTANCE
                                .PrimaryText(text, builder, composer1, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                        break;
                    default:
                        ArticleComposablesKt.INSTANCE
                                .SecondaryText(text, builder, composer1, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                        break;
                }
                return Unit.INSTANCE;
            }
        }
    }
}
