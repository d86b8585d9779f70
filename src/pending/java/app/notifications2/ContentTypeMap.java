package app.notifications2;

import model.MediaType;

// Maps MediaType ordinals to switch case labels.
public abstract class ContentTypeMap {
    public static final int[] $SwitchMap$model$MediaType;

    static {
        // LINK, IMAGE and VIDEO map to 1, 2 and 3. Any other media type stays 0.
        int[] is = new int[MediaType.values().length];
        try {
            is[MediaType.LINK.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[MediaType.IMAGE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[MediaType.VIDEO.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$model$MediaType = is;
    }
}
