/*
 * Writes handle info into a semantics store under the selection handle key: the start or end
 * handle, chosen by isStart, together with offset.
 */
package selection

import lambdas.Lambda
import semantics.SemanticsStore
import text.Handle

class SelectionHandleSemantics(
    val offset: Long,
    val isStart: Boolean,
) : Lambda<Any?>(1), (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val key = SelectionUtils.handleInfoKey
        val info = HandleInfo(if (isStart) Handle.SelectionStart else Handle.SelectionEnd, offset)
        (p1 as SemanticsStore).put(key, info)
        return Unit
    }
}
