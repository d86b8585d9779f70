/*
 * Looks up a qualified Executor in a ComponentContainer and wraps it in an ExecutorHolder. Which
 * executor is looked up depends on kind, and each kind has one shared factory instance.
 */
package app.executor

import app.article2.ExecutorHolder
import app.components.ComponentFactory
import app.components.Qualified
import app.qualifiers.BackgroundQualifier
import app.qualifiers.BlockingQualifier
import app.qualifiers.LightweightQualifier
import app.qualifiers.UiQualifier
import app.runtime.ComponentContainer
import java.util.concurrent.Executor

class ExecutorFactory(val kind: Int) : ComponentFactory {

    override fun create(c: ComponentContainer): Any = createExecutor(c)

    fun createExecutor(c: ComponentContainer): ExecutorHolder {
        // Kinds 0, 1 and 2 pick background, lightweight and blocking; every other value falls back
        // to the UI qualifier.
        val qualifier = when (kind) {
            0 -> BackgroundQualifier::class.java
            1 -> LightweightQualifier::class.java
            2 -> BlockingQualifier::class.java
            else -> UiQualifier::class.java
        }
        // The key pairs the qualifier with the Executor type, and the container's result is cast
        // to Executor.
        val key = Qualified(qualifier, Executor::class.java)
        val exec = c.get(key) as Executor
        return ExecutorHolder(exec)
    }

    companion object {
        @JvmField
        val backgroundFactory = ExecutorFactory(0)

        @JvmField
        val lightweightFactory = ExecutorFactory(1)

        @JvmField
        val blockingFactory = ExecutorFactory(2)

        @JvmField
        val uiFactory = ExecutorFactory(3)
    }
}
