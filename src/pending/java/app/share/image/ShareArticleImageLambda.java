/*
 * Provides the share image screen's callbacks and derived values from one class, with type
 * choosing what invoke does. Types 0 to 3 and 6 run side effects through runAction: sharing a link
 * via ShareLinkCoroutine, sending the rendered view to a story-sharing intent, saving to the
 * gallery, or popping back. The other types return values: the style count, a value from the
 * pager-state holder, the cached article, the list of share styles, or the source argument. Every
 * branch works through fragment, and several call requireContext, requireArguments or
 * getViewLifecycleOwner on it.
 */
package app.share.image;

import ai.zalvilix.wire.models.Article;
import ai.zalvilix.wire.models.SourceMapping;
import ai.zalvilix.wire.sharing.image.ShareArticleImageFragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.compose.ui.platform.ComposeView;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import cache.ArticleCache;

import errors.NonFatalException;

import feedback.ErrorMessages;

import h6.v_2;

import io.ktor.utils.io.o_2;
import io.sentry.f2_2;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import navigation.FragmentNavigation;

import app.session2.UserSessionLookup;

import layout.h0_2;

/**
 * Zero-argument actions and values of the share image screen; {@link #type} selects which one.
 */
public final class ShareArticleImageLambda extends Lambda implements Function0 {
    /**
     * Set once per instance; ShareArticleImageContent creates types 0 to 3 for the screen's
     * actions.
     */
    public final int type;
    public final ShareArticleImageFragment fragment;

    public ShareArticleImageLambda(ShareArticleImageFragment fragment, int type) {
        super(0);
        this.type = type;
        this.fragment = fragment;
    }

