/*
 * Holds the fully qualified names kotlin.internal.NoInfer and kotlin.internal.Exact as one shared
 * set, built once at class initialisation.
 */
package render;

import java.util.Set;

import kotlin.collections.SetsKt;

import kotlin.reflect.jvm.internal.impl.name.FqName;

public abstract class TypeAnnotations {
    public static final Set annotations = SetsKt.setOf(new FqName[]{new FqName("kotlin.internal.NoInfer"), new FqName("kotlin.internal.Exact")});
}
