/*
 * Abstract base for models that Android can write into and read from a Parcel.
 */
package app.publishers2;

import android.os.Parcelable;

public abstract class ParcelableModel implements Parcelable {}
