/*
 * Three rendering modes, PRETTY, DEBUG and NONE, for a renderer to select from.
 */
package render;

public enum RenderMode {
    PRETTY,
    DEBUG,
    NONE
}
