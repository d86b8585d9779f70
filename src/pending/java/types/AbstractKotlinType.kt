/*
 * Base for type representations. Equality uses a strict type check on the unwrapped types, and the
 * hash is computed once and then cached.
 */
package types

import checker.KotlinTypeRefiner
import checker.TypeCheckerContext
import app.commenteditor.ComposeUtils
import markers.TypeMarker
import representation.Representation
import representation.Represented
import scopes.MemberScope

abstract class AbstractKotlinType : Represented, TypeMarker {
    abstract override fun unwrap(): UnwrappedType
    abstract fun refineType(kotlinTypeRefiner: KotlinTypeRefiner): AbstractKotlinType

    /**
     * Zero means the hash is not computed yet. A real hash of 0 is recomputed on every call.
     */
    var cachedHashCode = 0

    override fun getRepresentation(): Representation = ReactionRollbackHandler.representationOf(attributes)

    abstract val constructor: TypeConstructor

    abstract val arguments: List<*>

    abstract val isMarkedNullable: Boolean

    abstract override val memberScope: MemberScope

    abstract override val attributes: TypeAttributes

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AbstractKotlinType) return false
        // Differing nullability ends the check early, before the full strict comparison.
        if (isMarkedNullable != other.isMarkedNullable) return false
        return FlowOperators.strictlyEqual(TypeCheckerContext, unwrap(), other.unwrap())
    }

    override fun hashCode(): Int {
        if (cachedHashCode != 0) return cachedHashCode
        // Types that usesIdentityHash selects keep the identity hash. Other types mix the
        // constructor and the arguments with a nullability bit, so a nullable type hashes 1 higher
        // than a non-nullable one with the same parts.
        val result =
            if (ComposeUtils.usesIdentityHash(this)) super.hashCode()
            else 31 * (31 * constructor.hashCode() + arguments.hashCode()) + (if (isMarkedNullable) 1 else 0)
        cachedHashCode = result
        return result
    }
}
