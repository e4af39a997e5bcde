/*
 * Carries out the action picked for a decoded scan result. execute takes an action code and, using
 * the EncodedResult given at construction, either hands a search URL to the callback, copies or
 * shares text, or builds an Intent for the dialer, SMS, contacts, map, calendar or Wi-Fi picker
 * and starts it from the activity. The three fields are fixed in the constructor and read on every
 * call, so one instance can serve repeated actions on the same result. Branches that need a
 * structured part (email, SMS, contact, geo data, event, Wi-Fi) do nothing when that part is null.
 */
package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.CalendarContract;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.widget.Toast;

import com.galdelia.qrcode.barcode.reader.R;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public final class ResultActionExecutor implements ActionHandler {

    public final EncodedResult result;
    public final Activity activity;
    /**
     * Case 0 casts this to TextSink, so an instance used for the search action must be built with
     * a TextSink or that branch throws ClassCastException.
     */
    public final ResultCallback callback;

    public ResultActionExecutor(Activity activity, EncodedResult result, ResultCallback callback) {
        this.activity = activity;
        this.result = result;
        this.callback = callback;
    }

    @Override
    public final void execute(int i) {
        EncodedResult encodedResult = result;

        // Codes with no case here, such as 9 or anything above 11, match nothing and return
        // without effect.
        switch (i) {
            case 0:
                // A stored SEARCH_ENGINE value must be an enum constant name: a missing or empty
                // value falls back to Google, while any other unmatched name makes valueOf throw
                // IllegalArgumentException.
                String defaultSearchUrl = PreferenceManager.getDefaultSharedPreferences(activity).getString("SEARCH_ENGINE", null);
                SearchEngine searchEngine = TextUtils.isEmpty(defaultSearchUrl) ? SearchEngine.Google : SearchEngine.valueOf(defaultSearchUrl);

                String barcodeString = encodedResult.text;
                String searchEngineUrlPattern = searchEngine.urlFormat;
                try {
                    // Encoding keeps spaces and reserved characters from breaking the URL; for
                    // example, the text a b&c becomes a+b%26c before it is placed into the
                    // engine's pattern.
                    barcodeString = URLEncoder.encode(barcodeString, "UTF-8");
                } catch (UnsupportedEncodingException ex) {
                    // Should never happened.
                }
                // The encoded text fills the pattern's format specifier, and the finished URL goes
                // to the callback rather than being opened here.
                String searchUrl = String.format(searchEngineUrlPattern, barcodeString);
                ((TextSink) callback).send(searchUrl);
                return;

            case 1:
                // Copy priority: a contact is serialized first, then an event, and the raw text is
                // copied only when both are null.
                ContactInfo contactInfo = encodedResult.contact;

                if (contactInfo != null) {
                    String serialized = ContactFormatter.format(contactInfo);
                    AppUtils.copyToClipboard(activity, serialized);
                    return;
                }

                CalendarEvent calendarEvent = encodedResult.event;

                if (calendarEvent != null) {
                    String formatted = EventFormatter.format(calendarEvent);
                    AppUtils.copyToClipboard(activity, formatted);
                    return;
                }
                AppUtils.copyToClipboard(activity, encodedResult.text);
                return;

            case 2:
                String url = encodedResult.text;
                Callback2 action = new Callback2(this, 4);
                // When this preference is true the disclaimer is skipped and the open action runs
                // at once.
                boolean isAlertNeverShow = PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext()).getBoolean("KEY_URL_DISCLAIMER_ALERT_NEVER_SHOW", false);

                if (isAlertNeverShow) {
                    action.run();
                } else {
                    // The URL travels in the dialog's arguments, and the dialog receives the same
                    // action that the no-disclaimer path runs.
                    DisclaimerDialog disclaimerDialog = new DisclaimerDialog();
                    Bundle bundle = new Bundle();
                    bundle.putString("url", url);
                    disclaimerDialog.setArguments(bundle);
                    disclaimerDialog.action = action::run;
                    try {
                        disclaimerDialog.show(activity.getFragmentManager(), null);
                    } catch (IllegalStateException e) {
                        Logger2.printError(e);
                        action.run();
                    }
                }

                return;

            case 3:
                String phoneText = encodedResult.text;

                try {
                    Intent i1 = new Intent(Intent.ACTION_DIAL);
                    i1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    i1.setData(Uri.parse("" + phoneText));
                    activity.startActivity(i1);
                } catch (Exception e) {
                    Logger2.printError(e);
                }
                return;

            case 4:
                AddressInfo address = encodedResult.email;

                // Sending is delegated with the address, subject and body of the single email
                // entry.
                if (address != null) {
                    AppUtils.sendEmail(activity, address.email, address.subject, address.body);
                }

                return;

            case 5:
                SmsInfo sms = encodedResult.sms;

                if (sms != null) {
                    String phone = sms.phone;
                    String body = sms.body;

                    try {
                        Intent smsIntent = new Intent(Intent.ACTION_VIEW);
                        smsIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // The number goes into an sms: URI and the message text into the sms_body
                        // extra; any failure is logged and the user sees a toast instead.
                        smsIntent.setData(Uri.parse("sms:" + phone));
                        smsIntent.putExtra("sms_body", body);
                        activity.startActivity(smsIntent);
                    } catch (Exception e) {
                        Logger2.printError(e);
                        Toast.makeText(activity, "Sorry, I can't open SMS app for this number right now!", Toast.LENGTH_SHORT).show();
                    }
                }

                return;

            case 6:
                ContactInfo contact = encodedResult.contact;

                if (contact != null) {
                    Intent intent = new Intent(Intent.ACTION_INSERT_OR_EDIT);
                    // ACTION_INSERT_OR_EDIT with the contact item type lets the user pick an
                    // existing contact or create one, prefilled from the extras set below.
                    intent.setDataAndType(ContactsContract.Contacts.CONTENT_URI, ContactsContract.Contacts.CONTENT_ITEM_TYPE);
                    String name = contact.name;
                    List<String> websites = contact.websites;
                    List<AddressInfo> emails = contact.emails;
                    List<PhoneNumber> phones = contact.phones;
                    ContactFormatter.putExtra(intent, ContactsContract.Intents.Insert.NAME, name);
                    ContactFormatter.putExtra(intent, ContactsContract.Intents.Insert.JOB_TITLE, contact.jobTitle);
                    ContactFormatter.putExtra(intent, ContactsContract.Intents.Insert.COMPANY, contact.company);
                    // Address lines are joined with newlines into one postal string; a null or
                    // empty array passes null instead.
                    String[] addresses = ContactFormatter.getAddressLines(contact);
                    String address2 = addresses != null && addresses.length > 0 ? TextUtils.join("\n", addresses) : null;
                    ContactFormatter.putExtra(intent, ContactsContract.Intents.Insert.POSTAL, address2);
                    // Only the first address decides the postal type: code 1 maps to work, 2 to
                    // home, and anything else leaves -1, which is still put in the intent.
                    int postalType = -1;
                    List<ContactAddress> addressInfos = contact.addresses;
                    if (addressInfos != null && !addressInfos.isEmpty()) {
                        ContactAddress addressInfo = addressInfos.get(0);
                        int addressTypeCode = StringFormatter.toTypeCode(addressInfo.type);

                        switch (addressTypeCode) {
                            case 1:
                                postalType = ContactsContract.CommonDataKinds.StructuredPostal.TYPE_WORK;
                                break;

                            case 2:
                                postalType = ContactsContract.CommonDataKinds.StructuredPostal.TYPE_HOME;
                                break;
                        }
                    }
                    intent.putExtra(ContactsContract.Intents.Insert.POSTAL_TYPE, postalType);

                    if (phones != null && !phones.isEmpty()) {
                        // At most three phones are added because each index picks its own key from
                        // PHONE_KEYS and PHONE_TYPE_KEYS. The loop reuses the parameter i as its
                        // counter, which does not change the branch already selected.
                        int size = Math.min(phones.size(), 3);

                        for (i = 0; i < size; i++) {
                            PhoneNumber phone = phones.get(i);
                            String key = ContactFormatter.PHONE_KEYS[i];
                            String value = phone.number;
                            ContactFormatter.putExtra(intent, key, value);

                            String key2 = ContactFormatter.PHONE_TYPE_KEYS[i];
                            int value2 = -1;
                            int phoneTypeCode = StringFormatter.toTypeCode(phone.type);

                            switch (phoneTypeCode) {
                                case 1:
                                    value2 = ContactsContract.CommonDataKinds.Phone.TYPE_WORK;
                                    break;

                                case 2:
                                    value2 = ContactsContract.CommonDataKinds.Phone.TYPE_HOME;
                                    break;

                                case 3:
                                    value2 = ContactsContract.CommonDataKinds.Phone.TYPE_FAX_WORK;
                                    break;

                                case 4:
                                    value2 = ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE;
                                    break;
                            }

                            // A type extra is put only for a mapped code; e.g. phones with codes
                            // 4, 1 and 7 get TYPE_MOBILE, TYPE_WORK and no type for the third,
                            // whose number is still added.
                            if (value2 >= 0) {
                                intent.putExtra(key2, value2);
                            }
                        }
                    }

                    if (emails != null && !emails.isEmpty()) {
                        // Emails follow the same three-slot rule, but only codes 1 and 2 map to a
                        // type, so a code of 3 or 4 adds the address without a type.
                        int size = Math.min(emails.size(), 3);
                        for (int j = 0; j < size; j++) {
                            AddressInfo info = emails.get(j);
                            String key = ContactFormatter.EMAIL_KEYS[j];
                            String value = info.email;
                            ContactFormatter.putExtra(intent, key, value);

                            String key2 = ContactFormatter.EMAIL_TYPE_KEYS[j];
                            int value2 = -1;
                            int emailTypeCode = StringFormatter.toTypeCode(info.type);
                            switch (emailTypeCode) {
                                case 1:
                                    value2 = ContactsContract.CommonDataKinds.Email.TYPE_WORK;
                                    break;

                                case 2:
                                    value2 = ContactsContract.CommonDataKinds.Email.TYPE_HOME;
                                    break;
                            }

                            if (value2 >= 0) {
                                intent.putExtra(key2, value2);
                            }
                        }
                    }

                    // Only the first non-empty website is added.
                    ArrayList<ContentValues> dataList = new ArrayList<>();
                    if (websites != null && !websites.isEmpty()) {
                        for (String website : websites) {
                            if (website == null || website.isEmpty()) continue;
                            ContentValues contentValues = new ContentValues(2);
                            contentValues.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Website.CONTENT_ITEM_TYPE);
                            contentValues.put(ContactsContract.CommonDataKinds.Website.DATA, website);
                            dataList.add(contentValues);
                            break;
                        }
                    }

                    // The DATA extra is added only when a website row was built, so a contact
                    // without a usable site carries no empty list.
                    if (!dataList.isEmpty()) {
                        intent.putParcelableArrayListExtra(ContactsContract.Intents.Insert.DATA, dataList);
                    }

                    try {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        activity.startActivity(intent);
                    } catch (ActivityNotFoundException ex) {
                        // With no app to handle the insert, the generic error toast is shown
                        // instead of a crash.
                        DatabaseUtils.showToast(activity, R.string.error, Toast.LENGTH_SHORT);
                    }
                }

                return;

            case 7:
                GeoData geoData = encodedResult.geo;

                if (geoData != null) {
                    String originalText = encodedResult.text;

                    if (originalText.startsWith("") && originalText.contains("")) {
                        DatabaseUtils.openMap(activity, originalText, new TaskRunnable2(0, activity, encodedResult));
                    } else {
                        double latitude = geoData.latitude;
                        double longitude = geoData.longitude;
                        // The query is the coordinates joined by a comma, e.g. latitude 48.5 and
                        // longitude 2.25 give 48.5,2.25; the listener receives the raw numbers.
                        String query = latitude + "," + longitude;
                        DatabaseUtils.openMap(activity, "" + query + "" + query + "()", new LocationMapListener(activity, latitude, longitude));
                    }
                }
                return;

            case 8:
                CalendarEvent calendarEvent1 = encodedResult.event;

                if (calendarEvent1 != null) {
                    Intent i1 = new Intent(Intent.ACTION_EDIT);
                    i1.setType("vnd.android.cursor.item/event");
                    i1.putExtra(CalendarContract.Events.TITLE, calendarEvent1.title);
                    // Events are always opened as timed rather than all-day, whatever the scanned
                    // data holds.
                    i1.putExtra(CalendarContract.EXTRA_EVENT_ALL_DAY, false);
                    i1.putExtra(CalendarContract.Events.DESCRIPTION, calendarEvent1.description);
                    i1.putExtra(CalendarContract.Events.EVENT_LOCATION, calendarEvent1.location);
                    i1.putExtra(CalendarContract.Events.ORGANIZER, calendarEvent1.organizer);
                    i1.putExtra(CalendarContract.Events.STATUS, calendarEvent1.status);

                    Date startDate = EventFormatter.toDate(calendarEvent1.start);
                    Date endDate = EventFormatter.toDate(calendarEvent1.end);
                    // Begin and end times are set only when the strings convert to a Date, passed
                    // in epoch milliseconds; an unconvertible value leaves that extra out.
                    if (startDate != null) {
                        i1.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, startDate.getTime());
                    }

                    if (endDate != null) {
                        i1.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, endDate.getTime());
                    }

                    try {
                        activity.startActivity(i1);
                    } catch (ActivityNotFoundException ex) {
                        DatabaseUtils.showToast(activity, R.string.error, Toast.LENGTH_SHORT);
                    }
                }
                return;

            case 10:
                // Sharing follows the same priority as copying in case 1: contact, then event,
                // then raw text.
                ContactInfo contact1 = encodedResult.contact;

                if (contact1 != null) {
                    String serialized = ContactFormatter.format(contact1);
                    AppUtils.shareText(activity, serialized);
                    return;
                }

                CalendarEvent calendar = encodedResult.event;

                if (calendar != null) {
                    String formatted = EventFormatter.format(calendar);
                    AppUtils.shareText(activity, formatted);
                    return;
                }

                AppUtils.shareText(activity, encodedResult.text);

                return;

            case 11:
                WifiInfo wifi = encodedResult.wifi;

                if (wifi == null) return;

                AppHolder.store(activity, wifi);
                // The password is copied before the network picker opens, and the closing toast,
                // formatted with the SSID, is shown even when no picker activity exists.
                AppUtils.copyToClipboard(activity, wifi.password);

                try {
                    Intent intent = new Intent("android.net.wifi.PICK_WIFI_NETWORK");
                    activity.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Logger2.printError(e);
                }
                String message = activity.getString(R.string.paste_wifi_password_format, wifi.ssid);
                DatabaseUtils.showToastMessage(activity, message, Toast.LENGTH_LONG);
                return;

        }
    }
}
