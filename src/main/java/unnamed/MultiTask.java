/*
 * Bundles many unrelated one-method callbacks into one object. The kind value, fixed at
 * construction, picks a branch inside each switch-based method, and first and second carry that
 * branch's captured arguments, cast where they are used. The branches rebuild barcode overlay
 * graphics, bind list items, report QR render failures, run single-value SQL statements inside
 * transactions, read and delete queued events in SQLite, resolve library version values, and
 * handle config fetch and streaming connection results. deliver, the two-argument apply and
 * continueWithTask ignore kind. The statement branches share one order: acquire, bind, begin,
 * execute, mark successful, end, release.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.RectF;
import android.os.Build;
import android.os.Trace;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.galdelia.qrcode.barcode.reader.Qr2App;
import com.galdelia.qrcode.barcode.reader.R;
import com.galdelia.qrcode.barcode.reader.history.Qr2HistoryActivity;
import com.galdelia.qrcode.barcode.reader.main.graphicoverlay.BarcodeGraphicOverlayView;
import com.syravex.vision.barcode.qrgenerator.QrCodeResultFragment;
import com.syravex.vision.barcode.qrgenerator.history.presentation.BarcodeGeneratorHistoryActivity;
import com.syravex.vision.barcode.qrgenerator.view.QrImageView;
import com.google.firebase.FirebaseCommonRegistrar;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;

// One class for many small callbacks; "kind" selects which one runs.
public final class MultiTask implements ResultConsumer, Job, ValueSupplier, BarcodeDelegate, ChangeObserver, ResultContinuation, ValueConsumer, Dispatcher, LifecycleHook, ErrorDelegate, Reducer, Transformer
{

	/**
	 * Branch selector; a value that no case lists runs the method's default branch, so one
	 * instance is meaningful only for the interface method its kind was built for.
	 */
	public final int kind;

	/**
	 * Captured arguments whose types depend on kind; each branch casts them, so a mismatched
	 * pairing fails with ClassCastException when the method is called.
	 */
	public final Object first;
	public final Object second;

	public MultiTask(int kind, Object first, Object second)
	{
		this.kind = kind;
        this.first = first;
		this.second = second;
	}

	/**
	 * Updates the fetch cache from a finished task and returns that same task. Success stores
	 * status -1 and the fetch time in milliseconds, a throttling exception marks the cache
	 * throttled, and any other exception marks it failed. A failure with no exception records
	 * nothing. Used by then with kind 9.
	 */
	private Object recordFetchResult(TaskBase taskBase)
	{
		ConfigFetcher
			configFetcher = (ConfigFetcher) first;
		Date
			fetchTime = (Date) second;
		if (taskBase.isSuccessful())
		{
			ConfigCache
				cache = configFetcher.cache;
			// Holding the cache lock keeps the two preference writes from interleaving with other
			// holders of it; apply commits them asynchronously.
			synchronized (cache.lock)
			{
				cache.preferences.edit().putInt("last_fetch_status", -1).putLong("last_fetch_time_in_millis", fetchTime.getTime()).apply();
				return taskBase;
			}
		}
		Exception
			exception = taskBase.getException();
		if (exception == null)
		{
			return taskBase;
		}
		if (exception instanceof ThrottledException)
		{
			configFetcher.cache.markThrottled();
			return taskBase;
		}
		configFetcher.cache.markFailed();
		return taskBase;
	}

	/**
	 * Forwards the event to first and then to second, in that order; kind is ignored, and an
	 * exception from the first hook stops the second.
	 */
	@Override
	public void deliver(LifecycleEvent event)
	{
		LifecycleHook
			firstHook = (LifecycleHook) first;
		LifecycleHook
			secondHook = (LifecycleHook) second;
		firstHook.deliver(event);
		secondHook.deliver(event);
	}

	@Override
	public void accept(Object _obj)
	{
		switch (kind)
		{

			// Rebuild the overlay graphics for the detected barcodes
			case 2:
			{
				// Replaces the whole graphics set for the current frame, and clearing it first
				// keeps shapes from earlier frames out. Two corner points give a highlight between
				// them whatever matched says, and other corner lists give a coloured outline.
				// Without corners the bounds rectangle is used, filled green when matched and
				// outlined red otherwise.
				BarcodeGraphicOverlayView
					view = (BarcodeGraphicOverlayView) first;
				List
					barcodes = (List) second;
				Set
					graphics = (Set) _obj;
				Point
					previewSize = view.previewSize;
				graphics.clear();
				for (DetectedBarcode barcode : (List<DetectedBarcode>) barcodes)
				{
					List
						corners = barcode.cornerPoints;
					RectF
						bounds = barcode.bounds;
					boolean
						matched = barcode.matched;
					if (corners != null)
					{
						if (corners.size() == 2)
						{
							graphics.add(new HighlightGraphic(view, previewSize, (Point) corners.get(0), (Point) corners.get(1)));
							continue;
						}
						// green when matched, red otherwise
						graphics.add(new OutlineGraphic(view, previewSize, matched ? Color.GREEN : Color.RED, corners));
						continue;
					}
					if (matched)
					{
						graphics.add(new HighlightGraphic(view, previewSize, view.fillPaint, view.greenPaint, bounds));
						continue;
					}
					graphics.add(new OutlineGraphic(view, previewSize, view.redPaint, bounds));
				}
				return;
			}


			// Binds a fresh record to the list item. It is stored in binder.state before the
			// barcode is set through that field, then the click listener is attached and the item
			// rendered. favorite is unboxed, so it must not be null.
			case 11:
			{
				ItemBinder
					binder = (ItemBinder) first;
				EncodedResult
					barcode = (EncodedResult) second;
				Boolean
					favorite = (Boolean) _obj;
				BarcodeRecord
					record = new BarcodeRecord();
				binder.state = record;
				record.favorite = favorite;
				binder.state.barcode = barcode;
				binder.actionIcon.setOnClickListener(new BinderClickListener(binder, 1));
				binder.render();
				return;
			}


			// The QR image could not be rendered
			default:
			{
				// Logs the error, disables the result buttons when an error delegate is set,
				// clears the image and shows the invalid-format text naming the format's label.
				QrImageView
					view = (QrImageView) first;
				BarcodeFormat2
					format = (BarcodeFormat2) second;
				Throwable
					error = (Throwable) _obj;
				Logger2.printError(error);
				ErrorDelegate
					delegate = view.errorDelegate;
				if (delegate != null)
				{
					// The delegate must be a MultiTask whose first and second are the two buttons
					// to disable.
					MultiTask
						buttons = (MultiTask) delegate;
					QrCodeResultFragment.disableButtons((Button) buttons.first, (Button) buttons.second);
				}
				view.resultView.setImageBitmap(null);
				view.invalidFormatView.setVisibility(View.VISIBLE);
				view.invalidFormatView.setText(view.getContext()
					.getString(R.string.invalid_code_format, ContentTypeUtil.labelFor(view.invalidFormatView.getContext(), format)));
				return;
			}
		}
	}

	@Override
	public void run()
	{
		switch (kind)
		{

			// Removes the entry from the history adapter, then passes the adapter's count, read
			// after the removal, so the empty state reflects the shorter list.
			case 1:
			{
				BarcodeGeneratorHistoryActivity
					history = (BarcodeGeneratorHistoryActivity) first;
				BarcodeGeneratorEntry
					entry = (BarcodeGeneratorEntry) second;

				history.adapter.remove(entry);
				history.updateEmptyState(history.adapter.getCount());
				return;
			}


			// Runs one prepared update bound to the raw value, with null bound as SQL NULL, inside
			// a transaction. If executeUpdate throws, setSuccessful is skipped, and the finally
			// block still ends the transaction and returns the statement to its factory.
			case 4:
			{
				DatabaseHelper
					helper = (DatabaseHelper) first;

				String
					rawValue = (String) second;
				BarcodeStoreController
					database = (BarcodeStoreController) helper.delegate;
				BarcodeRoomDatabase
					roomDatabase = (BarcodeRoomDatabase) database.database;

				roomDatabase.assertOpen();
				BarcodeStatementFactory
					factory = (BarcodeStatementFactory) database.handler;
				final BoundStatement
					sqLiteQuery = factory.acquire();

				if (rawValue == null)
				{
					sqLiteQuery.bindNull(1);
				}
				else
				{
					sqLiteQuery.bindString(1, rawValue);
				}

				roomDatabase.beginTransaction();
				try
				{
					sqLiteQuery.executeUpdate();
					roomDatabase.setSuccessful();

				}
				finally
				{
					roomDatabase.endTransaction();
					factory.release(sqLiteQuery);
				}
				return;
			}


			// CSV import finished
			case 5:
			{
				// Clears the progress flag and dismisses the import dialog, ignoring any failure
				// to dismiss. It then shows a long toast with the imported row count (12 rows put
				// 12 into the message) and reruns the current history search.
				ComponentResolver
					resolver = (ComponentResolver) first;
				List
					rows = (List) second;
				DatabaseUtils.progressShowing = false;
				Dialog
					dialog = DatabaseUtils.progressDialog;
				if (dialog != null)
				{
					try
					{
						dialog.dismiss();
					}
					catch (Exception ignored)
					{
					}
				}

				Qr2HistoryActivity
					activity = (Qr2HistoryActivity) resolver.activity;
				DatabaseUtils.showToast(activity,
					activity.getString(R.string.imported_csv_message_format, rows.size()), Toast.LENGTH_LONG);

				((Qr2HistoryActivity) ((DiffCallback) resolver.diffCallback).activity).searchWithInputText();
				return;
			}


			case 17:
			{
				Repository
					repository = (Repository) first;
				BarcodeRecord
					record = (BarcodeRecord) second;
				DatabaseHelper
					helper = repository.helper;

				// Both steps can run for one record: a favourite gets its star back, then a
				// non-empty note is written. A null or empty note is left alone.
				if (record.favorite)
				{
					helper.star(record.barcode.rawValue);
				}
				String
					newValue = record.note;
				if ((newValue != null) && (newValue.length() > 0))
				{
					helper.update(record.barcode.rawValue, record.note);
				}

				return;
			}


			// Same bind and transaction sequence as kind 4, but the database comes from the
			// scanner helper's target and the statement from that helper's statement factory.
			case 19:
			{
				ScannerHelper
					repository = (ScannerHelper) first;
				String
					input = (String) second;
				DatabaseHelper
					helper = (DatabaseHelper) repository.target;
				BarcodeRoomDatabase
					roomDatabase = (BarcodeRoomDatabase) helper.delegate;
				roomDatabase.assertOpen();
				BarcodeStatementFactory
					factory = (BarcodeStatementFactory) helper.statement;
				final BoundStatement
					sqLiteQuery = factory.acquire();

				if (input == null)
				{
					sqLiteQuery.bindNull(1);
				}
				else
				{
					sqLiteQuery.bindString(1, input);
				}

				roomDatabase.beginTransaction();
				try
				{
					sqLiteQuery.executeUpdate();
					roomDatabase.setSuccessful();

				}
				finally
				{
					roomDatabase.endTransaction();
					factory.release(sqLiteQuery);
				}
				return;
			}


			default:
			{
				Repository
					repository = (Repository) first;
				BarcodeRecord
					record = (BarcodeRecord) second;
				DatabaseHelper
					helper = repository.helper;

				// Favourites go through the controller's unstar statement (proBadge) with the same bind,
				// execute and release order as above; others use helper.delete.
				if (record.favorite)
				{
					String
						deletedValue = record.barcode.rawValue;
					BarcodeStoreController
						database = (BarcodeStoreController) helper.delegate;
					BarcodeRoomDatabase
						roomDatabase = (BarcodeRoomDatabase) database.database;
					roomDatabase.assertOpen();
					BarcodeStatementFactory
						factory = (BarcodeStatementFactory) database.proBadge;
					final BoundStatement
						sqLiteQuery = factory.acquire();

					if (deletedValue == null)
					{
						sqLiteQuery.bindNull(1);
					}
					else
					{
						sqLiteQuery.bindString(1, deletedValue);
					}

					roomDatabase.beginTransaction();
					try
					{
						sqLiteQuery.executeUpdate();
						roomDatabase.setSuccessful();

					}
					finally
					{
						roomDatabase.endTransaction();
						factory.release(sqLiteQuery);
					}

				}
				else
				{
					helper.delete(record.barcode.rawValue);
				}
				return;
			}

		}
	}


	@Override
	public Object apply(Object _obj)
	{
		switch (kind)
		{

			// Lazily creates one shared draft under the detector's monitor, so concurrent callers
			// reuse a single instance. It then builds the lookup chain: load the barcode on the io
			// scheduler, filter through a task carrying detector, barcode and service factory,
			// wrap that in a fallback step with a no-op error callback, and return it wrapped in a
			// final filter.
			case 0:
			{
				MultiDetector
					multiDetector = (MultiDetector) first;
				ServiceFactory
					serviceFactory = (ServiceFactory) second;
				EncodedResult
					barcode = (EncodedResult) _obj;
				BarcodeDraft
					draft;
				synchronized (multiDetector)
				{
					if (multiDetector.activeDetector == null)
					{
						DatabaseHelper
							helper = AppHolder.databaseHelper();
						Qr2App
							app = (Qr2App) AppHolder.contextHolder.application;
						AppContextProvider
							provider = new AppContextProvider(app, 1);
						multiDetector.activeDetector = new BarcodeDraft(27, helper, provider);
					}
					draft = multiDetector.activeDetector;
				}
				ScanResultSource
					loadStep = draft.load(barcode).runOn(BackgroundSchedulers.io);
				CallableTask
					callableTask = new CallableTask(multiDetector, barcode, serviceFactory);
				ScanResultFilter
					submitConfigTask = new ScanResultFilter(callableTask, 0);
				ComponentFactoryStep
					loadConfig = new ComponentFactoryStep(0, loadStep, submitConfigTask);
				ComponentFactory
					fallback = new ComponentFactory(6);
				ErrorCallback
					callback = BarcodeEncoder.NO_OP;
				FallbackStep
					fallbackStep = new FallbackStep(loadConfig, fallback, callback);
				return new ScanResultFilter(fallbackStep, 3);
			}


			// Converts each content type to its integer code in iteration order, so the format
			// list lines up with queryValues, then queries by the given raw values and these
			// formats; an empty input passes an empty format list.
			case 3:
			{
				DatabaseHelper
					dbAdapter = (DatabaseHelper) first;
				List
					queryValues = (List) second;
				List
					idList = (List) _obj;
				List<Integer>
					fmtList = new ArrayList<Integer> ();
				Iterator
					it = queryValues.iterator();
				int
					format = 0;

				while (true)
				{
					boolean
						hasNext = it.hasNext();
					if (hasNext)
					{
						ContentType
							ctype = (ContentType) it.next();
						format = AppUtils.mapOrdinal(ctype);
						fmtList.add(Integer.valueOf(format));
					}
					else
					{
						return ((BarcodeStoreController) dbAdapter.delegate).findByRawValuesAndFormats(idList, fmtList);
					}

				}

			}

		}

		// Load events of the context's priority first, then fill the batch with the other priorities.
		EventStore
			eventDatabase = (EventStore) first;
		EventContext
			queryCtx = (EventContext) second;
		SQLiteDatabase
			db = (SQLiteDatabase) _obj;
		StoreConfig
			budget = eventDatabase.config;
		ArrayList<PersistedEvent>
			results = eventDatabase.loadEvents(db, queryCtx, budget.loadBatchSize);

		for (Priority p : Priority.values())
		{
			if (p != queryCtx.priority)
			{
                // Batch fill example: with loadBatchSize 100 and 70 events of the context's
                // priority, the next other priority may add up to 30; once the total reaches 100
                // the loop stops.
                int remaining = budget.loadBatchSize - results.size();
				if (remaining <= 0)
				{
					break;
				}
				results.addAll(eventDatabase.loadEvents(db, queryCtx.withPriority(p),
					remaining));
			}
		}

		HashMap<Long, Set<EventMetadata>>
			metadataByEventId = new HashMap<Long, Set<EventMetadata>> ();
		// Builds an SQL IN list from the loaded ids, e.g. ids 4, 9 and 12 give event_id IN
		// (4,9,12); the ids are longs, so no quoting is needed.
		StringBuilder
			sb = new StringBuilder();
		sb.append("event_id IN (");

		int
			i;
		for (i = 0; i < results.size(); i++)
		{
			sb.append(results.get(i).id);
			if (i < results.size() - 1)
			{
				sb.append(',');
			}
		}
		sb.append(')');
		Cursor
			metadataCursor = db.query("event_metadata",
			new String[] {"event_id", "name", "value"}, sb.toString(), null,
			null,
			null,
			null);

		try
		{
			// Groups metadata rows by event id into sets; the cursor is closed in finally even if
			// reading throws.
			while (metadataCursor.moveToNext())
			{
				Long
					eventID = Long.valueOf(metadataCursor.getLong(0));
				Set<EventMetadata>
					metadata = metadataByEventId.get(eventID);
				if (metadata == null)
				{
					metadata = new HashSet<EventMetadata> ();
					metadataByEventId.put(eventID, metadata);
				}

				String
					stringFirst = metadataCursor.getString(1);
				String
					stringSecond = metadataCursor.getString(2);
				EventMetadata
					eventMetadata = new EventMetadata(stringFirst, stringSecond);
				metadata.add(eventMetadata);
			}

		}
		finally
		{
			metadataCursor.close();
		}

		// Attach the loaded metadata to each event.
		ListIterator<PersistedEvent>
			eventRecordListIterator = results.listIterator();

		while (true)
		{
			boolean
				hasMetadata = eventRecordListIterator.hasNext();
			if (hasMetadata)
			{
				PersistedEvent
						eventRecord = eventRecordListIterator.next();
				long
					eventId = eventRecord.id;
				// Events without metadata stay as loaded. The others are rebuilt with the same id
				// and context and swapped in place through the list iterator, so the order is
				// kept.
				if (!metadataByEventId.containsKey(eventId))
				{
					continue;
				}

				MetadataBuilder
					modifiedMetadataBuilder = eventRecord.event.toBuilder();
				for (EventMetadata e : metadataByEventId.get(Long.valueOf(eventId)))
				{
					modifiedMetadataBuilder.addMetadata(e.name, e.value);
				}

				EventContext
					queryContext = eventRecord.context;
				TransportEvent
					modifiedMetaData = modifiedMetadataBuilder.build();
				PersistedEvent
					modifiedEvent = new PersistedEvent(eventId, queryContext, modifiedMetaData);
				eventRecordListIterator.set(modifiedEvent);
				continue;
			}
			return results;
		}

	}

	/**
	 * Ignores kind. Copies the favorite and saved flags, both of which must be non-null, onto the
	 * record, fills its note from the repository by raw value, and returns the same record object.
	 */
	@Override
	public Object apply(Object _obj1, Object _obj2)
	{
		RecordMapper
			recordMapper = (RecordMapper)first;
		BarcodeRecord
			record = (BarcodeRecord)second;
		Boolean
			favorite = (Boolean)_obj1;
		Boolean
			saved = (Boolean)_obj2;
		record.favorite = favorite.booleanValue();
		record.saved = saved.booleanValue();
		record.note = recordMapper.repository.lookup(record.barcode.rawValue);

		return record;
	}


	@Override
	public Object compute()
	{
		// first is cast to RequestConfig2 before the switch, so every kind that reaches this
		// method needs it.
		RequestConfig2
			requestConfig2 = (RequestConfig2) first;
		switch (kind)
		{
			// Deletes the given event ids with one statement; an empty iterable skips the database
			// entirely, and the compiled statement is closed after it executes.
			case 21:
			{
				Iterable
					ids = (Iterable) second;
				EventStore
					eventDatabase = (EventStore) requestConfig2.eventStore;
				if (ids.iterator().hasNext())
				{
					String
						rawQuery = "DELETE FROM events WHERE _id in " +
						EventStore.buildIdList(ids);

					SQLiteStatement
						statement = eventDatabase.writable().compileStatement(rawQuery);
					statement.execute();
					statement.close();
				}
				break;
			}

			// Record every event of the map as dropped for an invalid payload
			default:
			{
				// Each entry maps a String name to an Integer count, recorded as that many dropped
				// events; an entry k to 3 records 3 drops under k. The method returns null for
				// every kind.
				HashMap
					eventIds = (HashMap) second;
				Set
					entries = eventIds.entrySet();
				Iterator
					iterator = entries.iterator();
				for (; ; )
				{
					boolean
						hasNext = iterator.hasNext();
					if (hasNext)
					{
						Object
							next = iterator.next();
						Map.Entry
							entry = (Map.Entry) next;
						Object
							id = entry.getValue();
						int
							intValue = ((Integer) id).intValue();
						Object
							key = entry.getKey();
						String
							key2 = (String) key;
						EventStore
							store = (EventStore) requestConfig2.store;
						DropReason
							reason = DropReason.INVALID_PAYLOD;
						long
							numSends = intValue;
						store.recordDroppedEvents(numSends, reason, key2);
					}
					else
					{
						break;
					}

				}
			}
		}

		return null;
	}


	@Override
	public Object scan(ComponentResolver componentResolver)
	{
		switch (kind)
		{

			// Wraps the delegated scan in a trace section named by tag; endSection in finally
			// keeps begin and end paired even when scan throws.
			case 6:
			{
				String
					tag = (String) first;
				TracedScanner
					scanner = (TracedScanner) second;
				try {
					Trace.beginSection(tag);
					return scanner.factory.scan(componentResolver);

				} finally {
					Trace.endSection();
				}

			}


			// Build a library version entry from the app and device information.
			default:
			{
				// component.kind chooses which app or device value becomes the version string, and
				// every branch falls back to an empty string when that value is unavailable.
				String
					libraryName = (String) first;
				ComponentFactory
					component = (ComponentFactory) second;
				Context
					context = (Context) componentResolver.get(Context.class);

				switch (component.kind)
				{
					case 23:
						// Get the target SDK version.
					{

					String
						targetSdkVersion = "";

					int
						sdk = 0;
					ApplicationInfo
						applicationInfo = context.getApplicationInfo();
					if (applicationInfo != null)
					{
						sdk = applicationInfo.targetSdkVersion;
						targetSdkVersion = String.valueOf(sdk);
					}
					return new LibraryVersion(libraryName, targetSdkVersion);
					}


					case 24:
						// Get the minimum SDK version.
					{

					String
						minSdkVersion = "";

					int
						sdk2 = 0;
					ApplicationInfo
						applicationInfo2 = context.getApplicationInfo();
					if (applicationInfo2 != null)
					{
						// ApplicationInfo.minSdkVersion exists only from API 24 (N), so older
						// devices report an empty string.
						if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
						{
							sdk2 = applicationInfo2.minSdkVersion;
							minSdkVersion = String.valueOf(sdk2);

						}
					}
					return new LibraryVersion(libraryName, minSdkVersion);
					}

					case 25:
						// Get the device type.
					{

					int
						sdk3 = Build.VERSION.SDK_INT;

					String
						buildPlatform = "";

					PackageManager
						packageManager = context.getPackageManager();
					// Checks run in the order tv, watch, automotive, then embedded, which is only
					// queried from API 26 (O). The first feature present wins, so a device
					// reporting both tv and watch yields tv.
					if (packageManager.hasSystemFeature("android.hardware.type.television"))
					{
						buildPlatform = "tv";
					}
					else
					{
						PackageManager
							packageManager2 = context.getPackageManager();
						if (packageManager2.hasSystemFeature("android.hardware.type.watch"))
						{
							buildPlatform = "watch";
						}
						else
						{
							PackageManager
								packageManager3 = context.getPackageManager();
							if (packageManager3.hasSystemFeature("android.hardware.type.automotive"))
							{
								buildPlatform = "auto";
							}
							else
							{
								if (sdk3 >= Build.VERSION_CODES.O)
								{
									PackageManager
										packageManager4 = context.getPackageManager();
									if (packageManager4.hasSystemFeature("android.hardware.type.embedded"))
									{
										buildPlatform = "embedded";
										return new LibraryVersion(libraryName, buildPlatform);
									}
								}
								buildPlatform = "";

							}
						}
					}
					return new LibraryVersion(libraryName, buildPlatform);
					}

					default:
						// Get the installer package.
					{
					String
						installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
					String
						installerVersion = "";
					// An unknown installer gives an empty string; otherwise the package name
					// passes through safeValue.
					if (installerPackageName != null)
					{
						installerVersion = FirebaseCommonRegistrar.safeValue(installerPackageName);

					}
					return new LibraryVersion(libraryName, installerVersion);

					}
				}


			}
		}
	}

	/**
	 * Ignores kind and the incoming value. Caches a completed task holding the config values under
	 * the source's monitor, then returns another completed task with the same values.
	 */
	@Override
	public TaskImpl continueWithTask(Object taskObj)
	{
		ConfigSource
			fileConfigSource = (ConfigSource) first;
		JsonMapper
			configValues = (JsonMapper) second;
		Void
			v = (Void) taskObj;
		synchronized (fileConfigSource)
		{
			fileConfigSource.cachedTask = TaskUtil.forResult(configValues);
		}
		return TaskUtil.forResult(configValues);

	}

	@Override
	public Object then(TaskBase taskBase)
	{

		switch (kind)
		{
			// Starts a fetch with the captured map and a 0L argument, returning the task that
			// fetch gives.
			case 8:
			{
			ConfigFetcher
				configFetcher = (ConfigFetcher) first;
			return configFetcher.fetch(taskBase, 0L, (HashMap) second);

			}


			// Records the outcome in the fetch cache and passes the task through unchanged.
			case 9:
			{
			recordFetchResult(taskBase);
			return taskBase;

			}


			// The streaming connection has been opened (or failed to open)
			default:
			{
			// Handles the result of opening the streaming connection. A failed open is rethrown as
			// IOException and leaves responseCode null. A 200 resets retryCount to 8, schedules a
			// fetch with no delay and reads the parsed response body, while other statuses skip
			// the body.
			HttpFetcher
				httpFetcher = (HttpFetcher) first;
			TaskImpl
				connectionTask = (TaskImpl) second;
			InputStream
				input = null;
			InputStream
				err = null;
			Integer responseCode = null;

			try
			{
				if (!connectionTask.isSuccessful())
				{
					throw new IOException(connectionTask.getException());
				}
				// Kept on the fetcher so the 403 path in finally can read its error stream; it is
				// cleared after finally.
				httpFetcher.connection = (HttpURLConnection) connectionTask.getResult();
				input = httpFetcher.connection.getInputStream();
				err = httpFetcher.connection.getErrorStream();
				responseCode = httpFetcher.connection.getResponseCode();
				if (responseCode == HttpURLConnection.HTTP_OK)
				{
					synchronized (httpFetcher)
					{
						httpFetcher.retryCount = 8;
					}
					httpFetcher.scheduler.schedule(0, ConfigCache.FETCH_ACTION);
					RequestConfig2
						parseResult = httpFetcher.parse(httpFetcher.connection);
					HttpURLConnection
						responseUrlConnection = (HttpURLConnection) parseResult.connection;

					if (responseUrlConnection != null)
					{
						InputStream
							bodyStream = null;
						// Failures while reading or closing the body are swallowed here, so they
						// never reach the outer catch or change responseCode.
						try
						{
							bodyStream = responseUrlConnection.getInputStream();
							parseResult.readBody(bodyStream);
						}
						catch (IOException e)
						{
							// a broken body stream just ends reading
						}
						finally
						{
							if (bodyStream != null)
							{
								try
								{
									bodyStream.close();
								}
								catch (IOException e)
								{
                                }
							}

						}

					}

				}
			}
			catch (IOException e)
			{
				// An IOException reports a connection error only when the fetch was cancelled;
				// otherwise control falls through to the retry decision.
				if (httpFetcher.cancelled)
				{
					httpFetcher.onConnectionError();
				}
			}
			finally
			{
				httpFetcher.closeStreams(input, err);
				httpFetcher.setConnectionRunning(false);

				// A missing or retryable status counts as a failed connection
				boolean
					mustRetry = !httpFetcher.cancelled && (responseCode == null || HttpFetcher.isRetryable(responseCode));
				// Example: if getInputStream throws on a fetch that was not cancelled,
				// responseCode stays null, so the backoff is updated and retryConnection runs.
				if (mustRetry)
				{
					httpFetcher.updateBackoff(new Date(System.currentTimeMillis()));
				}

				// A 200 also calls retryConnection. Any other status goes to propagateError; for
				// 403 the message is replaced by the server's error text. A cancelled fetch with no
				// status does neither.
				if (mustRetry || Integer.valueOf(HttpURLConnection.HTTP_OK).equals(responseCode))
				{
					httpFetcher.retryConnection();
				}
				else if (responseCode != null)
				{
					String
						format = String.format("Unable to connect to the server. Try again in a few minutes. HTTP status code: %d", responseCode);
					if (responseCode == HttpURLConnection.HTTP_FORBIDDEN)
					{
						format = HttpFetcher.readErrorMessage(httpFetcher.connection.getErrorStream());
					}

					HttpStatusException
						exc = new HttpStatusException(responseCode, 0, format);

					httpFetcher.propagateError(exc);
				}

			}

			// Reached after the finally block on normal and caught paths; the task returned holds
			// null whatever the outcome.
			httpFetcher.connection = null;
			return TaskUtil.forResult(null);

			}

		}

}
}
