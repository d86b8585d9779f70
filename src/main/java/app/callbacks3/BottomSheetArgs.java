package app.callbacks3;

/**
 * Bottom-sheet navigation mode carrying only the openNew flag; instances compare and hash by that flag alone.
 */
public final class BottomSheetArgs implements NavigationMode {
  public final boolean openNew;

  public BottomSheetArgs(boolean openNew) {
    this.openNew = openNew;
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof BottomSheetArgs)) {
      return false;
    }
    return this.openNew == ((BottomSheetArgs) obj).openNew;
  }

  @Override
  public final int hashCode() {
    // Same values as Boolean.hashCode, so equal instances always hash equally.
    return this.openNew ? 1231 : 1237;
  }

  @Override
  public final String toString() {
    return "BottomSheet(openNew=" + this.openNew + ")";
  }
}
