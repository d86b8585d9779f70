/*
 * Bound property reference whose target depends on kind: kind 4 selects AccountScreensKt's
 * classSimpleName, and any other kind selects ObservableValue's value getter.
 */
package app.carousel.layout;

import app.article2.AccountScreensKt;

import app.reading.ui.BoundPropertyRef;

import runtime.ObservableValue;

public final class ValueAccessor extends BoundPropertyRef {
    public final int kind;

    public ValueAccessor(int i, Object obj) {
        super(obj, i == 4 ? AccountScreensKt.class : ObservableValue.class, i == 4 ? "classSimpleName" : "value", i == 4 ? "getClassSimpleName(Ljava/lang/Object;)Ljava/lang/String;" : "getValue()Ljava/lang/Object;", i == 4 ? 1 : 0);
        this.kind = i;
    }
}
