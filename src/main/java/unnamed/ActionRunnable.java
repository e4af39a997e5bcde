/*
 * Runs one of three deferred actions chosen by kind, with the target and three arguments cast to
 * the types that action needs. Kind 0 hands a transport event to a registered backend and stores
 * it. Kind 1 writes a bitmap as a JPEG into the shared image collection and posts the resulting
 * Uri back. Every other kind writes a user id, keys and entries to a metadata store. Callers must
 * pair each kind with matching argument types, or the casts throw ClassCastException.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import com.syravex.vision.barcode.qrgenerator.SaveImageHandlerThread;

import java.io.OutputStream;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.logging.Logger;

public final class ActionRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;

    public ActionRunnable(final Object target, final Object arg1, final Object arg2, final Object arg3, final int kind) {
        this.kind = kind;
        this.target = target;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                final TransportScheduler scheduler = (TransportScheduler) this.target;
                final EventContext eventContext = (EventContext) this.arg1;
                final String backendName = eventContext.backendName;
                final ScheduleCallback callback = (ScheduleCallback) this.arg2;
                final TransportEvent event = (TransportEvent) this.arg3;
                final Logger logger = TransportScheduler.LOGGER;
                try {
                    // The backend is found by the event context's name. A missing one is reported
                    // to the callback as an IllegalArgumentException rather than thrown.
                    final TransportBackend backend = scheduler.backendRegistry.get(backendName);
                    if (backend == null) {
                        final String message = "Transport backend '" + backendName + "' is not registered";
                        logger.warning(message);
                        callback.onScheduled(new IllegalArgumentException(message));
                    } else {
                        // The backend decorates the event first, and only the decorated result is
                        // persisted, inside the guard's runSection with the same context.
                        final TransportEvent decorated = backend.decorate(event);
                        final SectionGuard guard = scheduler.guard;
                        ((EventStore) guard).runSection(() -> ((EventStore) guard).persist(eventContext, decorated));
                        // Null tells the callback that scheduling succeeded. Any exception from
                        // decorate or persist lands in the catch and is passed on instead.
                        callback.onScheduled(null);
                    }
                } catch (Exception obj) {
                    logger.warning("Error scheduling event " + obj.getMessage());
                    callback.onScheduled(obj);
                }
                return;
            }
            case 1: {
                final ImageSaveThread imageSaveThread = (ImageSaveThread) this.target;
                final Context context = (Context) this.arg1;
                final Bitmap bitmap = (Bitmap) this.arg2;
                final String title = (String) this.arg3;
                final ContentResolver contentResolver = context.getContentResolver();
                final ContentValues contentValues = new ContentValues();
                // Title and display name are the same string, and both timestamps use the current
                // wall-clock time in milliseconds.
                contentValues.put("title", title);
                contentValues.put("_display_name", title);
                contentValues.put("description", "QR scanner");
                contentValues.put("mime_type", "image/jpeg");
                contentValues.put("date_added", System.currentTimeMillis());
                contentValues.put("datetaken", System.currentTimeMillis());
                // From Android 10 (API 29) the image is placed under the Pictures directory
                // through relative_path. Older versions get no path value.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    contentValues.put("relative_path", Environment.DIRECTORY_PICTURES);
                }
                Uri insert = null;
                try {
                    insert = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                    // If insert returns null, nothing is written and null is posted.
                    if (insert != null) {
                        try (final OutputStream openOutputStream = contentResolver.openOutputStream(insert)) {
                            // The bitmap is written as a JPEG at quality 80, and
                            // try-with-resources closes the stream before the result is posted.
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, openOutputStream);
                        }
                    }
                } catch (Exception ex) {
                    Logger2.printError(new SaveImageHandlerThread.SaveImageException(ex));
                    // An entry that was created before the failure is deleted, so no empty image
                    // stays listed. Failure always posts null.
                    if (insert != null) {
                        contentResolver.delete(insert, null, null);
                    }
                    insert = null;
                }
                // The Uri, or null on failure, goes to the main handler, so the result is handled
                // on that handler's thread.
                imageSaveThread.mainHandler.post(new SaveResultTask(imageSaveThread, insert, 0));
                return;
            }
            default: {
                final CalendarEvent calendarEvent = (CalendarEvent) this.target;
                final String s = (String) this.arg1;
                final Map map = (Map) this.arg2;
                final List list = (List) this.arg3;
                final MetadataStore metadataStore = (MetadataStore) calendarEvent.metadataStore;
                final AtomicMarkableReference atomicMarkableReference = (AtomicMarkableReference) calendarEvent.userIdRef;
                // The user id is written only when one is set, and keys and entries only when
                // their collections are non-empty, so empty input writes nothing.
                if (((String) atomicMarkableReference.getReference()) != null) {
                    metadataStore.writeUserId(s, (String) atomicMarkableReference.getReference());
                }
                if (!map.isEmpty()) {
                    metadataStore.writeKeys(s, map, false);
                }
                if (!list.isEmpty()) {
                    metadataStore.writeEntries(s, list);
                }
                return;
            }
        }
    }
}
