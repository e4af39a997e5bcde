package unnamed;

import java.util.concurrent.Callable;

/**
 * Kind 0: writes the note text of the scan id (its raw value) and gives the text back.
 */
public final class RepositoryCall implements Callable {
    public final BarcodeRepository repository;
    public final String id;
    public final String text;
    public final int kind;

    public RepositoryCall(BarcodeRepository repository, String id, String text, int kind) {
        this.repository = repository;
        this.id = id;
        this.text = text;
        this.kind = kind;
    }

    @Override
    public Object call() {
        ((DatabaseHelper) repository).update(id, text);
        return text;
    }
}
