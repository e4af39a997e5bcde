/*
 * Parcelable record of one full-span item's position, gap direction, unwanted-gap flag and
 * per-span gaps; writeToParcel fixes the field order a reader must follow.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class FullSpanItem implements Parcelable {
    public static final Parcelable.Creator<FullSpanItem> CREATOR = new ParcelCreator(5);
    public int position;
    public int gapDir;
    public int[] gapPerSpan;
    public boolean hasUnwantedGapAfter;

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final String toString() {
        return "FullSpanItem{mPosition=" + this.position + ", mGapDir=" + this.gapDir + ", mHasUnwantedGapAfter=" + this.hasUnwantedGapAfter + ", mGapPerSpan=" + Arrays.toString(this.gapPerSpan) + "}";
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.position);
        parcel.writeInt(this.gapDir);
        // The boolean is written as an int, 1 or 0.
        parcel.writeInt(this.hasUnwantedGapAfter ? 1 : 0);
        int[] gaps = this.gapPerSpan;
        // A null array and an empty array are both written as a single 0 length with nothing after
        // it, so a reader cannot tell them apart.
        if (gaps == null || gaps.length <= 0) {
            parcel.writeInt(0);
            return;
        }
        // A non-empty array gets an explicit length written before the array itself.
        parcel.writeInt(gaps.length);
        parcel.writeIntArray(this.gapPerSpan);
    }
}
