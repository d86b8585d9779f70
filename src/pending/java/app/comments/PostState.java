package app.comments;

import android.os.Parcelable;

import app.enums.ContentKind;

/**
 * Parcelable state of a post. Subclasses also have to supply Parcelable's describeContents and
 * writeToParcel.
 */
public abstract class PostState implements Parcelable {

    public abstract ContentKind getAuthor();

    public abstract String getTitle();

    public abstract boolean isEditable();

    public abstract boolean isExpanded();
}
