/*
 * Mutable width and height pair whose fields both start at zero.
 */
package app.grid;

public final class MeasuredSize {
    public  int width;
    public  int height;
}
