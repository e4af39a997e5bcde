/*
 * Runs once at process start to set up shared app-wide state in a fixed order. It initializes
 * Firebase, publishes the static instance, ensures a persistent crash-report ID, and fills static
 * service holders. It then opens the single shared database, starts a scan pipeline, and records
 * the install date and version history in the "app_data_migration" preferences. The result is
 * stored in versionInfo, which the ad-settings step at the end reads, so that step must stay last.
 */
package com.galdelia.qrcode.barcode.reader;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import unnamed.AppHolder;
import unnamed.AppServices;
import unnamed.BackgroundSchedulers;
import unnamed.BarcodeEncoder;
import unnamed.CallbackDefaults;
import unnamed.CompletionCallback;
import unnamed.ConfigBuilder;
import unnamed.CrashTree;
import unnamed.DatabaseWrapper;
import unnamed.IteratorErrors;
import unnamed.Logger2;
import unnamed.MultiCodec;
import unnamed.PreferencesHolder;
import unnamed.ReporterCore;
import unnamed.ReporterCoreHolder;
import unnamed.ScanPipeline;
import unnamed.ScanResultFilter;
import unnamed.ScanResultSource;
import unnamed.TaskDispatcher;
import unnamed.TaskRunnable2;
import unnamed.ThemeUtil;
import unnamed.VersionInfo;
import unnamed.WorkerQueue;

public class Qr2App extends Application {
    public PreferencesHolder analytics;
    public static Qr2App instance;
    public VersionInfo versionInfo;

    @Override
    public final void onCreate() {
        super.onCreate();
        FirebaseApp.initializeApp(this);
        
        // Set right after Firebase init and before any holder is built, so anything those steps
        // reach can already read Qr2App.instance.
        instance = this;
        
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        String firebaseCrashId = prefs.getString("KEY_CRASH_REPORT_ID", "");
        
        // A missing key and a stored empty string both give "", so either case generates a UUID;
        // it is saved once and reused on every later start.
        if (TextUtils.isEmpty(firebaseCrashId)) {
            firebaseCrashId = UUID.randomUUID().toString();
            prefs.edit().putString("KEY_CRASH_REPORT_ID", firebaseCrashId).apply();
        }

        // The crash ID is handed to the reporter core as a queued task rather than called
        // directly.
        ReporterCore reporterCore = ReporterCoreHolder.getInstance().core;
        ((WorkerQueue) reporterCore.workers.queue).submit(new TaskRunnable2(5, reporterCore, firebaseCrashId));
        
        AppServices.configBuilder = new ConfigBuilder(16);
        AppServices.analyticsHolder = analytics = new PreferencesHolder(FirebaseAnalytics.getInstance(this), 18);

        AppServices.codec = new MultiCodec(16);
        
        AppHolder.contextHolder = new PreferencesHolder(this, 16);

        // Double-checked creation: the second read inside the lock stops two threads from each
        // building a database, and a database created earlier is reused.
        Qr2AppDatabase database = Qr2AppDatabase.instance;
        if (database == null) {
            synchronized (Qr2AppDatabase.class) {
                database = Qr2AppDatabase.instance;
                if (database == null) {
                    database = Qr2AppDatabase.create(this);
                    Qr2AppDatabase.instance = database;
                }
            }
        }
        
        // Must come after the database block because the wrapper takes the database instance.
        BarcodeEncoder.repository = new DatabaseWrapper(database, 13);
        
        Logger2.plant(new CrashTree());
        
        TaskDispatcher sourceTask = new TaskDispatcher(14);
        // The source is subscribed on the io scheduler, and the pipeline built on it is subscribed
        // at once; the returned subscription is not kept.
        ScanResultSource source = new ScanResultFilter(sourceTask, 1).subscribeOn(BackgroundSchedulers.io);
        TaskDispatcher resultTask = new TaskDispatcher(15);
        CompletionCallback completion = CallbackDefaults.onComplete;
        ScanPipeline pipeline = new ScanPipeline(source, resultTask, completion);
        new ScanResultFilter(pipeline, 3).subscribe();
        
        SharedPreferences dataMigrationPrefs = getSharedPreferences("app_data_migration", Context.MODE_PRIVATE);
        long installationDate = dataMigrationPrefs.getLong("installation_date", -1);
        
        // -1 marks a first run; the date is written only then, so later starts keep the original
        // install time.
        if (installationDate == -1) {
            installationDate = System.currentTimeMillis(); 
            dataMigrationPrefs.edit().putLong("installation_date", installationDate).apply();
        }
        
        try {
            // The previous version is read before it is overwritten below, so versionInfo can hold
            // both old and new values; -1 and "unknown" mean nothing was recorded yet.
            int lastVersion = dataMigrationPrefs.getInt("last_app_version", -1);
            String lastVersionName = dataMigrationPrefs.getString("last_app_version_name", "unknown");
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            int versionCode = packageInfo.versionCode;
            String versionName = packageInfo.versionName;
            int type = ThemeUtil.resolveMigration(versionCode, lastVersion);
            dataMigrationPrefs.edit()
                    .putInt("last_app_version", versionCode)
                    .putString("last_app_version_name", versionName)
                    .apply();
            versionInfo = new VersionInfo(type, lastVersion, versionCode, lastVersionName, versionName, installationDate);
        } catch(PackageManager.NameNotFoundException e){
            Logger2.printError(e);
            // If the package lookup fails, the fallback uses -1 codes and null names but keeps the
            // real installation date.
            versionInfo = new VersionInfo(3, -1, -1, null, null, installationDate);
        }
        
        Logger2.tag("app").debug("installation date: " + new Date(versionInfo.installationDate));

        // No data migration steps are registered.
        List implementors = Collections.EMPTY_LIST;
        
        HashMap implementorMap = new HashMap<>();
        int latestVersion = dataMigrationPrefs.getInt("data_migration_last_version", -1);
        Integer initVersion = null;
        if (latestVersion != -1) {
            initVersion = latestVersion;
        }
        Iterator iterator = implementors.iterator();
        if (iterator.hasNext()) {
            throw IteratorErrors.failedNext(iterator);
        }
        if (!implementorMap.isEmpty()) {
            if (initVersion == null) {
                Integer minVersion = (Integer) Collections.min(implementorMap.keySet());
                if (implementorMap.get(minVersion) != null) {
                    throw new ClassCastException();
                }
            } else if (implementorMap.get(initVersion) != null) {
                throw new ClassCastException();
            }
        }
        
        SharedPreferences adSettingsPreferences = getSharedPreferences("ad_settings", Context.MODE_PRIVATE);
        
        // Written only when the key is absent, so the first computed value is permanent. For
        // example, an upgrade from version 1100 with a migration type other than 1 stores true,
        // while an upgrade from 1200 stores false.
        if (!adSettingsPreferences.contains("OLD_USER_BEFORE_AD")) {
            boolean isOldUser = versionInfo.migrationType != 1 && versionInfo.lastVersion <= 1123;
            adSettingsPreferences.edit().putBoolean("OLD_USER_BEFORE_AD", isOldUser).apply();
        }
    }
}
