package app.component

/**
 * The type of AppGlobals.component. No code reads the component or calls a member on it yet, so
 * the type has none.
 */
interface AppComponent
