// Stand-in for the Play services dynamic object wrapper (com.google.android.gms.dynamic), not available here.
package com.google.android.gms.dynamic;

/** A wrapped object handed across the Play services boundary. */
public interface IObjectWrapper {
}
