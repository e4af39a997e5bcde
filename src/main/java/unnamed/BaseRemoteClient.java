/*
 * Base that holds a service object and a request object, built either from a Context plus
 * PreloadRequest or from a ClientSource. callRemote casts service to AdPreloaderInterface and
 * request to PreloadRequest, so it needs fields of those types. The ClientSource constructor
 * stores a DatabaseHelper as the request.
 */
package unnamed;

import android.content.Context;
import android.os.RemoteException;

public abstract class BaseRemoteClient {
    public final Object service;
    public final Object request;

    public BaseRemoteClient(Context context, PreloadRequest preloadRequest) {
        this.service = DatabaseUtils.getService(context);
        context.getApplicationContext();
        this.request = preloadRequest;
    }

    public BaseRemoteClient(ClientSource source) {
        this.service = source;
        this.request = new DatabaseHelper(source);
    }

    public void callRemote() {
        try {
            ((AdPreloaderInterface) this.service).zzv(((PreloadRequest) this.request).requestId);
        } catch (RemoteException e) {
            // A RemoteException is logged and swallowed, so callers see no failure.
            AdErrorLog.logError("#007 Could not call remote method.", e);
        }
    }

    public abstract String getKey() throws RemoteClientException, NotFoundException;
}
