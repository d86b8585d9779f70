package app.runtime;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;

/**
 * View binding of R.layout.fragment_article: the article screen's root and the child views the
 * screen binds. (The shrinker had merged other bindings, a Firebase component container and
 * AppCompat's tooltip into this class; that code is in commit 70e549c.)
 */
public final class ComponentContainer {

  /** Which layout this binding holds; 0 is fragment_article. */
  public final int kind;
  public final CoordinatorLayout root;
  public final ComposeView headerBar;
  public final ComposeView selectionToolbar;
  public final ComposeView tldrContainer;
  public final ViewPager2 viewPager;
  public final AppBarLayout webViewHeader;
  public final ComposeView webViewToolbar;

  public ComponentContainer(CoordinatorLayout root, ComposeView headerBar, ComposeView selectionToolbar, ComposeView tldrContainer,
      ViewPager2 viewPager, AppBarLayout webViewHeader, ComposeView webViewToolbar) {
    this.kind = 0;
    this.root = root;
    this.headerBar = headerBar;
    this.selectionToolbar = selectionToolbar;
    this.tldrContainer = tldrContainer;
    this.viewPager = viewPager;
    this.webViewHeader = webViewHeader;
    this.webViewToolbar = webViewToolbar;
  }

  public View getRoot() {
    return root;
  }
}
