// Stand-in for Play services Tasks (com.google.android.gms.tasks) inlined into package unnamed, not available here: the task type.
package unnamed;

/** A task (zzw under another name); its implementation is {@link TaskImpl}. */
public abstract class zc2 extends TaskBase {
}
