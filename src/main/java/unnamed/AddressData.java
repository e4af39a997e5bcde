package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A contact's postal address as one entry of the Barcode row's contact_addresses column: a JSON
 * object with the type code and an array of lines.
 */
public final class AddressData {
    public final int type;
    public final String[] addressLines;

    public AddressData(int type, String[] addressLines) {
        this.type = type;
        this.addressLines = addressLines;
    }

    /**
     * Reads the entry under the given keys; null when either key is missing or not of its type.
     */
    public static AddressData fromJson(JSONObject object, String typeKey, String linesKey) {
        try {
            int type = object.getInt(typeKey);
            JSONArray array = object.getJSONArray(linesKey);
            String[] lines = new String[array.length()];
            for (int i = 0; i < lines.length; i++) {
                lines[i] = array.getString(i);
            }
            return new AddressData(type, lines);
        } catch (JSONException e) {
            return null;
        }
    }
}
