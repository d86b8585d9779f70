// Stand-in for Filament's Engine: creates the plain stand-in objects; destroy calls do nothing.
package com.google.android.filament;

public class Engine {
    /** The entity manager (the app reads it as field d). */
    public final EntityManager d = EntityManager.a;
    private final TransformManager transformManager = new TransformManager();
    private final RenderableManager renderableManager = new RenderableManager();
    private boolean destroyed;

    public static Engine create() { return new Engine(); }

    public long getNativeObject() { return destroyed ? 0L : 1L; }
    public TransformManager getTransformManager() { return transformManager; }
    public RenderableManager getRenderableManager() { return renderableManager; }

    public Renderer createRenderer() { return new Renderer(); }
    public Scene createScene() { return new Scene(); }
    public Camera createCamera(int entity) { return new Camera(entity); }
    public View createView() { return new View(); }
    public SwapChain createSwapChain(Object surface) { return new SwapChain(surface); }
    public Fence createFence() { return new Fence(); }

    public void destroy() { destroyed = true; }
    /** Destroys an entity's components. */
    public void k(int entity) {}
    /** Destroys a renderer. */
    public void m(Renderer renderer) {}
    /** Destroys a view. */
    public void p(View view) {}
    /** Destroys a scene. */
    public void n(Scene scene) {}
    /** Destroys a camera component. */
    public void j(int entity) {}
    /** Destroys a swap chain. */
    public void o(SwapChain swapChain) {}
    /** Waits for pending work. */
    public void q() {}
    /** Destroys a fence. */
    public void l(Fence fence) {}
}
