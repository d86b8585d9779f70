/*
 * Lookup tables from enum ordinal to the case numbers used by switches over DiffusionJobType and
 * DiffusionJobStatus. Both are built once when the class loads, and each array is sized to its
 * enum's current length.
 */
package app.diffusion;

import app.models.DiffusionJobStatus;
import app.models.DiffusionJobType;

public abstract class JobStatusMapping {
    public static final int[] $SwitchMap$app$models$DiffusionJobType;
    public static final int[] $SwitchMap$app$models$DiffusionJobStatus;

    static {
        int[] typeMap = new int[DiffusionJobType.values().length];
        try {
            // Only TEXT_TO_IMAGE gets a case number; every other type stays 0 and lands in a
            // switch's default branch.
            typeMap[DiffusionJobType.TEXT_TO_IMAGE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$models$DiffusionJobType = typeMap;
        // This numbering runs COMPLETED 1, PENDING 2, PROCESSING 3, FILTERED 4, FAILED 5. It
        // differs from StatusSwitchMap, so each table only fits the switch written against it.
        int[] statusMap = new int[DiffusionJobStatus.values().length];
        try {
            statusMap[DiffusionJobStatus.COMPLETED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            statusMap[DiffusionJobStatus.PENDING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            statusMap[DiffusionJobStatus.PROCESSING.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            statusMap[DiffusionJobStatus.FILTERED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            statusMap[DiffusionJobStatus.FAILED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$models$DiffusionJobStatus = statusMap;
    }
}
