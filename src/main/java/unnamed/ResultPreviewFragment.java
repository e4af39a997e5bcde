package unnamed;

import android.app.Fragment;

/**
 * A fragment that shows one scanned result (the result detail is one); its "show as code" button
 * opens the result in the code generator's result screen (ClickActionHandler kind 4).
 */
public abstract class ResultPreviewFragment extends Fragment {

    public EncodedResult result;
}
