/*
 * Writes types, values and fields, opens a Builder block, derives scoped encoders through
 * withScope, and can be closed.
 */
package app.render;

public interface Encoder {
    void close();

    Builder beginBlock(rm.f_2 arg1);

    void writeField(rm.f_2 arg1, rm.b_2 arg2, rm.f_2 arg3);

    Encoder withScope(rm.b_2 arg1, rm.f_2 arg2);

    void writeType(rm.f_2 arg1, wm.f_2 arg2);

    void writeValue(Object arg1, rm.f_2 arg2);
}
