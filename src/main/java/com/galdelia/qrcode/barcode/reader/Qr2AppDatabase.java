/*
 * Defines the database named "Qr2" and the four accessors the generated subclass implements.
 * create() registers step migrations from version 1 up to version 5, so a stored database at any
 * version from 1 to 4 can be brought to version 5.
 */
package com.galdelia.qrcode.barcode.reader;

import android.content.Context;

import unnamed.BarcodeDraft;
import unnamed.BarcodeRoomDatabase;
import unnamed.BarcodeStoreController;
import unnamed.DatabaseHelper;
import unnamed.PreferenceOwner;
import unnamed.RoomBuilder;
import unnamed.StepMigration;

public abstract class Qr2AppDatabase extends BarcodeRoomDatabase {
    public static Qr2AppDatabase instance;

    /**
     * Uses the application context, not the caller, so the database is not tied to a shorter-lived
     * context.
     */
    public static Qr2AppDatabase create(final Qr2App context) {
        Context appContext = context.getApplicationContext();
        RoomBuilder builder = new RoomBuilder(appContext, Qr2AppDatabase.class, "Qr2");
        builder.addMigration(new StepMigration(1, 2, 3));
        builder.addMigration(new StepMigration(2, 3, 2));
        builder.addMigration(new StepMigration(3, 4, 1));
        builder.addMigration(new StepMigration(4, 5, 0));
        return (Qr2AppDatabase) builder.build();
    }

    public abstract BarcodeDraft barcodeDao();

    public abstract BarcodeStoreController starDao();

    public abstract DatabaseHelper imageDao();

    public abstract PreferenceOwner notesDao();
}
