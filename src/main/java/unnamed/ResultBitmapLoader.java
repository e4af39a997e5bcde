package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;

import com.galdelia.qrcode.barcode.reader.gallerydetection.Qr2ImageDetectionActivity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Loading steps of the list screens, by kind.
 * <ul>
 * <li>1 (repository, raw values): the batch result's history rows for those values.</li>
 * <li>2 (presenter, intent): the CSV import's records, read from the picked file (the export's
 * columns: time in ms, date, format, type, raw value, display value, "1" if starred, note).</li>
 * <li>3 (presenter): the import's step that writes each record (row, star, note); the records go
 * on.</li>
 * <li>4 (presenter): the import's end: the progress goes, a toast tells the count and the list
 * is searched again (MultiTask kind 5).</li>
 * <li>6 (image scan screen, bitmap): the codes its primary decoder finds in the bitmap.</li>
 * </ul>
 */
public final class ResultBitmapLoader implements Callable, Transformer, ValueConsumer {

    public final int kind;
    public final Object target;
    public final Object argument;

    public ResultBitmapLoader(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public Object call() throws IOException {
        switch (kind) {
            case 1:
                return ((DatabaseHelper) target).store.findByRawValues((List) argument);
            case 2:
                return readCsv();
            default:
                return ((Qr2ImageDetectionActivity) target).primaryDecoder.decode((Bitmap) argument);
        }
    }

    @Override
    public Object apply(Object rows) {
        DatabaseHelper helper = AppHolder.getDatabaseHelper();
        for (Object row : (List) rows) {
            new RecordAction(helper, (BarcodeRecord) row, 1).run();
        }
        return rows;
    }

    @Override
    public void accept(Object value) {
        new MultiTask(5, (ComponentResolver) target, value).run();
    }

    private List<BarcodeRecord> readCsv() throws IOException {
        ComponentResolver presenter = (ComponentResolver) target;
        ArrayList<BarcodeRecord> records = new ArrayList<>();
        try (InputStream in = presenter.activity.getContentResolver().openInputStream(((Intent) argument).getData());
             BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
            List<String> fields;
            while ((fields = readRow(reader)) != null) {
                // A header or blank line has no time in ms.
                if (fields.size() < 7 || !fields.get(0).trim().matches("\\d+")) {
                    continue;
                }
                BarcodeFormat2 format = BarcodeFormat2.valueOf(fields.get(2).trim());
                ContentType type = ContentType.valueOf(fields.get(3).trim());
                String raw = fields.get(4);
                EncodedResult parsed = QrContentParser.encode(raw, format);
                EncodedResult result = new EncodedResult(format, raw, fields.get(5), type, null, null);
                result.email = parsed.email;
                result.phone = parsed.phone;
                result.sms = parsed.sms;
                result.wifi = parsed.wifi;
                result.url = parsed.url;
                result.geo = parsed.geo;
                result.event = parsed.event;
                result.contact = parsed.contact;
                result.driverLicense = parsed.driverLicense;
                BarcodeRecord record = new BarcodeRecord();
                record.barcode = result;
                record.date = new Date(Long.parseLong(fields.get(0).trim()));
                record.favorite = "1".equals(fields.get(6).trim());
                record.note = fields.size() > 7 ? fields.get(7) : "";
                records.add(record);
            }
        }
        return records;
    }

    /** One CSV record (RFC 4180: quoted fields may hold commas, quotes as "" and line breaks); null at the end. */
    private static List<String> readRow(BufferedReader reader) throws IOException {
        String line = reader.readLine();
        if (line == null) {
            return null;
        }
        ArrayList<String> fields = new ArrayList<>();
        StringBuilder field = new StringBuilder();
        boolean quoted = false;
        while (true) {
            for (int i = 0; i < line.length(); i++) {
                char c = line.charAt(i);
                if (quoted) {
                    if (c == '"' && i + 1 < line.length() && line.charAt(i + 1) == '"') {
                        field.append('"');
                        i++;
                    } else if (c == '"') {
                        quoted = false;
                    } else {
                        field.append(c);
                    }
                } else if (c == '"') {
                    quoted = true;
                } else if (c == ',') {
                    fields.add(field.toString());
                    field.setLength(0);
                } else {
                    field.append(c);
                }
            }
            if (!quoted) {
                break;
            }
            line = reader.readLine();
            if (line == null) {
                break;
            }
            field.append('\n');
        }
        fields.add(field.toString());
        return fields;
    }
}
