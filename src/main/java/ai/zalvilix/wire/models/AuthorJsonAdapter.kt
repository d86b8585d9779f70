/*
 * Converts Author objects to and from JSON objects with Moshi. fromJson matches each key against
 * options and reads its value through the field adapters built in the constructor. It records in a
 * bit mask which defaulted parameters were present. When all of them were present it calls the
 * Author constructor directly; otherwise it calls the defaults constructor, found by reflection
 * and cached in constructorRef. toJson writes all sixteen properties back under the same JSON
 * names. id, name, publisher_ids and show_in_app are required and non-null; every other field may
 * be null or absent.
 */
package ai.zalvilix.wire.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Types
import java.lang.reflect.Constructor

@Suppress("PropertyName", "DEPRECATION")
public class AuthorJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Author>() {
    /**
     * The position of each name here is the index selectName returns and the case label fromJson
     * switches on. From description onward it is also the bit number in the mask. Reordering this
     * list without changing the switch and the masks would put values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "publisher_ids", "show_in_app",
            "description", "profile_small_url", "profile_medium_url", "profile_large_url", "user_id",
            "follow_status", "chaining", "profile", "search_profile", "featured_biography", "read_count",
            "email_domains")

    /**
     * Shared by id and name, both non-null strings; fromJson turns a null result into an
     * unexpected-null error.
     */
    private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * Built for MutableList<String>; fromJson rejects a null list for publisher_ids.
     */
    private val publisherIdsAdapter: JsonAdapter<List<String>> =
            moshi.adapter(Types.newParameterizedType(MutableList::class.java, String::class.java), emptySet(),
            "publisherIDs")

