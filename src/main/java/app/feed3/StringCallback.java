/*
 * Single callback, onLinkClicked, that receives one string argument.
 */
package app.feed3;

public interface StringCallback {
    void onLinkClicked(String str);
}
