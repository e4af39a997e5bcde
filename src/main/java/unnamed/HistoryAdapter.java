package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galdelia.qrcode.barcode.reader.R;

import java.util.ArrayList;
import java.util.Collection;

/**
 * The list adapter of saved codes, in two shapes. Made with a RecordListActivity (kind 0) it lists
 * scanned records (ResultItems, with section titles) as HistoryViewHolder rows; a tap opens the
 * record's detail. Made with a context and a HistoryView (kind 1, the created-codes history) it is
 * used like an ArrayAdapter of BarcodeGeneratorEntry rows: a tap shows the code again, or deletes
 * the row while the screen is in delete mode.
 */
public class HistoryAdapter extends ResultViewModel {

    public final int kind;
    public final RecordListActivity activity;
    public final Context context;
    public final HistoryView view;
    /** Kind 1: a tap deletes the row. */
    public boolean deleteMode;

    public HistoryAdapter(RecordListActivity activity) {
        this.kind = 0;
        this.activity = activity;
        this.context = activity;
        this.view = null;
    }

    public HistoryAdapter(Context context, HistoryView view) {
        this.kind = 1;
        this.activity = null;
        this.context = context;
        this.view = view;
    }

    /** The records listed, in list order (section titles left out). */
    public ArrayList getItems() {
        ArrayList records = new ArrayList();
        for (Object item : store.items) {
            if (item instanceof ResultItem && ((ResultItem) item).record != null) {
                records.add(((ResultItem) item).record);
            }
        }
        return records;
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    public void clear() {
        store.submitList(new ArrayList(), null);
    }

    /** Kind 1: items are the created-codes rows (ScanResult), listed as BarcodeGeneratorEntry. */
    public void addAll(Collection items) {
        ArrayList all = new ArrayList(store.items);
        for (Object item : items) {
            all.add(kind == 1 ? InitCallback.fromScanResult((ScanResult) item) : item);
        }
        store.submitList(all, null);
    }

    public void remove(Object item) {
        ArrayList all = new ArrayList(store.items);
        all.remove(item);
        store.submitList(all, null);
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        Object item = store.items.get(position);
        return item instanceof ResultItem && ((ResultItem) item).record == null ? 0 : 1;
    }

    @Override
    public boolean isEnabled(int position) {
        return getItemViewType(position) == 1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Object item = store.items.get(position);
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (getItemViewType(position) == 0) {
            View row = convertView != null ? convertView : inflater.inflate(R.layout.qr2_history_section_item, parent, false);
            SectionTitleViewHolder holder = row.getTag() != null ? (SectionTitleViewHolder) row.getTag() : new SectionTitleViewHolder(row);
            holder.sectionTitle.setText(((ResultItem) item).title);
            return row;
        }
        View row = convertView;
        HistoryViewHolder holder;
        if (row == null) {
            row = inflater.inflate(R.layout.qr2_history_item, parent, false);
            holder = new HistoryViewHolder(this, row);
            if (kind == 1) {
                row.setOnClickListener(new ClickHandler(this, row));
            }
        } else {
            holder = (HistoryViewHolder) row.getTag();
        }
        if (kind == 1) {
            BarcodeGeneratorEntry entry = (BarcodeGeneratorEntry) item;
            row.setTag(R.id.tvContent, entry);
            holder.contentView.setText(entry.result.text);
            holder.qrImageView.generate(entry.result.raw, entry.result.format);
            return row;
        }
        BarcodeRecord record = ((ResultItem) item).record;
        holder.adapterItem = record;
        EncodedResult result = record.barcode;
        holder.contentView.setText(result.text);
        holder.qrImageView.generate(result.raw, result.format);
        return row;
    }
}