    /**
     * Reached from invoke for types 0 to 3 and 6. Type 6, like any type other than 0 to 3, falls
     * to the default popBack.
     */
    public final void runAction() {
        int type = this.type;
        ShareArticleImageFragment fragment = this.fragment;
        switch (type) {
            case 0:
                {
                    // ShareLinkAction variant 0 receives the link once ShareLinkCoroutine has it.
                    // Launching on the view lifecycle scope ties the wait to the fragment's view,
                    // not to the fragment itself.
                    ShareLinkAction action = new ShareLinkAction(fragment, 0);
                    LifecycleOwner owner = fragment.getViewLifecycleOwner();
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(owner), EmptyCoroutineContext.INSTANCE,
                            CoroutineStart.DEFAULT, new ShareLinkCoroutine(fragment, action, null));
                    return;
                }
            case 1:
                {
                    Context context = fragment.requireContext();
                    ComposeView renderView = fragment.renderView;
                    // renderView must already be set; if it is null, this throws before any intent
                    // is built.
                    Intrinsics.checkNotNull(renderView);
                    Uri uri = o_2.W0(context, renderView, true);
                    Intent intent;
                    // A null Uri from W0 takes the error path below instead of producing an
                    // intent.
                    if (uri == null) {
                        intent = null;
                    } else {
                        intent = new Intent("com.instagram.share.ADD_TO_STORY");
                        intent.putExtra("source_application", "1234567890");
                        intent.setType("image/*");
                        intent.putExtra("interactive_asset_uri", uri);
                        intent.putExtra("top_background_color", "#444444");
                        intent.putExtra("bottom_background_color", "#333333");
                        // Flag 1 and mode 1 are the read-URI grant. It is given both on the intent
                        // and to the receiving package so that package can open uri.
                        intent.addFlags(1);
                        context.grantUriPermission("com.instagram.android", uri, 1);
                    }
                    if (intent != null) {
                        fragment.startActivity(intent);
                    } else {
                        // The failure goes to f2_2.a as a NonFatalException, and the user sees the
                        // generic error instead of a crash.
                        f2_2.a(new NonFatalException("Failed to create Instagram intent", 0));
                        ErrorMessages.showGenericError(fragment, null, 3);
                    }
                    return;
                }
            case 2:
                {
                    Context context = fragment.requireContext();
                    // Writing to shared storage needs the permission only before API 29.
                    if (Build.VERSION.SDK_INT >= 29
                            || y7.g_2.a(context, "android.permission.WRITE_EXTERNAL_STORAGE") == 0) {
                        // On API 29 and above the gallery save runs at once; below that, it runs
                        // only when the check returns 0.
                        fragment.saveImageToGallery();
                    } else {
                        // Otherwise the permission name goes to storagePermissionLauncher, and
                        // nothing is saved in this call.
                        fragment.storagePermissionLauncher.a("android.permission.WRITE_EXTERNAL_STORAGE");
                    }
                    return;
                }
            case 3:
                {
                    // Same launch as type 0, but with ShareLinkAction variant 1 receiving the
                    // link.
                    ShareLinkAction action = new ShareLinkAction(fragment, 1);
                    LifecycleOwner owner = fragment.getViewLifecycleOwner();
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(owner), EmptyCoroutineContext.INSTANCE,
                            CoroutineStart.DEFAULT, new ShareLinkCoroutine(fragment, action, null));
                    return;
                }
            default:
                // Leaves the screen through popBack(0, null) on the fragment's navigator.
                FragmentNavigation.findNavigator(fragment).popBack(0, null);
                return;
        }
    }

    @Override
    public final Object invoke() {
        // Remains null only on the type 7 path, when pagerStateHolder holds null.
        Integer integer = null;
        int type = this.type;
        ShareArticleImageFragment fragment = this.fragment;
        switch (type) {
            case 0:
                runAction();
                return Unit.INSTANCE;
            case 1:
                runAction();
                return Unit.INSTANCE;
            case 2:
                runAction();
                return Unit.INSTANCE;
            case 3:
                runAction();
                return Unit.INSTANCE;
            case 4:
                // With type 4 the inner switch always takes case 4, so the result is the size of
                // shareStyles. For example, the result is 5 when the photo style was added.
                switch (type) {
                    case 4:
                        integer = ((List) fragment.shareStyles.getValue()).size();
                        break;
                    default:
                        {
                            h0_2 value = (h0_2) fragment.pagerStateHolder.getValue();
                            if (value != null) {
                                integer = value.i();
                            }
                            break;
                        }
                }
                return integer;
            case 5:
                {
                    // Looks the article up by the fragment's articleId in the session store's
                    // cache. A miss throws, so the article must be cached before this value is
                    // read.
                    ArticleCache articles = UserSessionLookup.requireUserSession(fragment).store.getArticles();
                    String articleId = (String) fragment.articleId.getValue();
                    Object article = articles.byId.get(articleId);
                    if (article == null) {
                        throw new IllegalStateException("article must be in cache already");
                    }
                    return (Article) article;
                }
            case 6:
                runAction();
                return Unit.INSTANCE;
            case 7:
                // With type 7 the inner switch takes its default branch. The result is i() on the
                // pagerStateHolder value, or null when that value is null.
                switch (type) {
                    case 4:
                        integer = ((List) fragment.shareStyles.getValue()).size();
                        break;
                    default:
                        {
                            h0_2 value = (h0_2) fragment.pagerStateHolder.getValue();
                            if (value != null) {
                                integer = value.i();
                            }
                            break;
                        }
                }
                return integer;
            case 8:
                {
                    // The photo style comes first, and only when imageUrl is non-null; LIGHT,
                    // DARK, ACCENT and PLAIN follow. That gives five styles with an image URL and
                    // four without one.
                    rk.b_2 styles = new rk.b_2();
                    String imageUrl = (String) fragment.imageUrl.getValue();
                    if (imageUrl != null) {
                        styles.add(new ShareImageStylePhoto(imageUrl));
                    }
                    styles.add(ShareImageStyles.LIGHT);
                    styles.add(ShareImageStyles.DARK);
                    styles.add(ShareImageStyles.ACCENT);
                    styles.add(ShareImageStyles.PLAIN);
                    // The built list goes through qk.z_2.a before it is returned.
                    return qk.z_2.a(styles);
                }
            default:
                {
                    // Covers every type not listed above, including 9 and negative values. The
                    // source SourceMapping argument is required, and if it is missing this throws.
                    Bundle bundle = fragment.requireArguments();
                    Parcelable parcelable = (Parcelable) v_2.T(bundle, "source", SourceMapping.class);
                    if (parcelable == null) {
                        throw new IllegalStateException("source must be provided");
                    }
                    return (SourceMapping) parcelable;
                }
        }
    }
}
