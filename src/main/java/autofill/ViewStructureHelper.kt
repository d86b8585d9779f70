/*
 * Thin wrappers that pass child slots, bounds and resource ids straight through to an Android
 * ViewStructure with the arguments unchanged.
 */
package autofill

import android.view.ViewStructure

internal object ViewStructureHelper {

  /**
   * Returns what ViewStructure.addChildCount returns, the index of the first newly reserved child
   * slot.
   */
  fun addChildCount(structure: ViewStructure, childCount: Int): Int =
    structure.addChildCount(childCount)

  fun newChild(structure: ViewStructure, index: Int): ViewStructure? =
    structure.newChild(index)

  fun setDimens(
    structure: ViewStructure,
    left: Int,
    top: Int,
    scrollX: Int,
    scrollY: Int,
    width: Int,
    height: Int
  ) {
    structure.setDimens(left, top, scrollX, scrollY, width, height)
  }

  fun setId(
    structure: ViewStructure,
    id: Int,
    packageName: String?,
    typeName: String?,
    entryName: String?
  ) {
    structure.setId(id, packageName, typeName, entryName)
  }
}
