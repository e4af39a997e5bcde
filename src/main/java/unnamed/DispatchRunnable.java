/*
 * A Runnable that holds a TaskHolder and a RequestConfig2, and on run passes the request to the
 * holder's dispatch. The kind is stored at construction, and for whatever value it holds, run
 * makes that same dispatch call.
 */
package unnamed;

public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final TaskHolder owner;
    public final RequestConfig2 dispatchable;

    public DispatchRunnable(TaskHolder holder, RequestConfig2 request, int i) {
        this.kind = i;
        this.owner = holder;
        this.dispatchable = request;
    }

    /**
     * Runs on whatever thread the runnable is posted to, so dispatch runs on that thread too.
     */
    public final void run() {
        switch (this.kind) {
            case 0: {
                TaskHolder holder = this.owner;
                RequestConfig2 request = this.dispatchable;
                holder.dispatch(request);
                return;
            }
            default: {
                TaskHolder holder = this.owner;
                RequestConfig2 request = this.dispatchable;
                holder.dispatch(request);
                return;
            }
        }
    }
}
