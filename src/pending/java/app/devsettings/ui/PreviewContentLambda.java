/*
 * Four shared Compose lambdas, one per kind, each drawing one fixed element of a settings screen.
 * Kind 0 draws the API server label text, kind 1 draws a fixed server address text, kind 2 draws
 * the settings icon and kind 3 draws the share icon. They take the composer and the changed flags
 * and hold no state of their own.
 */
package app.devsettings.ui;

import ai.zalvilix.wire.R;

import app.reading.ui.LambdaBase;

import app.ui.content.AppText;
import app.ui.content.ImageComposables;

import h5.ComposeDefaults;
import h5.Composer;
import h5.ComposerImpl;
import h5.CompositionLocalKey;

import h6.ResourceResolver;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PreviewContentLambda extends LambdaBase implements Function2 {
    /**
     * instance and instanceB are wrapped by PreviewLambdaCache, and instanceC and instanceD by
     * PreviewLambdaCacheB.
     */
    public static final PreviewContentLambda instance = new PreviewContentLambda(0);
    public static final PreviewContentLambda instanceB = new PreviewContentLambda(1);
    public static final PreviewContentLambda instanceC = new PreviewContentLambda(2);
    public static final PreviewContentLambda instanceD = new PreviewContentLambda(3);
    /**
     * Fixed per instance; any value above 3 draws the share icon, as the default branch does.
     */
    public final int kind;

    public PreviewContentLambda(int i) {
        super(2);
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                // Each branch skips when the flags masked with 11 equal 2 and the composer is
                // skipping; flags 2 skip, while flags 3 or 0 still draw.
                if ((((Number) obj2).intValue() & 11) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        break;
                    }
                }
                CompositionLocalKey compositionLocalKey = ComposeDefaults.DefaultKey;
                AppText.Text("API Server (leave empty to use prod)", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                break;
            case 1:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 11) == 2) {
                    ComposerImpl composerImpl2 = (ComposerImpl) composer2;
                    if (composerImpl2.getSkipping()) {
                        composerImpl2.skipToGroupEnd();
                        break;
                    }
                }
                CompositionLocalKey compositionLocalKey2 = ComposeDefaults.DefaultKey;
                AppText.Text("https://api.app-backend.example/api", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 6, 0, 131070);
                break;
            case 2:
                Composer composer3 = (Composer) obj;
                if ((((Number) obj2).intValue() & 11) == 2) {
                    ComposerImpl composerImpl3 = (ComposerImpl) composer3;
                    if (composerImpl3.getSkipping()) {
                        composerImpl3.skipToGroupEnd();
                        break;
                    }
                }
                CompositionLocalKey compositionLocalKey3 = ComposeDefaults.DefaultKey;
                // Both icons use the same fixed arguments and differ only in the drawable resolved
                // by painterResource with the current composer.
                ImageComposables.Icon(56, 12, 0L, composer3, null, ResourceResolver.painterResource(R.drawable.settings, composer3), null);
                break;
            default:
                Composer composer4 = (Composer) obj;
                if ((((Number) obj2).intValue() & 11) == 2) {
                    ComposerImpl composerImpl4 = (ComposerImpl) composer4;
                    if (composerImpl4.getSkipping()) {
                        composerImpl4.skipToGroupEnd();
                        break;
                    }
                }
                CompositionLocalKey compositionLocalKey4 = ComposeDefaults.DefaultKey;
                ImageComposables.Icon(56, 12, 0L, composer4, null, ResourceResolver.painterResource(R.drawable.share_2, composer4), null);
                break;
        }
        return Unit.INSTANCE;
    }
}
