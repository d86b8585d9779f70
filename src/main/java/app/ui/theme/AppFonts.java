/*
 * Builds the app's three shared Compose font families once, in a static initializer that runs on
 * the first access to any field of the class. Each family lists resource fonts, each given a
 * FontWeight and a third argument of 0 or 1 through ComposeBridges.font, and Compose resolves each
 * requested weight against those entries. The FontWeight values are fetched once and reused by
 * every family, so each local must be assigned before the first array or call that reads it.
 * AppTextStyles reads the public fields to build its styles.
 */
package app.ui.theme;

import ai.zalvilix.wire.R;

import androidx.compose.ui.text.font.FontFamilyKt;
import app.compat.ComposeBridges;

import androidx.compose.ui.text.font.Font;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;

/**
 * Never instantiated for its own sake: it is abstract and exposes only static families, all final
 * and assigned in the static block below.
 */
public abstract class AppFonts {
    /**
     * Three entries at normal, medium and bold weight, all passed 0 as the third argument, so it
     * has no companion entry passed 1.
     */
    public static final FontFamily gtAmericaStandard;
    /**
     * Twelve entries: six weights, each paired with a file from the italic_15 resource set passed
     * with 1.
     */
    public static final FontFamily gtPlanar;
    /**
     * Same twelve-slot layout as gtPlanar, but the entries passed with 1 come from the italic_30
     * resource set.
     */
    public static final FontFamily gtPlanarItalic;

