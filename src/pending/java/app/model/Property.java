/*
 * Acts as both Converter and Accessor, narrows the getter to Callable2 and adds a two-argument
 * assign.
 */
package app.model;

public interface Property extends Converter, Accessor {
    Callable2 getGetter();

    void assign(Object arg1, Object arg2);
}
