// Stand-in for appcompat internals in package unnamed (not available here; compile-only): a menu.
package unnamed;

/** A menu (MenuBuilder). */
public class MenuModel {
}
