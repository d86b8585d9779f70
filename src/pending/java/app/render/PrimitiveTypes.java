/*
 * Base type whose eight static TypeWrapper constants each wrap one primitive kind, from BOOLEAN
 * through DOUBLE. Because toString is final and delegates to km.s_2.k, every TypeWrapper instance
 * prints through that call as well.
 */
package app.render;

public abstract class PrimitiveTypes {
    public static final TypeWrapper BOOLEAN = new TypeWrapper(zm.c_2.BOOLEAN);
    public static final TypeWrapper CHAR = new TypeWrapper(zm.c_2.CHAR);
    public static final TypeWrapper BYTE = new TypeWrapper(zm.c_2.BYTE);
    public static final TypeWrapper SHORT = new TypeWrapper(zm.c_2.SHORT);
    public static final TypeWrapper INT = new TypeWrapper(zm.c_2.INT);
    public static final TypeWrapper FLOAT = new TypeWrapper(zm.c_2.FLOAT);
    public static final TypeWrapper LONG = new TypeWrapper(zm.c_2.LONG);
    public static final TypeWrapper DOUBLE = new TypeWrapper(zm.c_2.DOUBLE);

    @Override
    public final String toString() {
        return km.s_2.k(this);
    }
}