    static {
        // Slots run in ascending weight, and the family built from them holds exactly these three
        // fonts, so a request for any other weight is served by one of them.
        Font[] americaFonts = new Font[3];
        // regularWeight, mediumWeight and boldWeight are reused by every later family, so these
        // lines must stay ahead of the Planar arrays and calls.
        FontWeight regularWeight = FontWeight.Companion.getNormal();
        americaFonts[0] = ComposeBridges.font(R.font.gt_america_standard_regular, regularWeight, 0);
        FontWeight mediumWeight = FontWeight.Companion.getMedium();
        americaFonts[1] = ComposeBridges.font(R.font.gt_america_standard_medium, mediumWeight, 0);
        FontWeight boldWeight = FontWeight.Companion.getBold();
        americaFonts[2] = ComposeBridges.font(R.font.gt_america_standard_bold, boldWeight, 0);
        gtAmericaStandard = FontFamilyKt.FontFamily(americaFonts);
        // Index 2k holds the file passed with 0 and index 2k+1 the file passed with 1 for the k-th
        // weight; for k=2 (regular), slot 4 is gt_planar_regular and slot 5 is
        // gt_planar_italic_15_regular.
        Font[] planarFonts = new Font[12];
        // thinWeight, lightWeight and blackWeight are declared where first needed, but they also
        // feed every later family call in this block.
        FontWeight thinWeight = FontWeight.Companion.getThin();
        planarFonts[0] = ComposeBridges.font(R.font.gt_planar_thin, thinWeight, 0);
        planarFonts[1] = ComposeBridges.font(R.font.gt_planar_italic_15_thin, thinWeight, 1);
        FontWeight lightWeight = FontWeight.Companion.getLight();
        planarFonts[2] = ComposeBridges.font(R.font.gt_planar_light, lightWeight, 0);
        planarFonts[3] = ComposeBridges.font(R.font.gt_planar_italic_15_light, lightWeight, 1);
        planarFonts[4] = ComposeBridges.font(R.font.gt_planar_regular, regularWeight, 0);
        planarFonts[5] = ComposeBridges.font(R.font.gt_planar_italic_15_regular, regularWeight, 1);
        planarFonts[6] = ComposeBridges.font(R.font.gt_planar_medium, mediumWeight, 0);
        planarFonts[7] = ComposeBridges.font(R.font.gt_planar_italic_15_medium, mediumWeight, 1);
        planarFonts[8] = ComposeBridges.font(R.font.gt_planar_light, boldWeight, 0);
        planarFonts[9] = ComposeBridges.font(R.font.gt_planar_italic_15_bold, boldWeight, 1);
        FontWeight blackWeight = FontWeight.Companion.getBlack();
        planarFonts[10] = ComposeBridges.font(R.font.gt_planar_black, blackWeight, 0);
        planarFonts[11] = ComposeBridges.font(R.font.gt_planar_italic_15_black, blackWeight, 1);
        // The array goes in only after all twelve slots are filled; any slot left unset would
        // reach FontFamily as null.
        gtPlanar = FontFamilyKt.FontFamily(planarFonts);
        // Families built here without being kept
        FontFamilyKt.FontFamily(ComposeBridges.font(R.font.gt_planar_thin, thinWeight, 0), ComposeBridges.font(R.font.gt_planar_retalic_15_thin, thinWeight, 1),
                ComposeBridges.font(R.font.gt_planar_light, lightWeight, 0), ComposeBridges.font(R.font.gt_planar_retalic_15_light, lightWeight, 1),
                ComposeBridges.font(R.font.gt_planar_regular, regularWeight, 0),
                ComposeBridges.font(R.font.gt_planar_retalic_15_regular, regularWeight, 1),
                ComposeBridges.font(R.font.gt_planar_medium, mediumWeight, 0),
                ComposeBridges.font(R.font.gt_planar_retalic_15_medium, mediumWeight, 1), ComposeBridges.font(R.font.gt_planar_light, boldWeight, 0),
                ComposeBridges.font(R.font.gt_planar_retalic_15_bold, boldWeight, 1), ComposeBridges.font(R.font.gt_planar_black, blackWeight, 0),
                ComposeBridges.font(R.font.gt_planar_retalic_15_black, blackWeight, 1));
        // The twelve fonts are passed directly as varargs in the same thin-to-black order as
        // planarFonts, with 0 then 1 at each weight; only the resources passed with 1 differ.
        gtPlanarItalic = FontFamilyKt.FontFamily(ComposeBridges.font(R.font.gt_planar_thin, thinWeight, 0),
                ComposeBridges.font(R.font.gt_planar_italic_30_thin, thinWeight, 1), ComposeBridges.font(R.font.gt_planar_light, lightWeight, 0),
                ComposeBridges.font(R.font.gt_planar_italic_30_light, lightWeight, 1), ComposeBridges.font(R.font.gt_planar_regular, regularWeight, 0),
                ComposeBridges.font(R.font.gt_planar_italic_30_regular, regularWeight, 1), ComposeBridges.font(R.font.gt_planar_medium, mediumWeight, 0),
                ComposeBridges.font(R.font.gt_planar_italic_30_medium, mediumWeight, 1), ComposeBridges.font(R.font.gt_planar_light, boldWeight, 0),
                ComposeBridges.font(R.font.gt_planar_italic_30_bold, boldWeight, 1), ComposeBridges.font(R.font.gt_planar_black, blackWeight, 0),
                ComposeBridges.font(R.font.gt_planar_italic_30_black, blackWeight, 1));
        // Same layout again, with the retalic_30 files as the entries passed 1.
        FontFamilyKt.FontFamily(ComposeBridges.font(R.font.gt_planar_thin, thinWeight, 0), ComposeBridges.font(R.font.gt_planar_retalic_30_thin, thinWeight, 1),
                ComposeBridges.font(R.font.gt_planar_light, lightWeight, 0), ComposeBridges.font(R.font.gt_planar_retalic_30_light, lightWeight, 1),
                ComposeBridges.font(R.font.gt_planar_regular, regularWeight, 0),
                ComposeBridges.font(R.font.gt_planar_retalic_30_regular, regularWeight, 1),
                ComposeBridges.font(R.font.gt_planar_medium, mediumWeight, 0),
                ComposeBridges.font(R.font.gt_planar_retalic_30_medium, mediumWeight, 1), ComposeBridges.font(R.font.gt_planar_light, boldWeight, 0),
                ComposeBridges.font(R.font.gt_planar_retalic_30_bold, boldWeight, 1), ComposeBridges.font(R.font.gt_planar_black, blackWeight, 0),
                ComposeBridges.font(R.font.gt_planar_retalic_30_black, blackWeight, 1));
        // Same layout again, with the italic_45 files as the entries passed 1.
        FontFamilyKt.FontFamily(ComposeBridges.font(R.font.gt_planar_thin, thinWeight, 0), ComposeBridges.font(R.font.gt_planar_italic_45_thin, thinWeight, 1),
                ComposeBridges.font(R.font.gt_planar_light, lightWeight, 0), ComposeBridges.font(R.font.gt_planar_italic_45_light, lightWeight, 1),
                ComposeBridges.font(R.font.gt_planar_regular, regularWeight, 0), ComposeBridges.font(R.font.gt_planar_italic_45_regular, regularWeight, 1),
                ComposeBridges.font(R.font.gt_planar_medium, mediumWeight, 0), ComposeBridges.font(R.font.gt_planar_italic_45_medium, mediumWeight, 1),
                ComposeBridges.font(R.font.gt_planar_light, boldWeight, 0), ComposeBridges.font(R.font.gt_planar_italic_45_bold, boldWeight, 1),
                ComposeBridges.font(R.font.gt_planar_black, blackWeight, 0), ComposeBridges.font(R.font.gt_planar_italic_45_black, blackWeight, 1));
        // Same layout with the retalic_45 files as the entries passed 1; the block ends here, so
        // gtPlanarItalic was the last field assigned.
        FontFamilyKt.FontFamily(ComposeBridges.font(R.font.gt_planar_thin, thinWeight, 0), ComposeBridges.font(R.font.gt_planar_retalic_45_thin, thinWeight, 1),
                ComposeBridges.font(R.font.gt_planar_light, lightWeight, 0), ComposeBridges.font(R.font.gt_planar_retalic_45_light, lightWeight, 1),
                ComposeBridges.font(R.font.gt_planar_regular, regularWeight, 0),
                ComposeBridges.font(R.font.gt_planar_retalic_45_regular, regularWeight, 1),
                ComposeBridges.font(R.font.gt_planar_medium, mediumWeight, 0),
                ComposeBridges.font(R.font.gt_planar_retalic_45_medium, mediumWeight, 1), ComposeBridges.font(R.font.gt_planar_light, boldWeight, 0),
                ComposeBridges.font(R.font.gt_planar_retalic_45_bold, boldWeight, 1), ComposeBridges.font(R.font.gt_planar_black, blackWeight, 0),
                ComposeBridges.font(R.font.gt_planar_retalic_45_black, blackWeight, 1));
    }
}
