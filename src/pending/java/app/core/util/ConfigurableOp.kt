/*
 * Bundles unrelated strategies behind one class, where each interface method picks its behavior
 * from the mutable integer mode: scaling content into a container, choosing a codec adapter,
 * recognizing scheme URLs, parsing gradient stops from JSON and building shadow outlines. Most
 * methods only read mode, but parseGradientStops can overwrite it (to 2, or to a count derived
 * from its input), and later calls on the same instance then see that value. The companion helpers
 * use no instance state: they build typefaces, test whether a path names a .class file and check a
 * frame's padding length.
 */
package app.core.util

import android.graphics.Color
import android.graphics.Typeface
import asynccodec.AsyncAdapterFactory
import bytes.ByteString
import bytes.Path
import codec.CodecAdapterHandle
import codec.CodecFactory
import codec.CodecParams
import content.ContentSource
import decoder.Decoder
import decoder.DecoderFactory
import decoder.DecoderInput
import decoder.NullDecoder
import flags.AlternateFlags
import flags.DefaultFlags
import font.ColorHolder
import font.FontStyles
import font.TypefaceProvider
import geometry.Rect
import ui.geometry.Size
import gradient.ColorStops
import graphics.Outline
import graphics.OutlineProvider
import graphics.RectOutline
import json.JsonReader
import keys.Key
import levels.LevelFilter
import links.LinkRecognizer
import text.LinkSpan
import linkify.LinkType
import mathutil.MathUtils
import media.Logger
import media.Util
import mediaformat.TrackTypeMapper
import parser.GradientParser
import pathutil.PathRoots
import pathutil.Separators
import render.ComposableRenderer
import scaling.ContentScaler
import shadow.ShadowDefaults
import app.commenteditor.ComposeUtils
import types.AbstractKotlinType
import typing.TypeProvider
import app.compat.CodecAdapter
import app.compat.DensityScope
import unit.LayoutDirection
import app.ui.drag.ViewDragCallback
import java.io.IOException
import java.util.Arrays
import kotlin.math.max
import kotlin.math.min

/**
 * mode is shared by every method and stays public and writable; parseGradientStops treats it as
 * the number of color stops, with -1 meaning that count should be derived from the input.
 */
