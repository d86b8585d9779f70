package app.ui.unit

/** A measured width that the kit's size providers hand out (DefaultSizeProvider, FallbackSizeProvider). */
class SizeHolder(@JvmField val width: Float)
