package io.sentry.hints

import ai.zalvilix.wire.feed.subscription.PublisherSubscriptionFragment
import ai.zalvilix.wire.logging.AnalyticEvent
import ai.zalvilix.wire.models.SelfProfile
import ai.zalvilix.wire.models.SourceMapping
import ai.zalvilix.wire.sharing.image.ShareArticleImageFragment
import ai.zalvilix.wire.social.articlecomments.ArticleCommentsFragment
import ai.zalvilix.wire.threads.ThreadFragment
import ai.zalvilix.wire.usercontent.links.creation.CreateLinkPostFragment

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.media.MediaDrmException
import android.os.Build
import android.os.Bundle

import annotations.Annotations

import app.support.AppGlobals

import callbacks.RecomposeCallback

import collectionutils.CollectionUtils
import collectionutils.CollectionUtils2
import collectionutils.EmptyList

import app.comments.ArticleCommentsScreenArgs
import app.comments.CommentSubject

import composeruntime.Composer
import composeruntime.ComposerImpl
import composeruntime.EffectHandler
import composeruntime.ScopeUpdateScope

import app.commenteditor.ComposeUtils

import descriptorimpl.ValueParameterImpl

import descriptors.Kind
import descriptors.Modality
import descriptors.SourceElement
import descriptors.TypeParameterDescriptor
import descriptors.Visibilities

import descriptorutils.DescriptorUtils

import drm.DrmBackend
import drm.KeyRequest
import drm.MediaCrypto

import drmcrypto.KeyStatusResult

import drmevents.EventListener

import drmsession.MediaDrmSessionHolder

import extractor.KeyRequestParams
import extractor.ProvisionRequest
import extractor.ProvisionRequestImpl

import fileio.FileIo
import fileio.FilePaths

import fragments.BaseFragment

import functions.FunctionClassConstructorDescriptor
import functions.FunctionClassDescriptor

import immutable.ArrayBackedList
import immutable.List2

import io.ktor.utils.io.HeaderParser
import io.sentry.EventFieldReader
import io.sentry.EventRecord
import io.sentry.EventStoreFactory
import io.sentry.EventStoreImpl
import io.sentry.ILogger
import io.sentry.MetaEvent
import io.sentry.SentryBaseEvent
import io.sentry.protocol.Contexts
import io.sentry.protocol.DebugMeta
import io.sentry.protocol.ProtocolDeserializer
import io.sentry.protocol.Request
import io.sentry.protocol.SdkVersion
import io.sentry.protocol.SentryId
import io.sentry.protocol.User

import java.io.File
import java.io.IOException
import java.lang.reflect.InvocationTargetException

import javatypes.JavaTypeAttributes
import javatypes.TypeFlexibility

import json.JsonAdapter
import json.JsonDataException

import jsonutil.JsonUtil

import lazyvalues.LazyFactory
import lazyvalues.LazyMode

import analytics.LogFileWriter

import mediaparsing.MediaTypeParseException

import mediatype.MediaType
import mediatype.MediaTypeElement

import medialog.Logger

import names.Name

import app.enums.ContentKind
import app.enums.PromoPlacement

import app.ui3.CommentComposables

import releasing.Releasable

import shared.GlobalRegistry

import seeking.EventSetter

import app.session2.UserSession

import trackselection.AdaptiveTrackSelection
import trackselection.Shutdownable
import trackselection.SingleTrackSelection
import trackselection.TrackSelection
import trackselection.TrackSelectionBase
import trackselection.TrackSelectionDefinition

import typerefs.TypeRef

import types.AbstractKotlinType
import types.TypeAttributes
import types.TypeParameterUpperBoundEraser
import types.TypeProjection
import types.TypeProjectionFactory
import types.Variance

import app.threads.avatar.WireCallback

class AppNavigationFactory : DrmBackend, Releasable, EventSetter, Shutdownable, EventStoreFactory {

    /**
     * Only 7 maps to 6; every other code maps to 3.
     */
    fun mapPlatformCode(code: Int): Int = if (code == 7) 6 else 3

