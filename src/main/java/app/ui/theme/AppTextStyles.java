/*
 * Defines the app's named text styles as static constants. Each is either built by
 * ComposeBridges.textStyle from a FontWeight, an AppFonts family and three numbers, or derived
 * from an earlier style through ComposeBridges.mergeStyle. Java runs the inline initializers and
 * then the static block in source order, and each derived style reads its base, so every base must
 * be assigned first. The single instance created at the end gives Kotlin callers getters over the
 * same static values, and ThemeSupplier hands that instance out.
 */
package app.ui.theme;

import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;
import app.compat.ComposeBridges;


public final class AppTextStyles {
    public static final TextStyle bodyLarge;
    public static final TextStyle bodyMedium;
    public static final TextStyle bodySmall;
    public static final TextStyle captionBold;
    public static final TextStyle captionMedium;
    public static final TextStyle captionRegular;
    public static final TextStyle headlineLarge;
    public static final TextStyle headlineMedium;
    public static final TextStyle heroNumber;
    public static final TextStyle heroTitle;
    /**
     * Inline initializers run before the static block, so these four styles, and the first access
     * that triggers AppFonts initialization, come before headlineLarge is built.
     */
    public static final TextStyle displayLarge = ComposeBridges.textStyle(38, FontWeight.Companion.getSemiBold(), AppFonts.gtPlanar, -0.8f, 32);
    public static final TextStyle displayMedium = ComposeBridges.textStyle(28, FontWeight.Companion.getBold(), AppFonts.gtPlanar, -0.8f, 32);
    public static final TextStyle titleLarge = ComposeBridges.textStyle(24, FontWeight.Companion.getNormal(), AppFonts.gtAmericaStandard, -0.5f, 30);
    public static final TextStyle titleMedium = ComposeBridges.textStyle(24, FontWeight.Companion.getNormal(), AppFonts.gtAmericaStandard, -0.43f, 24);
    public static final TextStyle subtitleLarge;
    public static final TextStyle labelLarge;
    public static final TextStyle labelSmall;
    public static final TextStyle labelMedium;
    public static final TextStyle overlineRegular;
    public static final TextStyle overlineItalic;
    public static final TextStyle overlineBold;
    /**
     * Assigned last in the static block, after every other style field.
     */
    public static final AppTextStyles instance;

    public AppTextStyles() {
    }

    /** Instance reads for Kotlin callers (LocalAppTextStyles.current.headlineLarge). */
    public TextStyle getHeadlineLarge() { return headlineLarge; }
    /**
     * Like the getter above, this reads the static field, so every instance returns the same style
     * object.
     */
    public TextStyle getCaptionRegular() { return captionRegular; }
    public TextStyle getBodyLarge() { return bodyLarge; }

    static {
        // The locals cache the two families read repeatedly below; fontFamily is used only by
        // heroNumber.
        FontFamily gtAmericaStandard = AppFonts.gtAmericaStandard;
        FontFamily fontFamily = AppFonts.gtPlanarItalic;
        headlineLarge = ComposeBridges.textStyle(32, FontWeight.Companion.getSemiBold(), AppFonts.gtPlanar, -0.5f, 30);
        headlineMedium = ComposeBridges.textStyle(24, FontWeight.Companion.getNormal(), AppFonts.gtPlanar, -0.5f, 30);
        bodyLarge = ComposeBridges.textStyle(17, FontWeight.Companion.getBold(), gtAmericaStandard, -0.23f, 20);
        bodySmall = ComposeBridges.textStyle(15, FontWeight.Companion.getBold(), gtAmericaStandard, -0.23f, 20);
        bodyMedium = ComposeBridges.textStyle(17, FontWeight.Companion.getNormal(), gtAmericaStandard, -0.43f, 24);
        labelLarge = ComposeBridges.textStyle(17, FontWeight.Companion.getBold(), gtAmericaStandard, -0.43f, 24);
        labelSmall = ComposeBridges.textStyle(15, FontWeight.Companion.getNormal(), gtAmericaStandard, -0.23f, 18);
        labelMedium = ComposeBridges.textStyle(15, FontWeight.Companion.getBold(), gtAmericaStandard, -0.23f, 20);
        captionRegular = ComposeBridges.textStyle(13, FontWeight.Companion.getNormal(), gtAmericaStandard, -0.08f, 16);
        // captionBold and captionMedium start from captionRegular and pass only a FontWeight, with
        // NaN in all three float slots and null for the family, so captionRegular must be assigned
        // first.
        captionBold = ComposeBridges.mergeStyle(captionRegular, Float.NaN, Float.NaN, Float.NaN, null, FontWeight.Companion.getBold());
        captionMedium = ComposeBridges.mergeStyle(captionRegular, Float.NaN, Float.NaN, Float.NaN, null, FontWeight.Companion.getMedium());
        ComposeBridges.textStyle(20, FontWeight.Companion.getNormal(), gtAmericaStandard, -0.5f, 30);
        ComposeBridges.textStyle(20, FontWeight.Companion.getBold(), gtAmericaStandard, -0.23f, 20);
        heroNumber = ComposeBridges.textStyle(44, FontWeight.Companion.getNormal(), fontFamily, -2f, 40);
        // subtitleLarge derives from labelSmall and heroTitle from headlineLarge, so both bases
        // must already be set above.
        subtitleLarge = ComposeBridges.mergeStyle(labelSmall, Float.NaN, Float.NaN, 22f, null, null);
        // heroTitle fills all three float slots (44f, -1.7f, 38f) and passes null for both the
        // family and the weight.
        heroTitle = ComposeBridges.mergeStyle(headlineLarge, 44f, -1.7f, 38f, null, null);
        // The overline styles share captionRegular as their base and 11f in the first float slot;
        // overlineBold alone passes a family, FontFamily.Companion.getDefault(), and
        // overlineRegular alone passes a weight.
        overlineRegular = ComposeBridges.mergeStyle(captionRegular, 11f, Float.NaN, 13f, null, FontWeight.Companion.getNormal());
        overlineItalic = ComposeBridges.mergeStyle(captionRegular, 11f, Float.NaN, Float.NaN, null, null);
        overlineBold = ComposeBridges.mergeStyle(captionRegular, 11f, Float.NaN, 16f, FontFamily.Companion.getDefault(), null);
        // Created after every style field is set, so reads through the getters never see an
        // unassigned value.
        instance = new AppTextStyles();
    }
}
