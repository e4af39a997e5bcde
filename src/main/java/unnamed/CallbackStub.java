/*
 * Binder receiver that unpacks callbacks arriving from another process and hands them to a
 * TabsCallback. For most transaction codes it reads the arguments from the Parcel and posts a
 * small task to the main thread's Handler, so the callback does not run on a binder thread. Code 7
 * is the exception: it calls the callback synchronously and writes the returned Bundle into the
 * reply. When the callback is null the arguments are still read, but nothing is posted or called.
 */
package unnamed;

import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;

public final class CallbackStub extends Binder implements CallbackService {
    public final TabsCallback callback;
    public final Handler mainHandler;

    public CallbackStub(TabsCallback callback) {
        super();
        this.callback = callback;
        // Registers this object under the descriptor so that an in-process queryLocalInterface
        // returns it directly instead of going through a proxy.
        attachInterface(this, CallbackService.INTERFACE_DESCRIPTOR);
        // Bound to the main Looper, so posted tasks run on the UI thread whichever thread built
        // the stub.
        this.mainHandler = new Handler(Looper.getMainLooper());
    }

    @Override // android.os.Binder, android.os.IBinder
    public final IBinder asBinder() {
        return this;
    }

    @Override // android.os.Binder
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        String str = CallbackService.INTERFACE_DESCRIPTOR;
        // Codes 1 through 16777215 (0xFFFFFF, the last user transaction code) must start with the
        // matching interface token. enforceInterface throws SecurityException if the caller wrote
        // a different descriptor.
        if (code >= 1 && code <= 16777215) {
            data.enforceInterface(str);
        }
        // INTERFACE_TRANSACTION
        if (code == 1598968902) {
            // Answers the framework's descriptor query with the descriptor string and no further
            // data.
            reply.writeString(str);
            return true;
        }
        TabsCallback tabsCallback = this.callback;
        Handler handler = this.mainHandler;
        switch (code) {
            // Each case reads fields in exactly the order the sender wrote them. Reading out of
            // order would misalign every later field.
            case 2:
                int readInt = data.readInt();
                Bundle bundle = (Bundle) fs.a(data, Bundle.CREATOR);
                if (tabsCallback != null) {
                    // The last constructor argument selects which callback the task invokes. For
                    // BundleCallbackTask, values 0, 1, 2 and 3 serve codes 12, 4, 9 and 11.
                    handler.post(new IntBundleCallbackTask(this, readInt, bundle, 2));
                    return true;
                }
                return true;
            case 3:
                String readString = data.readString();
                Bundle bundle2 = (Bundle) fs.a(data, Bundle.CREATOR);
                if (tabsCallback != null) {
                    handler.post(new StringBundleCallbackTask(this, readString, bundle2, 0));
                    return true;
                }
                return true;
            case 4:
                Bundle bundle3 = (Bundle) fs.a(data, Bundle.CREATOR);
                if (tabsCallback != null) {
                    handler.post(new BundleCallbackTask(this, bundle3, 1));
                }
                // Codes 4 and 5 write an empty exception header to the reply. The other posting
                // cases leave the reply untouched.
                reply.writeNoException();
                return true;
            case 5:
                String readString2 = data.readString();
                Bundle bundle4 = (Bundle) fs.a(data, Bundle.CREATOR);
                if (tabsCallback != null) {
                    handler.post(new StringBundleCallbackTask(this, readString2, bundle4, 1));
                }
                reply.writeNoException();
                return true;
            case 6:
                int readInt2 = data.readInt();
                Uri uri = (Uri) fs.a(data, Uri.CREATOR);
                // The flag arrives as an int, and any non-zero value counts as true.
                boolean z = data.readInt() != 0;
                Bundle bundle5 = (Bundle) fs.a(data, Bundle.CREATOR);
                if (tabsCallback != null) {
                    handler.post(new UriCallbackTask(this, readInt2, uri, z, bundle5));
                    return true;
                }
                return true;
            case 7:
                String readString3 = data.readString();
                Bundle bundle6 = (Bundle) fs.a(data, Bundle.CREATOR);
                // Runs on the binder thread and blocks the caller until the callback returns,
                // because the result has to go into the reply.
                Bundle extraCallbackWithResult = tabsCallback == null ? null : tabsCallback.extraCallbackWithResult(readString3, bundle6);
                reply.writeNoException();
                // Writes 1 followed by the Bundle when a result exists, or only 0, so the reader
                // can tell a null result apart.
                if (extraCallbackWithResult != null) {
                    reply.writeInt(1);
                    extraCallbackWithResult.writeToParcel(reply, 1);
                    return true;
                }
                reply.writeInt(0);
                return true;
            case 8:
                int readInt3 = data.readInt();
                int readInt4 = data.readInt();
                Bundle bundle7 = (Bundle) fs.a(data, Bundle.CREATOR);
                if (tabsCallback != null) {
                    handler.post(new TwoIntCallbackTask(this, readInt3, readInt4, bundle7));
                    return true;
                }
                return true;
            case 9:
                Bundle bundle8 = (Bundle) fs.a(data, Bundle.CREATOR);
                if (tabsCallback != null) {
                    handler.post(new BundleCallbackTask(this, bundle8, 2));
                    return true;
                }
                return true;
            case 10:
                int readInt5 = data.readInt();
                int readInt6 = data.readInt();
                int readInt7 = data.readInt();
                int readInt8 = data.readInt();
                int readInt9 = data.readInt();
                Bundle bundle9 = (Bundle) fs.a(data, Bundle.CREATOR);
                if (tabsCallback != null) {
                    handler.post(new FiveIntCallbackTask(this, readInt5, readInt6, readInt7, readInt8, readInt9, bundle9));
                    return true;
                }
                return true;
            case 11:
                Bundle bundle10 = (Bundle) fs.a(data, Bundle.CREATOR);
                if (tabsCallback != null) {
                    handler.post(new BundleCallbackTask(this, bundle10, 3));
                    return true;
                }
                return true;
            case 12:
                Bundle bundle11 = (Bundle) fs.a(data, Bundle.CREATOR);
                if (tabsCallback != null) {
                    handler.post(new BundleCallbackTask(this, bundle11, 0));
                    return true;
                }
                return true;
            default:
                // Unrecognised codes fall through to Binder's default handling, which returns
                // false for codes it does not know.
                return super.onTransact(code, data, reply, flags);
        }
    }
}
