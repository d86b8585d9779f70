/*
 * Pairs an underlying simple type with a separate abbreviation type. Each change builds a new
 * instance.
 */
package types

import checker.KotlinTypeRefiner

class AbbreviatedSimpleType(
    delegate: SimpleType,
    abbreviation: SimpleType
) : DelegatingSimpleType() {
    override val delegate: SimpleType = delegate
    public val abbreviation: SimpleType = abbreviation

    /**
     * Swaps only the underlying type and keeps the current abbreviation.
     */
    override fun replaceDelegate(delegate: SimpleType): DelegatingSimpleType = AbbreviatedSimpleType(delegate, abbreviation)

    /**
     * Applies the same nullability to both parts so they stay in step.
     */
    override fun withNullability(newNullability: Boolean): AbbreviatedSimpleType =
        AbbreviatedSimpleType(delegate.setNullability(newNullability), abbreviation.setNullability(newNullability))

    override fun refine(kotlinTypeRefiner: KotlinTypeRefiner): SimpleType = refineType(kotlinTypeRefiner)

    override fun refineUnwrapped(kotlinTypeRefiner: KotlinTypeRefiner): UnwrappedType = refineType(kotlinTypeRefiner)

    /**
     * Refines both parts. Each cast throws ClassCastException if the refiner returns something
     * other than a simple type.
     */
    override fun refineType(kotlinTypeRefiner: KotlinTypeRefiner): AbbreviatedSimpleType =
        AbbreviatedSimpleType(kotlinTypeRefiner.refine(delegate) as SimpleType, kotlinTypeRefiner.refine(abbreviation) as SimpleType)

    override fun setNullability(newNullability: Boolean): SimpleType = withNullability(newNullability)

    /**
     * Only the delegate takes the new attributes; the abbreviation keeps its own.
     */
    override fun withAttributes(newAttributes: TypeAttributes): SimpleType = AbbreviatedSimpleType(delegate.withAttributes(newAttributes), abbreviation)
}
