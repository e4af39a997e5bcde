// Stand-in for Firebase sessions internals in package unnamed (not available here): the process details builder.
package unnamed;

/** Builds process details; setFlags records which fields were set (1 pid, 2 importance, 4 default). */
public final class ProcessInfoBuilder {
    public String processName;
    public int pid;
    public int importance;
    public boolean defaultProcess;
    public byte setFlags;

    public ProcessInfo build() {
        if (setFlags != 7 || processName == null) {
            throw new IllegalStateException("Missing required properties");
        }
        return new ProcessInfoView(processName, pid, importance, defaultProcess);
    }
}
