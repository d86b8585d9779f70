/*
 * Converts FiltersResponse to and from JSON with Moshi, passing each field's value to a child
 * adapter taken from the Moshi instance when this adapter is built. fromJson reads keys in any
 * order into nullable locals and rejects JSON null or absence for required fields. It also records
 * in a bit mask whether the two defaulted fields appeared. That mask picks between calling the
 * Kotlin constructor directly and a synthetic constructor that fills in defaults, which is found
 * by reflection once and then cached. toJson writes all twelve keys in one fixed order.
 */
package ai.zalvilix.wire.models.responses

import ai.zalvilix.wire.models.Announcement
import ai.zalvilix.wire.models.AppUpdate
import ai.zalvilix.wire.models.Author
import ai.zalvilix.wire.models.Category
import ai.zalvilix.wire.models.CategoryGroup
import ai.zalvilix.wire.models.Experiments
import ai.zalvilix.wire.models.Publisher
import ai.zalvilix.wire.models.TLDRConfig
import ai.zalvilix.wire.models.Thread

import com.squareup.moshi.Moshi as e0_2
import com.squareup.moshi.JsonAdapter as l_2
import com.squareup.moshi.JsonReader as q_2
import com.squareup.moshi.JsonWriter as t_2

import com.squareup.moshi.internal.Util as f_2

import com.squareup.moshi.Types

import java.lang.reflect.Constructor

import com.squareup.moshi.JsonReader.Options as b_2

