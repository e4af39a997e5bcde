/*
 * A ThreadFactory with two modes, picked by the constructor. The String constructor sets mode 0,
 * which builds threads named from the given name and a counter. The no-arg constructor sets mode
 * 1, which uses the platform's default factory and renames each thread with a fixed prefix and the
 * counter. The counter starts at 1 and is atomic, so threads created at the same time get distinct
 * numbers.
 */
package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class NamedThreadFactory implements ThreadFactory {
    /**
     * Holds a String in mode 0 and a ThreadFactory in mode 1. newThread casts it to match mode.
     */
    public final Object delegate;
    public final AtomicInteger threadCount;
    public final int mode;

    public NamedThreadFactory() {
        mode = 1;
        delegate = Executors.defaultThreadFactory();
        this.threadCount = new AtomicInteger(1);
    }

    public NamedThreadFactory(String name) {
        mode = 0;
        this.delegate = name;
        this.threadCount = new AtomicInteger(1);
    }

    public final Thread newThread(Runnable runnable) {
        switch (mode) {
            case 0:
                // For a name "x", the first thread is named "AdWorker(x) #1" and the next
                // "AdWorker(x) #2".
                int number = threadCount.getAndIncrement();
                StringBuilder sb = new StringBuilder(
                        StringUtils.estimateCapacity(12, String.valueOf(number).length(), (String) delegate));
                sb.append("AdWorker(").append((String) delegate).append(") #");
                sb.append(number);
                return new Thread(runnable, sb.toString());
            default:
                Thread newThread = ((ThreadFactory) delegate).newThread(runnable);
                newThread.setName("PlayBillingLibrary-" + threadCount.getAndIncrement());
                return newThread;
            }
    }
}