    /** Shared builder for all create-link-post fragment overloads. */
    fun buildCreateLinkPostFragment(
        type: posts.MediaType,
        source: PromoPlacement,
        editPostId: String? = null,
        challengeId: String? = null,
        prefilledUrl: String? = null,
        prefilledPrompt: String? = null,
        showPlacePicker: Boolean = false,
        prefilledBodyText: String? = null
    ): CreateLinkPostFragment {
        val fragment = CreateLinkPostFragment()
        // The capacity is only a sizing hint, and the bundle grows to hold all eight entries. Null
        // strings are stored under their keys as null values.
        val args = Bundle(6)
        args.putSerializable("post_type", type)
        args.putSerializable("post_source", source)
        args.putString("edit_post_id", editPostId)
        args.putString("arg_challenge_id", challengeId)
        args.putString("prefilled_url", prefilledUrl)
        args.putString("prefilled_prompt", prefilledPrompt)
        args.putBoolean("show_place_picker", showPlacePicker)
        args.putString("prefilled_body_text", prefilledBodyText)
        fragment.setArguments(args)
        return fragment
    }

    /** Creates a link post fragment with [url] pre-filled. */
    fun newSharedLinkPostFragment(source: PromoPlacement, url: String): CreateLinkPostFragment =
        buildCreateLinkPostFragment(posts.MediaType.LINK, source, prefilledUrl = url)

    override fun createEventStore(): EventRecord = EventStoreImpl()

    override fun requiresSecureDecoder(): Boolean = true

    override fun verifySignature(
        requestUrl: String,
        serverResponse: ByteArray
    ): Boolean = throw IllegalStateException()

    override fun provideKeyResponse(sessionId: ByteArray, response: ByteArray): ByteArray? = throw IllegalStateException()

    override fun setMediaDrmSession(sessionId: ByteArray, mediaDrmSession: MediaDrmSessionHolder) {}

    override fun setPlaybackPosition(positionMs: Long) {}

    override fun getKeyStatus(sessionId: ByteArray): KeyStatusResult = throw IllegalStateException()

    override fun getProvisionRequest(): ProvisionRequest = ProvisionRequestImpl(-9223372036854775807L)

    override fun queryKeyStatus(sessionId: ByteArray): Map<*, *> = throw IllegalStateException()

    override fun closeSession(sessionId: ByteArray) {}

    override fun getCryptoSchemeCount(): Int = 1

    override fun createMediaCrypto(): MediaCrypto = throw IllegalStateException()

    override fun release() {}

    override fun shutdown() {}

    override fun getRequestTimeout(keyRequest: KeyRequestParams): Long = -1L

    override fun restoreKeys(sessionId: ByteArray, keySetId: ByteArray) {
        throw IllegalStateException()
    }

    /**
     * openSession always throws, so this backend never hands out a session id. The declaration
     * lets Java callers catch MediaDrmException.
     */
    @Throws(MediaDrmException::class)
    override fun openSession(): ByteArray = throw MediaDrmException("Attempting to open a session using a dummy ExoMediaDrm.")

    override fun releaseSession(sessionId: ByteArray) {
        throw IllegalStateException()
    }

    override fun createKeyRequest(sessionId: ByteArray, data: List<*>, keyType: Int, optionalParameters: HashMap<*, *>?): KeyRequest = throw IllegalStateException()

    override fun setOnEventListener(listener: EventListener?) {}

    /** Compiled composable body: launches the new-post effect and registers itself for recomposition. */
    fun renderNewPostSheet(fragment: BaseFragment, onNewPost: Function1<*, *>, composer: Composer, changed: Int) {
        val composerImpl = composer as ComposerImpl
        composerImpl.startRestartGroup(-561283404)
        EffectHandler.launchedEffect(Unit, WireCallback(fragment, 7, onNewPost), composerImpl)
        // This must pair with startRestartGroup above. A null scope leaves no recomposition
        // callback; otherwise the block re-runs this body with the same fragment, callback and
        // changed flags.
        val scope: ScopeUpdateScope? = composerImpl.endRestartGroup()
        if (scope != null) {
            scope.block = RecomposeCallback(this, fragment, onNewPost, changed, 23)
        }
    }

