// Stand-in for Play services Tasks internals in package unnamed (not available here): completed tasks.
package unnamed;

/** Completed tasks (Tasks.forResult under another name). */
public final class gw {
    private gw() {
    }

    public static zc2 q(Object result) {
        return TaskUtil.forResult(result);
    }
}
