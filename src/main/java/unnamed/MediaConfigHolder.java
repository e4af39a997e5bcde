/*
 * Mutable holder implementing MediaConfigSource, with five AnalyticsHolder fields and eleven
 * ValueSupplier fields. It contains no logic, so any field stays null until code outside this
 * class assigns it.
 */
package unnamed;

public final class MediaConfigHolder implements MediaConfigSource {

    public AnalyticsHolder firstAdLoader;
    public AnalyticsHolder secondAdLoader;
    public ValueSupplier firstAdLoaderListener;
    public ValueSupplier secondAdLoaderListener;
    public AnalyticsHolder thirdAdLoader;
    public ValueSupplier thirdAdLoaderListener;
    public AnalyticsHolder fourthAdLoader;
    public ValueSupplier fourthAdLoaderListener;
    public AnalyticsHolder fifthAdLoader;
    public ValueSupplier fifthAdLoaderListener;
    public ValueSupplier sixthAdLoaderListener;
    public ValueSupplier seventhAdLoaderListener;
    public ValueSupplier eighthAdLoaderListener;
    public ValueSupplier ninthAdLoaderListener;
    public ValueSupplier tenthAdLoaderListener;
    public ValueSupplier eleventhAdLoaderListener;

}
