/*
 * Stands for a type that a computation produces on first use, through the storage manager's lazy
 * value. Each type property forwards to that result, and unwrap walks through nested lazy
 * wrappers.
 */
package types

import checker.KotlinTypeRefiner
import scopes.MemberScope
import storage.ComputationState
import storage.DefaultStorageManager
import storage.LazyValue
import storage.StorageManager
import kotlin.jvm.functions.Function0

class LazyWrappedType(
    public val storageManager: StorageManager,
    val computation: Function0<AbstractKotlinType>
) : AbstractKotlinType() {
    /**
     * The cast requires a DefaultStorageManager. Any other manager throws ClassCastException at
     * construction.
     */
    private val lazyValue: LazyValue<AbstractKotlinType> = LazyValue(storageManager as DefaultStorageManager, computation)

    /**
     * Refining stays lazy: the refiner runs only when the new wrapper is first read.
     */
    override fun refineType(kotlinTypeRefiner: KotlinTypeRefiner): AbstractKotlinType =
        LazyWrappedType(this.storageManager) { kotlinTypeRefiner.refine(this) as AbstractKotlinType }

    /**
     * Loops so that a lazy type wrapping another lazy type resolves to the innermost result.
     */
    override fun unwrap(): UnwrappedType {
        var type = actualType
        while (type is LazyWrappedType) {
            type = type.actualType
        }
        return type as UnwrappedType
    }

    val actualType: AbstractKotlinType
        get() = lazyValue.invoke()

    /**
     * Does not force the computation, so printing before or during it neither starts nor re-enters
     * the computation.
     */
    fun toStringSafe(): String =
        (if (lazyValue.state == ComputationState.NOT_COMPUTED || lazyValue.state == ComputationState.COMPUTING) "<Not computed yet>" else actualType).toString()

    override fun toString(): String = toStringSafe()

    override val constructor: TypeConstructor
        get() = actualType.constructor

    override val arguments: List<*>
        get() = actualType.arguments

    override val isMarkedNullable: Boolean
        get() = actualType.isMarkedNullable

    override val memberScope: MemberScope
        get() = actualType.memberScope

    override val attributes: TypeAttributes
        get() = actualType.attributes
}
