package unnamed;

import android.net.Uri;

/**
 * Told on the main thread where a saved or cached code image went; null when it failed.
 */
public interface SaveImageListener {
    void onImageSaved(Uri imageUri);
}
