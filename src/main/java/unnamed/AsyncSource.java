package unnamed;

/**
 * A source moved to a scheduler (Stream), as the QR image generation names it; also holds the
 * check that lets fatal errors through every catch of the chain.
 */
public final class AsyncSource extends Stream {
    public AsyncSource(Source source, Scheduler scheduler, int kind) {
        super(source, scheduler, kind);
    }

    /** Rethrows errors no code should catch (the VM's, thread death, linkage). */
    public static void throwIfFatal(Throwable error) {
        if (error instanceof VirtualMachineError) {
            throw (VirtualMachineError) error;
        }
        if (error instanceof ThreadDeath) {
            throw (ThreadDeath) error;
        }
        if (error instanceof LinkageError) {
            throw (LinkageError) error;
        }
    }
}
