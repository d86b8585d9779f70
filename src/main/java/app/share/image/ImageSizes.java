/*
 * Fixed share-image size: width 800 and height 0.4 of that, which is 320.
 */
package app.share.image;

public abstract class ImageSizes {
    public static final float IMAGE_WIDTH;
    public static final float IMAGE_HEIGHT;

    static {
        float f = (float) 800;
        IMAGE_WIDTH = f;
        IMAGE_HEIGHT = f * 0.4f;
    }
}
