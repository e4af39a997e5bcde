/*
 * Implements many callback interfaces in one class, with kind selecting what each method does.
 * scan builds Firebase components or returns shared executors, while apply logs errors, encodes
 * records to UTF-8 bytes, wraps strings in OptionalValue, or parses JSON into phone, email or
 * address data. accept logs barcode-saving errors, onFailure ignores its argument, and
 * continueWith completes with null.
 */
package unnamed;

import com.google.firebase.abt.component.AbtRegistrar;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;

import java.nio.charset.Charset;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;

import kotlin.text.Charsets;

import org.json.JSONException;
import org.json.JSONObject;

public final class SharedCallbacks implements BarcodeDelegate, ResultConsumer, ValueMapper, ValueConsumer, ComponentCreator, RegistrarProcessor, ContinuationSource, FailureListener {
    /**
     * scan reads kinds 0, 16 and 18 to 21, apply reads kinds 1 to 5, 7, 15 and 17, and each uses a
     * default for all others; the remaining methods ignore kind.
     */
    public final int kind;

    public SharedCallbacks(int kind) {
        this.kind = kind;
    }

    public SharedCallbacks(EncoderSource source) {
        // The source is not stored; this constructor only fixes kind 17, which apply uses to
        // encode reports.
        this.kind = 17;
    }

    @Override
    public void onFailure(final Exception p1) {
    }

    @Override
    public void accept(final Object error) {
        CrashLogger.logErrorWithMessage((Throwable) error, "error save barcode and show image");
    }

    @Override
    public List getComponents(ComponentRegistrar registrar) {
        return registrar.getComponents();
    }

    @Override
    public Object scan(ComponentResolver resolver) {
        switch (kind) {
            case 0:
                return AbtRegistrar.a(resolver);
            case 16: {
                Set set = resolver.getSet(VersionEntry.class);
                AnalyticsHolder holder = AnalyticsHolder.instance;
                // Double-checked locking creates the shared AnalyticsHolder once: the second read
                // inside the lock stops two threads that both saw null from each creating one.
                if (holder == null) {
                    synchronized (AnalyticsHolder.class) {
                        holder = AnalyticsHolder.instance;
                        if (holder == null) {
                            holder = new AnalyticsHolder(0);
                            AnalyticsHolder.instance = holder;
                        }
                    }
                }
                return new VersionInfoProvider(set, holder);
            }
            // Every kind without its own case, including kinds meant for apply, gets the
            // installations component.
            default:
                return FirebaseInstallationsRegistrar.a(resolver);
            case 18:
                // Kinds 18, 19 and 20 return the background, blocking and lite executors held by
                // ExecutorsRegistrar.
                return (ScheduledExecutorService) ExecutorsRegistrar.BG_EXECUTOR.get();
            case 19:
                return (ScheduledExecutorService) ExecutorsRegistrar.BLOCKING_EXECUTOR.get();
            case 20:
                return (ScheduledExecutorService) ExecutorsRegistrar.LITE_EXECUTOR.get();
            case 21: {
                LazyValue lazyValue = ExecutorsRegistrar.BG_EXECUTOR;
                return UiThreadExecutor.INSTANCE;
            }
        }
    }

    @Override
    public Object apply(final Object value) {
        switch (kind) {
            // Any kind without its own case treats the value as a Throwable, logs it and maps it
            // to an empty list.
            default:
                CrashLogger.logError((Throwable) value);
                return Collections.EMPTY_LIST;
            case 15:
                // Kinds 15 and 17 encode a record to text and return its UTF-8 bytes.
                return EventEncoder.INSTANCE.encode((EventRecord) value).getBytes(Charset.forName("UTF-8"));
            case 17:
                return ReportEncoder.INSTANCE.encode((ReportRecord) value).getBytes(Charsets.UTF_8);
            case 7: {
                final String s = (String) value;
                // Only null maps to EMPTY here, so an empty string is wrapped; kind 1 below does
                // the reverse.
                if (s == null) {
                    return OptionalValue.EMPTY;
                }
                return new OptionalValue(s);
            }
            case 5: {
                String s = (String) value;
                QrCodeJson phone = null;
                JSONObject object;
                try {
                    // Text that is not valid JSON is logged and gives null.
                    object = new JSONObject(s);
                    QrCodeJson parsed = null;
                    try {
                        int type = object.getInt("");
                        String number = object.getString("");
                        parsed = new QrCodeJson(type, number);
                    } catch (JSONException e) {
                    }
                    // The first-pass result is returned as is; only if it threw are the type and
                    // number keys read, and a failure there also gives null.
                    if (parsed != null) {
                        return parsed;
                    }
                } catch (JSONException e) {
                    CrashLogger.logError(e);
                    return phone;
                }
                // Fall back to the named keys
                try {
                    int type = object.getInt("type");
                    String number = object.getString("number");
                    phone = new QrCodeJson(type, number);
                } catch (JSONException e) {
                }
                return phone;
            }
            case 4: {
                String s = (String) value;
                EmailData email = null;
                JSONObject object;
                try {
                    object = new JSONObject(s);
                    EmailData parsed = null;
                    try {
                        int type = object.getInt("");
                        String address = object.getString("");
                        String subject = object.getString("");
                        String body = object.getString("");
                        parsed = new EmailData(type, address, subject, body);
                    } catch (JSONException e) {
                    }
                    // Same two-pass scheme as kind 5, but each pass needs all four fields, so one
                    // missing field drops that whole pass.
                    if (parsed != null) {
                        return parsed;
                    }
                } catch (JSONException e) {
                    CrashLogger.logError(e);
                    return email;
                }
                // Fall back to the named keys
                try {
                    int type = object.getInt("type");
                    String address = object.getString("address");
                    String subject = object.getString("subject");
                    String body = object.getString("body");
                    email = new EmailData(type, address, subject, body);
                } catch (JSONException e) {
                }
                return email;
            }
            case 3: {
                String s = (String) value;
                AddressData address;
                try {
                    JSONObject object = new JSONObject(s);
                    // The type and addressLines keys are tried only when the first fromJson call
                    // returns null; invalid JSON is logged and gives null.
                    address = AddressData.fromJson(object, "", "");
                    if (address == null) {
                        address = AddressData.fromJson(object, "type", "addressLines");
                    }
                } catch (JSONException e) {
                    CrashLogger.logError(e);
                    address = null;
                }
                return address;
            }
            case 2:
                // Kind 2 logs the Throwable and maps it to EMPTY.
                CrashLogger.logError((Throwable) value);
                return OptionalValue.EMPTY;
            case 1:
                // Kind 1 needs a non-null string; null throws NullPointerException here, and an
                // empty string maps to EMPTY.
                if (((String) value).isEmpty()) {
                    return OptionalValue.EMPTY;
                }
                return new OptionalValue((String) value);
        }
    }

    @Override
    public ResultFuture continueWith(final Object p1) {
        ContinuationInput input = (ContinuationInput) p1;
        // The input is only cast, so a wrong type throws ClassCastException; otherwise the result
        // is an already-completed future holding null.
        return FutureUtils.immediate(null);
    }
}
