package unnamed;

import android.view.View;

/**
 * Runs once the ad shown before an action is over (kind 1: the action's view shows again).
 * Nothing in this version starts that ad (ClickActionHandler kind 3 has no creator).
 */
public final class AdOpenActionCallback implements Runnable {
    public final View anchor;
    public final int kind;

    public AdOpenActionCallback(View anchor, int kind) {
        this.anchor = anchor;
        this.kind = kind;
    }

    @Override
    public void run() {
        anchor.setVisibility(View.VISIBLE);
    }
}
