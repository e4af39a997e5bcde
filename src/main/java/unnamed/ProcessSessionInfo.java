/*
 * Holds per-process session data: the app context, this process's pid, and lazily built values for
 * the session id, a generated UUID and process details. addProcessInfo merges an entry for the
 * current process, keyed by session id, into a copy of a given map.
 */
package unnamed;

import android.content.Context;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class ProcessSessionInfo {

    public final Context appContext;

    public final LazyValue sessionIdValue;

    public final int pid;

    public final LazyValue uuidValue;

    public final LazyValue processDetails;
    public boolean initialized;

    public ProcessSessionInfo(Context context, EmptyValue emptyValue) {
        ne0.o(context, "appContext");
        ne0.o(emptyValue, "uuidGenerator");
        this.appContext = context;
        // Built on first use, and each lazy value is computed at most once.
        this.sessionIdValue = new LazyValue(new SessionInfoInitializer(this, 0));
        int myPid = android.os.Process.myPid();
        this.pid = myPid;
        this.uuidValue = new LazyValue(new ValueInitializer(emptyValue, 2));
        this.processDetails = new LazyValue(new SessionInfoInitializer(this, 1));
    }

    public final String getSessionId() {
        return (String) this.sessionIdValue.getValue();
    }

    public final Map addProcessInfo(Map map) {
        LazyValue uuidLazy = this.uuidValue;
        if (map != null) {
            LinkedHashMap linkedHashMap = new LinkedHashMap(map);
            // Copies the input so the caller's map is left untouched, and replaces any entry
            // already stored under this session id. The pid is read again from Process.myPid()
            // rather than taken from the field.
            linkedHashMap.put(getSessionId(), new ProcessData(android.os.Process.myPid(), (String) uuidLazy.getValue()));
            int size = linkedHashMap.size();
            // A single entry is returned through MapUtils.toSingletonMap; larger maps come back as
            // a fresh LinkedHashMap.
            if (size != 0) {
                if (size != 1) {
                    return new LinkedHashMap(linkedHashMap);
                }
                return MapUtils.toSingletonMap(linkedHashMap);
            }
            return EmptyMapHolder.INSTANCE;
        }
        // With no input map, the result is an immutable singleton map holding only this process's
        // entry.
        Map singletonMap = Collections.singletonMap(getSessionId(), new ProcessData(android.os.Process.myPid(), (String) uuidLazy.getValue()));
        ne0.n(singletonMap, "singletonMap(...)");
        return singletonMap;
    }
}