    fun createTrackSelections(
        definitions: Array<TrackSelectionDefinition?>
    ): Array<TrackSelection?> {
        // Checkpoints are built from the whole array, nulls included, so entry index lines up with
        // definitions[index].
        val randomTrackSelections: ArrayBackedList =
            AdaptiveTrackSelection.buildCheckpoints(definitions)

        val selections: Array<TrackSelection?> = arrayOfNulls(definitions.size)

        for (index in definitions.indices) {
            val definition = definitions[index]
            if (definition != null) {
                val tracks: IntArray = definition.tracks
                if (tracks.isNotEmpty()) {
                    // Null definitions and empty track lists leave null in their result slot. One
                    // track gives a fixed selection, and more give an adaptive one.
                    selections[index] = if (tracks.size == 1) {
                        SingleTrackSelection(
                            tracks[0], definition.type, definition.group
                        )
                    } else {
                        createAdaptiveTrackSelection(
                            definition,
                            randomTrackSelections.get(index) as List2,
                        )
                    }
                }
            }
        }

        return selections
    }

    private fun createAdaptiveTrackSelection(
        definition: TrackSelectionDefinition,
        randomDefinitions: List2
    ): TrackSelectionBase {
        return AdaptiveTrackSelection(definition.group, definition.tracks).also { selection ->
            if (25000L < 10000L) {
                Logger.warn(
                    "AdaptiveTrackSelection",
                    "Adjusting minDurationToRetainAfterDiscardMs to " + "be at least minDurationForQualityIncreaseMs"
                )
            }

            List2.copyOf(randomDefinitions)
        }
    }

    companion object {
        @JvmField
        var instance: AppNavigationFactory? = null

        @JvmStatic
        @SuppressLint("NewApi")
        fun recoverStaleLogs(): LogFileWriter {
            // This check guards the API 28 call that the NewApi suppression depends on.
            val processName: String = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                Application.getProcessName()
            } else {
                // Older releases read the name by reflection. Any reflection failure is rethrown
                // unchecked and aborts recovery, while a null name becomes "unknown".
                try {
                    @SuppressLint("PrivateApi")
                    val currentName =
                        Class.forName("android.app.ActivityThread")
                            .getDeclaredMethod(
                                "currentProcessName"
                            )
                            .invoke(null)
                    currentName?.toString() ?: "unknown"
                } catch (e: ClassNotFoundException) {
                    throw RuntimeException(e)
                } catch (e: NoSuchMethodException) {
                    throw RuntimeException(e)
                } catch (e: IllegalAccessException) {
                    throw RuntimeException(e)
                } catch (e: InvocationTargetException) {
                    throw RuntimeException(e)
                }
            }

            // Scan the log dir for stale tmp files of this process and write their events back to non-tmp files.
            val logDir = File(AppGlobals.appContext().filesDir, "logs")
            logDir.mkdirs()
            // Only this process's leftover files are touched: names must start with
            // "<processName>:" and end with ".log.tmp", so tmp files of other processes stay in
            // place. listFiles returns null when the directory cannot be read, and then nothing is
            // recovered.
            logDir.listFiles()?.forEach { logFile ->
                if (!logFile.name.startsWith("$processName:") || !logFile.name.endsWith(".log.tmp")) return@forEach
                try {
                    val listOfEvents = ArrayList<AnalyticEvent>()
                    val eventAdapter: JsonAdapter<AnalyticEvent> =
                        AppGlobals.moshi.adapter(AnalyticEvent::class.java, JsonUtil.NO_ANNOTATIONS, null)
                    // A line that fails JSON mapping is reported and skipped, so one bad line does
                    // not lose the rest of the file.
                    FileIo.readLines(logFile).forEach { logString ->
                        try {
                            listOfEvents.add(eventAdapter.fromJson(logString)!!)
                        } catch (e: JsonDataException) {
                            GlobalRegistry.lock.report(e)
                        }
                    }
                    if (listOfEvents.isNotEmpty()) {
                        val recoveredDir = File(AppGlobals.appContext().filesDir, "logs")
                        recoveredDir.mkdirs()
                        // Every ".tmp" in the name is removed: "main:3.log.tmp" becomes
                        // "main:3.log".
                        val recoveredFile = FilePaths.resolve(recoveredDir, logFile.name.replace(".tmp", ""))
                        val json = AppGlobals.moshi.adapter<List<*>>(
                            List::class.java,
                            JsonUtil.NO_ANNOTATIONS,
                            null
                        ).toJson(
                            listOfEvents
                        )
                        FileIo.writeText(recoveredFile, json)
                    }
                    // Reached only after the recovered file was written, or when no event was
                    // recovered. An IOException skips the delete, so the tmp file is tried again
                    // on the next call.
                    logFile.delete()
                } catch (e: IOException) {
                    GlobalRegistry.lock.report(e)
                }
            }
            return LogFileWriter(processName)
        }

