// Stand-in for Filament's SwapChain: holds the surface it was made for.
package com.google.android.filament;

public class SwapChain {
    public final Object surface;
    public SwapChain(Object surface) { this.surface = surface; }
}
