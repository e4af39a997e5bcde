/*
 * Generated concrete database that supplies the table tracker, the open helper, empty migration
 * data and the four accessors. Each accessor creates its object on first call and returns that
 * same object afterwards, using the volatile fields with a lock.
 */
package com.galdelia.qrcode.barcode.reader;

import android.content.Context;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.BarcodeStoreController;
import unnamed.SupportDatabase;
import unnamed.PreferenceOwner;
import unnamed.DatabaseConfig;
import unnamed.DatabaseOpenDelegate;
import unnamed.OpenHelperCallback;
import unnamed.SchemaMigration;
import unnamed.DatabaseHelper;
import unnamed.BarcodeDraft;
import unnamed.OpenHelperConfig;
import unnamed.TableInvalidationTracker;

@SuppressWarnings({"unchecked", "deprecation"})
public final class Qr2AppDatabase_Impl extends Qr2AppDatabase {
  // Volatile so that a value written inside the lock is seen by other threads on the unlocked fast
  // path.
  public volatile BarcodeStoreController _barcodeStoreController;

  public volatile BarcodeDraft _barcodeDraft;

  public volatile DatabaseHelper _databaseHelper;

  public volatile PreferenceOwner _preferenceOwner;

  @Override
  public final TableInvalidationTracker createInvalidationTracker() {
    // Both maps are empty because the tracker gets no shadow tables or views, only the six named
    // tables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new TableInvalidationTracker(this, _shadowTablesMap, _viewTables, "Barcode","BarcodeStar","BarcodeImage","BarcodeCountry","BarcodeGeneratorHistory","BarcodeNotes");
  }

  @Override
  public final SupportDatabase createOpenHelper(DatabaseConfig configuration) {
    final OpenHelperCallback _openCallback = new OpenHelperCallback(configuration, new DatabaseOpenDelegate(this), "beedceadb928eb5c16cbb62843ba0ad6", "da06662654961e49e77def5d725dfd59");
    final Context _context = configuration.context;
    final String _name = configuration.name;
    // A null context fails here with IllegalArgumentException, before the factory is called.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final OpenHelperConfig _sqliteConfig = new OpenHelperConfig(_context, _name, _openCallback, false);
    // The configuration's factory decides how the helper is actually built.
    final SupportDatabase _helper = configuration.factory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public final List getMigrations() {
    // Returns an empty list.
    return Arrays.asList(new SchemaMigration[0]);
  }

  @Override
  public final Set getRequiredAutoMigrationSpecs() {
    return new HashSet<>();
  }

  @Override
  public final Map getAutoMigrations() {
    // Each of the four accessor classes maps to the same shared empty list.
    final HashMap<Class<?>, List> _autoMigrations = new HashMap<Class<?>, List>();
    final List _emptyList = Collections.EMPTY_LIST;
    _autoMigrations.put(BarcodeStoreController.class, _emptyList);
    _autoMigrations.put(BarcodeDraft.class, _emptyList);
    _autoMigrations.put(DatabaseHelper.class, _emptyList);
    _autoMigrations.put(PreferenceOwner.class, _emptyList);
    return _autoMigrations;
  }

  @Override
  public final BarcodeDraft barcodeDao() {
    // The unlocked read handles calls after the first; the recheck inside the lock keeps
    // concurrent first calls from creating two objects. starDao, imageDao and notesDao follow the
    // same pattern.
    if (_barcodeDraft != null) {
      return _barcodeDraft;
    } else {
      synchronized(this) {
        if(_barcodeDraft == null) {
          _barcodeDraft = new BarcodeDraft(this);
        }
        return _barcodeDraft;
      }
    }
  }

  @Override
  public final BarcodeStoreController starDao() {
    if (_barcodeStoreController != null) {
      return _barcodeStoreController;
    } else {
      synchronized(this) {
        if(_barcodeStoreController == null) {
          _barcodeStoreController = new BarcodeStoreController(this);
        }
        return _barcodeStoreController;
      }
    }
  }

  @Override
  public final DatabaseHelper imageDao() {
    if (_databaseHelper != null) {
      return _databaseHelper;
    } else {
      synchronized(this) {
        if(_databaseHelper == null) {
          _databaseHelper = new DatabaseHelper(this);
        }
        return _databaseHelper;
      }
    }
  }

  @Override
  public final PreferenceOwner notesDao() {
    if (_preferenceOwner != null) {
      return _preferenceOwner;
    } else {
      synchronized(this) {
        if(_preferenceOwner == null) {
          _preferenceOwner = new PreferenceOwner(this);
        }
        return _preferenceOwner;
      }
    }
  }
}
