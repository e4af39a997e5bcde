/*
 * Starts its own background thread on construction and holds handlers for it and the main thread,
 * so work can be posted off the UI thread and back.
 */
package com.syravex.vision.barcode.qrgenerator;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import androidx.annotation.Keep;

import unnamed.SaveImageListener;

public class SaveImageHandlerThread extends HandlerThread {

    public final Handler mainThreadHandler = new Handler(Looper.getMainLooper());
    public final Handler backgroundHandler;

    public SaveImageListener saveListener;

    public SaveImageHandlerThread(){
        super("SaveImageHandlerThread");
        start();
        // start() must run first: getLooper() returns null for a thread not yet started, and
        // otherwise waits until the looper exists.
        backgroundHandler = new Handler(this.getLooper());
    }

    @Keep
    public static class SaveImageException extends Exception {
        public SaveImageException(Exception e) {
            super(e);
        }
    }
}
