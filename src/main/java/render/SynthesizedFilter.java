/*
 * Three filter settings for synthesized members, passed to RendererOptions.setSynthesizedFilter.
 */
package render;

public enum SynthesizedFilter {
    ALL,
    ONLY_NON_SYNTHESIZED,
    NONE
}
