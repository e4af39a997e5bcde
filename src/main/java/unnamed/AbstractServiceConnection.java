/*
 * Abstract base that joins ConnectionClient with Android's ServiceConnection and adds no members
 * of its own.
 */
package unnamed;

import android.content.ServiceConnection;

public abstract class AbstractServiceConnection implements ConnectionClient, ServiceConnection {

}
