/*
 * A single shared predicate over KotlinType values that narrows ClassifierAnyMatch's check to
 * aliases. It looks through the alias one step, to the classifier of its underlying type.
 */
package app.core

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.TypeAliasDescriptor
import kotlin.jvm.internal.Lambda as LambdaBase
import kotlin.reflect.jvm.internal.impl.types.KotlinType as AbstractKotlinType

class ClassifierMatch : LambdaBase<Boolean>(1), Function1<AbstractKotlinType, Boolean> {

  companion object {
    @JvmField
    val instance = ClassifierMatch()
  }

  // True when the type's classifier is a type alias that expands to a class.
  override operator fun invoke(type: AbstractKotlinType): Boolean {
    val declarationDescriptor = type.constructor.declarationDescriptor
    val matches = if (declarationDescriptor != null) {
      // Only one step is followed: a plain class gives false, and so does an alias whose
      // underlying type's classifier is itself a type alias.
      declarationDescriptor is TypeAliasDescriptor && declarationDescriptor.underlyingType.constructor.declarationDescriptor is ClassDescriptor
    } else {
      false
    }
    return matches
  }
}