        @JvmStatic
        fun newPublisherSubscriptionFragment(inNux: Boolean): PublisherSubscriptionFragment {
            val fragment = PublisherSubscriptionFragment()
            val args = Bundle()
            args.putBoolean("IN_NUX", inNux)
            fragment.setArguments(args)
            return fragment
        }

        @JvmStatic
        fun newShareArticleImageFragment(
            articleId: String,
            source: SourceMapping,
            quote: String?
        ): ShareArticleImageFragment {
            val fragment = ShareArticleImageFragment()
            val args = Bundle(3)
            args.putString("article_id", articleId)
            args.putParcelable("source", source)
            args.putString("quote", quote)
            fragment.setArguments(args)
            return fragment
        }

        /** Creates a CreateLinkPostFragment with the given media type and source. */
        @JvmStatic
        fun newCreateLinkPostFragment(
            type: posts.MediaType,
            source: PromoPlacement,
            editPostId: String? = null,
            showPlacePicker: Boolean = false,
            prefilledBodyText: String? = null,
        ): CreateLinkPostFragment = CreateLinkPostFragment.Companion.buildCreateLinkPostFragment(
            type,
            source,
            editPostId = editPostId,
            showPlacePicker = showPlacePicker,
            prefilledBodyText = prefilledBodyText
        )

        @JvmStatic
        fun newArticleCommentsFragment(articleId: String, backToHome: Boolean): ArticleCommentsFragment {
            val fragment = ArticleCommentsFragment()
            val args = Bundle(1)
            // Both comment factories use the "arg_args" key, each with a different parcelable
            // type.
            args.putParcelable("arg_args", ArticleCommentsScreenArgs(articleId, backToHome, false))
            fragment.setArguments(args)
            return fragment
        }

        @JvmStatic
        fun newArticleCommentsFragmentForComment(
            subjectId: String,
            subjectType: ContentKind,
            commentId: String,
            focusReplyInputForCommentId: String? = null,
            focusCommentInput: Boolean = false,
            immersive: Boolean = false,
        ): ArticleCommentsFragment {
            val fragment = ArticleCommentsFragment()
            val args = Bundle(1)
            // CommentSubject takes the kind before the id, the reverse of this function's
            // parameter order.
            args.putParcelable(
                "arg_args",
                CommentSubject(
                    subjectType,
                    subjectId,
                    commentId,
                    focusReplyInputForCommentId,
                    focusCommentInput,
                    immersive
                ),
            )
            fragment.setArguments(args)
            return fragment
        }

        /** New thread view. */
        @JvmStatic
        fun newThreadFragment(threadId: String): ThreadFragment {
            val fragment = ThreadFragment()
            val args = Bundle()
            args.putString("threadId", threadId)
            fragment.setArguments(args)
            return fragment
        }

        /**
         * Returns the session cached for the stored profile, or creates and caches one when a token is stored.
         */
        @JvmStatic
        fun getCachedAppInfo(context: Context): UserSession? {
            CommentComposables.restoreSession(context)
            val token = CommentComposables.authToken
            CommentComposables.restoreSession(context)
            val selfProfile: SelfProfile? = CommentComposables.selfProfile
            // A cached session for the profile is returned even when no token is stored.
            if (selfProfile != null) {
                val userSession = UserSession.instances[selfProfile.id] as UserSession?
                if (userSession != null) return userSession
            }
            // A new session needs both a token and a profile. It is cached by profile id, so later
            // calls return the same instance.
            if (token != null && selfProfile != null) {
                val newUserSession = UserSession(token, selfProfile)
                UserSession.instances[selfProfile.id] = newUserSession
                return newUserSession
            }
            return null
        }

