/*
 * Stateless ComposerImpl, shared through the static instance field.
 */
package layout;

public final class ObjectSingleton implements ComposerImpl {
    public static final ObjectSingleton instance = new ObjectSingleton();
}
