/*
 * Dialog fragment that asks the user to update an app package, as an optional or a required update
 * depending on the CANCELLABLE argument. newInstance packs the package name and two flags into the
 * arguments bundle. onCreate copies the cancel flag into a field, onStart applies it to the
 * fragment and its dialog, and onViewCreated chooses texts and the cancel button's listener mode
 * from it. Instances must be built through newInstance, because the lifecycle methods call
 * getArguments() and dereference the result directly.
 */
package unnamed;

import android.app.DialogFragment;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.galdelia.qrcode.barcode.reader.R;

public class AppUpdateDialogFragment extends DialogFragment {
    public static final int DEFAULT_CODE = 0;
    /**
     * Filled from the arguments in onCreate and read by onStart and onViewCreated.
     */
    public boolean cancellable;

    public static AppUpdateDialogFragment newInstance(String pkgName,
                                                      boolean cancellable, boolean showFreeBenefit) {
        AppUpdateDialogFragment fragment = new AppUpdateDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("PKG", pkgName);
        bundle.putBoolean("CANCELLABLE", cancellable);
        bundle.putBoolean("SHOW_FREE_BENEFIT", showFreeBenefit);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Drops the dialog title bar and keeps the current theme.
        setStyle(STYLE_NO_TITLE, getTheme());

        cancellable = getArguments().getBoolean("CANCELLABLE");
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A transparent window background means only the inflated layout is drawn.
        if (getDialog().getWindow() != null)
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return inflater.inflate(R.layout.qr2_app_update, container, false);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Applied to both the fragment and its dialog; touches outside the dialog close it only
        // when it is cancellable.
        setCancelable(cancellable);
        if (getDialog() != null) {
            getDialog().setCancelable(cancellable);
            getDialog().setCanceledOnTouchOutside(cancellable);
        }
    }

    @Override
    public final void onViewCreated(View v, Bundle savedInstanceState) {
        final String pkg = getArguments().getString("PKG");
        // A missing or empty package name dismisses the dialog, but the view setup below still
        // runs.
        if (pkg == null || pkg.isEmpty()) dismiss();

        Button btnCancel = (Button) v.findViewById(R.id.btnCancel);
        TextView tvTitle = (TextView) v.findViewById(R.id.tvTitle);
        TextView tvMessage = (TextView) v.findViewById(R.id.tvMessage);
        if (cancellable) {
            tvTitle.setText(R.string.au_optional_title);
            tvMessage.setText(R.string.au_optional_message);
            btnCancel.setText(R.string.cancel);

            // For an optional update the listener gets mode 0; the required branch uses mode 1 and
            // an Exit label instead.
            btnCancel.setOnClickListener(new UpdateListener(this, 0));
        } else {
            tvTitle.setText(R.string.au_required_title);
            tvMessage.setText(R.string.au_required_message);
            btnCancel.setText(R.string.exit);

            btnCancel.setOnClickListener(new UpdateListener(this, 1));
        }

        boolean showFreeBenefit = getArguments().getBoolean("SHOW_FREE_BENEFIT");
        // Both benefit views follow the same flag; GONE also removes the space they would take.
        v.findViewById(R.id.tvBenefitFree).setVisibility(showFreeBenefit ? View.VISIBLE : View.GONE);
        v.findViewById(R.id.tvBenefitFreeDes).setVisibility(showFreeBenefit ? View.VISIBLE : View.GONE);

        // The action button receives the package name so its handler knows which package to act
        // on.
        v.findViewById(R.id.btnAction).setOnClickListener(new ClickActionHandler(1, this, pkg));
    }
}
