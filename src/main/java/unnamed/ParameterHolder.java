/*
 * Holds a HashMap of entries, keeping the reference passed in.
 */
package unnamed;

import java.util.HashMap;

public final class ParameterHolder
{
    public final HashMap entries;
    
    public ParameterHolder(final HashMap entries) {
        this.entries = entries;
    }
}
