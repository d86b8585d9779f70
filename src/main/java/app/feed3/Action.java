/*
 * No-argument callback that ThemeLambda hands to the empty-state content it renders.
 */
package app.feed3;

public interface Action {
    void run();
}
