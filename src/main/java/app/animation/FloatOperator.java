/*
 * Contract for computing step, limit and total float values, each given a Compose Density.
 */
package app.animation;

import androidx.compose.ui.unit.Density;

public interface FloatOperator {
   float computeStep(float value, Density density);

   float computeLimit(float value, Density density);

   float computeTotal(Density density);
}
