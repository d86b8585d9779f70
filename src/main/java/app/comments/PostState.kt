/*
 * Parcelable post state; subclasses supply its subject's kind and id and two boolean flags.
 */
package app.comments

import android.os.Parcelable

import app.enums.ContentKind

abstract class PostState : Parcelable {

    abstract val subjectType: ContentKind

    abstract val subjectId: String

    abstract val isEditable: Boolean

    abstract val isExpanded: Boolean
}
