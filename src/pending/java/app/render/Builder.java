/*
 * Receives fields, types and values one at a time, can resolve an Encoder, and has a flush step.
 */
package app.render;

public interface Builder {
    void flush();

    void emitField(rm.b_2 arg1, rm.f_2 arg2);

    Encoder resolve(rm.b_2 arg1);

    void emitType(wm.f_2 arg1);

    void emitValue(Object arg1);
}