class FiltersResponseJsonAdapter(
  moshi: e0_2
) : l_2<FiltersResponse>() {
  /**
   * Key names in the order their indexes are matched in fromJson. selectName returns a position in
   * this list, so reordering entries means renumbering the when branches.
   */
  private val options: b_2 = b_2.of("categories",
      "subcategories", "publishers", "top_publishers", "subscribed_authors", "experiments",
      "app_update", "author_suggestions", "most_liked_subcategory_ids", "threads", "announcement",
      "tldr_configs")

  private val categoriesAdapter: l_2<List<CategoryGroup>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CategoryGroup::class.java),
      emptySet(), "categories")

  /**
   * Built as Map<String, List<Category>> so Moshi resolves a map adapter whose values are lists of
   * Category.
   */
  private val subcategoriesAdapter: l_2<Map<String, List<Category>>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
      Types.newParameterizedType(List::class.java, Category::class.java)), emptySet(),
      "subcategories")

  /**
   * Also used for top_publishers, since both keys hold lists of Publisher.
   */
  private val publishersAdapter: l_2<List<Publisher>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Publisher::class.java), emptySet(),
      "publishers")

  /**
   * Also reads and writes author_suggestions, which has the same List<Author> type.
   */
  private val subscribedAuthorsAdapter: l_2<List<Author>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Author::class.java), emptySet(),
      "subscribedAuthors")

  private val experimentsAdapter: l_2<Experiments> = moshi.adapter(Experiments::class.java,
      emptySet(), "experiments")

  private val appUpdateAdapter: l_2<AppUpdate> = moshi.adapter(AppUpdate::class.java,
      emptySet(), "appUpdate")

  /**
   * javaObjectType gives java.lang.Long, because list elements are boxed and the primitive long
   * class cannot be a type argument.
   */
  private val mostLikedSubcategoryIDsAdapter: l_2<List<Long>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Long::class.javaObjectType),
      emptySet(), "mostLikedSubcategoryIDs")

  private val threadsAdapter: l_2<List<Thread>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Thread::class.java), emptySet(),
      "threads")

  private val announcementAdapter: l_2<Announcement> = moshi.adapter(Announcement::class.java,
      emptySet(), "announcement")

  private val tldrConfigsAdapter: l_2<List<TLDRConfig>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, TLDRConfig::class.java),
      emptySet(), "tldrConfigs")

  /**
   * Holds the synthetic defaults constructor, found by reflection on first need and then reused.
   * Volatile makes a reference stored by one thread visible to others, and two threads racing may
   * each look it up once.
   */
  @Volatile
  private var constructorRef: Constructor<FiltersResponse>? = null

  override fun toString(): String = "GeneratedJsonAdapter(FiltersResponse)"

  /**
   * Every field starts as null, so after the loop null means the key never appeared; required
   * fields already reject JSON null as they are read.
   */
  override fun fromJson(reader: q_2): FiltersResponse {
    var categories: List<CategoryGroup>? = null
    var subcategories: Map<String, List<Category>>? = null
    var publishers: List<Publisher>? = null
    var topPublishers: List<Publisher>? = null
    var subscribedAuthors: List<Author>? = null
    var experiments: Experiments? = null
    var appUpdate: AppUpdate? = null
    var authorSuggestions: List<Author>? = null
    var mostLikedSubcategoryIDs: List<Long>? = null
    var threads: List<Thread>? = null
    var announcement: Announcement? = null
    var tldrConfigs: List<TLDRConfig>? = null
    // Bit i set means constructor parameter i should take its default. Starting at -1 sets all 32
    // bits, and reading app_update (index 6) or announcement (index 10) clears that bit.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key is read again, and its latest value replaces the earlier one.
      when (reader.selectName(options)) {
        // A JSON null for a required field fails here with unexpectedNull, before any later keys
        // are read.
        0 -> categories = categoriesAdapter.fromJson(reader) ?: throw f_2.unexpectedNull(
            "categories", "categories", reader)
        1 -> subcategories = subcategoriesAdapter.fromJson(reader) ?: throw f_2.unexpectedNull(
            "subcategories", "subcategories", reader)
        2 -> publishers = publishersAdapter.fromJson(reader) ?: throw f_2.unexpectedNull(
            "publishers", "publishers", reader)
        3 -> topPublishers = publishersAdapter.fromJson(reader) ?: throw f_2.unexpectedNull(
            "topPublishers", "top_publishers", reader)
        4 -> subscribedAuthors =
            subscribedAuthorsAdapter.fromJson(reader) ?: throw f_2.unexpectedNull(
            "subscribedAuthors", "subscribed_authors", reader)
        5 -> experiments = experimentsAdapter.fromJson(reader) ?: throw f_2.unexpectedNull(
            "experiments", "experiments", reader)
        6 -> {
          appUpdate = appUpdateAdapter.fromJson(reader)
          // 0xffffffbf clears bit 6 (0x40). The bit is cleared even when the value is JSON null,
          // because an explicit null still counts as supplied.
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> authorSuggestions =
            subscribedAuthorsAdapter.fromJson(reader) ?: throw f_2.unexpectedNull(
            "authorSuggestions", "author_suggestions", reader)
        8 -> mostLikedSubcategoryIDs =
            mostLikedSubcategoryIDsAdapter.fromJson(reader) ?: throw f_2.unexpectedNull(
            "mostLikedSubcategoryIDs", "most_liked_subcategory_ids", reader)
        9 -> threads = threadsAdapter.fromJson(reader) ?: throw f_2.unexpectedNull("threads",
            "threads", reader)
        10 -> {
          announcement = announcementAdapter.fromJson(reader)
          // 0xfffffbff clears bit 10 (0x400), marking announcement as supplied.
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> tldrConfigs = tldrConfigsAdapter.fromJson(reader) ?: throw f_2.unexpectedNull(
            "tldrConfigs", "tldr_configs", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys and their values are discarded rather than failing the read.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffbbf is -1 with bits 6 and 10 both cleared, so this branch runs only when both
    // optional keys were present. If only app_update was present, mask0 is 0xfffffbff and the
    // reflective branch runs instead. In both branches, any required field still absent after the
    // loop throws missingProperty naming both the Kotlin property and the JSON key.
    if (mask0 == 0xfffffbbf.toInt()) {
      // All parameters with reflection defaults are assigned, so we can use the constructor
      @Suppress("UNCHECKED_CAST")
      return FiltersResponse(
          categories = categories ?: throw f_2.missingProperty("categories", "categories", reader),
          subcategories = subcategories ?: throw f_2.missingProperty("subcategories",
              "subcategories", reader),
          publishers = publishers ?: throw f_2.missingProperty("publishers", "publishers", reader),
          topPublishers = topPublishers ?: throw f_2.missingProperty("topPublishers",
              "top_publishers", reader),
          subscribedAuthors = subscribedAuthors ?: throw f_2.missingProperty("subscribedAuthors",
              "subscribed_authors", reader),
          experiments = experiments ?: throw f_2.missingProperty("experiments", "experiments",
              reader),
          appUpdate = appUpdate,
          authorSuggestions = authorSuggestions ?: throw f_2.missingProperty("authorSuggestions",
              "author_suggestions", reader),
          mostLikedSubcategoryIDs = mostLikedSubcategoryIDs
              ?: throw f_2.missingProperty("mostLikedSubcategoryIDs", "most_liked_subcategory_ids",
              reader),
          threads = threads ?: throw f_2.missingProperty("threads", "threads", reader),
          announcement = announcement,
          tldrConfigs = tldrConfigs ?: throw f_2.missingProperty("tldrConfigs", "tldr_configs",
              reader)
      )
    } else {
      // Reflection with default parameter handling needed
      val localConstructor: Constructor<FiltersResponse> = this.constructorRef ?:
          FiltersResponse::class.java.getDeclaredConstructor(List::class.java, Map::class.java,
          List::class.java, List::class.java, List::class.java, Experiments::class.java,
          AppUpdate::class.java, List::class.java, List::class.java, List::class.java,
          Announcement::class.java, List::class.java, Int::class.javaPrimitiveType,
          f_2.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The trailing Int is the defaults mask, and the null fills the DefaultConstructorMarker
      // slot. The Kotlin-generated constructor uses the declared null default for each parameter
      // whose bit is still set, ignoring the value passed in that slot.
      return localConstructor.newInstance(
          categories ?: throw f_2.missingProperty("categories", "categories", reader),
          subcategories ?: throw f_2.missingProperty("subcategories", "subcategories", reader),
          publishers ?: throw f_2.missingProperty("publishers", "publishers", reader),
          topPublishers ?: throw f_2.missingProperty("topPublishers", "top_publishers", reader),
          subscribedAuthors ?: throw f_2.missingProperty("subscribedAuthors", "subscribed_authors",
              reader),
          experiments ?: throw f_2.missingProperty("experiments", "experiments", reader),
          appUpdate,
          authorSuggestions ?: throw f_2.missingProperty("authorSuggestions",
              "author_suggestions", reader),
          mostLikedSubcategoryIDs ?: throw f_2.missingProperty("mostLikedSubcategoryIDs",
              "most_liked_subcategory_ids", reader),
          threads ?: throw f_2.missingProperty("threads", "threads", reader),
          announcement,
          tldrConfigs ?: throw f_2.missingProperty("tldrConfigs", "tldr_configs", reader),
          mask0,
          /* DefaultConstructorMarker */ null)
    }
  }

  override fun toJson(writer: t_2, value: FiltersResponse?) {
    if (value == null) {
      // Rejects a null top-level value; callers that need to write nullable values must wrap this
      // adapter with nullSafe().
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in the same order as options and under the snake_case names that fromJson
    // matches.
    writer.beginObject()
    writer.name("categories")
    categoriesAdapter.toJson(writer, value.categories)
    writer.name("subcategories")
    subcategoriesAdapter.toJson(writer, value.subcategories)
    writer.name("publishers")
    publishersAdapter.toJson(writer, value.publishers)
    writer.name("top_publishers")
    publishersAdapter.toJson(writer, value.topPublishers)
    writer.name("subscribed_authors")
    subscribedAuthorsAdapter.toJson(writer, value.subscribedAuthors)
    writer.name("experiments")
    experimentsAdapter.toJson(writer, value.experiments)
    writer.name("app_update")
    // appUpdate may be null here, and how that is written is left to appUpdateAdapter.
    appUpdateAdapter.toJson(writer, value.appUpdate)
    writer.name("author_suggestions")
    subscribedAuthorsAdapter.toJson(writer, value.authorSuggestions)
    writer.name("most_liked_subcategory_ids")
    mostLikedSubcategoryIDsAdapter.toJson(writer, value.mostLikedSubcategoryIDs)
    writer.name("threads")
    threadsAdapter.toJson(writer, value.threads)
    writer.name("announcement")
    announcementAdapter.toJson(writer, value.announcement)
    writer.name("tldr_configs")
    tldrConfigsAdapter.toJson(writer, value.tldrConfigs)
    writer.endObject()
  }
}
