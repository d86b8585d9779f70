/*
 * Keeps one image file inside an images folder under the app cache directory, and on request
 * prepares that path so a new file can be written there.
 */
package app.files;

import android.content.Context;

import java.io.File;

public final class ImageCache {
    public final Context context;
    public final File cacheDir;
    public final File imageFile;

    public ImageCache(Context context, String fileName) {
        this.context = context;
        this.cacheDir = new File(context.getCacheDir(), "images");
        this.imageFile = new File(cacheDir, fileName);
    }

    // Makes sure the images directory exists and removes any earlier file at the target path.
    public final File clearCache() {
        File cacheDir = this.cacheDir;
        // A plain file already named images would stop mkdirs from creating the folder, so that
        // file is deleted first.
        if (cacheDir.exists() && !cacheDir.isDirectory()) {
            cacheDir.delete();
        }
        cacheDir.mkdirs();
        File imageFile = this.imageFile;
        if (imageFile.exists()) {
            imageFile.delete();
        }
        return imageFile;
    }
}
