/*
 * Keeps two resource ids in one shared static array.
 */
package app.resources;

public abstract class IconResources {
    public static final int[] iconIds = {2130968699, 2130968919};
}
