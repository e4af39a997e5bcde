/*
 * Two-value outcome: a permission is either granted or denied.
 */
package unnamed;

public enum PermissionState {
   GRANTED,
   DENIED;
}
