/*
 * Single no-argument callback, dismiss, left for implementers to supply.
 */
package app.feed3;

public interface VoidCallback {
    void dismiss();
}
