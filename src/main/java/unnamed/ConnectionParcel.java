/*
 * Carries an enabled flag, a service proxy built from a binder and a callback binder across
 * process boundaries, and writeToParcel writes them as fields 1 to 3.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

public final class ConnectionParcel extends ParcelableBase {
    public static final Parcelable.Creator<ConnectionParcel> CREATOR = new ParcelCreator(22);
    public final boolean enabled;
    public final ServiceInterface binderProxy;
    public final IBinder callbackBinder;

    public ConnectionParcel(boolean enabled, IBinder binder, IBinder callback) {
        ServiceInterface service;
        this.enabled = enabled;
        // A null binder leaves the proxy null.
        if (binder != null) {
            service = ServiceStub.asInterface(binder);
        } else {
            service = null;
        }
        this.binderProxy = service;
        this.callbackBinder = callback;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The position returned here is handed to finishHeader after the last field.
        int headerStart = ParcelWriter.beginHeader(parcel, 20293);
        ParcelWriter.writeFieldHeader(parcel, 1, 4);
        parcel.writeInt(this.enabled ? 1 : 0);
        ServiceInterface service = this.binderProxy;
        // The proxy is turned back into its binder, and a null proxy writes a null binder.
        ParcelWriter.writeBinder(parcel, 2, service == null ? null : ((IInterface) service).asBinder());
        ParcelWriter.writeBinder(parcel, 3, this.callbackBinder);
        ParcelWriter.finishHeader(parcel, headerStart);
    }
}
