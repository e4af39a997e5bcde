package unnamed;

import android.content.Context;

import com.galdelia.qrcode.barcode.reader.R;

/**
 * How content types and code formats are shown: a type's icon, a format's name, and which formats
 * are linear.
 */
public final class ContentTypeUtil {

    /** The drawable of a content type (tinted by the caller). */
    public static int iconFor(ContentType type) {
        switch (type) {
            case CONTACT_INFO:
                return R.drawable.ic_type_contact;
            case EMAIL:
                return R.drawable.ic_type_email;
            case ISBN:
                return R.drawable.ic_type_isbn;
            case PHONE:
                return R.drawable.ic_type_phone;
            case PRODUCT:
                return R.drawable.ic_type_product;
            case SMS:
                return R.drawable.ic_type_sms;
            case URL:
                return R.drawable.ic_type_url;
            case WIFI:
                return R.drawable.ic_type_wifi;
            case GEO:
                return R.drawable.ic_type_geo;
            case CALENDAR_EVENT:
                return R.drawable.ic_type_event;
            default:
                return R.drawable.ic_type_text;
        }
    }

    /** The format's display name, e.g. "EAN-13". */
    public static String labelFor(Context context, BarcodeFormat2 format) {
        int name;
        switch (format) {
            case CODE_128:
                name = R.string.format_code_128;
                break;
            case CODE_39:
                name = R.string.format_code_39;
                break;
            case CODE_93:
                name = R.string.format_code_93;
                break;
            case CODABAR:
                name = R.string.format_codabar;
                break;
            case DATA_MATRIX:
                name = R.string.format_data_matrix;
                break;
            case EAN_13:
                name = R.string.format_ean_13;
                break;
            case EAN_8:
                name = R.string.format_ean_8;
                break;
            case ITF:
                name = R.string.format_itf;
                break;
            case UPC_A:
                name = R.string.format_upc_a;
                break;
            case UPC_E:
                name = R.string.format_upc_e;
                break;
            case PDF417:
                name = R.string.format_pdf417;
                break;
            case AZTEC:
                name = R.string.format_aztec;
                break;
            default:
                name = R.string.format_qr_code;
                break;
        }
        return context.getString(name);
    }

    /**
     * True for the linear formats, drawn wide rather than square: the 1D codes and the stacked
     * PDF417; false for QR code, Data Matrix and Aztec.
     */
    public static boolean isOneDimensional(BarcodeFormat2 format) {
        return format != BarcodeFormat2.QR_CODE && format != BarcodeFormat2.DATA_MATRIX && format != BarcodeFormat2.AZTEC;
    }
}
