package app.lifecycle

/** Something that holds resources (scopes, jobs) until [dispose] releases them. */
interface Disposable {
  fun dispose()
}
