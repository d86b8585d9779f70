package app.core

import classifiers.ClassDescriptor
import descriptors.TypeAliasDescriptor
import app.reading.ui.LambdaBase
import types.AbstractKotlinType

class ClassifierMatch : LambdaBase(1), Function1<AbstractKotlinType, Boolean> {

  companion object {
    @JvmField
    val instance = ClassifierMatch()
  }

  // True when the type's classifier is a type alias that expands to a class.
  override operator fun invoke(type: AbstractKotlinType): Boolean {
    val declarationDescriptor = type.constructor.declarationDescriptor
    val matches = if (declarationDescriptor != null) {
      // A null declaration descriptor yields false; otherwise both the alias check and the check
      // on its underlying type must hold.
      declarationDescriptor is TypeAliasDescriptor && declarationDescriptor.underlyingType is ClassDescriptor
    } else {
      false
    }
    return matches
  }
}
