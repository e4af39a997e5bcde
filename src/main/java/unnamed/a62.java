/*
 * Parcelable record of a Bundle, a b40 array, an int and an ip; writeToParcel emits them in that
 * order, passing the numbers 1 to 4 with each.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class a62 extends p0 {
	public static final Parcelable.Creator<a62> CREATOR = new mu1(29);
	public Bundle g;
	public b40[] h;
    public int i;
	public ip j;

	@Override
	public void writeToParcel(Parcel out, int flags) {
		int p = hu1.M(out, 20293);
		hu1.y(out, 1, this.g);
		hu1.H(out, 2, this.h, flags);
		hu1.L(out, 3, 4);
		out.writeInt(this.i);
		hu1.D(out, 4, this.j, flags);
		hu1.N(out, p);
	}
}
