/*
 * Lists the three override-rendering modes that a renderer can be set to.
 */
package render;

public enum OverrideRenderMode {
    RENDER_OVERRIDE,
    RENDER_OPEN,
    RENDER_OPEN_OVERRIDE
}
