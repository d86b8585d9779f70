package app.nux2;

import collections.CollectionUtils2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.reading.ui.LambdaBase;

import text.AnnotatedText2;
import text.TagAnnotation;

/**
 * Handles a click at a text offset by passing the tag annotations found there
 * to the two callbacks ("policy"/"terms" or "username_tag"/"url_tag", by variant).
 */
public final class LinkTagClickHandler extends LambdaBase implements Function1 {
    public final int variant;
    public final AnnotatedText2 tagSource;
    public final Function1 onFirstTag;
    public final Function1 onSecondTag;

    public LinkTagClickHandler(
            AnnotatedText2 annotatedText2, Function1 function1, Function1 function12, int i) {
        super(1);
        this.variant = i;
        this.tagSource = annotatedText2;
        this.onFirstTag = function1;
        this.onSecondTag = function12;
    }

    /**
     * The range i..i asks only for tags that cover the clicked offset. Only the first matching
     * annotation of each tag is passed on.
     */
    public final void dispatchTags(int i) {
        switch (this.variant) {
            case 0:
                // An offset with no "policy" tag yields null and skips onFirstTag. An untagged
                // click calls neither callback.
                TagAnnotation tagAnnotation2 = (TagAnnotation) CollectionUtils2.firstOrNull(this.tagSource.getAnnotations(i, i, "policy"));
                if (tagAnnotation2 != null) {
                    this.onFirstTag.invoke(tagAnnotation2.item);
                }
                // The two tags are checked independently. An offset carrying both fires both
                // callbacks, first before second.
                TagAnnotation tagAnnotation3 = (TagAnnotation) CollectionUtils2.firstOrNull(this.tagSource.getAnnotations(i, i, "terms"));
                if (tagAnnotation3 != null) {
                    this.onSecondTag.invoke(tagAnnotation3.item);
                }
                break;
            default:
                // This variant works the same way with "username_tag" and "url_tag", and
                // onFirstTag always runs before onSecondTag.
                TagAnnotation tagAnnotation4 = (TagAnnotation) CollectionUtils2.firstOrNull(this.tagSource.getAnnotations(i, i, "username_tag"));
                if (tagAnnotation4 != null) {
                    this.onFirstTag.invoke(tagAnnotation4.item);
                }
                TagAnnotation tagAnnotation5 = (TagAnnotation) CollectionUtils2.firstOrNull(this.tagSource.getAnnotations(i, i, "url_tag"));
                if (tagAnnotation5 != null) {
                    this.onSecondTag.invoke(tagAnnotation5.item);
                }
                break;
        }
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a Number; only its int value is used as the offset.
        dispatchTags(((Number) obj).intValue());
        return Unit.INSTANCE;
    }
}
