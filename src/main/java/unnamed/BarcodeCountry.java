package unnamed;

/**
 * A row of BarcodeCountry: a three-digit GS1 prefix (column code), the country's alpha-2 code
 * (alpha2) and its name (country).
 */
public final class BarcodeCountry {
    public int prefix;
    public String code;
    public String country;
}
