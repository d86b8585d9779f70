/*
 * No-argument callback whose $id picks one of two jobs. For 0 and 1 it opens or saves an article's
 * source through a SourceMappingListener, then reports the interaction to an HScrollHolder and
 * returns Unit. For any other $id it builds an AndroidViewHost and returns its layout node. The
 * four Object fields hold the listener, view model, chaining view model and holder in the first
 * job, and the context, function, composition parent and state registry in the second.
 */
package app.feed3;

import android.content.Context;
import app.reading.ui.LambdaBase;
import interop.AndroidViewHost;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import runtime.CompositionParent;
import saveable.StateRegistry;

public final class LayoutNodeFactory extends LambdaBase implements Function0 {
    public final int $id;
    public final Object $track;
    public final Object $tracking;
    public final Object $rowTouched;
    public final Object $listener;
    public final int $onSaveToReadingList;

    public LayoutNodeFactory(Object obj, Object obj2, Object obj3, Object obj4, int i6, int i7) {
        super(0);
        this.$id = i7;
        this.$track = obj;
        this.$tracking = obj2;
        this.$rowTouched = obj3;
        this.$listener = obj4;
        this.$onSaveToReadingList = i6;
    }

    public final void perform() {
        switch (this.$id) {
            case 0: {
                SourceMappingListener sourceMappingListener = (SourceMappingListener) this.$track;
                ArticleViewModel articleViewModel = (ArticleViewModel) this.$tracking;
                // The interaction is reported only after openSource returns, so an exception there
                // skips the report; $onSaveToReadingList is the report's first argument.
                sourceMappingListener.openSource(articleViewModel.articleId, ((ChainingViewModel) this.$rowTouched).tracking.source);
                ((HScrollHolder) this.$listener).reportInteraction(this.$onSaveToReadingList, articleViewModel.articleId);
                return;
            }
            // When called through invoke, this branch serves $id 1 only.
            default: {
                SourceMappingListener sourceMappingListener = (SourceMappingListener) this.$track;
                ArticleViewModel articleViewModel = (ArticleViewModel) this.$tracking;
                sourceMappingListener.saveSource(articleViewModel.articleId, ((ChainingViewModel) this.$rowTouched).tracking.source);
                ((HScrollHolder) this.$listener).reportInteraction(this.$onSaveToReadingList, articleViewModel.articleId);
                return;
            }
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
            default:
                return new AndroidViewHost((Context) this.$track, (Function1) this.$tracking, (CompositionParent) this.$rowTouched, (StateRegistry) this.$listener, this.$onSaveToReadingList).getLayoutNode();
        }
    }
}
