/*
 * List item holder for a section header row; it looks up the title TextView once at construction
 * so later binding can skip the lookup.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.galdelia.qrcode.barcode.reader.R;

public final class SectionTitleViewHolder extends ItemHolder {
    public final TextView sectionTitle;

    public SectionTitleViewHolder(View view) {
        super(view);

        sectionTitle = (TextView) view.findViewById(R.id.tvSectionTitle);
    }
}
