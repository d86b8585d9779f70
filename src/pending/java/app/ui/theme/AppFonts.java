package app.ui.theme;

import ai.zalvilix.wire.R;

import app.ui.drag.e_2;

import z6.d0_2;
import z6.q_2;
import z6.v_2;

/**
 * These font families are shared by AppTextStyles. They are built once, when this class is first
 * initialized.
 */
public abstract class AppFonts {
    public static final v_2 gtAmericaStandard;
    public static final v_2 gtPlanar;
    public static final v_2 gtPlanarItalic;

    static {
        // The array length must match the number of slots filled below. Any slot left unfilled
        // stays null and is passed on to e_2.b.
        q_2[] americaFonts = new q_2[3];
        // Each weight variable is reused by every later family, so changing one changes that
        // weight everywhere in this block.
        d0_2 regularWeight = d0_2.E;
        // Upright files take 0, 12 as the last two arguments and italic files take 1, 8. Keep that
        // pairing when adding a weight.
        americaFonts[0] = e_2.a(R.font.gt_america_standard_regular, regularWeight, 0, 12);
        d0_2 mediumWeight = d0_2.F;
        americaFonts[1] = e_2.a(R.font.gt_america_standard_medium, mediumWeight, 0, 12);
        d0_2 boldWeight = d0_2.H;
        americaFonts[2] = e_2.a(R.font.gt_america_standard_bold, boldWeight, 0, 12);
        gtAmericaStandard = e_2.b(americaFonts);
        // There are twelve slots. Each weight appears twice: the upright file at an even index and
        // its italic_15 counterpart at the next odd index.
        q_2[] planarFonts = new q_2[12];
        d0_2 thinWeight = d0_2.C;
        planarFonts[0] = e_2.a(R.font.gt_planar_thin, thinWeight, 0, 12);
        planarFonts[1] = e_2.a(R.font.gt_planar_italic_15_thin, thinWeight, 1, 8);
        d0_2 lightWeight = d0_2.D;
        planarFonts[2] = e_2.a(R.font.gt_planar_light, lightWeight, 0, 12);
        planarFonts[3] = e_2.a(R.font.gt_planar_italic_15_light, lightWeight, 1, 8);
        planarFonts[4] = e_2.a(R.font.gt_planar_regular, regularWeight, 0, 12);
        planarFonts[5] = e_2.a(R.font.gt_planar_italic_15_regular, regularWeight, 1, 8);
        planarFonts[6] = e_2.a(R.font.gt_planar_medium, mediumWeight, 0, 12);
        planarFonts[7] = e_2.a(R.font.gt_planar_italic_15_medium, mediumWeight, 1, 8);
        planarFonts[8] = e_2.a(R.font.gt_planar_light, boldWeight, 0, 12);
        planarFonts[9] = e_2.a(R.font.gt_planar_italic_15_bold, boldWeight, 1, 8);
        d0_2 blackWeight = d0_2.J;
        planarFonts[10] = e_2.a(R.font.gt_planar_black, blackWeight, 0, 12);
        planarFonts[11] = e_2.a(R.font.gt_planar_italic_15_black, blackWeight, 1, 8);
        // gtPlanar covers six weights, thin through black. AppTextStyles reads this field, so
        // renaming or removing it breaks that class.
        gtPlanar = e_2.b(planarFonts);
        // Families built here without being kept
        e_2.b(e_2.a(R.font.gt_planar_thin, thinWeight, 0, 12), e_2.a(R.font.gt_planar_retalic_15_thin, thinWeight, 1, 8),
                e_2.a(R.font.gt_planar_light, lightWeight, 0, 12), e_2.a(R.font.gt_planar_retalic_15_light, lightWeight, 1, 8),
                e_2.a(R.font.gt_planar_regular, regularWeight, 0, 12),
                e_2.a(R.font.gt_planar_retalic_15_regular, regularWeight, 1, 8),
                e_2.a(R.font.gt_planar_medium, mediumWeight, 0, 12),
                e_2.a(R.font.gt_planar_retalic_15_medium, mediumWeight, 1, 8), e_2.a(R.font.gt_planar_light, boldWeight, 0, 12),
                e_2.a(R.font.gt_planar_retalic_15_bold, boldWeight, 1, 8), e_2.a(R.font.gt_planar_black, blackWeight, 0, 12),
                e_2.a(R.font.gt_planar_retalic_15_black, blackWeight, 1, 8));
        // This uses the same weights and upright files as gtPlanar, paired with the italic_30
        // files instead of italic_15.
        gtPlanarItalic = e_2.b(e_2.a(R.font.gt_planar_thin, thinWeight, 0, 12),
                e_2.a(R.font.gt_planar_italic_30_thin, thinWeight, 1, 8), e_2.a(R.font.gt_planar_light, lightWeight, 0, 12),
                e_2.a(R.font.gt_planar_italic_30_light, lightWeight, 1, 8), e_2.a(R.font.gt_planar_regular, regularWeight, 0, 12),
                e_2.a(R.font.gt_planar_italic_30_regular, regularWeight, 1, 8), e_2.a(R.font.gt_planar_medium, mediumWeight, 0, 12),
                e_2.a(R.font.gt_planar_italic_30_medium, mediumWeight, 1, 8), e_2.a(R.font.gt_planar_light, boldWeight, 0, 12),
                e_2.a(R.font.gt_planar_italic_30_bold, boldWeight, 1, 8), e_2.a(R.font.gt_planar_black, blackWeight, 0, 12),
                e_2.a(R.font.gt_planar_italic_30_black, blackWeight, 1, 8));
        e_2.b(e_2.a(R.font.gt_planar_thin, thinWeight, 0, 12), e_2.a(R.font.gt_planar_retalic_30_thin, thinWeight, 1, 8),
                e_2.a(R.font.gt_planar_light, lightWeight, 0, 12), e_2.a(R.font.gt_planar_retalic_30_light, lightWeight, 1, 8),
                e_2.a(R.font.gt_planar_regular, regularWeight, 0, 12),
                e_2.a(R.font.gt_planar_retalic_30_regular, regularWeight, 1, 8),
                e_2.a(R.font.gt_planar_medium, mediumWeight, 0, 12),
                e_2.a(R.font.gt_planar_retalic_30_medium, mediumWeight, 1, 8), e_2.a(R.font.gt_planar_light, boldWeight, 0, 12),
                e_2.a(R.font.gt_planar_retalic_30_bold, boldWeight, 1, 8), e_2.a(R.font.gt_planar_black, blackWeight, 0, 12),
                e_2.a(R.font.gt_planar_retalic_30_black, blackWeight, 1, 8));
        e_2.b(e_2.a(R.font.gt_planar_thin, thinWeight, 0, 12), e_2.a(R.font.gt_planar_italic_45_thin, thinWeight, 1, 8),
                e_2.a(R.font.gt_planar_light, lightWeight, 0, 12), e_2.a(R.font.gt_planar_italic_45_light, lightWeight, 1, 8),
                e_2.a(R.font.gt_planar_regular, regularWeight, 0, 12), e_2.a(R.font.gt_planar_italic_45_regular, regularWeight, 1, 8),
                e_2.a(R.font.gt_planar_medium, mediumWeight, 0, 12), e_2.a(R.font.gt_planar_italic_45_medium, mediumWeight, 1, 8),
                e_2.a(R.font.gt_planar_light, boldWeight, 0, 12), e_2.a(R.font.gt_planar_italic_45_bold, boldWeight, 1, 8),
                e_2.a(R.font.gt_planar_black, blackWeight, 0, 12), e_2.a(R.font.gt_planar_italic_45_black, blackWeight, 1, 8));
        e_2.b(e_2.a(R.font.gt_planar_thin, thinWeight, 0, 12), e_2.a(R.font.gt_planar_retalic_45_thin, thinWeight, 1, 8),
                e_2.a(R.font.gt_planar_light, lightWeight, 0, 12), e_2.a(R.font.gt_planar_retalic_45_light, lightWeight, 1, 8),
                e_2.a(R.font.gt_planar_regular, regularWeight, 0, 12),
                e_2.a(R.font.gt_planar_retalic_45_regular, regularWeight, 1, 8),
                e_2.a(R.font.gt_planar_medium, mediumWeight, 0, 12),
                e_2.a(R.font.gt_planar_retalic_45_medium, mediumWeight, 1, 8), e_2.a(R.font.gt_planar_light, boldWeight, 0, 12),
                e_2.a(R.font.gt_planar_retalic_45_bold, boldWeight, 1, 8), e_2.a(R.font.gt_planar_black, blackWeight, 0, 12),
                e_2.a(R.font.gt_planar_retalic_45_black, blackWeight, 1, 8));
    }
}
