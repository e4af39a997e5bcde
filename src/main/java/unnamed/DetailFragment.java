/*
 * Shows one scanned result in a view the fragment builds from the result kept by newInstance. It
 * shows the type icon and label, the text, and one button per action of the content type; each
 * button runs its action through ResultActionExecutor. The star state is read from the database in
 * the background and handed to the star binder afterwards. The host activity is cast to
 * ActionCallback and ResultCallback, so it must implement both. When the host is a record list
 * that still lists the result, the note and delete controls are shown, and each one looks its
 * record up again when tapped.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galdelia.qrcode.barcode.reader.R;

/**
 * The detail of one scanned result, shown in the host's detailFragmentContainer (tag "detail"):
 * its type, its text, a button for each action of its content type (run by ResultActionExecutor,
 * the host being the ResultCallback), "show as code", the favourite star and, for a record listed
 * by a history screen, its note and delete. Closing calls the host's ActionCallback.onAction().
 */
public final class DetailFragment extends ResultPreviewFragment {

    /**
     * Assigned in onViewCreated; showNote uses it, so it must run after the view is created.
     */
    public TextView noteView;

    /**
     * The result lives only in this field and not in the fragment's arguments.
     */
    public static DetailFragment newInstance(EncodedResult result) {
        DetailFragment fragment = new DetailFragment();
        fragment.result = result;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_result_detail, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Activity host = getActivity();
        // A host that does not implement ActionCallback throws ClassCastException here when the
        // close button is clicked.
        view.findViewById(R.id.ivClose).setOnClickListener(v -> ((ActionCallback) host).onAction());
        // A detail restored by the system has lost its result: it closes.
        if (result == null) {
            // Posted, so onAction runs after onViewCreated returns rather than in the middle of
            // it.
            view.post(((ActionCallback) host)::onAction);
            return;
        }
        ((ImageView) view.findViewById(R.id.ivType)).setImageResource(ContentTypeUtil.iconFor(result.type));
        ((TextView) view.findViewById(R.id.tvType)).setText(typeLabel(result.type));
        ((TextView) view.findViewById(R.id.tvContent)).setText(result.text);
        noteView = view.findViewById(R.id.tvNote);

        LinearLayout actions = view.findViewById(R.id.llActions);
        // Each action is {executor action id, label resource}; for a URL this adds open (2), copy
        // (1) and share (10), in that order.
        for (int[] action : actionsOf(result.type)) {
            Button button = new Button(host);
            button.setText(action[1]);
            // Copied into a local so that the click lambda captures the id of its own row.
            int id = action[0];
            button.setOnClickListener(v -> new ResultActionExecutor(host, result, (ResultCallback) host).execute(id));
            actions.addView(button, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        view.findViewById(R.id.btnShowCode).setOnClickListener(new ClickActionHandler(4, this, host));

        ItemBinder binder = new ItemBinder(this, view.findViewById(R.id.ivStar));
        String rawValue = result.raw;
        // A one-element array, so the background lambda can write the answer and the follow-up
        // lambda can read it.
        boolean[] favorite = new boolean[1];
        // The first lambda counts the matching star rows away from the main thread, and a count
        // above 0 means starred. The second lambda reads favorite[0], so it depends on running
        // after the first one.
        RecordListActivity.runInBackground(
                () -> favorite[0] = (Integer) new QueryCallable(AppHolder.getDatabaseHelper(), rawValue, 1).call() > 0,
                () -> new MultiTask(11, binder, result).accept(favorite[0]));

        // A listed record is looked up again on each tap: the list may have been searched again.
        BarcodeRecord listed = host instanceof RecordListActivity ? ((RecordListActivity) host).findRecord(result) : null;
        // Null when the host is not a record list or no longer lists this result; the note and
        // delete controls are made visible only in this branch.
        if (listed != null) {
            RecordListActivity list = (RecordListActivity) host;
            showNote(listed.note);
            View noteButton = view.findViewById(R.id.ivNote);
            noteButton.setVisibility(View.VISIBLE);
            noteButton.setOnClickListener(v -> {
                BarcodeRecord record = list.findRecord(result);
                // The record may have left the list since the view was built; the tap then does
                // nothing.
                if (record != null) {
                    EditTextHolder.newInstance(this, record).show(getFragmentManager(), "note");
                }
            });
            View deleteButton = view.findViewById(R.id.ivDelete);
            deleteButton.setVisibility(View.VISIBLE);
            deleteButton.setOnClickListener(v -> {
                BarcodeRecord record = list.findRecord(result);
                if (record != null) {
                    list.deleteRecord(record);
                }
            });
        }
    }

    public void showNote(String note) {
        // Either null or "" hides the note; the text is still set, so a later non-empty note only
        // has to change the visibility.
        boolean empty = note == null || note.isEmpty();
        noteView.setVisibility(empty ? View.GONE : View.VISIBLE);
        noteView.setText(note);
    }

    private static int typeLabel(ContentType type) {
        // Types without a case, including plain text, get the text label.
        switch (type) {
            case URL:
                return R.string.filter_url;
            case PRODUCT:
                return R.string.filter_product;
            case WIFI:
                return R.string.filter_wifi;
            case CONTACT_INFO:
                return R.string.filter_contact;
            case EMAIL:
                return R.string.filter_email;
            case PHONE:
                return R.string.filter_phone;
            case SMS:
                return R.string.filter_sms;
            case CALENDAR_EVENT:
                return R.string.filter_event;
            case GEO:
                return R.string.filter_geo;
            case ISBN:
                return R.string.filter_isbn;
            default:
                return R.string.filter_text;
        }
    }

    /** The content type's actions: {ResultActionExecutor action, label}, main action first. */
    private static int[][] actionsOf(ContentType type) {
        // Shared by several rows of the table; the arrays are only read, never changed.
        int[] copy = {1, R.string.detail_action_copy};
        int[] share = {10, R.string.detail_action_share};
        int[] search = {0, R.string.detail_action_search};
        // Types without a case, such as PRODUCT and ISBN, get search as their main action,
        // followed by copy and share.
        switch (type) {
            case URL:
                return new int[][] {{2, R.string.detail_action_open}, copy, share};
            case WIFI:
                return new int[][] {{11, R.string.detail_action_wifi}, copy, share};
            case CONTACT_INFO:
                return new int[][] {{6, R.string.detail_action_contact}, copy, share};
            case EMAIL:
                return new int[][] {{4, R.string.detail_action_email}, copy, share};
            case PHONE:
                return new int[][] {{3, R.string.detail_action_call}, copy, share};
            case SMS:
                return new int[][] {{5, R.string.detail_action_sms}, copy, share};
            case CALENDAR_EVENT:
                return new int[][] {{8, R.string.detail_action_calendar}, copy, share};
            case GEO:
                return new int[][] {{7, R.string.detail_action_map}, copy, share};
            default:
                return new int[][] {search, copy, share};
        }
    }
}
