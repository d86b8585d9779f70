/*
 * Declares a scoped descriptor that also exposes a getter of type Signature2.
 */
package app.model;

public interface Accessor extends Scoped {
    Signature2 getGetter();
}
