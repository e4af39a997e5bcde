// Stand-in for Firebase (com.google.firebase), not available here: the executors registrar.
package com.google.firebase.concurrent;

import unnamed.LazyValue;

/** The shared Firebase executors (background, lite, blocking); compile-only. */
public final class ExecutorsRegistrar {
    public static final LazyValue BG_EXECUTOR = new LazyValue();
    public static final LazyValue LITE_EXECUTOR = new LazyValue();
    public static final LazyValue BLOCKING_EXECUTOR = new LazyValue();

    private ExecutorsRegistrar() {
    }
}
