/*
 * Click callback for annotated text. Given a character offset, it looks up string annotations of
 * two tags at that offset and hands each found annotation's item string to the matching callback.
 * Variant 0 checks "policy" then "terms"; every other variant checks "username_tag" then
 * "url_tag". The two lookups are independent, so one click can fire both callbacks, first before
 * second, or neither.
 */
package app.nux2;

import kotlin.collections.CollectionsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import androidx.compose.ui.text.AnnotatedString;

/**
 * Handles a click at a text offset by passing the tag annotations found there
 * to the two callbacks ("policy"/"terms" or "username_tag"/"url_tag", by variant).
 */
public final class LinkTagClickHandler extends Lambda implements Function1 {
    public final int variant;
    public final AnnotatedString tagSource;
    public final Function1 onFirstTag;
    public final Function1 onSecondTag;

    public LinkTagClickHandler(
            AnnotatedString annotatedText2, Function1 function1, Function1 function12, int i) {
        super(1);
        this.variant = i;
        this.tagSource = annotatedText2;
        this.onFirstTag = function1;
        this.onSecondTag = function12;
    }

    /**
     * Only the first annotation per tag is used, through firstOrNull. For example, with variant 0
     * and a "policy" range covering offset 12 but no "terms" range there, a click at 12 calls
     * onFirstTag with that range's item and leaves onSecondTag uncalled.
     */
    public final void dispatchTags(int i) {
        switch (this.variant) {
            case 0:
                AnnotatedString.Range<String> tagAnnotation2 = CollectionsKt.firstOrNull(this.tagSource.getStringAnnotations("policy", i, i));
                if (tagAnnotation2 != null) {
                    this.onFirstTag.invoke(tagAnnotation2.getItem());
                }
                AnnotatedString.Range<String> tagAnnotation3 = CollectionsKt.firstOrNull(this.tagSource.getStringAnnotations("terms", i, i));
                if (tagAnnotation3 != null) {
                    this.onSecondTag.invoke(tagAnnotation3.getItem());
                }
                break;
            default:
                AnnotatedString.Range<String> tagAnnotation4 = CollectionsKt.firstOrNull(this.tagSource.getStringAnnotations("username_tag", i, i));
                if (tagAnnotation4 != null) {
                    this.onFirstTag.invoke(tagAnnotation4.getItem());
                }
                AnnotatedString.Range<String> tagAnnotation5 = CollectionsKt.firstOrNull(this.tagSource.getStringAnnotations("url_tag", i, i));
                if (tagAnnotation5 != null) {
                    this.onSecondTag.invoke(tagAnnotation5.getItem());
                }
                break;
        }
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a Number; its int value is the offset.
        dispatchTags(((Number) obj).intValue());
        return Unit.INSTANCE;
    }
}
