// Stand-in for Filament's Renderer: frames begin and end, drawing does nothing.
package com.google.android.filament;

public class Renderer {
    private ClearOptions clearOptions = new ClearOptions();

    public ClearOptions getClearOptions() { return clearOptions; }
    public void setClearOptions(ClearOptions options) { clearOptions = options; }

    public boolean beginFrame(SwapChain swapChain, long frameTimeNanos) { return swapChain != null; }
    public void render(View view) {}
    public void endFrame() {}

    public static class ClearOptions {
        public boolean clear;
    }
}
