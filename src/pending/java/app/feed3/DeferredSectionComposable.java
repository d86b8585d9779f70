/*
 * One lambda class that stands in for six composable calls, each repeated with the arguments
 * captured at construction. Each constructor fixes the variant (0 to 5) and packs its arguments
 * into the shared untyped data, callback and modifier slots, so render must cast each slot back to
 * the type that constructor stored. Variants 0 to 3 pass changedFlags with the low bit set plus
 * defaultFlags; variants 4 and 5 forward the first int as an ordinary argument and take their
 * flags from defaultFlags.
 */
package app.feed3;

import ai.zalvilix.wire.models.responses.HeadlineCluster;
import app.reading.ui.ArticleComposablesKt;
import cl.ComposeFunction3;
import h5.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import ug.ListComposables;
import app.chart.ChartComposables;

import java.util.List;

public final class DeferredSectionComposable extends dl.m_2 implements Function2 {
    /**
     * Set only by the constructors: 0 headline card, 1 stats card, 2 blurred banner, 3 scrollable
     * column, 4 chart section, 5 list section.
     */
    public final int variant;
    /**
     * Holds the changed flags for variants 0 to 3; for 4 and 5 it is the first int argument,
     * forwarded as data.
     */
    public final int changedFlags;
    public final float spacing;
    /**
     * Type depends on variant: HeadlineCluster, ComposeFunction3, the a6.c_2 argument, a p4.t0_2,
     * or a List.
     */
    public final Object data;
    public final Object callback;
    /**
     * Usually an s5.q_2, but variant 4 stores its second ComposeFunction3 here and case 4 casts it
     * back.
     */
    public final Object modifier;
    /**
     * Forwarded as default flags for variants 0 to 3; for 4 and 5 it is the only flags value and
     * gets its low bit set.
     */
    public final int defaultFlags;

    public DeferredSectionComposable(HeadlineCluster headlineCluster, Function0 function0, float f, s5.q_2 modifier, int i, int i2) {
        super(2);
        this.variant = 0;
        this.data = headlineCluster;
        this.callback = function0;
        this.spacing = f;
        this.modifier = modifier;
        this.changedFlags = i;
        this.defaultFlags = i2;
    }

    public DeferredSectionComposable(s5.q_2 modifier, Function0 function0, float f, ComposeFunction3 composeFunction3, int i, int i2) {
        super(2);
        this.variant = 1;
        this.modifier = modifier;
        this.callback = function0;
        this.spacing = f;
        this.data = composeFunction3;
        this.changedFlags = i;
        this.defaultFlags = i2;
    }

    public DeferredSectionComposable(a6.c_2 painter, String str, s5.q_2 modifier, float f, int i, int i2) {
        super(2);
        this.variant = 2;
        this.data = painter;
        this.callback = str;
        this.modifier = modifier;
        this.spacing = f;
        this.changedFlags = i;
        this.defaultFlags = i2;
    }

    public DeferredSectionComposable(s5.q_2 modifier, float f, p4.t0_2 scope, ComposeFunction3 composeFunction3, int i, int i2) {
        super(2);
        this.variant = 3;
        this.modifier = modifier;
        this.spacing = f;
        this.data = scope;
        this.callback = composeFunction3;
        this.changedFlags = i;
        this.defaultFlags = i2;
    }

    public DeferredSectionComposable(int i, float f, p4.t0_2 scope, ComposeFunction3 composeFunction3, ComposeFunction3 composeFunction32, int i2) {
        super(2);
        this.variant = 4;
        this.changedFlags = i;
        this.spacing = f;
        this.data = scope;
        this.callback = composeFunction3;
        this.modifier = composeFunction32;
        this.defaultFlags = i2;
    }

    /**
     * The first int lands in changedFlags and reaches ListSection as its first argument, not as
     * flags.
     */
    public DeferredSectionComposable(int i, List list, Function1 function1, float f, s5.q_2 modifier, int i2) {
        super(2);
        this.variant = 5;
        this.changedFlags = i;
        this.data = list;
        this.callback = function1;
        this.spacing = f;
        this.modifier = modifier;
        this.defaultFlags = i2;
    }

    /**
     * Each case casts slots to its constructor's types; a slot holding another type would throw
     * ClassCastException, so constructors and cases must change together.
     */
    public final void render(Composer composer, int i) {
        int i2 = this.changedFlags;
        int i3 = this.variant;
        int i4 = this.defaultFlags;
        Object obj = this.modifier;
        Object obj2 = this.callback;
        Object obj3 = this.data;
        switch (i3) {
            case 0:
                ArticleComposablesKt.HeadlineClusterCard((HeadlineCluster) obj3, (Function0) obj2, this.spacing, (s5.q_2) obj, composer, t1.f_2.S2(i2 | 1), this.defaultFlags);
                return;
            case 1:
                ReadingComposables.StatsCard((s5.q_2) obj, (Function0) obj2, this.spacing, (ComposeFunction3) obj3, composer, t1.f_2.S2(i2 | 1), this.defaultFlags);
                return;
            case 2:
                app.ui2.ArticleComposablesKt.drawBlurredBanner((a6.c_2) obj3, (String) obj2, (s5.q_2) obj, this.spacing, composer, t1.f_2.S2(i2 | 1), this.defaultFlags);
                return;
            case 3:
                // Unlike case 1, the ComposeFunction3 comes from the callback slot here, while
                // data holds the p4.t0_2.
                app.ui2.ArticleComposablesKt.ScrollableContentColumn((s5.q_2) obj, this.spacing, (p4.t0_2) obj3, (ComposeFunction3) obj2, composer, t1.f_2.S2(i2 | 1), this.defaultFlags);
                return;
            case 4:
                // i2 is a plain argument here; the flags come from defaultFlags, e.g. defaultFlags
                // 6 goes to t1.f_2.S2 as 6 | 1 = 7.
                ChartComposables.ChartSection(i2, this.spacing, (p4.t0_2) obj3, (ComposeFunction3) obj2, (ComposeFunction3) obj, composer, t1.f_2.S2(i4 | 1));
                return;
            default:
                ListComposables.ListSection(i2, (List) obj3, (Function1) obj2, this.spacing, (s5.q_2) obj, composer, t1.f_2.S2(i4 | 1));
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
            case 3:
                render((Composer) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            case 4:
                render((Composer) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            default:
                render((Composer) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
        }
    }
}
