/*
 * A zero-argument callback over a Context whose behaviour is fixed by kind. Kind 0 shows a short
 * toast with the photo capture failure message and returns Unit; every other kind returns the
 * result of CaptureFiles.captureFile for the same context.
 */
package app.devsettings.ui;

import ai.zalvilix.wire.R;

import android.content.Context;
import android.widget.Toast;

import app.reading.ui.LambdaBase;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import wc.CaptureFiles;

public final class CaptureFileProvider extends LambdaBase implements Function0<Object> {

    public final int kind;

    public final Context context;

    public CaptureFileProvider(Context context, int i) {
        super(0);
        this.kind = i;
        this.context = context;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The duration 0 is Toast.LENGTH_SHORT.
                Toast.makeText(this.context, R.string.photo_capture_failed, 0).show();
                return Unit.INSTANCE;
            case 1:
                // Whatever captureFile returns, including null, is handed straight back to the
                // caller.
                switch (this.kind) {
                    case 0:
                        return CaptureFiles.captureFile(this.context);
                    default:
                        return CaptureFiles.captureFile(this.context);
                }
            default:
                switch (this.kind) {
                    case 0:
                        return CaptureFiles.captureFile(this.context);
                    default:
                        return CaptureFiles.captureFile(this.context);
                }
        }
    }
}
