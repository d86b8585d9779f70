package app.runtime;

import ai.zalvilix.wire.R;

import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;

import app.api.ApiRequest;
import app.factories.CombinedFactory;
import app.links.LinkRules;
import app.messaging.MessageHandler;
import app.messaging.ResponseDelivery;
import app.notification.RichTextParser;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import unnamed.ComposeHelpersKt;

import w8.t_2;

import yh.k_2;
import yh.s_2;

/** Holds the state of one of several unrelated components; {@code kind} tells which constructor filled it. */
public final class ComponentContainer implements yh.b_2 {

  public int kind;
  public Object setDependencies;
  public Object setProviderDependencies;
  public Object publishedEvents;
  public Object delegate;
  public Object directDependencies;
  public Object providerDependencies;
  public Object deferredDependencies;

  /**
   * Leaves every other field null, so build() reports registrationStatus, expiresInSecs and
   * tokenCreationEpochInSecs as missing until they are set.
   */
  public ComponentContainer(int kind) {
    this.kind = kind;
  }

  /**
   * Kinds 0 to 3 only hold views. The field names do not describe what each holds, so check the
   * constructor for which view sits in which field.
   */
  public ComponentContainer(CoordinatorLayout coordinatorLayout, ComposeView composeView, ComposeView composeView2, ComposeView composeView3,
      ViewPager2 viewPager2, AppBarLayout appBarLayout, ComposeView composeView4) {
    this.kind = 1;
    this.directDependencies = coordinatorLayout;
    this.providerDependencies = composeView;
    this.deferredDependencies = composeView2;
    this.setDependencies = composeView3;
    this.setProviderDependencies = viewPager2;
    this.delegate = appBarLayout;
    this.publishedEvents = composeView4;
  }

  public ComponentContainer(CoordinatorLayout coordinatorLayout, ComposeView composeView, FragmentContainerView fragmentContainerView, FragmentContainerView fragmentContainerView2,
      ComposeView composeView2, AppBarLayout appBarLayout, ComposeView composeView3) {
    this.kind = 0;
    this.directDependencies = coordinatorLayout;
    this.providerDependencies = composeView;
    this.setProviderDependencies = fragmentContainerView;
    this.publishedEvents = fragmentContainerView2;
    this.deferredDependencies = composeView2;
    this.delegate = appBarLayout;
    this.setDependencies = composeView3;
  }

  public ComponentContainer(Context context) {
    this.kind = 4;
    this.setDependencies = new WindowManager.LayoutParams();
    this.setProviderDependencies = new Rect();
    this.publishedEvents = new int[2];
    this.delegate = new int[2];
    this.directDependencies = context;
    // The view is inflated with a null parent, so it gets no layout params from a root.
    View inflate = LayoutInflater.from(context).inflate(R.layout.abc_tooltip, null);
    this.providerDependencies = inflate;
    this.deferredDependencies = (TextView) inflate.findViewById(R.id.message);
    ((WindowManager.LayoutParams) this.setDependencies).setTitle(ComponentContainer.class.getSimpleName());
    ((WindowManager.LayoutParams) this.setDependencies).packageName = ((Context) this.directDependencies).getPackageName();
    WindowManager.LayoutParams layoutParams = (WindowManager.LayoutParams) this.setDependencies;
    // 1002 is TYPE_APPLICATION_SUB_PANEL, a sub-window that must be attached through a parent
    // window's token.
    layoutParams.type = 1002;
    // -2 is WRAP_CONTENT for both sizes, and -3 below is PixelFormat.TRANSLUCENT.
    layoutParams.width = -2;
    layoutParams.height = -2;
    layoutParams.format = -3;
    layoutParams.windowAnimations = R.style.Animation_AppCompat_Tooltip;
    // 24 is FLAG_NOT_FOCUSABLE (8) plus FLAG_NOT_TOUCHABLE (16), so the tooltip never takes focus
    // or touch input.
    layoutParams.flags = 24;
  }

  public ComponentContainer(ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, AppBarLayout appBarLayout, FragmentContainerView fragmentContainerView, MaterialToolbar materialToolbar, View view, ComposeView composeView) {
    this.kind = 3;
    this.directDependencies = constraintLayout;
    this.deferredDependencies = constraintLayout2;
    this.delegate = appBarLayout;
    this.setProviderDependencies = fragmentContainerView;
    this.setDependencies = materialToolbar;
    this.publishedEvents = view;
    this.providerDependencies = composeView;
  }

  public ComponentContainer(FrameLayout frameLayout, AppBarLayout appBarLayout, ComposeView composeView, ComposeView composeView2, TabLayout tabLayout, ImageView imageView, ViewPager2 viewPager2) {
    this.kind = 2;
    this.directDependencies = frameLayout;
    this.delegate = appBarLayout;
    this.providerDependencies = composeView;
    this.deferredDependencies = composeView2;
    this.setDependencies = tabLayout;
    this.setProviderDependencies = imageView;
    this.publishedEvents = viewPager2;
  }
  
  /**
   * Build order matters because each factory receives the ones built before it. rules needs
   * setDependencies and handler, and delegate needs rules.
   */
  public ComponentContainer(ApiRequest request) {
    this.kind = 7;
    this.directDependencies = this;
    ResponseDelivery delivery = new ResponseDelivery(request);
    this.providerDependencies = delivery;
    lh.c_2 parser = lh.b_2.a(new RichTextParser(delivery));
    this.deferredDependencies = parser;
    this.setDependencies = lh.b_2.a(new CombinedFactory((lh.c_2) this.providerDependencies, 1, parser));
    lh.c_2 handler = lh.b_2.a(new MessageHandler((lh.c_2) this.providerDependencies, 0));
    this.setProviderDependencies = handler;
    lh.c_2 rules = lh.b_2.a(new LinkRules((lh.c_2) this.setDependencies, handler, (lh.c_2) this.providerDependencies, 1));
    this.publishedEvents = rules;
    this.delegate = lh.b_2.a(new MessageHandler(rules, 1));
  }

