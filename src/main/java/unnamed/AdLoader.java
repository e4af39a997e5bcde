package unnamed;

/**
 * The load side of a banner: after a failure the screen gets its bottom back; when the network
 * returns (TaskRunnable2 case 10) the client forgets its network watcher and the banner is
 * loaded again.
 */
public final class AdLoader implements AdSlot {
    public final BannerAdController client;

    public AdLoader(BannerAdController client) {
        this.client = client;
    }

    @Override
    public void onLoadFailed() {
        client.host.resetBottomMargin();
    }

    public void reset() {
        client.load();
    }
}
