package unnamed;

import android.os.Handler;

import com.syravex.vision.barcode.qrgenerator.SaveImageHandlerThread;

/**
 * SaveImageHandlerThread under the names the result fragment and its runnables use: handler runs
 * the save on the thread, mainHandler brings the result back, listener receives it.
 */
public final class ImageSaveThread extends SaveImageHandlerThread {
    public final Handler handler = backgroundHandler;
    public final Handler mainHandler = mainThreadHandler;
    public ImageSaveListener listener;
}