        @JvmStatic
        fun parseMediaType(value: String): MediaType {
            // Blank input, including whitespace only, means any type rather than an error.
            if (value.isBlank()) {
                return MediaType.ANY
            }

            // Split the header into comma-separated elements, each with ';'-separated parameters.
            val elements = LazyFactory.create(LazyMode.NONE) { ArrayList<MediaTypeElement>() }
            var position = 0
            // Each pass consumes one comma-separated element. A trailing comma ends the loop
            // without adding an empty element, so "text/html," yields only "text/html".
            while (position <= value.lastIndex) {
                val parameters = LazyFactory.create(LazyMode.NONE) { ArrayList<Any>() }
                var valueEnd: Int? = null
                var index = position
                scan@ while (true) {
                    if (index > value.lastIndex) {
                        elements.getValue().add(
                            MediaTypeElement(
                                HeaderParser.trimmedSubstring(position, valueEnd ?: index, value),
                                if (parameters.isInitialized()) parameters.getValue() else EmptyList.INSTANCE
                            )
                        )
                        break@scan
                    }
                    when (value[index]) {
                        ',' -> {
                            elements.getValue().add(
                                MediaTypeElement(
                                    HeaderParser.trimmedSubstring(position, valueEnd ?: index, value),
                                    if (parameters.isInitialized()) parameters.getValue() else EmptyList.INSTANCE
                                )
                            )
                            index++
                            break@scan
                        }

                        ';' -> {
                            // The first ';' ends the element's value, and everything after it up
                            // to ',' is parameters.
                            if (valueEnd == null) {
                                valueEnd = index
                            }
                            index++
                            val parameterStart = index
                            var parameterIndex = parameterStart
                            while (true) {
                                if (parameterIndex > value.lastIndex) {
                                    HeaderParser.addParameter(parameters, value, parameterStart, parameterIndex, "")
                                    break
                                }
                                val ch = value[parameterIndex]
                                // The value parser returns the index of the following delimiter or
                                // of the end. Control then goes back to the outer scan, so that
                                // delimiter closes the element or starts the next parameter.
                                if (ch == '=') {
                                    val (nextIndex, parameterValue) = parseParameterValue(value, parameterIndex)
                                    HeaderParser.addParameter(
                                        parameters,
                                        value,
                                        parameterStart,
                                        parameterIndex,
                                        parameterValue
                                    )
                                    index = nextIndex
                                    continue@scan
                                }
                                // A parameter without '=' is stored with an empty value, as q in
                                // "text/html;q".
                                if (ch == ';' || ch == ',') {
                                    HeaderParser.addParameter(parameters, value, parameterStart, parameterIndex, "")
                                    break
                                }
                                parameterIndex++
                            }
                            index = parameterIndex
                        }

                        else -> index++
                    }
                }
                position = index
            }

            // A non-blank value always produces at least one element, so first has one to return.
            // Only that element is used and later ones are parsed and dropped: "text/html;
            // charset=utf-8, application/json" gives text/html with the charset parameter.
            val firstType = CollectionUtils.first(
                if (elements.isInitialized()) elements.getValue() else EmptyList.INSTANCE
            )

            val type = firstType.value

            // Validate the required type[/subtype] format
            val firstForwardSlashIndex = type.indexOf('/')

            if (firstForwardSlashIndex == -1) {
                if (type.trim() == "*") {
                    return MediaType.ANY
                }
                throw MediaTypeParseException(value, 2)
            }
            val typeTrimmed =
                type.substring(0, firstForwardSlashIndex).trim()

            if (typeTrimmed.isEmpty()) {
                throw MediaTypeParseException(value, 2)
            }
            val subType =
                type.substring(firstForwardSlashIndex + 1).trim()

            // Both parts are already trimmed, so only spaces inside a part are rejected: "text /
            // html" passes, "te xt/html" does not.
            if (typeTrimmed.contains(' ') || subType.contains(' ')) {
                throw MediaTypeParseException(value, 2)
            }

            // "text/" and "a/b/c" both fail here.
            if (subType.isEmpty() || subType.contains('/')) {
                throw MediaTypeParseException(value, 2)
            }

            return MediaType(firstType.params, typeTrimmed, subType)
        }

