/*
 * A single shared predicate for filtering KotlinType values by the kind of declaration behind
 * their type constructor. Unlike ClassifierMatch, it accepts plain classes as well as aliases.
 */
package app.core

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.TypeAliasDescriptor
import kotlin.jvm.internal.Lambda
import kotlin.reflect.jvm.internal.impl.types.KotlinType

class ClassifierAnyMatch : Lambda<Boolean>(1), Function1<KotlinType, Boolean> {

  companion object {
    @JvmField
    val instance = ClassifierAnyMatch()
  }

  // True when the type's classifier is a class or a type alias.
  override operator fun invoke(type: KotlinType): Boolean {
    val declarationDescriptor = type.constructor.declarationDescriptor
    // A constructor with no declaration descriptor, or with one of any other kind such as a type
    // parameter, gives false.
    val matches = if (declarationDescriptor == null) {
      false
    } else {
      declarationDescriptor is ClassDescriptor ||
        declarationDescriptor is TypeAliasDescriptor
    }
    return matches
  }
}
