package unnamed;

/**
 * Where the preview frames of one camera start go: the preview's info and the camera thread, whose
 * frameProcessor detects codes in them (DispatchAdapter kind 4). It is the frame publisher's listener.
 */
public final class PreviewFrame implements Listener {
    public final PreviewInfo previewInfo;
    public final CameraThread cameraSource;

    public PreviewFrame(PreviewInfo previewInfo, CameraThread cameraSource) {
        this.previewInfo = previewInfo;
        this.cameraSource = cameraSource;
    }
}