        /** Returns the index after a parameter value starting behind [equalsIndex], and the value itself. */
        private fun parseParameterValue(value: String, equalsIndex: Int): Pair<Int, String> {
            val start = equalsIndex + 1
            // '=' as the last character gives an empty value without reading past the end.
            if (value.length == start) {
                return Pair(start, "")
            }
            // An unquoted value stops before the next ';' or ',' and is trimmed. The returned
            // index points at that delimiter so the caller handles it: for charset= utf-8;q=1 the
            // value is utf-8.
            if (value[start] != '"') {
                var end = start
                while (end <= value.lastIndex) {
                    val character = value[end]
                    if (character == ';' || character == ',') {
                        return Pair(end, HeaderParser.trimmedSubstring(start, end, value))
                    }
                    end++
                }
                return Pair(end, HeaderParser.trimmedSubstring(start, end, value))
            }

            var index = equalsIndex + 2
            val builder = StringBuilder()
            while (index <= value.lastIndex) {
                val c = value[index]
                // A quote closes the value only when followed by optional spaces and then ';' or
                // the end of input. Any other quote, including one before ',', is kept as an
                // ordinary character.
                if (c == '"') {
                    val afterQuote = index + 1
                    var next = afterQuote
                    while (next < value.length && value[next] == ' ') {
                        next++
                    }
                    if (next == value.length || value[next] == ';') {
                        // Returns the index just past the closing quote, so trailing spaces are
                        // left for the caller's scan to skip.
                        return Pair(afterQuote, builder.toString())
                    }
                }
                if (c == '\\' && index < value.lastIndex - 2) {
                    builder.append(value[index + 1])
                    index += 2
                    continue
                }
                builder.append(c)
                index++
            }
            // An unterminated quoted value keeps its opening quote: a="b yields "b, with the index
            // at the end of input.
            return Pair(index, "\"" + builder.toString())
        }

        /** Returns the substitution of [type], or [type] itself when there is none. */
        @JvmStatic
        fun substituteType(
            substitutor: TypeRef?,
            type: TypeRef?
        ): TypeRef? {
            // Falls back to the original type, which may itself be null, when there is no
            // substitutor or it returns null.
            var result = type
            if (substitutor != null) {
                val substitutedType = substitutor.substitute(type)
                if (substitutedType != null) {
                    result = substitutedType
                }
            }
            return result
        }

        /** Computes the projection used for a type parameter erased to [erasedUpperBound]. */
        @JvmStatic
        fun computeProjection(
            parameter: TypeParameterDescriptor,
            typeAttr: TypeAttributes,
            typeParameterUpperBoundEraser: TypeParameterUpperBoundEraser,
            erasedUpperBound: AbstractKotlinType
        ): TypeProjection {
            // Attributes that are not JavaTypeAttributes skip the flexibility rules and always get
            // an out projection of the erased bound.
            if (typeAttr !is JavaTypeAttributes) {
                return TypeProjection(erasedUpperBound, Variance.OUT_VARIANCE)
            }
            var attributes: JavaTypeAttributes = typeAttr
            // Non-raw attributes are forced to INFLEXIBLE before the branch; only raw attributes
            // keep their own flexibility.
            if (!attributes.isRaw) {
                attributes = attributes.withFlexibility(TypeFlexibility.INFLEXIBLE)
            }
            // The branch is picked by the constant's declaration position, not by its name, so
            // reordering TypeFlexibility constants moves cases between these branches.
            return when (attributes.flexibility.ordinal) {
                // A parameter that cannot appear in out position becomes invariant Nothing.
                // Otherwise a bound with its own type parameters stays an out projection, and a
                // bound without any becomes a star projection.
                0, 1 -> if (!parameter.variance.allowsOutPosition) {
                    TypeProjection(DescriptorUtils.getBuiltIns(parameter).nothingType, Variance.INVARIANT)
                } else if (erasedUpperBound.constructor.parameters.isNotEmpty()) {
                    TypeProjection(erasedUpperBound, Variance.OUT_VARIANCE)
                } else {
                    TypeProjectionFactory.makeStarProjection(parameter, attributes)
                }

                2 -> TypeProjection(erasedUpperBound, Variance.INVARIANT)
                else -> throw NoWhenBranchMatchedException()
            }
        }

