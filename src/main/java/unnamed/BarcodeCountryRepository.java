package unnamed;

import android.content.Context;

/**
 * What the country seeding needs: a context for the asset and the country DAO.
 */
public final class BarcodeCountryRepository {
    public final Context context;
    public final BarcodeCountryDao dao;

    public BarcodeCountryRepository(Context context, BarcodeCountryDao dao) {
        this.context = context;
        this.dao = dao;
    }
}
