// Stand-in for Firebase sessions internals in package unnamed (not available here): process details.
package unnamed;

/** A running process: name, pid, importance and whether it is the default process. */
public final class ProcessInfoView implements ProcessInfo {
    public final String processName;
    public final int pid;
    public final int importance;
    public final boolean defaultProcess;

    public ProcessInfoView(String processName, int pid, int importance, boolean defaultProcess) {
        this.processName = processName;
        this.pid = pid;
        this.importance = importance;
        this.defaultProcess = defaultProcess;
    }
}
