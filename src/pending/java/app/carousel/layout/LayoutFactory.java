/*
 * Zero-argument factory that builds a new state object from two ints each time it is invoked: a
 * ListScrollState for kind 0, a GridScrollState for kind 1 and a ConfigStore for any other kind.
 */
package app.carousel.layout;

import kotlin.jvm.functions.Function0;

import app.grid.GridScrollState;

import app.reading.ui.LambdaBase;

import config.ConfigStore;

public final class LayoutFactory extends LambdaBase implements Function0 {
    public final int kind;
    public final int first;
    public final int second;

    /**
     * kind is the last argument, after first and second.
     */
    public LayoutFactory(int i, int i2, int i3) {
        super(0);
        this.kind = i3;
        this.first = i;
        this.second = i2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        int i2 = this.second;
        int i3 = this.first;
        switch (i) {
            case 0:
                return new ListScrollState(i3, i2);
            case 1:
                return new GridScrollState(i3, i2);
            default:
                return new ConfigStore(i3, i2);
        }
    }
}
