/*
 * Asynchronous step that turns its input into a future, with kind choosing the work. Kinds 0 and 1
 * call a JavaScript function on a BannerAdHost and transform the result on its background
 * executor: impression signals for a list, or click signals for a Uri. Any other kind wraps a
 * response stream in a ResultData and fills in JSON copies of two Bundles from the zzbzu source.
 * That ResultData is returned as an already-completed future.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;
import android.util.JsonReader;

import com.google.android.gms.internal.ads.zzbzu;
import com.google.android.gms.internal.ads.zzefg;
import com.google.android.gms.internal.ads.zzgyw;
import com.google.android.gms.internal.ads.zzgzo;

import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

import org.json.JSONException;

public final class NativeSignalsAdapter implements zzgyw {
    public final int kind;
    public final Object source;

    public NativeSignalsAdapter(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override // com.google.android.gms.internal.ads.zzgyw
    public final ResultFuture zza(Object obj) throws IOException {
        switch (this.kind) {
            case 0:
                BannerAdHost bannerAdHost = (BannerAdHost) this.source;
                ArrayList arrayList = (ArrayList) obj;
                return zzgzo.zzk(bannerAdHost.callJsFunction("google.afma.nativeAds.getPublisherCustomRenderedImpressionSignals"), new ImpressionSignalsFunction(bannerAdHost, arrayList), bannerAdHost.backgroundExecutor);
            case 1:
                BannerAdHost bannerAdHost2 = (BannerAdHost) this.source;
                Uri uri = (Uri) obj;
                return zzgzo.zzk(bannerAdHost2.callJsFunction("google.afma.nativeAds.getPublisherCustomRenderedClickSignals"), new ClickSignalsFunction(uri), bannerAdHost2.backgroundExecutor);
            default:
                // Reads the stream from zza() through a JsonReader, which is handed to ResultData
                // and not closed here.
                ResultData resultData = new ResultData(new JsonReader(new InputStreamReader(((zzefg) obj).zza())), ((zzefg) obj).zzb());
                zzbzu zzbzu = (zzbzu) this.source;
                try {
                    resultData.jsonPayload = AdsRuntime.instance.jsonUtils.bundleToJson(zzbzu.zza).toString();
                } catch (JSONException e) {
                    // A conversion failure falls back to an empty JSON object, so jsonPayload is
                    // always set.
                    resultData.jsonPayload = "{}";
                }
                Bundle bundle = zzbzu.zzn;
                // The extra Bundle is converted only when it is non-empty. A failure leaves
                // extraJson unchanged rather than substituting a default.
                if (!bundle.isEmpty()) {
                    try {
                        resultData.extraJson = AdsRuntime.instance.jsonUtils.bundleToJson(bundle).toString();
                    } catch (JSONException unused) {
                    }
                }
                return zzgzo.zza(resultData);
        }
    }
}
