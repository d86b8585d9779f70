/*
 * Concrete PrimitiveTypes subclass that holds one zm.c_2 kind and backs the eight shared
 * constants.
 */
package app.render;

public final class TypeWrapper extends PrimitiveTypes {
    public final zm.c_2 kind;

    public TypeWrapper(zm.c_2 kind) {
        this.kind = kind;
    }
}
