/*
 * Immutable pair of a current and a total progress count, with value-based equality, hashing and a
 * readable string form.
 */
package app.feed3;

public final class ProfileProgress {
    public final int currentProgress;
    public final int totalProgress;

    /**
     * No check ties the two values together: a current count above the total, zero or negative
     * counts are all stored as given.
     */
    public ProfileProgress(int i, int i2) {
        this.currentProgress = i;
        this.totalProgress = i2;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ProfileProgress)) {
            return false;
        }
        ProfileProgress profileProgress = (ProfileProgress) other;
        if (this.currentProgress != profileProgress.currentProgress) {
            return false;
        }
        return this.totalProgress == profileProgress.totalProgress;
    }

    @Override
    public final int hashCode() {
        // Example: (2, 5) hashes to 2*31+5 = 67. Equal pairs always get the same hash.
        return (this.currentProgress * 31) + this.totalProgress;
    }

    @Override
    public final String toString() {
        // For the pair (2, 5) this prints ProfileProgress(currentProgress=2, totalProgress=5).
        StringBuilder sb = new StringBuilder("ProfileProgress(currentProgress=");
        sb.append(this.currentProgress);
        sb.append(", totalProgress=");
        return sb.append(this.totalProgress).append(")").toString();
    }
}
