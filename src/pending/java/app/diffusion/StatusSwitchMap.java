/*
 * Lookup table from DiffusionJobStatus ordinal to switch case numbers, built once at class load:
 * COMPLETED 1, FAILED 2, PENDING 3, PROCESSING 4, FILTERED 5. A constant absent from the loaded
 * enum leaves its slot at 0, which a switch sends to its default branch.
 */
package app.diffusion;

import app.models.DiffusionJobStatus;

public abstract class StatusSwitchMap {
    public static final int[] $SwitchMap$app$models$DiffusionJobStatus;

    static {
        int[] statusMap = new int[DiffusionJobStatus.values().length];
        try {
            statusMap[DiffusionJobStatus.COMPLETED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            statusMap[DiffusionJobStatus.FAILED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            statusMap[DiffusionJobStatus.PENDING.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            statusMap[DiffusionJobStatus.PROCESSING.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            statusMap[DiffusionJobStatus.FILTERED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$models$DiffusionJobStatus = statusMap;
    }
}
