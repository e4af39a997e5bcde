package unnamed;

import com.galdelia.qrcode.barcode.reader.R;

/**
 * The web search a "search" action uses; stored by constant name under SEARCH_ENGINE, Google when
 * none is stored. urlFormat takes the URL-encoded query for its %s.
 */
public enum SearchEngine {
    Google(R.string.search_engine_google, "https://www.google.com/search?q=%s"),
    Bing(R.string.search_engine_bing, "https://www.bing.com/search?q=%s"),
    Yahoo(R.string.search_engine_yahoo, "https://search.yahoo.com/search?p=%s"),
    DuckDuckGo(R.string.search_engine_duckduckgo, "https://duckduckgo.com/?q=%s"),
    Yandex(R.string.search_engine_yandex, "https://yandex.com/search/?text=%s"),
    Baidu(R.string.search_engine_baidu, "https://www.baidu.com/s?wd=%s");

    public final int titleRes;
    public final String urlFormat;

    SearchEngine(int titleRes, String urlFormat) {
        this.titleRes = titleRes;
        this.urlFormat = urlFormat;
    }
}
