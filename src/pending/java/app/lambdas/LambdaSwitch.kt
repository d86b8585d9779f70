/*
 * Provides one Function1 implementation whose body is picked by caseId at construction. The bodies
 * cover UI callbacks, cache and preference updates, HTTP client plugin setup and cleanup, and
 * filters over declarations and reflected members. invoke dispatches on caseId, and a few cases
 * forward to closeWith or checkDescriptor, which dispatch on the same caseId again, so that value
 * also decides which helper branch runs. Every branch casts captured and p0 to the type it
 * expects, so pairing a caseId with a captured value or argument of another type fails with
 * ClassCastException. The class's own two fields are read-only, and each branch acts on or reads
 * from the captured object.
 */
package app.lambdas

import annotationmap.AnnotationMapper
import app.core2.PlatformUriOpener
import app.reading.ui.LambdaBase
import app.reading.ui.ScreenState
import app.ui.content.PanelState
import attrs.AttributeStore
import builtins.TypeCatalog
import cache.JournalCache
import choices.ItemPicker
import choices.ParcelList
import app.executor.ApiClient
import client.ClientConfig
import descriptorimpl.SimpleFunctionDecl
import descriptorimpl.ValueParamBase
import descriptorimpl.ValueParamImpl
import descriptors.ClassDecl
import descriptors.MemberDecl
import descriptors.MemberKind
import descriptors.ModuleDecl
import descriptorutil.qualifiedNameOf
import encoding.hexDigit
import enhancement.FunctionSignatureBuilder
import enhancement.QualifierPresets
import http.plugins.ClientPlugin
import http.plugins.DefaultResponseCheck
import http.plugins.ResponseValidatorConfig
import http.plugins.installedPluginsKey
import io.ktor.utils.io.jvm.javaio.c_2
import io.ktor.utils.io.m_2
import io.sentry.protocol.n_2
import io.sentry.protocol.o_2
import items.ItemSpec
import java.io.IOException
import java.lang.reflect.Method
import javamodel.JavaAnnotationRef
import javamodel.JavaClassRef
import javamodel.JavaClassifierTypeRef
import jvmtypes.AnnotationSettings
import jvmtypes.SpecialBuiltins
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.reflect.KClass
import lazyjava.LazyAnnotations
import lazyjava.LazyTypeParamResolver
import lazyscope.LazyClass
import lazyscope.LazyClassScope
import lazyscope.LazyTypeParam
import lazyscope.MemberIndex
import mapping.MutabilityMap
import mapping.PlatformMapper
import model.KeyedValue
import nameutil.relativeName
import names.QualifiedName
import net.ConnectionHandle
import nodes.ObjectNode
import parcels.ParcelBundle
import parcels.ParcelContainer
import parsing.resolveNode
import prefs.PrefsController
import reflectjava.ReflectClass
import reflectjava.ReflectClassifierType
import reflectjava.ReflectMethodMember
import reflectjava.ReflectTypeParam
import refine.TypeRefinement
import render.ItemRenderer
import resolution.signatureKey
import resolution.withAnnotations
import resolve.ResolveContext
import signatures.PredefinedSignatures
import stream.ResponseStream
import sync.SyncController
import types.cancelJob

