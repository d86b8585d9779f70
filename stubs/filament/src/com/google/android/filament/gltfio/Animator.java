// Stand-in for Filament's gltfio Animator: an animator with no animations.
package com.google.android.filament.gltfio;

public class Animator {
}
