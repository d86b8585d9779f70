/*
 * Creates an Encoder from two arguments and offers a reset step.
 */
package app.render;

public interface Factory {
    Encoder create(rm.b_2 arg1, yl.a_2 arg2);

    void reset();
}