        @JvmStatic
        fun createFunctionClassConstructor(functionClass: FunctionClassDescriptor, challenged: Boolean): FunctionClassConstructorDescriptor {
            val typeParameters = functionClass.typeParameters
            val functionClassConstructor =
                FunctionClassConstructorDescriptor(
                    functionClass,
                    null,
                    Kind.DECLARATION,
                    challenged
                )
            val receiverParameter = functionClass.receiverParameter
            val useStarProjections: MutableList<TypeParameterDescriptor> = ArrayList()
            for (typeParam in typeParameters) {
                // Only the leading run of in-variance type parameters becomes constructor
                // parameters, and collection stops at the first other variance. For (P1 in, P2 in,
                // R out) the parameters are p1 and p2.
                if (typeParam.variance != Variance.IN_VARIANCE) break
                useStarProjections.add(typeParam)
            }
            val indexedParameters = CollectionUtils.withIndex(useStarProjections)
            val valueParameters = ArrayList<ValueParameterImpl>(CollectionUtils2.collectionSize(indexedParameters))
            for (indexed in indexedParameters) {
                val idx = indexed.index
                val typeParam = indexed.value
                val capitalizedName: String = typeParam.name.asString()
                // Names other than T and E are lowercased, so "P1" becomes "p1".
                val name: String = if (capitalizedName == "T") {
                    "instance"
                } else if (capitalizedName == "E") {
                    "receiver"
                } else {
                    capitalizedName.lowercase()
                }
                valueParameters.add(
                    ValueParameterImpl(
                        functionClassConstructor, null, idx, Annotations.EMPTY, Name.identifier(name),
                        typeParam.defaultType, false, false, false, null, SourceElement.NO_SOURCE
                    )
                )
            }
            // The first type parameter supplies the return type, so the class needs at least one
            // type parameter.
            functionClassConstructor.initialize(
                null, receiverParameter, EmptyList.INSTANCE, EmptyList.INSTANCE, valueParameters,
                CollectionUtils.first(typeParameters).defaultType, Modality.ABSTRACT, Visibilities.PUBLIC
            )
            functionClassConstructor.synthesized = true
            return functionClassConstructor
        }

        @JvmStatic
        fun readEventField(
            event: SentryBaseEvent,
            objectName: String,
            reader: EventFieldReader,
            logger: ILogger,
        ): Boolean {
            // True means this key's value was read into the event. False means the key is not
            // handled here and nothing was read.
            when (objectName) {
                "debug_meta" -> {
                    event.debugMeta = reader.nextOrNull(logger, MetaEvent(24)) as DebugMeta?
                    return true
                }

                "server_name" -> {
                    event.serverName = reader.nextStringOrNull()
                    return true
                }

                "contexts" -> {
                    val contexts: Contexts =
                        MetaEvent.readContexts(
                            reader,
                            logger
                        )
                    // Contexts are merged into the event's existing ones, and read keys replace
                    // same-named entries. The other fields are replaced outright and can become
                    // null.
                    event.contexts.putAll(contexts)
                    return true
                }

                "environment" -> {
                    event.environment = reader.nextStringOrNull()
                    return true
                }

                "breadcrumbs" -> {
                    event.breadcrumbs = reader.nextListOrNull(logger, MetaEvent(0))
                    return true
                }

                "sdk" -> {
                    event.sdk = reader.nextOrNull(logger, ProtocolDeserializer(6)) as SdkVersion?
                    return true
                }

                "dist" -> {
                    event.dist = reader.nextStringOrNull()
                    return true
                }

                "tags" -> {
                    event.tags = ComposeUtils.copyMap(reader.nextObjectOrNull() as Map<*, *>?)
                    return true
                }

                "user" -> {
                    event.user = reader.nextOrNull(logger, ProtocolDeserializer(17)) as User?
                    return true
                }

                "extra" -> {
                    event.extra = ComposeUtils.copyMap(reader.nextObjectOrNull() as Map<*, *>?)
                    return true
                }

                "event_id" -> {
                    event.eventId = reader.nextOrNull(logger, ProtocolDeserializer(8)) as SentryId?
                    return true
                }

                "release" -> {
                    event.release = reader.nextStringOrNull()
                    return true
                }

                "request" -> {
                    event.request = reader.nextOrNull(logger, ProtocolDeserializer(3)) as Request?
                    return true
                }

                "platform" -> {
                    event.platform = reader.nextStringOrNull()
                    return true
                }

                else -> return false
            }
        }

    }
}
