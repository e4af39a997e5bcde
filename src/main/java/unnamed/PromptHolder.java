package unnamed;

/**
 * A prompt that promotes an app: ClickActionHandler kind 0 opens its store page. Nothing in this
 * version shows one.
 */
public final class PromptHolder {
    public final Item item;

    public PromptHolder(Item item) {
        this.item = item;
    }

    /** The promoted app. */
    public static final class Item {
        public final String url;

        public Item(String url) {
            this.url = url;
        }
    }
}
