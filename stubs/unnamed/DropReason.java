// Stand-in for Firebase data transport internals in package unnamed (not available here; compile-only): the drop reasons.
package unnamed;

/** Why log events were dropped. */
public enum DropReason {
    REASON_UNKNOWN,
    MESSAGE_TOO_OLD,
    CACHE_FULL,
    PAYLOAD_TOO_BIG,
    MAX_RETRIES_REACHED,
    INVALID_PAYLOD,
    SERVER_ERROR
}
