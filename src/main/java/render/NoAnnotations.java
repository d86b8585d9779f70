/*
 * A stateless Marker, exposed through a shared instance.
 */
package render;

public final class NoAnnotations implements Marker {
    public static final NoAnnotations instance = new NoAnnotations();
}
