/*
 * Opens a URL as an article inside the main activity, packaged as a two-argument suspend lambda:
 * invoke builds a fresh instance for the continuation and runs invokeSuspend with Unit. The body
 * finds a tab of type 0 and selects it. It then builds a navigator from that tab's route and
 * pushes an article fragment for the URL, tagged with an APP_EXTENSION source mapping.
 */
package app.main;

import ai.zalvilix.wire.MainActivity;
import ai.zalvilix.wire.models.SourceMapping;
import ai.zalvilix.wire.webview.ArticleFragment;

import app.article2.CoroutineScope;
import app.callbacks3.FragmentNavigator;
import app.callbacks3.FragmentNavigatorKt;
import app.enums.FeedType;
import app.factory.WireAppHelpers;

import continuations.Continuation;

import intrinsics.CoroutineSingletons;

import java.util.ArrayList;
import java.util.NoSuchElementException;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import lambdas.SuspendLambda;

import results.ResultHolder;

public final class IntentLinkCoroutine extends SuspendLambda implements Function2 {
    public final MainActivity activity;
    public final String url;

    public IntentLinkCoroutine(MainActivity mainActivity, String url, Continuation continuation) {
        super(2, continuation);
        this.activity = mainActivity;
        this.url = url;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Copies activity and url into the new instance; the value argument is not used.
        return new IntentLinkCoroutine(this.activity, this.url, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((IntentLinkCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultHolder.throwOnFailure(result);
        MainActivity activity = this.activity;
        // Open the link in the first tab of type 0.
        for (TabInfo tabInfo : (ArrayList<TabInfo>) activity.getTabs()) {
            if (tabInfo.type == 0) {
                // The tab is selected before navigation, tagged "handle_intent".
                activity.selectTab(tabInfo, "handle_intent");
                FragmentNavigator fragmentNavigator = FragmentNavigatorKt.createNavigator(tabInfo.route);
                int i = ArticleFragment.DEFAULT_CROP_CORNERS;
                SourceMapping sourceMapping = new SourceMapping(FeedType.APP_EXTENSION, null, 2, null);
                FragmentNavigator.navigate(fragmentNavigator, WireAppHelpers.newArticleFragmentForUrl(this.url, sourceMapping), null, 6);
                // Returns right after the first match, so any later type-0 tabs are untouched.
                return Unit.INSTANCE;
            }
        }
        // Reached only when no tab has type 0, including an empty tab list; in that case nothing
        // is selected or opened.
        throw new NoSuchElementException("Collection contains no element matching the predicate.");
    }
}