  public ComponentContainer(yh.a_2 componentRegistrar, yh.h_2 feedDelegate) {
    this.kind = 8;
    HashSet required = new HashSet();
    HashSet provided = new HashSet();
    HashSet setsRequired = new HashSet();
    HashSet deferredRequired = new HashSet();
    HashSet deferredProvided = new HashSet();
    // Each rule's c picks a bucket: 0 marks a required key, 2 a set key, and any other value a
    // provider key. a() further moves required and provider keys into their deferred sets.
    for (k_2 validationRule : (Set<k_2>) componentRegistrar.c) {
      boolean isRequired = validationRule.c == 0;
      s_2 key = validationRule.a;
      if (isRequired) {
        if (validationRule.a()) {
          deferredRequired.add(key);
        } else {
          required.add(key);
        }
      } else if (validationRule.c == 2) {
        setsRequired.add(key);
      } else if (validationRule.a()) {
        deferredProvided.add(key);
      } else {
        provided.add(key);
      }
    }
    // Any entry in g makes fi.a_2 a required key, so a() accepts requests for it.
    if (!componentRegistrar.g.isEmpty()) {
      required.add(s_2.a(fi.a_2.class));
    }
    // The sets are wrapped read-only and the local sets are kept nowhere else, so the declared
    // keys cannot change after construction.
    this.directDependencies = Collections.unmodifiableSet(required);
    this.providerDependencies = Collections.unmodifiableSet(provided);
    this.deferredDependencies = Collections.unmodifiableSet(setsRequired);
    this.setDependencies = Collections.unmodifiableSet(deferredRequired);
    this.setProviderDependencies = Collections.unmodifiableSet(deferredProvided);
    this.publishedEvents = componentRegistrar.g;
    this.delegate = feedDelegate;
  }

  public ComponentContainer(ki.a_2 entry) {
    this.kind = 9;
    this.directDependencies = entry.a;
    this.providerDependencies = entry.b;
    this.deferredDependencies = entry.c;
    this.setDependencies = entry.d;
    this.setProviderDependencies = entry.e;
    this.publishedEvents = entry.f;
    this.delegate = entry.g;
  }

  public ComponentContainer(ki.a_2 entry, int i) {
    this(entry);
  }

  /**
   * Null is rejected here, so in build() a null status can only mean it was never set.
   */
  public final void setRegistrationStatus(ki.c_2 registrationStatus) {
    if (registrationStatus == null) {
      throw new NullPointerException("Null registrationStatus");
    }
    this.providerDependencies = registrationStatus;
  }

  @Override
  public final Object a(Class componentClass) {
    // Every lookup first checks its key against the matching declared set and throws t_2 for an
    // undeclared key before the delegate is asked.
    if (!((Set) this.directDependencies).contains(s_2.a(componentClass))) {
      throw new t_2(String.format("Attempting to request an undeclared dependency %s.", componentClass));
    }
    Object componentFactory = ((yh.b_2) this.delegate).a(componentClass);
    // Requests for fi.a_2 return a new yh.t_2 instead of the delegate's object. The cast still
    // throws if the delegate returns another type.
    if (!componentClass.equals(fi.a_2.class)) {
      return componentFactory;
    }
    fi.a_2 publisher = (fi.a_2) componentFactory;
    return new yh.t_2();
  }

  @Override
  public final Set b(s_2 dependency) {
    if (!((Set) this.setDependencies).contains(dependency)) {
      throw new t_2(String.format("Attempting to request an undeclared dependency Set<%s>.", dependency));
    }
    return ((yh.b_2) this.delegate).b(dependency);
  }

  @Override
  public final ii.a_2 c(s_2 dependency) {
    if (!((Set) this.providerDependencies).contains(dependency)) {
      throw new t_2(String.format("Attempting to request an undeclared dependency Provider<%s>.", dependency));
    }
    return ((yh.b_2) this.delegate).c(dependency);
  }

  @Override
  public final ii.a_2 d(Class cls) {
    return c(s_2.a(cls));
  }

  @Override
  public final Object e(s_2 dependency) {
    if (!((Set) this.directDependencies).contains(dependency)) {
      throw new t_2(String.format("Attempting to request an undeclared dependency %s.", dependency));
    }
    return ((yh.b_2) this.delegate).e(dependency);
  }

  public final Set getSetOf(Class cls) {
    return b(s_2.a(cls));
  }

  public final ki.a_2 build() {
    // All missing properties go into one message. If the first two are null, for example, it reads
    // "Missing required properties: registrationStatus expiresInSecs".
    String concatStrings = this.providerDependencies == null ? " registrationStatus" : "";
    if (this.setProviderDependencies == null) {
      concatStrings = concatStrings + " expiresInSecs";
    }
    if (this.publishedEvents == null) {
      concatStrings = ComposeHelpersKt.concatStrings(concatStrings, " tokenCreationEpochInSecs");
    }
    if (!concatStrings.isEmpty()) {
      throw new IllegalStateException("Missing required properties:" + concatStrings);
    }
    // The casts assume kind 9 field types, and any other non-null type throws ClassCastException.
    // Fields not checked above may still be null.
    return new ki.a_2(
      (String) this.directDependencies,
      (ki.c_2) this.providerDependencies,
      (String) this.deferredDependencies,
      (String) this.setDependencies,
      (Long) this.setProviderDependencies,
      (Long) this.publishedEvents,
      (String) this.delegate);
  }

}
