package ai.zalvilix.wire.emoji

import android.content.Context
import app.support.AppGlobals
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Types
import java.io.FileNotFoundException

/**
 * The emoji picker's sections, read from the asset "emoji_sections.json" (an object of section
 * title to a list of EmojiDefinition, in display order); empty when the app ships no such asset.
 */
fun loadEmojiSections(context: Context): Map<String, List<EmojiDefinition>> {
    val type = Types.newParameterizedType(
        Map::class.java,
        String::class.java,
        Types.newParameterizedType(List::class.java, EmojiDefinition::class.java),
    )
    val adapter: JsonAdapter<Map<String, List<EmojiDefinition>>> = AppGlobals.moshi.adapter(type)
    val json = try {
        context.assets.open("emoji_sections.json").bufferedReader().use { it.readText() }
    } catch (e: FileNotFoundException) {
        return emptyMap()
    }
    return adapter.fromJson(json) ?: emptyMap()
}
