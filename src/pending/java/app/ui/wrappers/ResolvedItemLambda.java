/*
 * Re-runs PhoneTextField with the fifteen values captured at construction, using the composer
 * supplied at invoke time. invoke copies every field into a local and forwards the locals in
 * constructor order, so the call repeats the original one.
 */
package app.ui.wrappers;

import app.commenteditor.ComposeUtils;
import app.reading.ui.ArticleComposablesKt;

import h5.m_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import s5.q_2;

import v5.l_2;

/**
 * Recomposition lambda that calls PhoneTextField again with the captured arguments.
 */
public final class ResolvedItemLambda extends dl.m_2 implements Function2 {
    public final String label;
    public final String subtitle;
    public final String title;
    public final String tag;
    public final Function1 onSelected;
    public final String contentDescription;
    public final String testTag;
    public final Function0 onDismiss;
    public final boolean enabled;
    public final boolean visible;
    public final q_2 style;
    public final l_2 modifier;
    /**
     * Three int words are forwarded at the end of the call: two go through ComposeUtils.S2 and
     * defaultFlags goes in directly.
     */
    public final int changedFlags;
    public final int changedFlagsNext;
    public final int defaultFlags;

    /**
     * Field names do not follow parameter order: the first three Strings go to title, subtitle and
     * label. invoke reads them back in that same order, so PhoneTextField gets them as they were
     * passed here.
     */
    public ResolvedItemLambda(String str, String str2, String str3, Function1 function1, String str4, String str5, String str6, Function0 function0, boolean z, boolean z2, q_2 modifier2, l_2 colorSpec, int i, int i2, int i3) {
        super(2);
        this.title = str;
        this.subtitle = str2;
        this.label = str3;
        this.onSelected = function1;
        this.tag = str4;
        this.contentDescription = str5;
        this.testTag = str6;
        this.onDismiss = function0;
        this.enabled = z;
        this.visible = z2;
        this.style = modifier2;
        this.modifier = colorSpec;
        this.changedFlags = i;
        this.changedFlagsNext = i2;
        this.defaultFlags = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        m_2 composer = (m_2) obj;
        int intValue = ((Number) obj2).intValue();
        String str = this.title;
        String str2 = this.subtitle;
        String str3 = this.label;
        Function1 function1 = this.onSelected;
        String str4 = this.tag;
        String str5 = this.contentDescription;
        String str6 = this.testTag;
        Function0 function0 = this.onDismiss;
        boolean z = this.enabled;
        boolean z2 = this.visible;
        q_2 modifier2 = this.style;
        l_2 colorSpec = this.modifier;
        int i = this.changedFlags;
        int i2 = this.changedFlagsNext;
        int i3 = this.defaultFlags;

        // Only the first flags word gets bit 0 set, so 2 becomes 3. changedFlagsNext goes through
        // ComposeUtils.S2 as it is, and defaultFlags is passed raw.
        ArticleComposablesKt.PhoneTextField(str, str2, str3, function1, str4, str5, str6, function0, z, z2, modifier2, colorSpec, composer, ComposeUtils.S2(i | 1), ComposeUtils.S2(i2), i3);
        return Unit.INSTANCE;
    }
}
