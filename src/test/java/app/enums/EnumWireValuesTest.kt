/*
 * Checks the app's enums by reflection and through a plain Moshi. Every constant's wire annotation
 * must equal its stored value field, stored values must be unique within each enum, and Moshi must
 * read and write @Json names exactly. enumClasses finds the enums by listing the compiled class
 * directory that holds ColorTheme, so it works only when classes load from a directory. The
 * numeric test pins value schemes that FeedType, Direction and ContentSource keep.
 */
package app.enums

import app.annotations.IntValue
import com.squareup.moshi.Json
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test

/**
 * The app's enums carry their stored value twice: in the `value` field and in an annotation
 * (Moshi's @Json name for strings, @IntValue for numbers). Moshi parses and writes the @Json name.
 */
class EnumWireValuesTest {

    private val moshi = Moshi.Builder().build()

    private fun enumClasses(): List<Class<*>> {
        // Turns ColorTheme's class resource into a file and takes its parent directory. The
        // resource must be a file URI for this to work.
        val dir = File(javaClass.classLoader!!.getResource("app/enums/ColorTheme.class")!!.toURI()).parentFile
        // Drops nested classes (names containing $) and test classes. Only enums that declare a
        // field named value are kept.
        return dir.list()!!.filter { it.endsWith(".class") && !it.contains('$') && !it.endsWith("Test.class") }
            .map { Class.forName("app.enums." + it.removeSuffix(".class")) }
            .filter { it.isEnum && it.declaredFields.any { f -> f.name == "value" } }
    }

    /**
     * The value field may not be public, so access is forced before it is read.
     */
    private fun valueField(cls: Class<*>, constant: Any): Any? =
        cls.getDeclaredField("value").apply { isAccessible = true }.get(constant)

    @Test
    fun annotationsAgreeWithStoredValuesAndAreUnique() {
        val classes = enumClasses()
        // A fixed count, so adding or removing an enum with a value field means updating this
        // number.
        assertEquals(51, classes.size)
        for (cls in classes) {
            val seen = HashSet<Any?>()
            for (constant in cls.enumConstants) {
                val name = (constant as Enum<*>).name
                // getField looks up the public static field of the constant, which is where
                // annotations on enum entries are found.
                val field = cls.getField(name)
                val json = field.getAnnotation(Json::class.java)
                val intValue = field.getAnnotation(IntValue::class.java)
                val stored = valueField(cls, constant)
                // @Json is checked first when both annotations are present. A constant with
                // neither annotation fails the test.
                when {
                    json != null -> assertEquals("${cls.simpleName}.$name", json.name, stored)
                    intValue != null -> assertEquals("${cls.simpleName}.$name", intValue.value, stored)
                    else -> fail("${cls.simpleName}.$name has no wire annotation")
                }
                // seen is reset for each enum, and add returns false on a repeated value.
                assertTrue("${cls.simpleName}: duplicate value $stored", seen.add(stored))
            }
        }
    }

    @Test
    fun moshiReadsAndWritesWireNames() {
        val sections = moshi.adapter(FeedSectionType::class.java)
        // The lower-case wire name maps to its constant. toJson writes the wire name, not the
        // constant name.
        assertEquals(FeedSectionType.POSTS_YOU_MAY_LIKE, sections.fromJson("\"posts_you_may_like\""))
        // EMPTY is an ordinary entry, parsed from "empty".
        assertEquals(FeedSectionType.EMPTY, sections.fromJson("\"empty\""))
        assertEquals("\"article_comment\"", moshi.adapter(EntityType::class.java).toJson(EntityType.ARTICLE_COMMENT))
        // JobStatus's wire names are upper case, so the exact upper-case string parses.
        assertEquals(JobStatus.FILTERED, moshi.adapter(JobStatus::class.java).fromJson("\"FILTERED\""))
        assertEquals(WebBridgeMessage.INIT_JS, moshi.adapter(WebBridgeMessage::class.java).fromJson("\"init_js\""))
    }

    @Test
    fun moshiRejectsConstantNamesCaseChangesAndUnlistedCombinations() {
        // Each pair is a string its adapter must refuse: a constant name where the wire name
        // differs, a change of case, and combinations that no constant lists.
        val rejected = listOf(
            moshi.adapter(ColorTheme::class.java) to "\"ORANGE\"",
            moshi.adapter(JobStatus::class.java) to "\"failed\"",
            moshi.adapter(LayoutDensity::class.java) to "\"ultra_dense_title_only\"",
            moshi.adapter(WebBridgeMessage::class.java) to "\"magic_link\"",
        )
        for ((adapter, json) in rejected) {
            try {
                adapter.fromJson(json)
                fail("$json should not parse")
            } catch (expected: JsonDataException) {
            }
        }
    }

    @Test
    fun numericValues() {
        // FeedType numbers run 0..65 without gaps, so each value equals the ordinal.
        val feedTypes = FeedType.values()
        // 66 constants numbered 0 to 65.
        assertEquals(66, feedTypes.size)
        for (t in feedTypes) assertEquals(t.name, t.ordinal, t.value)
        assertEquals(0, FeedType.UNKNOWN.value)
        assertEquals(14, FeedType.FEED_UNKNOWN.value)
        // Direction values are signed and NONE (declared last) is 0.
        assertEquals(listOf(-1, 1, 0), Direction.values().map { it.value })
        // ContentSource: ordinal plus one equals value.
        for (s in ContentSource.values()) assertEquals(s.ordinal + 1, valueField(ContentSource::class.java, s))
    }
}
