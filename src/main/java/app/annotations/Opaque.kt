package app.annotations

/** Marks a type whose values [app.ui.drag.toLoggable] logs as they are, without reading their properties. */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class Opaque
