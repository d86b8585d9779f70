/*
 * A one-argument function, shared through instance, that renders any value descriptor as an empty
 * string.
 */
package render;

import kotlin.jvm.internal.Lambda;

import kotlin.reflect.jvm.internal.impl.descriptors.ValueDescriptor;

import kotlin.jvm.functions.Function1;

public final class EmptyRenderLambda extends Lambda implements Function1 {
    public static final EmptyRenderLambda instance = new EmptyRenderLambda(1);

    public EmptyRenderLambda(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object obj) {
        // The cast throws ClassCastException for an argument that is not a ValueDescriptor; null
        // passes the cast and still yields "".
        ValueDescriptor declaration = (ValueDescriptor) obj;
        return "";
    }
}
