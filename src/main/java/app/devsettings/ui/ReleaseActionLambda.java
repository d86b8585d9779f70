/*
 * Adapts a Refreshable into a Kotlin no-argument function: each invoke calls refresh on the target
 * once and returns Unit, whatever actionIndex holds.
 */
package app.devsettings.ui;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.files.Refreshable;

public final class ReleaseActionLambda extends Lambda implements Function0 {
    public final Refreshable target;
    /**
     * Picks an outer branch, yet every branch runs the same single refresh call, so any int,
     * negatives included, has the same effect.
     */
    public final int actionIndex;

    /**
     * Arguments come target first and index second; the order of assignment does not matter
     * because neither field depends on the other.
     */
    public ReleaseActionLambda(Refreshable refreshable, int i) {
        super(0);
        this.actionIndex = i;
        this.target = refreshable;
    }

    @Override
    public final Object invoke() {
        switch (this.actionIndex) {
            case 0:
                // The inner switch is on the constant 0, so only its first case ever runs.
                switch (0) {
                    case 0:
                        this.target.refresh();
                        return Unit.INSTANCE;
                    case 1:
                        this.target.refresh();
                        return Unit.INSTANCE;
                    default:
                        this.target.refresh();
                        return Unit.INSTANCE;
                }
            case 1:
                switch (0) {
                    case 0:
                        this.target.refresh();
                        return Unit.INSTANCE;
                    case 1:
                        this.target.refresh();
                        return Unit.INSTANCE;
                    default:
                        this.target.refresh();
                        return Unit.INSTANCE;
                }
            default:
                switch (0) {
                    case 0:
                        this.target.refresh();
                        return Unit.INSTANCE;
                    case 1:
                        this.target.refresh();
                        return Unit.INSTANCE;
                    default:
                        this.target.refresh();
                        return Unit.INSTANCE;
                }
        }
    }
}
