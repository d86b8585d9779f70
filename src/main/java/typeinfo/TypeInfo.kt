/*
 * Describes one type in three forms (a Kotlin class, a reified Java Type and an optional KType)
 * and compares, hashes and prints instances by all three.
 */
package typeinfo

import kotlin.reflect.KType
import kotlin.reflect.KClass
import java.lang.reflect.Type

public class TypeInfo(reifiedType: Type, type: KClass<*>, kotlinType: KType?) {
    public val type: KClass<*> = type

    /**
     * Reified Java [Type].
     */
    public val reifiedType: Type = reifiedType

    public val kotlinType: KType? = kotlinType

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TypeInfo) return false

        if (type != other.type) return false
        if (reifiedType != other.reifiedType) return false
        // A null kotlinType equals only another null kotlinType.
        if (kotlinType != other.kotlinType) return false

        return true
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + reifiedType.hashCode()
        // A null kotlinType adds 0, so the hash stays consistent with equals.
        result = 31 * result + (kotlinType?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = "TypeInfo(type=$type, reifiedType=$reifiedType, kotlinType=$kotlinType)"
}
