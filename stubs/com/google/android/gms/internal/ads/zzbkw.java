// Stand-in for the Google Mobile Ads SDK internals (com.google.android.gms.internal.ads), not available here: a remote media view.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

/** The remote media view handle; compile-only. */
public interface zzbkw {
    void zzdB(IObjectWrapper wrapper) throws RemoteException;
}
