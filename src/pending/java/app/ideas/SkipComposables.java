/*
 * Holds one shared value, built once from SkipButtonComposable.INSTANCE through f_2.i1.
 */
package app.ideas;

import o5.a_2;

import app.commenteditor.f_2;

public abstract class SkipComposables {
    public static final a_2 skipButtonComposable = f_2.i1(SkipButtonComposable.INSTANCE, false, 2066300574);
}
