package unnamed;

public interface Resumable extends eh0 {
    void onResume();
}
