package unnamed;

/**
 * Kind 19: the note dialog's note was saved (on the background thread); on the main thread the
 * record and the screens showing it take the new note, and the dialog closes.
 */
public final class IndexedAction implements ValueConsumer {

    public final EditTextHolder holder;
    public final int kind;

    public IndexedAction(EditTextHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        AppSchedulers.get().scheduleDirect(holder::onNoteSaved);
    }
}