class ConfigurableOp(
    var mode: Int,
) : LinkRecognizer,
    CodecFactory,
    GradientParser,
    ContentScaler,
    OutlineProvider,
    LevelFilter,
    ContentSource,
    TypeProvider,
    DecoderFactory,
    TypefaceProvider {

    // Only the modes 1..16 and 19 are kept; anything else falls back to 0.
    constructor(adapterType: Int, s: Int) : this(
        when (adapterType) {
            19 -> 19
            in 1..16 -> adapterType
            else -> 0
        }
    )

    constructor(key: Key, initialMode: Int) : this(initialMode)

    constructor() : this(0)

    constructor(first: Int, second: Int, third: Int) : this(0)

    /**
     * Only mode 0 produces a decoder (a NullDecoder); any other mode throws
     * UnsupportedOperationException.
     */
    override fun createSource(i: Int, i2: Int): Decoder {
        return when (mode) {
            0 -> NullDecoder()
            else -> throw UnsupportedOperationException()
        }
    }

    override fun prepare() {
        return when (mode) {
            0 -> Unit
            else -> throw UnsupportedOperationException()
        }
    }

    /**
     * True when i is at least mode, so with mode 3 the value 3 passes and 2 fails; isBelow is the
     * exact complement and ignores its message.
     */
    override fun isAtLeast(i: Int): Boolean {
        return i >= mode
    }

    override fun isBelow(i: Int, message: String): Boolean = i < mode

    /**
     * j is the source size and j2 the destination size, each read through Size; every ratio is
     * destination over source. For a 200x100 source in a 100x100 destination the ratios are 0.5
     * and 1.0: mode 0 takes the larger (1.0), mode 4 the smaller (0.5), mode 3 the width ratio
     * (0.5), and other modes also give 0.5 because the source is wider than the destination.
     */
    override fun computeScale(j: Long, j2: Long): Long {
        return when (mode) {
            0 -> {
                val max = max(Size.getWidth(j2) / Size.getWidth(j), Size.getHeight(j2) / Size.getHeight(j))
                androidx.compose.ui.layout.a_2.b(max, max)
            }
            4 -> {
                val min = min(Size.getWidth(j2) / Size.getWidth(j), Size.getHeight(j2) / Size.getHeight(j))
                androidx.compose.ui.layout.a_2.b(min, min)
            }
            3 -> {
                val width = Size.getWidth(j2) / Size.getWidth(j)
                androidx.compose.ui.layout.a_2.b(width, width)
            }
            else -> {
                // In the fallback modes content that already fits is left at scale 1 and never
                // enlarged; only oversized content is shrunk by the smaller ratio.
                if (Size.getWidth(j) <= Size.getWidth(j2) && Size.getHeight(j) <= Size.getHeight(j2)) {
                    androidx.compose.ui.layout.a_2.b(1f, 1f)
                } else {
                    val min = min(Size.getWidth(j2) / Size.getWidth(j), Size.getHeight(j2) / Size.getHeight(j))
                    androidx.compose.ui.layout.a_2.b(min, min)
                }
            }
        }
    }

    @Throws(IOException::class)
    override fun createAsyncAdapter(params: CodecParams): CodecAdapterHandle {
        // The asynchronous adapter needs API 23 or later, and even then it is used only in mode 1,
        // or in mode 0 on API 31 or later; every other case goes to CodecAdapter(9).
        if (Util.SDK_INT >= 23) {
            if (mode == 1 || (mode == 0 && Util.SDK_INT >= 31)) {
                // The track type comes from the format's sample MIME type and is used both for the
                // log line and for building the asynchronous factory.
                val trackType = TrackTypeMapper.toTrackType(params.format.sampleMimeType)
                Logger.log("Creating an asynchronous MediaCodec adapter for track type ".plus(Util.trackTypeName(trackType)))
                return AsyncAdapterFactory(trackType, false).createAsyncAdapter(params)
            }
        }
        return CodecAdapter(9).createAsyncAdapter(params)
    }

    /**
     * Mode 8 reads AlternateFlags; every other mode reads DefaultFlags.
     */
    fun isDefault(): Boolean {
        return when (mode) {
            8 -> AlternateFlags.enabled
            else -> DefaultFlags.enabled
        }
    }

    override fun getType(): AbstractKotlinType {
        return when (mode) {
            0 -> throw IllegalStateException("This method should not be called")
            1 -> throw IllegalStateException("This method should not be called")
            else -> throw IllegalStateException("This method should not be called")
        }
    }

    /**
     * Mode 0 accepts any input and does nothing with it; other modes throw
     * UnsupportedOperationException.
     */
    override fun attach(input: DecoderInput) {
        return when (mode) {
            0 -> Unit
            else -> throw UnsupportedOperationException()
        }
    }

    /**
     * i is the index of the character before "//" (normally ':'), and i2 is the lowest index the
     * scheme may start at. A span is returned only when at least one character follows "://", the
     * scheme contains a letter and findEnd finds an end.
     */
    override fun createLink(i: Int, i2: Int, charSequence: CharSequence): LinkSpan? {
        val length: Int = charSequence.length
        val i3 = i + 3
        // The check on i + 3 guarantees that the character after "//" exists before findEnd starts
        // there.
        if (i3 >= length || charSequence[i + 1] != '/' || charSequence[i + 2] != '/') {
            return null
        }
        var i7 = i
        var i4 = -1
        var i5 = -1
        // Walk back over the scheme characters in front of "://".
        while (true) {
            i7--
            if (i7 < i2) {
                break
            }
            val charAt: Char = charSequence[i7]
            // Letters, digits and '+', '-', '.' can belong to the scheme. i5 ends at the lowest
            // letter index and i4 at the lowest digit index; any other character stops the scan.
            if (charAt in 'A'..'Z' || charAt in 'a'..'z') {
                i5 = i7
            } else {
                if (charAt !in '0'..'9') {
                    if (!(charAt == '+' || charAt == '-' || charAt == '.')) {
                        break
                    }
                } else {
                    i4 = i7
                }
            }
        }
        if (i5 > 0 && i5 - 1 == i4) {
            i5 = -1
        }
        if (i5 == -1) {
            return null
        }
        var findEnd: Int = ComposeUtils.findEnd(i3, charSequence)
        if (findEnd == -1) {
            return null
        }
        // The span starts at the earliest letter, so any leading '+', '-' or '.' is left out, and
        // it ends one past the index findEnd returned.
        return LinkSpan(LinkType.URL, i5, findEnd + 1)
    }

    override fun parseGradientStops(jsonReader: JsonReader, scale: Float): Any {
        val floatList = ArrayList<Float>()
        // When peek returns 1 the numbers are wrapped in an array, which is opened before reading
        // and closed after.
        val isArray = jsonReader.peek() == 1
        if (isArray) {
            jsonReader.beginArray()
        }
        while (jsonReader.hasNext()) {
            floatList.add(jsonReader.nextDouble().toFloat())
        }
        // A lone stop at position 1 becomes two stops with the same color: [1, r, g, b] turns into
        // [0, r, g, b, 1, r, g, b], and mode is set to 2.
        if (floatList.size == 4 && floatList[0] == 1.0f) {
            floatList[0] = 0.0f
            floatList.add(1.0f)
            floatList.add(floatList[1])
            floatList.add(floatList[2])
            floatList.add(floatList[3])
            mode = 2
        }
        if (isArray) {
            jsonReader.endArray()
        }
        // With mode -1 the stop count is the number of values divided by four, so 10 values give 2
        // color stops and the 2 leftover values form one opacity stop.
        if (mode == -1) {
            mode = floatList.size / 4
        }
        // Four values per color stop (position, red, green, blue); what follows are opacity stops.
        val stopCount = mode
        val positions = FloatArray(stopCount)
        val colors = IntArray(stopCount)
        var red = 0
        var green = 0
        var index = 0
        while (index < mode * 4) {
            val stop = index / 4
            val doubleValue = floatList[index].toDouble()
            when (index % 4) {
                0 -> if (stop > 0) {
                    val previous = positions[stop - 1]
                    val current = doubleValue.toFloat()
                    // A stop that does not come after the previous one is moved 0.01 past its own
                    // value, so two stops at 0.5 become 0.5 and 0.51.
                    positions[stop] = if (previous >= current) current + 0.01f else doubleValue.toFloat()
                } else {
                    positions[stop] = doubleValue.toFloat()
                }
                // Channels are read as 0..1 and scaled to 0..255 by truncation, and alpha is
                // always 255, so 0.5 becomes 127.
                1 -> red = (doubleValue * 255.0).toInt()
                2 -> green = (doubleValue * 255.0).toInt()
                3 -> colors[stop] = Color.argb(255, red, green, (doubleValue * 255.0).toInt())
            }
            index++
        }
        val colorValueCount = mode * 4
        var colorStops = ColorStops(positions, colors)
        if (floatList.size > colorValueCount) {
            // Opacity values come in (position, opacity) pairs; integer division drops an unpaired
            // trailing value.
            val opacityCount = (floatList.size - colorValueCount) / 2
            val opacityPositions = FloatArray(opacityCount)
            val opacities = FloatArray(opacityCount)
            var opacityStop = 0
            for (valueIndex in colorValueCount until floatList.size) {
                // colorValueCount is a multiple of four, so an even absolute index is always a
                // position and an odd one an opacity.
                if (valueIndex % 2 == 0) {
                    opacityPositions[opacityStop] = floatList[valueIndex]
                } else {
                    opacities[opacityStop] = floatList[valueIndex]
                    opacityStop++
                }
            }
            var offsets = colorStops.offsets
            if (offsets.isEmpty()) {
                offsets = opacityPositions
            } else if (opacityCount != 0) {
                // Merge both sorted position lists, dropping positions present in both.
                val mergedSize = offsets.size + opacityCount
                val merged = FloatArray(mergedSize)
                var duplicates = 0
                var colorIndex = 0
                var opacityIndex = 0
                for (mergedIndex in 0 until mergedSize) {
                    val colorPosition = if (colorIndex < offsets.size) offsets[colorIndex] else Float.NaN
                    val opacityPosition = if (opacityIndex < opacityCount) opacityPositions[opacityIndex] else Float.NaN
                    // NaN marks a list that has been used up, so the other list keeps supplying
                    // values. With offsets [0, 1] and opacity positions [0, 0.5, 1], the result is
                    // [0, 0.5, 1, NaN, NaN] with 2 duplicates, trimmed to [0, 0.5, 1].
                    if (!opacityPosition.isNaN() && !(colorPosition < opacityPosition)) {
                        if (!colorPosition.isNaN() && !(opacityPosition < colorPosition)) {
                            merged[mergedIndex] = colorPosition
                            colorIndex++
                            opacityIndex++
                            duplicates++
                        } else {
                            merged[mergedIndex] = opacityPosition
                            opacityIndex++
                        }
                    } else {
                        merged[mergedIndex] = colorPosition
                        colorIndex++
                    }
                }
                offsets = if (duplicates == 0) merged else merged.copyOf(mergedSize - duplicates)
            }
            // Each merged position gets one color. At a color-stop position the stop's color is
            // kept and its alpha comes from the opacity stops; anywhere else the color is blended
            // between color stops and the alpha is taken from one opacity stop.
            val mergedColors = IntArray(offsets.size)
            for (offsetIndex in offsets.indices) {
                val position = offsets[offsetIndex]
                val binarySearch = Arrays.binarySearch(positions, position)
                var binarySearch2 = Arrays.binarySearch(opacityPositions, position)
                val stopColors = colorStops.colors
                var argb: Int? = null
                if (binarySearch >= 0 && binarySearch2 <= 0) {
                    val color = stopColors[binarySearch]
                    // With fewer than two opacity stops, or at or before the first one, the first
                    // opacity applies.
                    if (opacityCount >= 2 && !(position <= opacityPositions[0])) {
                        var stop = 1
                        while (stop < opacityCount) {
                            val stopPosition = opacityPositions[stop]
                            // The loop moves to the first opacity stop at or after the position,
                            // or stops at the last one.
                            if (stopPosition < position && stop != opacityCount - 1) {
                                stop++
                                continue
                            }
                            // Between two opacity stops the fraction (position - previous) /
                            // (stopPosition - previous) goes to lerp; at 0.5 between stops at 0
                            // and 1 that fraction is 0.5.
                            val opacity = if (stopPosition <= position) {
                                opacities[stop]
                            } else {
                                val previous = opacityPositions[stop - 1]
                                MathUtils.lerp(opacities[stop - 1], opacities[stop], (position - previous) / (stopPosition - previous))
                            }
                            argb = Color.argb((opacity * 255.0f).toInt(), Color.red(color), Color.green(color), Color.blue(color))
                            break
                        }
                    } else {
                        argb = Color.argb((opacities[0] * 255.0f).toInt(), Color.red(color), Color.green(color), Color.blue(color))
                    }
                } else {
                    if (binarySearch2 < 0) {
                        // A negative search result encodes an insertion point, -(r + 1); searching
                        // 0.5 in [0, 1] returns -2, which becomes index 1, the next larger opacity
                        // position.
                        binarySearch2 = -(binarySearch2 + 1)
                    }
                    val opacity = opacities[binarySearch2]
                    // With one color stop, or at the first stop's position, that stop's color is
                    // used unchanged, with its alpha of 255 and no opacity applied.
                    if (stopColors.size >= 2 && position != positions[0]) {
                        var stop = 1
                        while (stop < stopCount) {
                            val stopPosition = positions[stop]
                            if (stopPosition < position && stop != stopCount - 1) {
                                stop++
                                continue
                            }
                            // Past the last color stop the last color is held, with only the
                            // opacity applied.
                            if (stop == stopCount - 1 && position >= stopPosition) {
                                argb = Color.argb(
                                    (opacity * 255.0f).toInt(),
                                    Color.red(stopColors[stop]),
                                    Color.green(stopColors[stop]),
                                    Color.blue(stopColors[stop])
                                )
                                break
                            }
                            val previous = positions[stop - 1]
                            val blended = ComposableRenderer.blendColors(
                                stopColors[stop - 1], (position - previous) / (stopPosition - previous), stopColors[stop])
                            argb = Color.argb((opacity * 255.0f).toInt(), Color.red(blended), Color.green(blended), Color.blue(blended))
                            break
                        }
                    } else {
                        argb = stopColors[0]
                    }
                }
                // A position that none of the branches assigns a color to throws
                // IllegalArgumentException.
                mergedColors[offsetIndex] = argb ?: throw IllegalArgumentException("Unreachable code.")
            }
            colorStops = ColorStops(offsets, mergedColors)
        }
        return colorStops
    }

    /**
     * The outline grows by the shadow elevation in pixels, vertically in mode 0 and horizontally
     * otherwise. For a 100x40 size and 4 px, mode 0 gives (0, -4, 100, 44) and other modes give
     * (-4, 0, 104, 40).
     */
    override fun createOutline(j: Long, layoutDirection: LayoutDirection, density: DensityScope): Outline {
        return when (mode) {
            0 -> {
                val spread = density.toPx(ShadowDefaults.elevation)
                RectOutline(Rect(0f, -spread, Size.getWidth(j), Size.getHeight(j) + spread))
            }
            else -> {
                val spread = density.toPx(ShadowDefaults.elevation)
                RectOutline(Rect(-spread, 0f, Size.getWidth(j) + spread, Size.getHeight(j)))
            }
        }
    }

    companion object {
        @JvmStatic
        fun createTypeface(str: String?, weightHandle: ColorHolder, i: Int): Typeface {
            // The shared default typeface is returned only when FontStyles bit 0 is set, the
            // weight holder is DEFAULT and no family name is given; otherwise weight and italic
            // (FontStyles bit 1) are applied to the named family or to the default typeface.
            if (FontStyles.has(i, 0) && weightHandle == ColorHolder.DEFAULT && (str == null || str.length == 0)) {
                return Typeface.DEFAULT
            }
            return Typeface.create(
                if (str == null) Typeface.DEFAULT else Typeface.create(str, 0),
                weightHandle.weight,
                FontStyles.has(i, 1)
            )
        }

        @JvmStatic
        fun createTypefaceFromStyle(str: String?, weightHandle: ColorHolder, i: Int): Typeface {
            if (FontStyles.has(i, 0) && weightHandle == ColorHolder.DEFAULT && (str == null || str.length == 0)) {
                return Typeface.DEFAULT
            }
            // Here the weight and style bits are combined by resolveWeightClass into one style
            // value, which is applied to the default typeface when the family is empty and to the
            // named family otherwise.
            val targetStyle = ViewDragCallback.resolveWeightClass(weightHandle, i)
            return if (str == null || str.length == 0) {
                Typeface.defaultFromStyle(targetStyle)
            } else {
                Typeface.create(str, targetStyle)
            }
        }

        @JvmStatic
        fun isNotClassFile(path: Path): Boolean {
            val root = PathRoots.root
            val bytes = path.bytes
            // The forward slash is searched first and the backslash only when no slash is found;
            // if one is found, the part after it, taken through subPath, is what gets checked for
            // a case-insensitive ".class" ending.
            val indexOf = ByteString.indexOf(bytes, Separators.slash)
            val indexOf2 = if (indexOf == -1) ByteString.indexOf(bytes, Separators.backslash) else indexOf
            return !(if (indexOf2 != -1) ByteString.subPath(bytes, indexOf2 + 1, 0, 2) else if (path.root() != null && bytes.size() == 2) ByteString.EMPTY else bytes).utf8().endsWith(".class", true)
        }

        @JvmStatic
        @Throws(IOException::class)
        fun unpaddedLength(i: Int, i2: Int, i3: Int): Int {
            // Flag bit 8 means one byte of the length holds the padding length, so it is
            // subtracted first. Length 10, flags 8 and padding 4 give 5, while padding 10 throws
            // IOException.
            var i4 = i
            if ((i2 and 8) != 0) {
                i4--
            }
            if (i3 <= i4) {
                return i4 - i3
            }
            throw IOException("PROTOCOL_ERROR padding ".plus(i3).plus(" > remaining length ").plus(i4))
        }
    }

}
