// Stand-in for a library dialog in package unnamed (compile-only).
package unnamed;

import android.app.DialogFragment;

/** A dialog that cancels its host's work when closed; compile-only. */
public class ConfirmDialog extends DialogFragment {
    public Host host;

    /** The dialog's host and the work it cancels. */
    public static final class Host {
        public Delegate delegate;
    }

    /** Work that can be cancelled. */
    public interface Delegate {
        void cancel();
    }
}
