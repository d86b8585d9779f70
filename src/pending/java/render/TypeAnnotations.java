package render;

import java.util.Set;

import collections.SetUtils;

import names.QualifiedName;

public abstract class TypeAnnotations {
    /**
     * The set is built once at class load from two fully qualified annotation names and is shared
     * by every caller.
     */
    public static final Set annotations = SetUtils.setOf(new QualifiedName[]{new QualifiedName("kotlin.internal.NoInfer"), new QualifiedName("kotlin.internal.Exact")});
}
