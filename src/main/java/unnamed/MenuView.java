package unnamed;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.galdelia.qrcode.barcode.reader.R;

/**
 * The camera menu in menuContainer: a zoom bar (progress 0..100) and a flash button (selected =
 * torch on). Every change goes to the listener (InitCallback kind 15) as zoom 0..1 and flash.
 */
public final class MenuView implements SeekBar.OnSeekBarChangeListener, View.OnClickListener {
    /** Tint of a selected (switched on) control. */
    public static final int selectedTint = ColorPalette.accent;

    public final View container;
    public final InitCallback listener;
    public final SeekBar zoomSeekBar;
    public final ImageView flashButton;

    public MenuView(View container, InitCallback listener) {
        this.container = container;
        this.listener = listener;
        this.zoomSeekBar = container.findViewById(R.id.sbZoom);
        this.flashButton = container.findViewById(R.id.ivFlash);
        zoomSeekBar.setMax(100);
        // VerticalSeekBar sets its progress as if by code, so changes are not filtered on fromUser.
        zoomSeekBar.setOnSeekBarChangeListener(this);
        flashButton.setImageTintList(new ColorStateList(
                new int[][] {{android.R.attr.state_selected}, {}}, new int[] {selectedTint, Color.WHITE}));
        flashButton.setOnClickListener(this);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        listener.onControlsChanged(progress / 100d, flashButton.isSelected());
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onClick(View view) {
        flashButton.setSelected(!flashButton.isSelected());
        listener.onControlsChanged(zoomSeekBar.getProgress() / 100d, flashButton.isSelected());
    }
}
