/*
 * Opaque-annotated objects, strings, numbers, booleans, dates and null come back unchanged. Any
 * other object becomes a map from each public property name to its converted value, and failures
 * become message strings in its place.
 */
package app.ui.drag

import app.annotations.Opaque
import java.util.Date
import kotlin.reflect.KVisibility
import kotlin.reflect.full.memberProperties
import kotlin.reflect.jvm.isAccessible

// Turns an object's public properties into nested maps and lists, up to a fixed depth.
fun toLoggable(depth: Int, value: Any?): Any? {
    if (value != null && value.javaClass.getAnnotation(Opaque::class.java) == null && value !is String &&
        value !is Number && value !is Boolean && value !is Date
    ) {
        // A first call with depth 0 expands objects at depths 0 to 10; an object reached at depth
        // 11 becomes this marker.
        if (depth > 10) {
            return "depth limit exceeded"
        }
        return value.javaClass.kotlin.memberProperties
            .filter { it.visibility == KVisibility.PUBLIC }
            .associate { property ->
                try {
                    property.isAccessible = true
                } catch (e: Error) {
                    // If the property cannot be made accessible, its entry holds the error message
                    // and the property is not read.
                    return@associate property.name to "error updating accessibility: ${e.message}"
                }
                val propertyValue = property.get(value)
                val loggedValue = if (propertyValue != null) {
                    try {
                        // Map keys are turned to strings, so two keys with the same text keep only
                        // the later value.
                        when (propertyValue) {
                            is Set<*> -> propertyValue.map { toLoggable(depth + 1, it) }
                            is List<*> -> propertyValue.map { toLoggable(depth + 1, it) }
                            is Map<*, *> -> propertyValue
                                .mapKeys { it.key.toString() }
                                .mapValues { toLoggable(depth + 1, it.value) }
                            else -> toLoggable(depth + 1, propertyValue)
                        }
                    } catch (e: Exception) {
                        "error: ${e.message}"
                    }
                } else {
                    null
                }
                property.name to loggedValue
            }
    }
    return value
}
