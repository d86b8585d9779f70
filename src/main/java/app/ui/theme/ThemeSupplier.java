/*
 * Provides four shared zero-argument suppliers that differ only in the id given at construction.
 * invoke maps that id to a value: false, ThemeColors2.light, a new ShapeTokens, or the shared
 * AppTextStyles instance.
 */
package app.ui.theme;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ThemeSupplier extends Lambda implements Function0 {
    public static final ThemeSupplier falseSupplier = new ThemeSupplier(0);
    public static final ThemeSupplier channelSupplier = new ThemeSupplier(1);
    public static final ThemeSupplier newInstanceSupplier = new ThemeSupplier(2);
    public static final ThemeSupplier themeSupplier = new ThemeSupplier(3);
    public final int $id;

    public ThemeSupplier(int id) {
        super(0);
        this.$id = id;
    }

    // Each instance supplies a fixed value selected by its id
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Any id other than 0, 1 or 2 falls through to AppTextStyles.instance, and id 2 builds a
        // fresh ShapeTokens on every call.
        int id = this.$id;
        if (id == 0) {
            return Boolean.FALSE;
        }
        if (id == 1) {
            return ThemeColors2.light;
        }
        if (id == 2) {
            return new ShapeTokens();
        }
        return AppTextStyles.instance;
    }
}
