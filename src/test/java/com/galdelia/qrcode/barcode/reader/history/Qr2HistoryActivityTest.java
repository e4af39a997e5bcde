/*
 * Robolectric tests of the history screen opened from the main screen's history button. scan feeds
 * codes through the scanner's save chain, so rows reach the database as real scans do. The tests
 * then drive search, the type filter, stars, notes, delete with undo, clear-all, and CSV export
 * and import. The list is checked through shown(), which flattens the visible texts of every
 * adapter row. The main screen is rebuilt before each test. After each test the static database
 * and FileProvider's cached roots are dropped. waitFor idles the main looper between polls because
 * work runs on background threads and posts back.
 */
package com.galdelia.qrcode.barcode.reader.history;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Fragment;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.galdelia.qrcode.barcode.reader.Qr2AppDatabase;
import com.galdelia.qrcode.barcode.reader.R;
import com.galdelia.qrcode.barcode.reader.generator.Qr2GeneratorActivity;
import com.galdelia.qrcode.barcode.reader.main.Qr2MainActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import androidx.core.content.FileProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import unnamed.AppHolder;
import unnamed.BarcodeListHolder;
import unnamed.BatchTask;
import unnamed.BarcodeRecord;
import unnamed.DatabaseUtils;
import unnamed.DecodeResult;
import unnamed.EventFormatter;
import unnamed.MultiTask;
import unnamed.QueryBuilder;
import unnamed.Source;
import unnamed.ThemeUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The history screen from the main menu's history button, with three codes scanned (saved by the
 * scanner's own save chain) and one note written through the note dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class Qr2HistoryActivityTest {
    /**
     * The scans run in the order URL, TEXT, WIFI. ALL is the "History" section title followed by
     * the codes newest first, with the Wi-Fi code shown by its SSID.
     */
    static final String URL = "https://example.com/menu";
    static final String TEXT = "hello history";
    static final String WIFI = "WIFI:S:HomeNet;T:WPA;P:secret;;";
    static final List<String> ALL = Arrays.asList("History", "HomeNet", TEXT, URL);

    Qr2MainActivity main;
    /**
     * Set by openHistory and read by every helper, so openHistory must come before them.
     */
    Qr2HistoryActivity history;

    @Before
    public void start() {
        main = Robolectric.buildActivity(Qr2MainActivity.class).setup().get();
    }

    /**
     * Runs after every test, whether it passed or failed.
     */
    @After
    public void forgetDatabase() {
        // The app keeps its database, and FileProvider its roots, in statics; the next test's app
        // has its own files.
        Qr2AppDatabase.instance = null;
        ((java.util.Map) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
    }

    // ---- helpers ----

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Idles before each check, so callbacks already posted run before the first look. The
        // limit is 15 seconds, after which it throws AssertionError, which waitShown catches.
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            ShadowLooper.idleMainLooper();
            if (done.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            Thread.sleep(10);
        }
    }

    /** Hands codes to the scanner's save chain (TaskRunnable2: BatchTask 1 of MultiTask 0), one at a time. */
    void scan(String... texts) throws Exception {
        // Each text becomes a ZXing QR result, is formatted, and is wrapped in a batch with main's
        // multiDetector. The test then subscribes to the batch's first save.
        for (String text : texts) {
            Object result = EventFormatter.format(new DecodeResult(new Result(text, null, null, BarcodeFormat.QR_CODE)),
                    200, 200, new Rect(0, 0, 200, 200), 0, true);
            BatchTask batch = new BatchTask(1, new BarcodeListHolder(Collections.singletonList(result)),
                    new MultiTask(0, main.multiDetector, null)).build();
            AtomicReference<Object> saved = new AtomicReference<>();
            batch.saves.get(0).subscribeActual(new Source.Sink() {
                public void onSubscribe(unnamed.Result handle) {
                }

                public void onNext(Object value) {
                }

                public void onError(Throwable error) {
                    // A failure stores the throwable, which ends the wait and makes the equality
                    // check show the error.
                    saved.set(error);
                }

                public void onComplete() {
                    saved.set(text);
                }
            });
            waitFor(() -> saved.get() != null);
            assertEquals(text, saved.get());
            // A scan is dated to the millisecond: the next one must come later.
            Thread.sleep(5);
        }
    }

    static int savedCount() {
        // Runs the query on a new thread and blocks for its list. Any failure is rethrown as an
        // AssertionError.
        FutureTask<List> query = new FutureTask<>(new QueryBuilder(AppHolder.getDatabaseHelper(), null, "%", 1));
        new Thread(query).start();
        try {
            return query.get().size();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Presses the main menu's history button and starts the screen it asks for. */
    Qr2HistoryActivity openHistory() throws Exception {
        main.findViewById(R.id.tvHistory).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(Qr2HistoryActivity.class.getName(), intent.getComponent().getClassName());
        history = Robolectric.buildActivity(Qr2HistoryActivity.class, intent).setup().get();
        // noDataView may be null when rows exist, so a visible list or a non-null empty view marks
        // the screen as loaded.
        waitFor(() -> history.recyclerView.getVisibility() == View.VISIBLE || history.noDataView != null);
        return history;
    }

    /** Three scans and a note on the Wi-Fi code, then the history screen. */
    Qr2HistoryActivity openWithScans() throws Exception {
        scan(URL, TEXT, WIFI);
        openHistory();
        waitShown(ALL);
        // Leaves the note "kitchen" on the Wi-Fi code. The following back closes its detail.
        writeNote("HomeNet", "kitchen");
        back();
        return history;
    }

    /** The texts the list shows, row by row (section titles and codes). */
    List<String> shown() {
        ArrayList<String> texts = new ArrayList<>();
        // Each row view is built fresh with a null convertView, so no recycled view leaks old
        // text.
        for (int i = 0; i < history.adapter.getCount(); i++) {
            texts.addAll(texts(history.adapter.getView(i, null, history.recyclerView)));
        }
        return texts;
    }

    /**
     * Collects text depth-first, parent before children. Invisible subtrees and empty text views
     * are skipped.
     */
    static List<String> texts(View view) {
        ArrayList<String> texts = new ArrayList<>();
        if (view.getVisibility() == View.VISIBLE) {
            if (view instanceof TextView && ((TextView) view).length() > 0) {
                texts.add(((TextView) view).getText().toString());
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
                }
            }
        }
        return texts;
    }

    void waitShown(List<String> expected) throws InterruptedException {
        try {
            waitFor(() -> shown().equals(expected));
        } catch (AssertionError timedOut) {
            // On timeout, equality is asserted again so the failure shows the expected and actual
            // lists instead of "timed out".
            assertEquals(expected, shown());
        }
    }

    void type(String text, List<String> expected) throws InterruptedException {
        // Setting the search text triggers filtering as the user types, and the result is awaited.
        history.searchField.setText(text);
        waitShown(expected);
    }

    void back() {
        history.onBackPressed();
        ShadowLooper.idleMainLooper();
    }

    /** Taps the row that shows text; returns the detail it opens. */
    View openDetail(String text) {
        for (int i = 0; i < history.adapter.getCount(); i++) {
            View row = history.adapter.getView(i, null, history.recyclerView);
            // A row matches only if its view type is 1, so a section title with the same text is
            // never tapped.
            if (texts(row).contains(text) && history.adapter.getItemViewType(i) == 1) {
                row.performClick();
                ShadowLooper.idleMainLooper();
                Fragment detail = history.getFragmentManager().findFragmentByTag("detail");
                // The detail fragment must be hosted in detailFragmentContainer.
                assertEquals(R.id.detailFragmentContainer, ((View) detail.getView().getParent()).getId());
                return detail.getView();
            }
        }
        throw new AssertionError("no row " + text + " in " + shown());
    }

    void writeNote(String row, String note) throws InterruptedException {
        View detail = openDetail(row);
        detail.findViewById(R.id.ivNote).performClick();
        ShadowLooper.idleMainLooper();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edtNote)).setText(note);
        dialog.findViewById(R.id.btnNoteSave).performClick();
        // The save completes asynchronously, and dismissal of the dialog marks its end. The open
        // detail must then show the note.
        waitFor(() -> !dialog.isShowing());
        assertTrue(texts(detail).contains(note));
    }

    void pickFilter(int item, List<String> expected) throws InterruptedException {
        history.btnFilter.performClick();
        ShadowLooper.idleMainLooper();
        // item is the position in the filter dialog's list. Across these tests, 0 shows all, 1
        // favorites, 2 the URL, 3 the text and 5 the Wi-Fi code.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
        waitShown(expected);
    }

    int filterTint() {
        // Gives the tint colour for the button's current drawable state, or 0 when none applies.
        return history.btnFilter.getImageTintList().getColorForState(history.btnFilter.getDrawableState(), 0);
    }

    void menu(int itemId) {
        history.findViewById(R.id.btnMore).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // Calls the popup's listener directly with the menu item instead of tapping a shown popup.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(itemId));
    }

    void star(View detail) throws InterruptedException {
        View star = detail.findViewById(R.id.ivStar);
        // The star gets its click listener only after the detail has loaded, so its presence is
        // waited for.
        waitFor(star::hasOnClickListeners);
        star.performClick();
    }

    void clearAll() throws InterruptedException {
        history.btnDeleteAll.performClick();
        ShadowLooper.idleMainLooper();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The dialog's positive button confirms the clear. The screen counts as done when the
        // adapter is empty and the empty view exists.
        waitFor(() -> history.adapter.getCount() == 0 && history.noDataView != null);
    }

    /** A system screen that takes action (and, for documents, any openable type). */
    void addSystemActivity(ComponentName component, String action, boolean documents) throws Exception {
        // The component is registered and given a filter with the action and the default category.
        // Document pickers also get the openable category and any data type.
        ShadowPackageManager packages = shadowOf(history.getPackageManager());
        packages.addActivityIfNotPresent(component);
        IntentFilter filter = new IntentFilter(action);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        if (documents) {
            filter.addCategory(Intent.CATEGORY_OPENABLE);
            filter.addDataType("*/*");
        }
        packages.addIntentFilterForActivity(component, filter);
    }

    String read(Uri uri) throws Exception {
        try (InputStream in = history.getContentResolver().openInputStream(uri)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    static String rowsOf(String csv) {
        StringBuilder rows = new StringBuilder();
        // Time and date columns dropped: format, type, raw, display, star, note.
        for (String line : csv.split("\r\n")) {
            // Strips the first field and the second field, quoted or bare, with their commas. For
            // example, a,"b,c",QR_CODE,TEXT becomes QR_CODE,TEXT.
            rows.append(line.replaceFirst("^[^,]*,(\"[^\"]*\"|[^,]*),", "")).append('\n');
        }
        return rows.toString();
    }

    // ---- jobs ----

    @Test
    public void historyButtonShowsEmptyStateThenScansNewestFirst() throws Exception {
        openHistory();
        // With no scans, the empty view shows, and both the list and the clear-all button are
        // hidden.
        assertEquals(View.VISIBLE, history.noDataView.getVisibility());
        assertEquals(View.GONE, history.recyclerView.getVisibility());
        assertEquals(View.GONE, history.btnDeleteAll.getVisibility());
        assertTrue(texts(history.noDataView).contains(history.getString(R.string.history_empty)));
        history.noDataView.findViewById(R.id.btnScan).performClick();
        // The empty state's scan button finishes the history screen.
        assertTrue(history.isFinishing());

        scan(URL, TEXT, WIFI);
        openHistory();
        waitShown(ALL);
        assertEquals(View.VISIBLE, history.btnDeleteAll.getVisibility());
        // noDataView may be null once rows exist, and null counts as hidden.
        assertEquals(View.GONE, history.noDataView == null ? View.GONE : history.noDataView.getVisibility());
    }

    @Test
    public void searchAsYouTypeMatchesRawValueAndNote() throws Exception {
        openWithScans();
        // Search matches raw values ("example.com" in the URL) and notes ("kitch" in "kitchen"). A
        // query with no match shows the empty view.
        type("hello", Arrays.asList("History", TEXT));
        type("example.com", Arrays.asList("History", URL));
        type("kitch", Arrays.asList("History", "HomeNet"));
        type("nothing like it", Collections.emptyList());
        assertEquals(View.VISIBLE, history.noDataView.getVisibility());
        type("", ALL);
        assertEquals(View.GONE, history.noDataView.getVisibility());
    }

    @Test
    public void filterByTypeTintsTheButton() throws Exception {
        openWithScans();
        // The filter button is tinted colorOnPrimary while no filter is active and colorAccent
        // while one is.
        int accent = ThemeUtil.resolveColor(history, R.attr.colorAccent);
        int plain = ThemeUtil.resolveColor(history, R.attr.colorOnPrimary);
        assertEquals(plain, filterTint());
        pickFilter(2, Arrays.asList("History", URL));
        assertEquals(accent, filterTint());
        pickFilter(5, Arrays.asList("History", "HomeNet"));
        // Search and filter combine. Under the Wi-Fi filter, "kitch" keeps that row, while "hello"
        // leaves nothing.
        type("kitch", Arrays.asList("History", "HomeNet"));
        type("hello", Collections.emptyList());
        pickFilter(3, Arrays.asList("History", TEXT));
        type("kitch", Collections.emptyList());
        // Nothing is starred here, so the favorites filter is empty. Clearing the search keeps it
        // empty because the filter still applies.
        pickFilter(1, Collections.emptyList());
        type("", Collections.emptyList());
        pickFilter(0, ALL);
        assertEquals(plain, filterTint());
    }

    @Test
    public void openItemShowsItsDetailAndBackClosesIt() throws Exception {
        openWithScans();
        View detail = openDetail("HomeNet");
        List<String> shownDetail = texts(detail);
        // The detail shows the type label, the SSID and the note.
        assertTrue(shownDetail.toString(), shownDetail.containsAll(Arrays.asList("Wi-Fi", "HomeNet", "kitchen")));
        back();
        assertNull(history.getFragmentManager().findFragmentByTag("detail"));
        assertFalse(history.isFinishing());
    }

    @Test
    public void starMovesTheCodeToFavoritesAndBack() throws Exception {
        openWithScans();
        View detail = openDetail(TEXT);
        star(detail);
        // Starring moves the text code into a "Favorites" section above "History".
        List<String> starred = Arrays.asList("Favorites", TEXT, "History", "HomeNet", URL);
        waitShown(starred);
        assertTrue(detail.findViewById(R.id.ivStar).isSelected());
        pickFilter(1, Arrays.asList("Favorites", TEXT));
        pickFilter(0, starred);

        // Reopening after finish shows the star persisted. Starring again removes it and restores
        // ALL.
        history.finish();
        openHistory();
        waitShown(starred);
        detail = openDetail(TEXT);
        star(detail);
        waitShown(ALL);
        assertFalse(detail.findViewById(R.id.ivStar).isSelected());
    }

    @Test
    public void deleteOneWithUndoBringsItBackAtItsPlace() throws Exception {
        openWithScans();
        openDetail(TEXT).findViewById(R.id.ivDelete).performClick();
        ShadowLooper.idleMainLooper();
        // Delete closes the detail and removes the row at once, then shows the undo snackbar.
        assertNull(history.getFragmentManager().findFragmentByTag("detail"));
        assertEquals(Arrays.asList("History", "HomeNet", URL), shown());
        assertEquals(history.getString(R.string.history_item_deleted), history.snackBar.messageView.getText().toString());
        // The database deletion is awaited before undo, so undo really re-inserts the row,
        // bringing the count back to 3.
        waitFor(() -> savedCount() == 2);
        history.snackBar.actionButton.performClick();
        waitShown(ALL);
        waitFor(() -> savedCount() == 3);

        // The noted code comes back with its note; a starred one in its section.
        star(openDetail("HomeNet"));
        List<String> starred = Arrays.asList("Favorites", "HomeNet", "History", TEXT, URL);
        waitShown(starred);
        // The starred, noted Wi-Fi code returns to Favorites after undo. The "kitch" search shows
        // its note came back too.
        openDetail("HomeNet").findViewById(R.id.ivDelete).performClick();
        waitFor(() -> savedCount() == 2);
        history.snackBar.actionButton.performClick();
        waitShown(starred);
        type("kitch", Arrays.asList("Favorites", "HomeNet"));
        type("", starred);

        // Deleting the last code shows the empty state; undo lists it again.
        clearAll();
        scan(URL);
        type("zzz", Collections.emptyList());
        type("", Arrays.asList("History", URL));
        openDetail(URL).findViewById(R.id.ivDelete).performClick();
        ShadowLooper.idleMainLooper();
        // Deleting the only code shows the empty view immediately, before the database deletion
        // finishes.
        assertEquals(View.VISIBLE, history.noDataView.getVisibility());
        assertEquals(View.GONE, history.btnDeleteAll.getVisibility());
        waitFor(() -> savedCount() == 0);
        history.snackBar.actionButton.performClick();
        waitShown(Arrays.asList("History", URL));
        assertEquals(View.VISIBLE, history.btnDeleteAll.getVisibility());
        assertEquals(View.GONE, history.noDataView.getVisibility());
    }

    @Test
    public void clearAllAfterConfirmation() throws Exception {
        openWithScans();
        history.btnDeleteAll.performClick();
        ShadowLooper.idleMainLooper();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(history.getString(R.string.delete_all_history_confirm), shadowOf(confirm).getMessage().toString());
        // Cancelling must leave everything. The sleep and idle give background work a moment
        // before the count is checked.
        confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Thread.sleep(100);
        ShadowLooper.idleMainLooper();
        assertEquals(3, savedCount());
        assertEquals(ALL, shown());

        clearAll();
        assertEquals(0, savedCount());
        assertEquals(View.VISIBLE, history.noDataView.getVisibility());
        assertEquals(View.GONE, history.btnDeleteAll.getVisibility());
        // Stars and notes went with the codes: scanned again, the Wi-Fi code has no note.
        scan(WIFI);
        type("kitch", Collections.emptyList());
        type("", Arrays.asList("History", "HomeNet"));
    }

    @Test
    public void editedNoteShowsInDetailAndList() throws Exception {
        openWithScans();
        type("kitch", Arrays.asList("History", "HomeNet"));
        // Under the "kitch" search, item 0 of the adapter is the Wi-Fi record, which carries its
        // note.
        BarcodeRecord listed = (BarcodeRecord) history.adapter.getItems().get(0);
        assertEquals("kitchen", listed.note);
        type("", ALL);
        writeNote("HomeNet", "garage");
        back();
        type("kitch", Collections.emptyList());
        // After the edit, the old note no longer matches while the new one does.
        type("gara", Arrays.asList("History", "HomeNet"));
        assertEquals("garage", ((BarcodeRecord) history.adapter.getItems().get(0)).note);
        openDetail("HomeNet").findViewById(R.id.ivNote).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("garage", ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.edtNote)).getText().toString());
    }

    /**
     * Rows follow the list order: the starred text first, then Wi-Fi with its note, then the URL.
     * The leading time and date columns are removed by rowsOf.
     */
    static final String CSV_ROWS = "format,type,raw_value,display_value,favorite,note\n"
            + "QR_CODE,TEXT,hello history,hello history,1,\n"
            + "QR_CODE,WIFI,WIFI:S:HomeNet;T:WPA;P:secret;;,HomeNet,0,kitchen\n"
            + "QR_CODE,URL,https://example.com/menu,https://example.com/menu,0,\n";

    @Test
    public void exportCsvSharesTheListedRowsOrWritesAPickedFile() throws Exception {
        openWithScans();
        star(openDetail(TEXT));
        back();
        waitFor(() -> shown().get(0).equals("Favorites"));
        menu(R.id.menuExportCsv);
        Intent share = shadowOf(history).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/csv", share.getType());
        // The share carries a read grant, so the receiving app can open the provider URI.
        assertTrue((share.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        Uri uri = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(history.getPackageName(), uri.getAuthority());
        assertEquals(CSV_ROWS, rowsOf(read(uri)));

        // No app takes the share: with the storage permission (asked for, then granted) the
        // user picks a file.
        ShadowPackageManager packages = shadowOf(history.getPackageManager());
        // Removing the app's Qr2GeneratorActivity leaves no activity for the CSV share. Only a
        // document picker and the permission screen are registered.
        packages.removeActivity(new ComponentName(history, Qr2GeneratorActivity.class));
        addSystemActivity(new ComponentName("com.android.documentsui", "PickActivity"), Intent.ACTION_CREATE_DOCUMENT, true);
        addSystemActivity(new ComponentName(
                (String) ReflectionHelpers.callInstanceMethod(history.getPackageManager(), "getPermissionControllerPackageName"),
                "GrantPermissionsActivity"),
                "android.content.pm.action.REQUEST_PERMISSIONS", false);
        // With activity checking on, startActivity fails when nothing resolves, which makes the
        // export fall back to asking for storage.
        shadowOf(history.getApplication()).checkActivities(true);
        menu(R.id.menuExportCsv);
        assertEquals(44, shadowOf(history).getLastRequestedPermission().requestCode);
        // Consumes the permission screen's intent so that the next one taken is the document
        // picker.
        shadowOf(history).getNextStartedActivity();
        String[] storage = {"android.permission.WRITE_EXTERNAL_STORAGE"};
        shadowOf(history.getApplication()).grantPermissions(storage);
        // Grant code 0 is PERMISSION_GRANTED, and 44 must match the request code the screen used.
        history.onRequestPermissionsResult(44, storage, new int[] {0});
        Intent create = shadowOf(history).getNextStartedActivity();
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, create.getAction());
        File picked = new File(history.getFilesDir(), "picked.csv");
        // -1 is RESULT_OK, and the picked file URI is where the export writes.
        shadowOf(history).receiveResult(create, -1, new Intent().setData(Uri.fromFile(picked)));
        assertEquals(CSV_ROWS, rowsOf(new String(Files.readAllBytes(picked.toPath()), StandardCharsets.UTF_8)));
    }

    @Test
    public void importCsvRestoresRowsStarsAndNotes() throws Exception {
        openWithScans();
        star(openDetail(TEXT));
        back();
        List<String> starred = Arrays.asList("Favorites", TEXT, "History", "HomeNet", URL);
        waitShown(starred);
        menu(R.id.menuExportCsv);
        Uri exported = shadowOf(history).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_STREAM);
        File file = new File(history.getFilesDir(), "history.csv");
        // The exported text is copied to a file before clear-all, so it can be imported back.
        Files.write(file.toPath(), read(exported).getBytes(StandardCharsets.UTF_8));
        clearAll();

        menu(R.id.menuImportCsv);
        Intent pick = shadowOf(history).getNextStartedActivity();
        // The import starts a chooser whose EXTRA_INTENT is a GET_CONTENT pick.
        assertEquals(Intent.ACTION_GET_CONTENT, ((Intent) pick.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        shadowOf(history).receiveResult(pick, -1, new Intent().setData(Uri.fromFile(file)));
        waitShown(starred);
        // The toast reports 3 imported rows, and the progress flag must be off once the import
        // completes.
        assertEquals(history.getString(R.string.imported_csv_message_format, 3), ShadowToast.getTextOfLatestToast());
        assertFalse(DatabaseUtils.progressShowing);
        type("kitch", Arrays.asList("History", "HomeNet"));
        type("", starred);
        menu(R.id.menuExportCsv);
        Uri again = shadowOf(history).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_STREAM);
        // A second export must equal the first byte for byte, time columns included. Import
        // therefore restores the timestamps, stars and notes along with the rows.
        assertEquals(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8), read(again));
    }
}
