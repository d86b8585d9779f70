/*
 * Abstract base that stores one immutable name, fixed once at construction.
 */
package app.usercontent;

public abstract class NamedItem {
    public final String name;

    public NamedItem(String str) {
        this.name = str;
    }
}
