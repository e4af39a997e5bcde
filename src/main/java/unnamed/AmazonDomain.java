/*
 * Each constant pairs a store's bare host name with the string resource that labels it in the
 * picker. Since the choice is saved by host, changing a host string changes what is stored and
 * matched.
 */
package unnamed;

import com.galdelia.qrcode.barcode.reader.R;

/**
 * The Amazon store a product search uses; stored by host under AMAZON_DOMAIN. The first constant
 * is the default.
 */
public enum AmazonDomain {
    /**
     * US is listed first, which makes it the default. Moving another constant to the top changes
     * the default store.
     */
    US("amazon.com", R.string.amazon_us),
    UK("amazon.co.uk", R.string.amazon_uk),
    DE("amazon.de", R.string.amazon_de),
    FR("amazon.fr", R.string.amazon_fr),
    IT("amazon.it", R.string.amazon_it),
    ES("amazon.es", R.string.amazon_es),
    NL("amazon.nl", R.string.amazon_nl),
    SE("amazon.se", R.string.amazon_se),
    PL("amazon.pl", R.string.amazon_pl),
    TR("amazon.com.tr", R.string.amazon_tr),
    CA("amazon.ca", R.string.amazon_ca),
    MX("amazon.com.mx", R.string.amazon_mx),
    BR("amazon.com.br", R.string.amazon_br),
    JP("amazon.co.jp", R.string.amazon_jp),
    IN("amazon.in", R.string.amazon_in),
    AU("amazon.com.au", R.string.amazon_au),
    AE("amazon.ae", R.string.amazon_ae),
    SG("amazon.sg", R.string.amazon_sg);

    /**
     * A domain only, with no scheme or path, e.g. amazon.co.uk.
     */
    public final String host;
    public final int titleRes;

    AmazonDomain(String host, int titleRes) {
        this.host = host;
        this.titleRes = titleRes;
    }
}
