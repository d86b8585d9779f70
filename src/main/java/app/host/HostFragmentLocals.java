package app.host;

import runtime.MapUtils;

import app.commenteditor.ComposeUtils;

public abstract class HostFragmentLocals {
    /**
     * With no provider above, reads fall back to NoHostFragment and throw.
     */
    public static final MapUtils localHostFragment = ComposeUtils.compositionLocalOf(NoHostFragment.instance);
}
