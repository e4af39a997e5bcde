/*
 * Client-side binder proxy that writes two arguments and a fixed int into a parcel, sends
 * transaction 1, and turns the returned binder into an OutOfContextTester.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.internal.ads.zzbcs;
import com.google.android.gms.internal.ads.zzbcu;
import com.google.android.gms.internal.ads.zzbtp;

public final class OutOfContextTesterProxy extends zzbcs {
    public OutOfContextTesterProxy(IBinder binder, String interfaceName) {
        super(binder, interfaceName);
    }

    public final OutOfContextTester runOutOfContextTest(ScaleTypeWrapper wrapper, zzbtp adapterCreator) {
        Parcel data = zza();
        zzbcu.zze(data, wrapper);
        zzbcu.zze(data, adapterCreator);
        data.writeInt(254715000);
        Parcel reply = zzcZ(1, data);
        IBinder binder = reply.readStrongBinder();
        OutOfContextTester tester;
        if(binder == null) {
            tester = null;
        }
        else {
            IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.client.IOutOfContextTester");
            // A same-process binder yields its local implementation directly, a remote one is
            // wrapped in an OutOfContextTesterBinder, and a null binder gives null.
            tester = localInterface instanceof OutOfContextTester ? ((OutOfContextTester)localInterface) : new OutOfContextTesterBinder(binder);
        }

        // The reply is recycled only after the binder has been read from it.
        reply.recycle();
        return tester;
    }
}
