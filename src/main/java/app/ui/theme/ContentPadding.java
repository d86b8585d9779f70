/*
 * Provides a single Material Shapes value with rounded corners of 8 for the small and medium slots
 * and square corners for the large slot.
 */
package app.ui.theme;

import androidx.compose.material.Shapes;

import app.compat.ComposeBridges;

public abstract class ContentPadding {
    public static final Shapes defaultPadding;

    static {
        float spacing = 8;
        defaultPadding = new Shapes(ComposeBridges.roundedCornerShape(spacing), ComposeBridges.roundedCornerShape(spacing), ComposeBridges.roundedCornerShape(0));
    }
}
