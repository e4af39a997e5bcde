/*
 * One class serves many callback roles: the int kind fixed at construction picks what each
 * interface method does, making the same type a Firebase component factory, error logger, list
 * sorter, table seeder and result mapper. In apply(Object), kind 8 maps a list through a kind-9
 * instance, which turns one raw scan into an EncodedResult and maps contact phones, emails and
 * addresses through fresh kind 10, 11 and 12 instances. run fills the BarcodeCountry table from a
 * bundled JSON asset when it is empty.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Rect;
import android.util.Base64;
import android.util.JsonReader;

import com.google.firebase.datatransport.TransportRegistrar;
import com.google.firebase.sessions.FirebaseSessionsRegistrar;

import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

public final class TaskDispatcher implements BarcodeDelegate, ResultConsumer, ValueConsumer, OnConsentInfoUpdateFailureListener, FailureListener, ScanTask, Job, ComponentCreator, ErrorListener, ScanEventListener {
	/**
	 * Selects the branch in create, accept, run and apply(Object); a kind a method does not list
	 * takes its default branch, so a mismatched kind quietly runs other behavior, such as
	 * apply(Object) casting its argument to int.
	 */
	public final int kind;

	@Override
	public void onEvent(ScanEvent result) {
		// simply ignore result
	}

	/**
	 * Only logs a warning; nothing is retried here.
	 */
	@Override
	public void onConsentInfoUpdateFailure(FormError formError) {
		Logger2.warn("onConsentInfoUpdateFailure: %s", ErrorFormatter.format(formError));
	}

	/**
	 * Discards the exception without logging.
	 */
	@Override
	public void onError(Exception error) {
	}

	/**
	 * Logs under the "config" tag; the failure is not rethrown.
	 */
	@Override
	public void onFailure(Exception result) {
		Logger2.tag("config").printError(result, "fetch remote config failed");
	}

	@Override
	public Object create(ComponentLookup container) {
		// Kinds 24, 25, 1 and 2 pick a specific registrar factory; every other kind, including 0,
		// falls back to TransportRegistrar.a.
		return switch (kind) {
			case 24 -> TransportRegistrar.c(container);
			case 25 -> TransportRegistrar.b(container);
            case 1 -> FirebaseSessionsRegistrar.b(container);
            case 2 -> FirebaseSessionsRegistrar.a(container);
            default -> TransportRegistrar.a(container);
		};
	}

	/**
	 * Behaves the same for every kind; the unchecked casts make a non-List argument throw
	 * ClassCastException, while null passes into the pair.
	 */
	@Override
	public Object apply(Object arg1, Object arg2) {
		// Build a ListPair using the lists from the results
		List scans = (List) arg1;
		List filteredScans = (List) arg2;
		return new ListPair(scans, filteredScans);
	}

	@Override
	public void accept(Object throwable) {
		// Kind 4 sorts the list in place with RankComparator(4). Every other kind expects a
		// Throwable and passes it to Logger2.printError.
		switch (kind) {
			case 4 -> {
				// Sorts the caller's list in place, so it must be mutable; an unmodifiable list
				// throws UnsupportedOperationException.
				Collections.sort((List) throwable, new RankComparator(4));
			}
			default -> Logger2.printError((Throwable) throwable);
		}
	}

	@Override
	public void run() {
		// Kind 15 is a completion callback with nothing to do; the seeding below is kind 14's.
		if (kind == 15) {
			return;
		}
		// The row count gates seeding: it runs only while the table is empty, and any call after a
		// successful insert returns early.
		BarcodeCountryRepository repository = RepositoryProvider.getBarcodeCountryRepository();
		BarcodeCountryDao dao = repository.dao;
		RoomSQLiteQuery query = RoomSQLiteQuery.acquire(0, "SELECT COUNT(*) FROM BarcodeCountry");
		RoomDatabase database = (RoomDatabase) dao.database;
		database.assertNotSuspendingTransaction();
		Cursor cursor = database.query(query);
		int count;
		try {
			// An empty cursor counts as zero rows and leads to seeding.
			count = cursor.moveToFirst() ? cursor.getInt(0) : 0;
		} finally {
			// The cursor is closed and the query released even if reading the count throws.
			cursor.close();
			query.release();
		}
		if (count > 0) {
			return;
		}
		// Seed the table from the bundled asset; "n" holds a single prefix or an en-dash separated range
		try (InputStreamReader reader = new InputStreamReader(repository.context.getAssets().open("country-barcode.json"),
				StandardCharsets.UTF_8);
			 JsonReader jsonReader = new JsonReader(reader)) {
			jsonReader.beginArray();
			ArrayList<CountryPrefixEntry> entries = new ArrayList<>();
			while (jsonReader.hasNext()) {
				jsonReader.beginObject();
				CountryPrefixEntry entry = new CountryPrefixEntry();
				// Keys "c", "a2" and "n" fill country, code and prefix; every object needs "n",
				// since prefix is dereferenced when rows are built.
				while (jsonReader.hasNext()) {
					String name = jsonReader.nextName();
					if (name.equals("c")) {
						entry.country = jsonReader.nextString();
						continue;
					}
					if (name.equals("a2")) {
						entry.code = jsonReader.nextString();
						continue;
					}
					if (name.equals("n")) {
						entry.prefix = jsonReader.nextString();
					}
				}
				jsonReader.endObject();
				entries.add(entry);
			}
			jsonReader.endArray();
			ArrayList<BarcodeCountry> countries = new ArrayList<>();
			for (CountryPrefixEntry entry : entries) {
				// A ranged prefix like "450–459" splits on the en dash, trims to 450 and 459, and
				// yields ten rows sharing one country and code; a range whose start exceeds its
				// end yields none.
				if (entry.prefix.contains("\u2013")) {
					String[] bounds = entry.prefix.split("\u2013");
					int start = Integer.parseInt(bounds[0].trim());
					int end = Integer.parseInt(bounds[1].trim());
					for (; start <= end; start++) {
						BarcodeCountry country = new BarcodeCountry();
						country.prefix = start;
						country.country = entry.country;
						country.code = entry.code;
						countries.add(country);
					}
					continue;
				}
				// A single prefix such as " 500 " becomes 500; a non-numeric value throws
				// NumberFormatException, which the IOException handler does not catch.
				int prefix = Integer.parseInt(entry.prefix.trim());
				BarcodeCountry country = new BarcodeCountry();
				country.prefix = prefix;
				country.country = entry.country;
				country.code = entry.code;
				countries.add(country);
			}
			// One batch insert after all parsing; if reading fails midway nothing is written, so
			// the next run sees zero rows and tries again.
			dao.insertAll(countries);
		} catch (IOException e) {
			Logger2.printError(e);
		}
	}

	@Override
	public Object apply(Object arg) {
		return switch (kind) {
			// Converts each ScanResult in order through InitCallback.fromScanResult into a new
			// list.
			case 3 -> {
				List<ScanResult> results = (List<ScanResult>) arg;
				List scans = new ArrayList<>();
				for (ScanResult result : results) {
					scans.add(InitCallback.fromScanResult(result));
				}
				yield scans;
			}
			// Kinds 5 and 6, like the default, report whether the Integer argument is positive; a
			// null argument fails on unboxing.
			case 5 -> (int) arg > 0;
			case 6 -> (int) arg > 0;
			case 8 -> {
				List dbScans = (List) arg;
				// Each element is mapped by a fresh kind-9 dispatcher, the EncodedResult builder
				// below.
				yield ContactFormatter.mapList(dbScans, new TaskDispatcher(9));
			}
			case 9 -> {
				ScanPayload data = (ScanPayload) arg;
				Rect position = data.bounds;
				RawResult scanResult = data.barcode;
				// An empty rectangle stands in for missing bounds, so EncodedResult always gets a
				// non-null position.
				if (position == null) position = new Rect(0, 0, 0, 0);
				String rawValue = scanResult.getRawValue();
				if (rawValue != null) {
					// A raw value whose trimmed form starts with "geo:" in any case, such as "GEO:
					// 48.1, 11.5", is lowercased with every space removed, giving "geo:48.1,11.5";
					// other values pass unchanged.
					rawValue = !rawValue.isEmpty() && rawValue.trim().length() >= 4 && rawValue.trim().substring(0, 4).equalsIgnoreCase("geo:") ? rawValue.toLowerCase().replaceAll(" ", "") : rawValue;
				}
				rawValue = rawValue == null ? "" : rawValue;
				String displayValue = scanResult.getDisplayValue();
				displayValue = displayValue == null ? "" : displayValue;
				// Unlisted value types become TEXT; for example type 8 maps to URL and 10 to GEO.
				ContentType type = switch (scanResult.getValueType()) {
					case 1 -> ContentType.CONTACT_INFO;
					case 2 -> ContentType.EMAIL;
					case 4 -> ContentType.PHONE;
					case 6 -> ContentType.SMS;
					case 9 -> ContentType.WIFI;
					default -> ContentType.TEXT;
					case 8 -> ContentType.URL;
					case 10 -> ContentType.GEO;
					case 3 -> ContentType.ISBN;
					case 5 -> ContentType.PRODUCT;
					case 11 -> ContentType.CALENDAR_EVENT;
				};
				if (type == ContentType.URL) {
					if (!rawValue.equals(displayValue) && rawValue.contains(displayValue)) {
						displayValue = rawValue;
						type = ContentType.TEXT;
					}
				}
				int format = scanResult.getFormat();
				// Format 0 or anything above 4096 becomes -1; that, and any unlisted value such as
				// 256, falls to QR_CODE in the switch below.
				if (format == 0 || format > 4096) {
					format = -1;
				}
				BarcodeFormat2 barcodeFormat = switch (format) {
					case 1 -> BarcodeFormat2.CODE_128;
					case 2 -> BarcodeFormat2.CODE_39;
					case 4 -> BarcodeFormat2.CODE_93;
					case 8 -> BarcodeFormat2.CODABAR;
					case 16 -> BarcodeFormat2.DATA_MATRIX;
					case 32 -> BarcodeFormat2.EAN_13;
					case 64 -> BarcodeFormat2.EAN_8;
					case 128 -> BarcodeFormat2.ITF;
					case 512 -> BarcodeFormat2.UPC_A;
					case 1024 -> BarcodeFormat2.UPC_E;
					case 2048 -> BarcodeFormat2.PDF417;
					case 4096 -> BarcodeFormat2.AZTEC;
					default -> BarcodeFormat2.QR_CODE;
				};

				// Optional parts are attached below only when the scan supplies them; otherwise
				// this method leaves them unset.
				EncodedResult encodedResult = new EncodedResult(
						barcodeFormat,
						rawValue,
						displayValue,
						type,
						position,
						null
				);

				EmailInfo email = scanResult.getEmail();
				if (email != null) {
					encodedResult.email = BarcodeMappers.toEmail(email);
				}

				PhoneInfo phone = scanResult.getPhone();
				if (phone != null) {
					encodedResult.phone = BarcodeMappers.toPhone(phone);
				}

				SmsInfo sms = scanResult.getSms();
				if (sms != null) {
					encodedResult.sms = new SmsInfo(
							sms.phone,
							sms.body
					);
				}

				WifiData wifi = scanResult.getWifi();
				if (wifi != null) {
					// Encryption types 1 and 2 pass through; 0 and any other value become 3.
					encodedResult.wifi = new WifiInfo(
							wifi.ssid,
							wifi.password,
							switch (wifi.encryptionType) {
								case 1 -> 1;
								case 2 -> 2;
								default -> 3;
							}
					);
				}

				MessageData url = scanResult.getUrl();
				if (url != null) {
					encodedResult.url = new MessageData(
							url.text,
							url.address
					);
				}

				GeoData geo = scanResult.getGeoPoint();
				if (geo != null) {
					encodedResult.geo = new GeoData(
							geo.latitude,
							geo.longitude
					);
				}

				ContactInfo calendarData = scanResult.getCalendarEvent();
				if (calendarData != null) {
					// The sixth and seventh values are DateInfo objects copied field by field;
					// either stays null when missing.
					encodedResult.event = new CalendarEvent(
							(String) calendarData.first,
							(String) calendarData.second,
							(String) calendarData.third,
							(String) calendarData.fourth,
							(String) calendarData.fifth,
							((DateInfo) calendarData.sixth) == null ? null : (new DateInfo(
									((DateInfo) calendarData.sixth).year,
									((DateInfo) calendarData.sixth).month,
									((DateInfo) calendarData.sixth).day,
									((DateInfo) calendarData.sixth).hours,
									((DateInfo) calendarData.sixth).minutes,
									((DateInfo) calendarData.sixth).seconds,
									((DateInfo) calendarData.sixth).utc
							)),
							((DateInfo) calendarData.seventh) == null ? null : (new DateInfo(
									((DateInfo) calendarData.seventh).year,
									((DateInfo) calendarData.seventh).month,
									((DateInfo) calendarData.seventh).day,
									((DateInfo) calendarData.seventh).hours,
									((DateInfo) calendarData.seventh).minutes,
									((DateInfo) calendarData.seventh).seconds,
									((DateInfo) calendarData.seventh).utc
							))
					);
				}

				ContactData contactData = scanResult.getContactInfo();
				if (contactData != null) {
					// A null name gives a null formatted name; phones, emails and addresses map
					// through kinds 10, 11 and 12, and empty URL strings are dropped.
					encodedResult.contact = new ContactInfo(
							((contactData.name) == null ? null : ((ContactName) contactData.name).formattedName),
							contactData.organization,
							contactData.title,
							ContactFormatter.mapList(((ArrayList) contactData.phones),
									new TaskDispatcher(10)),
							ContactFormatter.mapList(((ArrayList) contactData.emails),
									new TaskDispatcher(11)),
							new ArrayList<String>(
									((List<String>) contactData.urls).stream()
											.filter(e -> !e.isEmpty())
											.collect(Collectors.toList())
							),
							ContactFormatter.mapList(((ArrayList) contactData.addresses),
									new TaskDispatcher(12))
					);
				}

				DriverLicenseData dl = scanResult.getDriverLicense();
				if (dl != null) {
					encodedResult.driverLicense = new DriverLicenseData(dl.documentType, dl.firstName, dl.middleName,
							dl.lastName, dl.gender, dl.addressStreet, dl.addressCity, dl.addressState, dl.addressZip,
							dl.licenseNumber, dl.issueDate, dl.expiryDate,
							dl.birthDate, dl.issuingCountry);
				}

				yield encodedResult;
			}
			case 10 -> BarcodeMappers.toPhone((PhoneInfo) arg);
			case 11 -> BarcodeMappers.toEmail((EmailInfo) arg);
			case 12 -> {
				AddressRecord entry = (AddressRecord) arg;
				// Address type 1 becomes 2 and 2 becomes 3; any other type becomes 1.
				int entryType = switch (entry.type) {
					case 1 -> 2;
					case 2 -> 3;
					default -> 1;
				};
				yield new ContactAddress(
						entryType,
						entry.addressLines
				);
			}
			case 17 -> {
				List dbPrioritiesList = (List) arg;
				// The given list becomes the second half of the pair; the first is the shared
				// immutable empty list, so callers must not add to it.
				yield new ListPair(Collections.EMPTY_LIST,
						dbPrioritiesList);
			}
			case 19 -> (List) arg;
			case 21 -> {
				SQLiteDatabase db = (SQLiteDatabase) arg;
				// The join keeps only transport contexts with at least one stored event; DISTINCT
				// collapses a context with several events to one row.
				try (final Cursor cursor = db.rawQuery(
						"SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e" + " WHERE e.context_id = t._id", new String[]{})) {
					final ArrayList contexts = new ArrayList<>();
					while (cursor.moveToNext()) {
						final TransportContextBuilder result = new TransportContextBuilder();
						result.setBackendName(cursor.getString(1));
						// The stored integer is turned back into a priority value through
						// PriorityMapping.valueOf.
						result.priority = PriorityMapping.valueOf(cursor.getInt(2));
						final String extras = cursor.getString(3);
						// Extras are stored as Base64 text and decoded back to bytes; a null
						// column stays null.
						result.extras = extras == null ? null : Base64.decode(extras, Base64.DEFAULT);
						contexts.add(result.build());
					}
					yield contexts;
				}
			}
			default -> (int) arg > 0;
		};
	}

	public TaskDispatcher(int kind) {
		this.kind = kind;
	}

    /**
     * Ignores the callback argument and fixes kind 3, the ScanResult list mapper.
     */
    public TaskDispatcher(InitCallback context) {
		kind = 3;
    }}
