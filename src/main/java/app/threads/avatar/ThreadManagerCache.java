/*
 * Holds one static composable lambda, built once under a fixed key, that wraps
 * CreateGroupNameLambda's shared instance.
 */
package app.threads.avatar;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.runtime.internal.ComposableLambda;

public abstract class ThreadManagerCache {
    public static final ComposableLambda lightStyle = ComposableLambdaKt.composableLambdaInstance(-4844577, false, CreateGroupNameLambda.INSTANCE);
}