// One class serving many single-argument lambdas; caseId selects the body, captured is the lambda's captured value.
public final class LambdaSwitch(
    public final val caseId: Int,
    public final val captured: Any?
) : LambdaBase(1), Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    public override fun invoke(p0: Any?): Any? {
        // Any caseId above 28, or below 0, reaches the final else branch, which treats captured as
        // a value parameter.
        when (this.caseId) {
            0 -> {
                val state: PanelState = p0 as PanelState;
                // The stored callback runs only when the panel becomes Hidden, and a null callback
                // is skipped; the result is true for every state.
                if (state == PanelState.Hidden) {
                    val onHidden: Function0<*>? = (this.captured as ScreenState).value as Function0<*>?;
                    if (onHidden != null) {
                        onHidden.invoke();
                    }
                }

                return true;
            }
            1 -> {
                p0 as IOException?;
                // The exception itself is not examined; any failure only marks the cache as having
                // write errors.
                val cache: JournalCache = this.captured as JournalCache;
                cache.hasWriteErrors = true;
                return Unit;
            }
            2 -> {
                p0 as Boolean;
                // caseId is 2 in this branch, so the inner check takes the PrefsController path.
                when (this.caseId) {
                    2 -> {
                        val prefs: PrefsController = this.captured as PrefsController;
                        prefs.refresh();
                    }
                    else -> {
                        val sync: SyncController = this.captured as SyncController;
                        sync.refresh();
                    }
                }

                return Unit;
            }
            3 -> {
                p0 as ItemSpec;
                // The spec is not inspected; the same captured renderer is returned for every
                // item.
                return this.captured as ItemRenderer;
            }
            4 -> {
                val index: Int = (p0 as Number).toInt();
                val picker: ItemPicker = this.captured as ItemPicker;
                // Falls back when the index is outside options, for example index 5 with three
                // options, or when the stored option is null.
                return picker.options.getOrNull(index) ?: picker.fallback;
            }
            5 -> {
                val container: ParcelContainer = p0 as ParcelContainer;
                // requireNotNull throws IllegalArgumentException if the bundle holds no
                // ParcelList.
                val listHolder: ParcelList =
                    requireNotNull((container as ParcelBundle).find(ParcelList::class)) as ParcelList;
                val itemClass: KClass<*> = this.captured as KClass<*>;
                // Each list item must contain a component of the captured class, otherwise the
                // mapping throws; the result keeps the list's order.
                return (listHolder.items as Iterable<*>).map { item ->
                    requireNotNull((item as ParcelBundle).find(itemClass))
                };
            }
            6 -> {
                p0 as Boolean;
                // With caseId 6 the inner check never matches 2, so the SyncController branch
                // runs.
                when (this.caseId) {
                    2 -> {
                        val prefs: PrefsController = this.captured as PrefsController;
                        prefs.refresh();
                    }
                    else -> {
                        val sync: SyncController = this.captured as SyncController;
                        sync.refresh();
                    }
                }

                return Unit;
            }
            7 -> {
                val url: String = p0 as String;
                val opener: PlatformUriOpener = this.captured as PlatformUriOpener;
                opener.openUri(url);
                return Unit;
            }
            8 -> {
                val item: KeyedValue = p0 as KeyedValue;
                // The result is null when the resolved node is absent or is not an ObjectNode.
                val node = resolveNode(item.key as String, this.captured as Map<String, Any?>);
                return node as? ObjectNode;
            }
            9 -> {
                // Cases 9, 11, 12, 15 and 16 all go through closeWith, which picks its behaviour
                // from caseId.
                closeWith(p0 as Throwable?);
                return Unit;
            }
            10 -> {
                val apiClient: ApiClient = p0 as ApiClient;
                // The plugin registry is created on the first install and reused afterwards, so
                // every plugin on one client shares it.
                val installed: AttributeStore =
                    apiClient.attributes.computeIfAbsent(installedPluginsKey) { AttributeStore() } as AttributeStore;
                val plugin: ClientPlugin<Any, Any> = this.captured as ClientPlugin<Any, Any>;
                // Throws NullPointerException when the client config has no entry for this
                // plugin's key.
                val configure: Any = apiClient.config.pluginConfigs[plugin.key]!!;
                val pluginInstance: Any = plugin.prepare(configure as Function1<Any, Unit>);
                plugin.install(pluginInstance, apiClient);
                // The instance is recorded under the plugin key only after install returns, so an
                // install that throws leaves no entry.
                installed.put(plugin.key, pluginInstance);
                return Unit;
            }
            11 -> {
                closeWith(p0 as Throwable?);
                return Unit;
            }
            12 -> {
                closeWith(p0 as Throwable?);
                return Unit;
            }
            13 -> {
                val validatorConfig: ResponseValidatorConfig = p0 as ResponseValidatorConfig;
                val clientConfig: ClientConfig = this.captured as ClientConfig;
                validatorConfig.checkStatus = clientConfig.checkStatus;
                val check: DefaultResponseCheck = DefaultResponseCheck(2, null);
                // Each call adds one more check, so running this twice on one config leaves two
                // entries.
                validatorConfig.validators.add(check);
                return Unit;
            }
            14 -> {
                // toByte keeps only the low eight bits, so 300 becomes 44 before hexDigit formats
                // it.
                val value: Byte = (p0 as Number).toByte();
                (this.captured as java.lang.StringBuilder).append(hexDigit(value));
                return Unit;
            }
            15 -> {
                closeWith(p0 as Throwable?);
                return Unit;
            }
            16 -> {
                closeWith(p0 as Throwable?);
                return Unit;
            }
            17 -> {
                val value: Long = (p0 as Number).toLong();
                when (this.caseId) {
                    // With caseId 17 the value goes into the captured n_2; case 18 falls to else
                    // and writes the captured o_2.
                    17 -> (this.captured as n_2).C = value
                    else -> (this.captured as o_2).y = value
                }

                return Unit;
            }
            18 -> {
                val value: Long = (p0 as Number).toLong();
                when (this.caseId) {
                    17 -> (this.captured as n_2).C = value
                    else -> (this.captured as o_2).y = value
                }

                return Unit;
            }
            19 -> {
                // checkDescriptor's caseId 19 branch tests the member against the mutability
                // names.
                return this.checkDescriptor(p0 as MemberDecl);
            }
            20 -> {
                val module: ModuleDecl = p0 as ModuleDecl;
                return module.builtIns().arrayTypeOf((this.captured as TypeCatalog).stringType());
            }
            21 -> {
                val method: Method = p0 as Method;
                var keep = false;
                // Keeps every non-synthetic method except, on an enum class, the no-argument
                // values() and valueOf taking exactly one String, so values(int) or valueOf(Class)
                // stay.
                if (!method.isSynthetic) {
                    if ((this.captured as ReflectClass).klass.isEnum) {
                        val name: String = method.name;
                        if (name == "values") {
                            if (method.parameterTypes.size != 0) {
                                keep = true;
                            }
                        } else if (name != "valueOf"
                            || !method.parameterTypes.contentEquals(arrayOf<Class<*>>(String::class.java))) {
                            keep = true;
                        }
                    } else {
                        keep = true;
                    }
                }

                return keep;
            }
            22 -> {
                // With caseId 22, checkDescriptor ignores this member and tests the captured
                // function's signature instead.
                return this.checkDescriptor(p0 as MemberDecl);
            }
            23 -> {
                val name: QualifiedName = p0 as QualifiedName;
                val values: Map<*, *> = (this.captured as AnnotationSettings).packageSettings;
                val matching = LinkedHashMap<Any?, Any?>();
                for (entry in values.entries) {
                    // A root name has no parent, so only an exact key can match it.
                    val key: QualifiedName = entry.key as QualifiedName;
                    // the name itself or its direct parent package
                    if (name == key || (if (name.isRoot()) null else name.parent()) == key) {
                        matching[entry.key] = entry.value;
                    }
                }

                // Among matches, the key whose relative name to the queried name is shortest wins;
                // minByOrNull keeps the first of equal lengths in insertion order, and the result
                // is null when nothing matched.
                val candidates: LinkedHashMap<Any?, Any?>? = if (matching.isEmpty()) null else matching;
                return candidates?.entries
                    ?.minByOrNull { relativeName(it.key as QualifiedName, name).asString().length }
                    ?.value;
            }
            24 -> {
                val annotation: JavaAnnotationRef = p0 as JavaAnnotationRef;
                val holder: LazyAnnotations = this.captured as LazyAnnotations;
                // Each annotation is mapped with the holder's shared context and source flag.
                return AnnotationMapper.mapAnnotation(holder.context, annotation, holder.isSource);
            }
            25 -> {
                val typeParameter: ReflectTypeParam = p0 as ReflectTypeParam;
                val resolver: LazyTypeParamResolver = this.captured as LazyTypeParamResolver;
                val offset: Int? = resolver.typeParameters[typeParameter];
                // Type parameters that this resolver does not index yield null.
                if (offset == null) {
                    return null;
                } else {
                    val context: ResolveContext = resolver.context;
                    // A new context keeps the parent's components and lazy qualifiers but takes
                    // this resolver.
                    val childContext = ResolveContext(context.components, resolver, context.lazyQualifiers);
                    val owner = resolver.owner;
                    // The index adds the resolver's offset to the parameter's position, for
                    // example offset 2 and position 1 give 3.
                    return LazyTypeParam(
                        withAnnotations(childContext, owner.annotations()),
                        typeParameter,
                        resolver.indexOffset + offset,
                        owner
                    );
                }
            }
            26 -> {
                val member: ReflectMethodMember = p0 as ReflectMethodMember;
                // Members rejected by the index's own filter are dropped before any name check.
                if ((this.captured as MemberIndex).memberFilter.invoke(member)) {
                    val declaringClass: Class<*> = (member.member() as Method).declaringClass;
                    // equals, hashCode and toString declared on an interface are skipped
                    if (declaringClass.isInterface) {
                        // Only the Object-shaped methods are skipped: equals with one
                        // java.lang.Object parameter, and hashCode or toString with no parameters,
                        // so equals(String) or toString(int) stay.
                        when (member.name().asString()) {
                            "equals" -> {
                                val parameterType = member.valueParameters().singleOrNull()?.type;
                                val classifierType = parameterType as? JavaClassifierTypeRef;
                                if (classifierType != null) {
                                    val classifier = (classifierType as ReflectClassifierType).classifier;
                                    if (classifier is JavaClassRef) {
                                        val fqName: QualifiedName? = (classifier as ReflectClass).fqName();
                                        if (fqName != null && fqName.asString() == "java.lang.Object") {
                                            return false;
                                        }
                                    }
                                }
                            }
                            "hashCode", "toString" -> {
                                if (member.valueParameters().isEmpty()) {
                                    return false;
                                }
                            }
                        }
                    }

                    return true;
                }

                return false;
            }
            27 -> {
                p0 as TypeRefinement;
                val lazyClass: LazyClass = this.captured as LazyClass;
                // The refinement argument is unused; each call builds a new scope from the
                // captured class, passing true as the fourth argument only when a base declaration
                // exists.
                return LazyClassScope(
                    lazyClass.context,
                    lazyClass,
                    lazyClass.source,
                    lazyClass.baseDecl != null,
                    lazyClass.scopeFlag
                );
            }
            28 -> {
                val builder: FunctionSignatureBuilder = p0 as FunctionSignatureBuilder;
                val typeName: String = (this.captured as PredefinedSignatures).utilType("Spliterator");
                // Sets the return type to the Spliterator type from the captured signatures, with
                // notNull qualifiers in both positions.
                builder.returns(typeName, QualifierPresets.notNull, QualifierPresets.notNull);
                return Unit;
            }
            else -> {
                val member: MemberDecl = p0 as MemberDecl;
                val parameter: ValueParamBase = this.captured as ValueParamBase;
                // A member with fewer parameters than the captured index throws
                // IndexOutOfBoundsException.
                return (member.valueParameters()[parameter.index] as ValueParamImpl).type;
            }
        }
    }

    /**
     * Handles the throwable for cases 9, 11, 12, 15 and 16. Case 9 cancels the client's job only
     * when e is non-null. Case 11 closes the stream in every case, and case 12 closes the handle
     * only if one is present. Case 15 passes e, null included, to the captured object. Any other
     * caseId forwards only a non-null e, wrapped in Result.failure.
     */
    public fun closeWith(e: Throwable?) {
        when (this.caseId) {
            9 -> {
                if (e != null) {
                    cancelJob((this.captured as ApiClient).context, null);
                }

                return;
            }
            11 -> {
                (this.captured as ResponseStream).close();
                return;
            }
            12 -> {
                (this.captured as ConnectionHandle?)?.close();
                return;
            }
            15 -> {
                (this.captured as m_2).i(e);
                return;
            }
            else -> {
                if (e != null) {
                    (this.captured as c_2).b.k(Result.failure(e));
                }

                return;
            }
        }
    }

    /**
     * Serves cases 19 and 22. For 19, only DECLARATION members are checked: the result is whether
     * the containing class's qualified name is a key of the mutability names, and any other kind
     * gives false. Any other caseId ignores descriptor and looks up the captured function's
     * signature key among the special builtin signatures.
     */
    public fun checkDescriptor(descriptor: MemberDecl): Boolean {
        when (this.caseId) {
            19 -> {
                if (descriptor.kind() == MemberKind.DECLARATION) {
                    // fails when the captured mapper is missing
                    this.captured as PlatformMapper;
                    // Throws ClassCastException if the member's container is not a class.
                    val owner: ClassDecl = descriptor.containingDeclaration() as ClassDecl;
                    return MutabilityMap.mutableNames.containsKey(qualifiedNameOf(owner));
                }

                return false;
            }
            else -> return SpecialBuiltins.signatures.containsKey(signatureKey(this.captured as SimpleFunctionDecl));
        }
    }
}
