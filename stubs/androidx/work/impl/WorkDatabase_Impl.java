// Stand-in for WorkManager (androidx.work.impl), not available here: its database.
package androidx.work.impl;

import unnamed.BarcodeRoomDatabase;

/** The WorkManager database; the app schedules no work, so it is never built. */
public abstract class WorkDatabase_Impl extends BarcodeRoomDatabase {
}
