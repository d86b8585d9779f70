/*
 * Immutable pair of booleans, enabled and visible, fixed at construction.
 */
package app.share.image;

public abstract class ScrollFlagsBase {
    public final boolean enabled;
    public final boolean visible;

    public ScrollFlagsBase(boolean z, boolean z2) {
        this.enabled = z;
        this.visible = z2;
    }
}
