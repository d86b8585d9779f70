package app.usercontent;

import android.net.Uri;
import app.enums.ContentSource;

import java.util.Collection;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Starts one ImageLoadCoroutine per uri in the scope handed to b. An empty collection starts none.
 */
public final class UriUploader extends vk.i_2 implements Function2 {
    public Object scope;
    public final Collection uris;
    public final ImageUploader composer;
    public final ContentSource store;

    public UriUploader(Collection uris, ImageUploader composer, ContentSource store, tk.a_2 continuation) {
        super(2, continuation);
        this.uris = uris;
        this.composer = composer;
        this.store = store;
    }

    @Override
    public final tk.a_2 b(Object scope, tk.a_2 continuation) {
        ImageUploader composer = this.composer;
        ContentSource store = this.store;
        UriUploader uploader = new UriUploader(this.uris, composer, store, continuation);
        // t reads the scope back from this field, so it must be set before t runs.
        uploader.scope = scope;
        return uploader;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((UriUploader) b((sn.d0_2) obj, (tk.a_2) obj2)).t(Unit.a);
    }

    @Override
    public final Object t(Object obj) {
        uk.a_2 coroutineSingletons = uk.a_2.COROUTINE_SUSPENDED;
        pk.m_2.b(obj);
        sn.d0_2 coroutineScope = (sn.d0_2) this.scope;
        // One child coroutine per picked uri.
        for (Uri uri : (Collection<Uri>) this.uris) {
            pd.c_2.f2(coroutineScope, null, 0, new ImageLoadCoroutine(this.composer, this.store, uri, null), 3);
        }
        return Unit.a;
    }
}
