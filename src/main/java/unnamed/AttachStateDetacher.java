/*
 * Removes a global layout listener when a view leaves its window. The kind field picks the owner
 * type: 0 casts owner to ViewHost, and any other value casts it to ScanOverlayHost. Both owner
 * types expose a treeObserver and a globalLayoutListener. Attaching does nothing. Detaching
 * removes the listener and then unregisters this detacher, so it acts once per registration.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

public final class AttachStateDetacher implements View.OnAttachStateChangeListener {
    /**
     * Decides how owner is cast on detach; a kind that does not match the owner's real class
     * throws ClassCastException.
     */
    public final int kind;
    public final ScanHost owner;


    public AttachStateDetacher(ScanHost owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    private final void attachHandler(View view) {
    }

    private final void detachHandler(View view) {
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewAttachedToWindow(View view) {
        switch (this.kind) {
            case 0:
                return;
            default:
                return;
        }
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewDetachedFromWindow(View view) {
        switch (this.kind) {
            case 0:
                ViewHost viewHost = (ViewHost) this.owner;
                ViewTreeObserver viewTreeObserver = viewHost.treeObserver;
                if (viewTreeObserver != null) {
                    // A ViewTreeObserver that is no longer alive throws on use. A dead stored
                    // observer is therefore replaced with the view's current one, and the
                    // replacement is kept in the owner, before removal.
                    if (!viewTreeObserver.isAlive()) {
                        viewHost.treeObserver = view.getViewTreeObserver();
                    }
                    viewHost.treeObserver.removeGlobalOnLayoutListener(viewHost.globalLayoutListener);
                }
                // Unregistering inside the callback keeps a later detach of the same view from
                // running this again.
                view.removeOnAttachStateChangeListener(this);
                break;
            default:
                ScanOverlayHost scanOverlayHost = (ScanOverlayHost) this.owner;
                ViewTreeObserver viewTreeObserver2 = scanOverlayHost.treeObserver;
                if (viewTreeObserver2 != null) {
                    if (!viewTreeObserver2.isAlive()) {
                        scanOverlayHost.treeObserver = view.getViewTreeObserver();
                    }
                    scanOverlayHost.treeObserver.removeGlobalOnLayoutListener(scanOverlayHost.globalLayoutListener);
                }
                view.removeOnAttachStateChangeListener(this);
                break;
        }
    }
}
