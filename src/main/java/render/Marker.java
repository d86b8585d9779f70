/*
 * An empty marker interface; NoAnnotations implements it.
 */
package render;

public interface Marker {}
