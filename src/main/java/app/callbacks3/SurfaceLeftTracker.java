/*
 * Coroutine body that reports a fragment's departure as a navigation analytics event. create
 * copies the fragment into a fresh instance for each continuation, and invoke builds that copy and
 * runs invokeSuspend at once. The body never suspends. It looks up the fragment's user session
 * and, if one exists, sends an event with the action, the source screen name and the fragment's
 * extras under the navigation category, then returns Unit.
 */
package app.callbacks3;

import analytics.AnalyticsLogger;

import kotlinx.coroutines.CoroutineScope;
import app.reading.ui.ArticleComposablesKt;
import app.session2.UserSession;
import app.session2.UserSessionLookup;

import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import kotlin.collections.MapsKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import androidx.fragment.app.Fragment;

public final class SurfaceLeftTracker extends SuspendLambda implements Function2<Object, Object, Object> {
  public final Fragment fragment;

  public SurfaceLeftTracker(Fragment expandableHostFragment, Continuation continuation) {
    super(2, continuation);
    this.fragment = expandableHostFragment;
  }

  @Override
  public final Continuation create(Object obj, Continuation continuation) {
    return new SurfaceLeftTracker(this.fragment, continuation);
  }

  @Override // kotlin.jvm.functions.Function2
  public final Object invoke(Object obj, Object obj2) {
    return ((SurfaceLeftTracker) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
    // Rethrows if the resumed value is a failure result, before any logging happens.
    ResultKt.throwOnFailure(obj);
    Fragment expandableHostFragment = this.fragment;
    UserSession userSession = UserSessionLookup.findUserSession(expandableHostFragment);
    // With no session the event is skipped, and the coroutine still completes with Unit.
    if (userSession != null) {
      AnalyticsLogger logger = ArticleComposablesKt.obtainStateHolder(userSession);
      Pair[] pairArr = new Pair[3];
      pairArr[0] = new Pair("action", "left surface");
      pairArr[1] = new Pair("from", FragmentNavigatorKt.getScreenName(expandableHostFragment));
      // The extras map goes in whole as one value, so the event holds three keys: action, from and
      // fromExtras.
      Map map = FragmentNavigatorKt.getExtras(expandableHostFragment);
      pairArr[2] = new Pair("fromExtras", map);
      logger.sendEvent(MapsKt.mapOf(pairArr), "navigation");
    }
    return Unit.INSTANCE;
  }
}
