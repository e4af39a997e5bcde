// Stand-in for androidx.emoji2 internals in package unnamed (not available here; compile-only): a metadata listener.
package unnamed;

/** Told when emoji metadata is loaded. */
public final class MetadataLoadListener {
    public final EmojiMetadataSet repo;

    public MetadataLoadListener(EmojiMetadataSet repo) {
        this.repo = repo;
    }
}
