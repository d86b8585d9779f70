/*
 * Declares eight theme colors as long constants. ColorKt.Color reads each decimal literal as a
 * 32-bit ARGB value, and each long holds Compose's packed Color form.
 */
package app.ui.theme;

import androidx.compose.ui.graphics.ColorKt;

public abstract class ThemeColors {
    public static final long lightSlate = ColorKt.Color(4289518587L);
    public static final long paleLavender = ColorKt.Color(4292209397L);
    public static final long aquaMist = ColorKt.Color(4289986464L);
    public static final long deepIndigo = ColorKt.Color(4281079980L);
    public static final long softCoral = ColorKt.Color(4293807387L);
    public static final long warmSand = ColorKt.Color(4293975827L);
    public static final long mintGreen = ColorKt.Color(4292501196L);
    public static final long steelBlue = ColorKt.Color(4283879252L);
}
