/*
 * Supplies a null-safe EnumJsonAdapter for any unannotated enum class and returns null for other
 * types, so Moshi tries its other factories.
 */
package app.support

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type

object EnumAdapterFactory : JsonAdapter.Factory {
    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
        if (annotations.isNotEmpty()) return null
        if (type is Class<*> && type.isEnum) return EnumJsonAdapter(type).nullSafe()
        return null
    }
}
