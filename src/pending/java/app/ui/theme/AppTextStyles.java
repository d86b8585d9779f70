package app.ui.theme;

import app.ui2.a_2;

import u6.f0_2;

import z6.d0_2;
import z6.s_2;
import z6.v_2;

/**
 * These are shared text styles. Every field is final and assigned during class initialization.
 */
public final class AppTextStyles {
    public static final f0_2 bodyLarge;
    public static final f0_2 bodyMedium;
    public static final f0_2 bodySmall;
    public static final f0_2 captionBold;
    public static final f0_2 captionMedium;
    public static final f0_2 captionRegular;
    public static final f0_2 headlineLarge;
    public static final f0_2 headlineMedium;
    public static final f0_2 heroNumber;
    public static final f0_2 heroTitle;
    /**
     * Inline initializers run before the static block, in textual order. Reading AppFonts here
     * forces that class to initialize first.
     */
    public static final f0_2 displayLarge = new f0_2(0, a_2.c2(38), d0_2.x, AppFonts.gtPlanar, a_2.b2(-0.8d), null, a_2.c2(32), null, null, 16645977);
    public static final f0_2 displayMedium = new f0_2(0, a_2.c2(28), d0_2.z, AppFonts.gtPlanar, a_2.b2(-0.8d), null, a_2.c2(32), null, null, 16645977);
    public static final f0_2 titleLarge = new f0_2(0, a_2.c2(24), d0_2.y, AppFonts.gtAmericaStandard, a_2.b2(-0.5d), null, a_2.c2(30), null, null, 16645977);
    public static final f0_2 titleMedium = new f0_2(0, a_2.c2(24), d0_2.y, AppFonts.gtAmericaStandard, a_2.b2(-0.43d), null, a_2.c2(24), null, null, 16645977);
    public static final f0_2 subtitleLarge;
    public static final f0_2 labelLarge;
    public static final f0_2 labelSmall;
    public static final f0_2 labelMedium;
    public static final f0_2 overlineRegular;
    public static final f0_2 overlineItalic;
    public static final f0_2 overlineBold;
    public static final AppTextStyles instance;

    public AppTextStyles() {
    }

    static {
        v_2 gtAmericaStandard = AppFonts.gtAmericaStandard;
        v_2 fontFamily = AppFonts.gtPlanarItalic;
        // Base styles come first. Later styles copy from headlineLarge, labelSmall and
        // captionRegular, which would still be null if these lines moved below them.
        headlineLarge = new f0_2(0, a_2.c2(32), d0_2.x, AppFonts.gtPlanar, a_2.b2(-0.5d), null, a_2.c2(30), null, null, 16645977);
        headlineMedium = new f0_2(0, a_2.c2(24), d0_2.y, AppFonts.gtPlanar, a_2.b2(-0.5d), null, a_2.c2(30), null, null, 16645977);
        bodyLarge = new f0_2(0, a_2.c2(17), d0_2.z, gtAmericaStandard, a_2.b2(-0.23d), null, a_2.c2(20), null, null, 16645977);
        bodySmall = new f0_2(0, a_2.c2(15), d0_2.z, gtAmericaStandard, a_2.b2(-0.23d), null, a_2.c2(20), null, null, 16645977);
        bodyMedium = new f0_2(0, a_2.c2(17), d0_2.y, gtAmericaStandard, a_2.b2(-0.43d), null, a_2.c2(24), null, null, 16645977);
        labelLarge = new f0_2(0, a_2.c2(17), d0_2.z, gtAmericaStandard, a_2.b2(-0.43d), null, a_2.c2(24), null, null, 16645977);
        labelSmall = new f0_2(0, a_2.c2(15), d0_2.y, gtAmericaStandard, a_2.b2(-0.23d), null, a_2.c2(18), null, null, 16645977);
        labelMedium = new f0_2(0, a_2.c2(15), d0_2.z, gtAmericaStandard, a_2.b2(-0.23d), null, a_2.c2(20), null, null, 16645977);
        captionRegular = new f0_2(0, a_2.c2(13), d0_2.y, gtAmericaStandard, a_2.b2(-0.08d), null, a_2.c2(16), null, null, 16645977);
        // captionBold and captionMedium copy captionRegular and replace only the weight argument.
        captionBold = f0_2.b(16777211, 0L, 0L, 0L, 0L, null, null, captionRegular, null, d0_2.z, null, null);
        captionMedium = f0_2.b(16777211, 0L, 0L, 0L, 0L, null, null, captionRegular, null, d0_2.B, null, null);
        new f0_2(0, a_2.c2(20), d0_2.y, gtAmericaStandard, a_2.b2(-0.5d), null, a_2.c2(30), null, null, 16645977);
        new f0_2(0, a_2.c2(20), d0_2.z, gtAmericaStandard, a_2.b2(-0.23d), null, a_2.c2(20), null, null, 16645977);
        heroNumber = new f0_2(0, a_2.c2(44), d0_2.y, fontFamily, a_2.c2(-2), null, a_2.c2(40), null, null, 16645977);
        subtitleLarge = f0_2.b(16646143, 0L, 0L, 0L, a_2.c2(22), null, null, labelSmall, null, null, null, null);
        // This starts from headlineLarge and passes 44, -1.7 and 38 in the positions where its
        // constructor had 32, -0.5 and 30.
        heroTitle = f0_2.b(16646013, 0L, a_2.c2(44), a_2.b2(-1.7d), a_2.c2(38), null, null, headlineLarge, null, null, null, null);
        overlineRegular = f0_2.b(16646137, 0L, a_2.c2(11), 0L, a_2.c2(13), null, null, captionRegular, null, d0_2.y, null, null);
        overlineItalic = f0_2.b(16777213, 0L, a_2.c2(11), 0L, 0L, null, null, captionRegular, null, null, null, null);
        overlineBold = f0_2.b(16646109, 0L, a_2.c2(11), 0L, a_2.c2(16), null, null, captionRegular, s_2.w, null, null, null);
        // This is created last, after every style field is assigned. ThemeSupplier returns this
        // instance for id 3.
        instance = new AppTextStyles();
    }
}
