/*
 * Joins ResponseDelivery, ItemSource and ClickDelegate, and adds two names, an argument test, the
 * original object and four modifier flags.
 */
package app.model;

public interface Declaration extends ResponseDelivery, ItemSource, ClickDelegate {
    String getSourceName();

    String getDisplayName();

    boolean accepts(Object arg1);

    Object getOriginal();

    boolean isOpen();

    boolean isExternal();

    boolean isAbstract();

    boolean isFinal();
}
