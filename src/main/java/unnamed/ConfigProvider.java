/*
 * Contract for any object that can hand out its current Config.
 */
package unnamed;

public interface ConfigProvider {
    Config getConfig();
}
