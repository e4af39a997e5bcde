/*
 * Holds one history row's QR image and content text, plus the bound record and the owning adapter.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.galdelia.qrcode.barcode.reader.R;
import com.syravex.vision.barcode.qrgenerator.view.QrImageView;

public final class HistoryViewHolder extends ItemHolder {

	public final QrImageView qrImageView;

	public final TextView contentView;

	public BarcodeRecord adapterItem;

	public final HistoryAdapter adapter;

	public HistoryViewHolder(HistoryAdapter adapter, View view) {
		super(view);
		this.adapter = adapter;
		qrImageView = view.findViewById(R.id.qrImageView);
		contentView = view.findViewById(R.id.tvContent);
		// The whole row is clickable, and its listener is given this holder.
		view.setOnClickListener(new ClickListener(this, 5));
	}
}
