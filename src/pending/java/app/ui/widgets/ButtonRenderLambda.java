/*
 * One Function2 class covers three render variants, chosen by the int field style; invoke sends
 * every call to render. Variant 0 draws a TitledContainer titled by a TextContent built from
 * textStyle, with its width taken from the SizeHolder returned by value. Variant 1 provides
 * ProvidedValueHolder set to null and, inside that scope, composes a new variant-0 instance built
 * from this object's fields. Variant 2 reads the width from state derived from the ScrollState in
 * $content and wraps value in a WireContentLambda slot.
 */
package app.ui.widgets;

import app.commenteditor.ComposeUtils;
import app.functions.ComposeFunction3;
import app.reading.ui.LambdaBase;
import app.runtime.ComposeDefaults;
import app.runtime.Composer;
import app.runtime.ComposerImpl;
import app.runtime.CompositionLocalKey;
import app.runtime.ProvidedValue;
import app.screens.TextContent;
import app.ui.compose.ContainerComposables;
import app.ui.content.ProvidedValueHolder;
import app.feed5.WireContentLambda;
import app.ui.state.ScrollState;
import app.ui.unit.SizeHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ButtonRenderLambda extends LambdaBase implements Function2 {
    public final Object $content;
    public final long $duration;
    public final ComposeFunction3 $icon;
    public final long $shape;
    public final int style;
    public final String textStyle;
    public final Function0 value;

    /**
     * The seven-argument constructor takes the variant from its last argument. $content holds a
     * ComposeFunction3 here, which variants 0 and 1 cast back.
     */
    public ButtonRenderLambda(Function0 function0, ComposeFunction3 composeFunction3, ComposeFunction3 composeFunction32, long j, long j2, String str, int i) {
        super(2);
        this.style = i;
        this.value = function0;
        this.$icon = composeFunction3;
        this.$content = composeFunction32;
        this.$duration = j;
        this.$shape = j2;
        this.textStyle = str;
    }

    /**
     * The six-argument constructor always selects variant 2 and keeps a ScrollState in $content,
     * which only the default branch casts.
     */
    public ButtonRenderLambda(ScrollState scrollState, ComposeFunction3 composeFunction3, long j, long j2, String str, Function0 function0) {
        super(2);
        this.style = 2;
        this.$content = scrollState;
        this.$icon = composeFunction3;
        this.$duration = j;
        this.$shape = j2;
        this.textStyle = str;
        this.value = function0;
    }

    public final void render(Composer composer, int i) {
        switch(this.style) {
            case 0:
                {
                    // When the masked change bits equal 2 and the composer is skipping, the group
                    // is skipped and nothing is redrawn. Every branch opens with this same guard.
                    if ((i & 0xb) == 2) {
                        ComposerImpl impl = (ComposerImpl) composer;
                        if (impl.getSkipping()) {
                            impl.skipToGroupEnd();
                            return;
                        }
                    }
                    CompositionLocalKey defaultKey = ComposeDefaults.DefaultKey;
                    // value is invoked on each pass through this branch and must return a
                    // SizeHolder, or the cast throws.
                    float width = ((SizeHolder) this.value.invoke()).width;
                    ContainerComposables.TitledContainer(ComposeUtils.rememberComposableLambda(composer, -344680918, new TextContent(this.textStyle, 11)), null, this.$icon, (ComposeFunction3) this.$content, this.$duration, this.$shape, null, width, null, composer, 6, 322);
                    return;
                }
            case 1:
                {
                    if ((i & 0xb) == 2) {
                        ComposerImpl impl = (ComposerImpl) composer;
                        if (impl.getSkipping()) {
                            impl.skipToGroupEnd();
                            return;
                        }
                    }
                    CompositionLocalKey defaultKey = ComposeDefaults.DefaultKey;
                    // The child is remembered under its own key and rebuilt as variant 0 from the
                    // same fields. Variant 1 therefore draws the same container as variant 0, with
                    // the provided value in scope.
                    ComposeUtils.provideValues(new ProvidedValue[] { ProvidedValueHolder.Instance.provide(null) },
                            ComposeUtils.rememberComposableLambda(composer, -303090074, new ButtonRenderLambda(this.value, this.$icon, (ComposeFunction3) this.$content, this.$duration, this.$shape, this.textStyle, 0)), composer, 56);
                    return;
                }
            default:
                {
                    if ((i & 0xb) == 2) {
                        ComposerImpl impl = (ComposerImpl) composer;
                        if (impl.getSkipping()) {
                            impl.skipToGroupEnd();
                            return;
                        }
                    }
                    CompositionLocalKey defaultKey = ComposeDefaults.DefaultKey;
                    float width = ((SizeHolder) io.ktor.utils.io.o_2.r0((ScrollState) this.$content, composer).getValue()).width;
                    // Compared with variant 0, the slots shift: the WireContentLambda takes the
                    // place of $icon, and $icon takes the place of $content.
                    ContainerComposables.TitledContainer(ComposeUtils.rememberComposableLambda(composer, 241567723, new TextContent(this.textStyle, 12)), null,
                            ComposeUtils.rememberComposableLambda(composer, 1584323221, new WireContentLambda(this.value, 6)), this.$icon, this.$duration, this.$shape, null, width, null, composer, 390, 322);
                    return;
                }
        }
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch(this.style) {
            case 0:
                render((Composer) p0, ((Number) p1).intValue());
                return Unit.INSTANCE;
            case 1:
                render((Composer) p0, ((Number) p1).intValue());
                return Unit.INSTANCE;
            default:
                render((Composer) p0, ((Number) p1).intValue());
                return Unit.INSTANCE;
        }
    }
}
