// Stand-in for Filament's gltfio FilamentInstance: holds its animator.
package com.google.android.filament.gltfio;

public class FilamentInstance {
    private final Animator animator = new Animator();
    public Animator getAnimator() { return animator; }
}
