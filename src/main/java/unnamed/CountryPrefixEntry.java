package unnamed;

/**
 * One entry of the asset country-barcode.json: country name (c), alpha-2 code (a2) and the GS1
 * prefix or prefix range (n).
 */
public final class CountryPrefixEntry {
    public String country;
    public String code;
    public String prefix;
}
