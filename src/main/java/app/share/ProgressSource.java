/*
 * Supplies a progress value as a double, together with a display label.
 */
package app.share;

public interface ProgressSource {
    double getProgress();

    String getLabel();
}
