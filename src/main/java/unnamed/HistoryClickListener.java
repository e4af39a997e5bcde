/*
 * Handles a click on a history row. When HISTORY_ENABLED is on, it runs a record action for the
 * row's item on the background scheduler; otherwise it runs an operation built without an action.
 * Completion is delivered on the main thread to a HistoryItemAction for that item and position,
 * and the observer is kept in the activity's subscriptions.
 */
package unnamed;

import android.view.View;

public final class HistoryClickListener implements View.OnClickListener {
   public final RecordListActivity activity;
   public final BarcodeRecord item;
   public final int position;

   public HistoryClickListener(int position, BarcodeRecord item, RecordListActivity activity) {
      this.activity = activity;
      this.item = item;
      this.position = position;
   }

   @Override
   public final void onClick(View view) {
      RecordListActivity activity = this.activity;
      SubscriptionContainer subscriptions = activity.subscriptions;
      DataStore dataStore = activity.dataStore;
      // A missing preference counts as enabled.
      boolean historyEnabled = dataStore.settings.preferences.getBoolean("HISTORY_ENABLED", true);
      BarcodeRecord item = this.item;
      Operation operation;
      if (!historyEnabled) {
         operation = new ActionOperation(null, 0);
      } else {
         DatabaseHelper database = dataStore.database;
         RecordAction action = new RecordAction(database, item, 1);
         operation = new ActionOperation(action, 1);
      }
      Operation scheduled = operation.runOn(SchedulerHolder.background);
      ThreadScheduler mainThread = MainThread.scheduler();
      HistoryItemAction onComplete = new HistoryItemAction(activity, item, this.position, 1);
      ActionObserver observer = new ActionObserver(onComplete);
      // A NullPointerException passes through unchanged. Any other throwable goes through
      // throwIfFatal and onError and is then rethrown as the cause of a new NullPointerException.
      try {
         scheduled.subscribe(new DeliveringObserver(observer, mainThread));
      } catch (NullPointerException e) {
         throw e;
      } catch (Throwable e) {
         EventFormatter.throwIfFatal(e);
         ErrorHandler.onError(e);
         NullPointerException wrapped = new NullPointerException("Actually not, but can't pass out an exception otherwise...");
         wrapped.initCause(e);
         throw wrapped;
      }
      // The observer is added only after subscribe returns, so a failing subscribe adds nothing.
      subscriptions.add(observer);
   }
}
