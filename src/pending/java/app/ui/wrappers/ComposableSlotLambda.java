/*
 * Re-runs one of two composables with the arguments captured at construction: kind 0 calls
 * ArticleComposablesKt.ActionPanel and any other kind calls ComposableRenderer.CommentInput. Each
 * constructor fixes kind and fills the shared fields, several typed Object so both argument lists
 * fit, and invoke casts them back by kind. The Compose-facing invoke(Object, Object) unboxes the
 * int and delegates to the typed invoke.
 */
package app.ui.wrappers;

import app.commenteditor.ComposeUtils;
import app.feed.sections.ArticleComposablesKt;

import commentinput.ComposableRenderer;

import comments.CommentState;

import h5.m_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import s5.q_2;

import v5.l_2;

/**
 * Recomposition lambda shared by two composables; kind selects which one is called again.
 */
public final class ComposableSlotLambda extends dl.m_2 implements Function2 {
    /**
     * Set only by the constructors, to 0 or 1; it picks the target composable and also decides how
     * the Object fields are cast back.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final boolean enabled;
    public final String text;
    public final boolean checked;
    public final Object onChange;
    public final Function0 onClick;
    public final Object content;
    public final int changedFlags;
    public final int defaultFlags;

    /**
     * Kind 0 layout: first and second hold Strings, onChange holds the q_2 and content holds the
     * Function2 slot. Note that text takes the first argument and first takes the second.
     */
    public ComposableSlotLambda(String str, String str2, boolean z, boolean z2, Function0 function0, q_2 modifier2, String str3, Function2 function2, int i, int i2) {
        super(2);
        this.kind = 0;
        this.text = str;
        this.first = str2;
        this.enabled = z;
        this.checked = z2;
        this.onClick = function0;
        this.onChange = modifier2;
        this.second = str3;
        this.content = function2;
        this.changedFlags = i;
        this.defaultFlags = i2;
    }

    /**
     * Kind 1 layout: first holds the CommentState, second and onChange hold Function1 values, and
     * content holds the l_2.
     */
    public ComposableSlotLambda(CommentState commentState, Function1 function1, boolean z, String str, boolean z2, Function1 function12, Function0 function0, l_2 colorSpec, int i, int i2) {
        super(2);
        this.kind = 1;
        this.first = commentState;
        this.second = function1;
        this.enabled = z;
        this.text = str;
        this.checked = z2;
        this.onChange = function12;
        this.onClick = function0;
        this.content = colorSpec;
        this.changedFlags = i;
        this.defaultFlags = i2;
    }

    public final void invoke(m_2 composer, int changed) {
        switch (this.kind) {
            case 0:
                // Bit 0 is set on the captured flags before they go through ComposeUtils.S2, so 4
                // becomes 5, while defaultFlags is passed through unchanged.
                ArticleComposablesKt.ActionPanel(this.text, (String) this.first, this.enabled, this.checked, this.onClick, (q_2) this.onChange, (String) this.second, (Function2) this.content, composer, ComposeUtils.S2(this.changedFlags | 1), this.defaultFlags);
                return;
            default:
                ComposableRenderer.CommentInput((CommentState) this.first, (Function1) this.second, this.enabled, this.text, this.checked, (Function1) this.onChange, this.onClick, (l_2) this.content, composer, ComposeUtils.S2(this.changedFlags | 1), this.defaultFlags);
                return;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                invoke((m_2) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            default:
                invoke((m_2) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
        }
    }
}
