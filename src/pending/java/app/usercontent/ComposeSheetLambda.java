/*
 * Seven static instances each draw one small piece of sheet UI. Most draw a text title from a
 * string resource. The others draw a url placeholder in the theme's secondary content colour, a
 * close icon, or an error row made of an icon, a spacer and a message. Each branch first runs the
 * same skip check on the changed bits and then emits through w7_2.b, b5.j2_2.a or layout helpers.
 * invoke only unpacks its two arguments and calls content, so the body that runs depends only on
 * id.
 */
package app.usercontent;

import ai.zalvilix.wire.R;
import app.ui.theme.AppTextStyles;
import app.ui.theme.SocialActionButton;
import app.ui.theme.ThemeColors2;

import app.ui.content.w7_2;

import h5.r3_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Static composable bodies used by the create-post sheets; the instance's id selects which one is drawn.
 */
public final class ComposeSheetLambda extends dl.m_2 implements Function2 {
    public static final ComposeSheetLambda addImageSheetTitle = new ComposeSheetLambda(0);
    public static final ComposeSheetLambda urlPlaceholder = new ComposeSheetLambda(1);
    public static final ComposeSheetLambda closeIcon = new ComposeSheetLambda(2);
    public static final ComposeSheetLambda addImages = new ComposeSheetLambda(3);
    public static final ComposeSheetLambda addAnotherImage = new ComposeSheetLambda(4);
    public static final ComposeSheetLambda errorRow = new ComposeSheetLambda(5);
    public static final ComposeSheetLambda editPlaceSheetTitle = new ComposeSheetLambda(6);
    /**
     * Ids 0 to 5 have their own branches; 6 and any other value take the default branch, which
     * draws the edit-place title.
     */
    public final int id;

    /**
     * Passes 2 to the base, matching the two arguments invoke unpacks.
     */
    public ComposeSheetLambda(int id) {
        super(2);
        this.id = id;
    }

    public final void content(h5.m_2 composer, int changed) {
        // Base modifier that the icon and spacer branches extend with a size value.
        s5.n_2 modifier = s5.n_2.c;
        switch (id) {
            case 0:
                {
                    // Nothing changed and the composer can skip: jump to the end of the group.
                    if ((changed & 0xb) == 2) {
                        h5.y_2 impl = (h5.y_2) composer;
                        if (impl.B()) {
                            impl.U();
                            return;
                        }
                    }
                    // Only the string resource is set; every other styling argument is left null
                    // or zero.
                    w7_2.b(h6.v_2.y0(R.string.create_post_screen_add_image_sheet_title, composer), null, 0L, 0L,
                            null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    return;
                }
            case 1:
                {
                    if ((changed & 0xb) == 2) {
                        h5.y_2 impl = (h5.y_2) composer;
                        if (impl.B()) {
                            impl.U();
                            return;
                        }
                    }
                    // The text colour comes from secondaryContent on the theme holder read through
                    // SmallLocalTextStyle, and the text style is bodyMedium.
                    String placeholder = h6.v_2.y0(R.string.links_url_picker_placeholder, composer);
                    r3_2 colorsLocal = SocialActionButton.SmallLocalTextStyle;
                    h5.y_2 impl = (h5.y_2) composer;
                    long color = ((ThemeColors2) impl.l(colorsLocal)).secondaryContent;
                    impl.l(SocialActionButton.LocalCardShape);
                    w7_2.b(placeholder, null, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            AppTextStyles.bodyMedium, composer, 0, 0, 65530);
                    return;
                }
            case 2:
                {
                    if ((changed & 0xb) == 2) {
                        h5.y_2 impl = (h5.y_2) composer;
                        if (impl.B()) {
                            impl.U();
                            return;
                        }
                    }
                    // The close icon is the x drawable tinted with iconTint from the same theme
                    // holder, and it gets no content description, unlike the error icon below.
                    a6.c_2 painter = h6.v_2.m0(R.drawable.x, composer);
                    r3_2 colorsLocal = SocialActionButton.SmallLocalTextStyle;
                    b5.j2_2.a(440, 0, ((ThemeColors2) ((h5.y_2) composer).l(colorsLocal)).iconTint, composer,
                            androidx.compose.foundation.layout.d_2.o(modifier, 14), painter, null);
                    return;
                }
            case 3:
                {
                    if ((changed & 0xb) == 2) {
                        h5.y_2 impl = (h5.y_2) composer;
                        if (impl.B()) {
                            impl.U();
                            return;
                        }
                    }
                    w7_2.b(h6.v_2.y0(R.string.create_post_screen_add_images, composer), null, 0L, 0L, null,
                            null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    return;
                }
            case 4:
                {
                    if ((changed & 0xb) == 2) {
                        h5.y_2 impl = (h5.y_2) composer;
                        if (impl.B()) {
                            impl.U();
                            return;
                        }
                    }
                    w7_2.b(h6.v_2.y0(R.string.create_post_screen_add_another_image, composer), null, 0L, 0L,
                            null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    return;
                }
            case 5:
                {
                    if ((changed & 0xb) == 2) {
                        h5.y_2 impl = (h5.y_2) composer;
                        if (impl.B()) {
                            impl.U();
                            return;
                        }
                    }
                    // The error row draws the x_circle icon with a localized description, then an
                    // element built from the modifier with 12, then the shared ErrorMessage body.
                    a6.c_2 painter = h6.v_2.m0(R.drawable.x_circle, composer);
                    String contentDescription = h6.v_2.y0(R.string.generic_error_icon_content_description, composer);
                    b5.j2_2.a(392, 8, 0L, composer, androidx.compose.foundation.layout.d_2.o(modifier, 24), painter,
                            contentDescription);
                    androidx.compose.foundation.layout.a_2.f(androidx.compose.foundation.layout.d_2.f(modifier, 12),
                            composer, 6);
                    ImageCarouselKt.ErrorMessage(composer, 0);
                    return;
                }
            default:
                {
                    if ((changed & 0xb) == 2) {
                        h5.y_2 impl = (h5.y_2) composer;
                        if (impl.B()) {
                            impl.U();
                            return;
                        }
                    }
                    w7_2.b(h6.v_2.y0(R.string.create_post_screen_edit_place_sheet_title, composer), null, 0L,
                            0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    return;
                }
        }
    }

    /**
     * Every branch does the same thing: obj must be the composer and obj2 a Number carrying the
     * changed bits, or the casts throw.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.id) {
            case 0:
                content((h5.m_2) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            case 1:
                content((h5.m_2) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            case 2:
                content((h5.m_2) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            case 3:
                content((h5.m_2) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            case 4:
                content((h5.m_2) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            case 5:
                content((h5.m_2) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            default:
                content((h5.m_2) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
        }
    }
}