    private val showInAppAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.java, emptySet(), "showInApp")

    /**
     * Reused for every nullable string field: description, the three profile URLs, user_id and
     * featured_biography.
     */
    private val descriptionAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "description")

    private val followStatusAdapter: JsonAdapter<WriterFollowStatus?> =
            moshi.adapter(WriterFollowStatus::class.java, emptySet(), "followStatus")

    private val chainingAdapter: JsonAdapter<WriterChaining?> =
            moshi.adapter(WriterChaining::class.java, emptySet(), "chaining")

    private val profileAdapter: JsonAdapter<WriterProfile?> =
            moshi.adapter(WriterProfile::class.java, emptySet(), "profile")

    private val searchProfileAdapter: JsonAdapter<SearchProfile?> =
            moshi.adapter(SearchProfile::class.java, emptySet(), "searchProfile")

    /**
     * javaObjectType asks for the boxed Long, so a JSON null can be kept as null.
     */
    private val readCountAdapter: JsonAdapter<Long?> =
            moshi.adapter(Long::class.javaObjectType, emptySet(), "readCount")

    private val emailDomainsAdapter: JsonAdapter<List<String>?> =
            moshi.adapter(Types.newParameterizedType(MutableList::class.java, String::class.java), emptySet(),
            "emailDomains")

    @Volatile
    private var constructorRef: Constructor<Author>? = null

    /**
     * Keys may arrive in any order. A repeated key overwrites the earlier value, and unknown keys
     * are skipped together with their values.
     */
    override fun fromJson(reader: JsonReader): Author {
        // Each cleared bit marks a parameter with a default value that was read
        var mask = -1
        // Locals start as null so that absence can be told from presence; the four required ones
        // are checked only after the object ends.
        var id: String? = null
        var name: String? = null
        var publisherIDs: List<String>? = null
        var showInApp: Boolean? = null
        var description: String? = null
        var profileSmallURL: String? = null
        var profileMediumURL: String? = null
        var profileLargeURL: String? = null
        var userID: String? = null
        var followStatus: WriterFollowStatus? = null
        var chaining: WriterChaining? = null
        var profile: WriterProfile? = null
        var searchProfile: SearchProfile? = null
        var featuredBiography: String? = null
        var readCount: Long? = null
        var emailDomains: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit null for a required field fails at once, and the error names both
                // the Kotlin property and the JSON key.
                0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> name = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                2 -> publisherIDs = publisherIdsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("publisherIDs",
                    "publisher_ids", reader)
                3 -> showInApp = showInAppAdapter.fromJson(reader) ?: throw Util.unexpectedNull("showInApp",
                    "show_in_app", reader)
                // For defaulted fields the bit is cleared even when the value is JSON null. So a
                // present null overrides Author's default, while an absent key keeps it. Here
                // 0xffffffef clears bit 4, which belongs to description, parameter index 4.
                4 -> {
                    description = descriptionAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }
                5 -> {
                    profileSmallURL = descriptionAdapter.fromJson(reader)
                    mask = mask and 0xffffffdf.toInt()
                }
                6 -> {
                    profileMediumURL = descriptionAdapter.fromJson(reader)
                    mask = mask and 0xffffffbf.toInt()
                }
                7 -> {
                    profileLargeURL = descriptionAdapter.fromJson(reader)
                    mask = mask and 0xffffff7f.toInt()
                }
                8 -> {
                    userID = descriptionAdapter.fromJson(reader)
                    mask = mask and 0xfffffeff.toInt()
                }
                9 -> {
                    followStatus = followStatusAdapter.fromJson(reader)
                    mask = mask and 0xfffffdff.toInt()
                }
                10 -> {
                    chaining = chainingAdapter.fromJson(reader)
                    mask = mask and 0xfffffbff.toInt()
                }
                11 -> {
                    profile = profileAdapter.fromJson(reader)
                    mask = mask and 0xfffff7ff.toInt()
                }
                12 -> {
                    searchProfile = searchProfileAdapter.fromJson(reader)
                    mask = mask and 0xffffefff.toInt()
                }
                13 -> {
                    featuredBiography = descriptionAdapter.fromJson(reader)
                    mask = mask and 0xffffdfff.toInt()
                }
                14 -> {
                    readCount = readCountAdapter.fromJson(reader)
                    mask = mask and 0xffffbfff.toInt()
                }
                15 -> {
                    emailDomains = emailDomainsAdapter.fromJson(reader)
                    mask = mask and 0xffff7fff.toInt()
                }
            }
        }
        reader.endObject()
        // Bits 0-3 are never cleared because the required parameters have no defaults, and bits
        // 16-31 lie outside the parameter list. So 0xffff000f means bits 4-15 were all cleared,
        // that is, all twelve optional keys appeared. Example: an object with only the four
        // required keys plus description leaves mask at 0xffffffef, which differs, so the
        // reflective branch runs.
        if (mask == 0xffff000f.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return Author(
                    id = id ?: throw Util.missingProperty("id", "id", reader),
                    name = name ?: throw Util.missingProperty("name", "name", reader),
                    publisherIDs = publisherIDs ?: throw Util.missingProperty("publisherIDs", "publisher_ids", reader),
                    showInApp = showInApp ?: throw Util.missingProperty("showInApp", "show_in_app", reader),
                    description = description,
                    profileSmallURL = profileSmallURL,
                    profileMediumURL = profileMediumURL,
                    profileLargeURL = profileLargeURL,
                    userID = userID,
                    followStatus = followStatus,
                    chaining = chaining,
                    profile = profile,
                    searchProfile = searchProfile,
                    featuredBiography = featuredBiography,
                    readCount = readCount,
                    emailDomains = emailDomains
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST") val localConstructor: Constructor<Author> =
                constructorRef ?: Author::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, List::class.java, Boolean::class.javaPrimitiveType, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                WriterFollowStatus::class.java, WriterChaining::class.java, WriterProfile::class.java,
                SearchProfile::class.java, String::class.java, Long::class.javaObjectType, List::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                // Stores the constructor so later calls skip getDeclaredConstructor. Its
                // parameters are the sixteen properties followed by the Int mask and the marker
                // type.
                constructorRef = it
            }
            // Each bit still set in mask makes Kotlin's defaults constructor ignore the value
            // passed and use Author's default for that parameter, so the nulls passed for absent
            // optional keys are replaced. The required values are still checked here, and the
            // marker argument is null.
            val result: Author = localConstructor.newInstance(
                    id ?: throw Util.missingProperty("id", "id", reader),  // 1: id
                    name ?: throw Util.missingProperty("name", "name", reader),  // 2: name
                    publisherIDs ?: throw Util.missingProperty("publisherIDs", "publisher_ids", reader),  // 3:
                    // publisherIDs
                    showInApp ?: throw Util.missingProperty("showInApp", "show_in_app", reader),  // 4: showInApp
                    description,  // 5: description
                    profileSmallURL,  // 6: profileSmallURL
                    profileMediumURL,  // 7: profileMediumURL
                    profileLargeURL,  // 8: profileLargeURL
                    userID,  // 9: userID
                    followStatus,  // 10: followStatus
                    chaining,  // 11: chaining
                    profile,  // 12: profile
                    searchProfile,  // 13: searchProfile
                    featuredBiography,  // 14: featuredBiography
                    readCount,  // 15: readCount
                    emailDomains,  // 16: emailDomains
                    mask,  // 16: mask0
                    null// 17: constructor marker
            )
            return result
        }
    }

    /**
     * Writes the sixteen properties in the same order and under the same names as options. A null
     * Author is refused with an exception rather than written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: Author?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value_.id)
        writer.name("name")
        idAdapter.toJson(writer, value_.name)
        writer.name("publisher_ids")
        publisherIdsAdapter.toJson(writer, value_.publisherIDs)
        writer.name("show_in_app")
        showInAppAdapter.toJson(writer, value_.showInApp)
        writer.name("description")
        descriptionAdapter.toJson(writer, value_.description)
        writer.name("profile_small_url")
        descriptionAdapter.toJson(writer, value_.profileSmallURL)
        writer.name("profile_medium_url")
        descriptionAdapter.toJson(writer, value_.profileMediumURL)
        writer.name("profile_large_url")
        descriptionAdapter.toJson(writer, value_.profileLargeURL)
        writer.name("user_id")
        descriptionAdapter.toJson(writer, value_.userID)
        writer.name("follow_status")
        followStatusAdapter.toJson(writer, value_.followStatus)
        writer.name("chaining")
        chainingAdapter.toJson(writer, value_.chaining)
        writer.name("profile")
        profileAdapter.toJson(writer, value_.profile)
        writer.name("search_profile")
        searchProfileAdapter.toJson(writer, value_.searchProfile)
        writer.name("featured_biography")
        descriptionAdapter.toJson(writer, value_.featuredBiography)
        writer.name("read_count")
        readCountAdapter.toJson(writer, value_.readCount)
        writer.name("email_domains")
        emailDomainsAdapter.toJson(writer, value_.emailDomains)
        writer.endObject()
    }

    /**
     * Gives the adapter a readable label naming the Author type.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(Author)"
    }
}
