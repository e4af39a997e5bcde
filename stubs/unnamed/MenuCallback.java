// Stand-in for appcompat internals in package unnamed (not available here; compile-only): the menu callback.
package unnamed;

/** Told when a menu closes or opens a submenu (MenuPresenter.Callback). */
public interface MenuCallback {
    void onCloseMenu(MenuModel menu, boolean allMenusAreClosing);

    boolean onOpenSubMenu(MenuModel menu);
}
