/*
 * Turns an ad request description plus an app context into the parcel the ad client sends. It
 * copies keywords, exclusions, extras and URLs from the request data. It marks the request as a
 * test request when the hashed device id is listed either in the request or in the global
 * settings. It also walks the current stack to find which class called a loadAd method, keeping
 * that name only when it lies outside the app's own package prefix. The static createRequest does
 * all the work, and the class has no instance fields, so INSTANCE carries no state.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import com.google.ads.mediation.admob.AdMobAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.StringTokenizer;

public final class AdRequestFactory {
    public static final AdRequestFactory INSTANCE = new AdRequestFactory();

    public static AdRequestParcel createRequest(Context context, AdRequestData data) {
        String contentUrl = data.contentUrl;
        Set keywords = data.keywords;
        // An empty keyword set becomes null rather than an empty list; otherwise the set is copied
        // into an unmodifiable list in its iteration order.
        List keywordList = !keywords.isEmpty() ? Collections.unmodifiableList(new ArrayList<>(keywords)) : null;
        RequestSettings settings = MobileAdsInitializer.getInstance().statusHolder;
        AdUtil adUtil = AdClientSingletons.instance.adUtil;
        Set testDevices = data.testDevices;
        String deviceId = AdUtil.hashedDeviceId(context);
        boolean isTestDevice = false;
        int i = 0;
        // A match in either source is enough; the settings list is copied before the lookup.
        if (testDevices.contains(deviceId) || new ArrayList<>(settings.testDeviceIds).contains(deviceId)) {
            isTestDevice = true;
        }
        Bundle bundle = data.networkExtras.getBundle(AdMobAdapter.class.getName());
        String requestAgent = data.requestAgent;
        Context applicationContext = context.getApplicationContext();
        String callerClassName;
        if (applicationContext != null) {
            String packageName = applicationContext.getPackageName();
            StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
            // Finds the class that called one of the SDK's loadAd methods.
            while (true) {
                // A frame is tested only while a following frame exists, since the caller is read
                // from the next index; the last frame is never tested, and no match leaves the
                // caller null.
                int next = i + 1;
                if (next >= stackTrace.length) {
                    callerClassName = null;
                    break;
                }
                StackTraceElement element = stackTrace[i];
                String className = element.getClassName();
                if ("loadAd".equalsIgnoreCase(element.getMethodName()) && (AdUtil.adViewClass.equalsIgnoreCase(className)
                        || AdUtil.interstitialClass.equalsIgnoreCase(className) || AdUtil.adLoaderClass.equalsIgnoreCase(className)
                        || AdUtil.adManagerViewClass.equalsIgnoreCase(className) || AdUtil.adManagerInterstitialClass.equalsIgnoreCase(className)
                        || AdUtil.searchAdViewClass.equalsIgnoreCase(className))) {
                    // Stack traces list the innermost call first, so the element after the loadAd
                    // frame is the code that called loadAd.
                    callerClassName = stackTrace[next].getClassName();
                    break;
                }
                i = next;
            }
            if (packageName != null) {
                // Keeps at most the first three parts of the package name.
                StringTokenizer tokenizer = new StringTokenizer(packageName, ".");
                StringBuilder builder = new StringBuilder();
                if (tokenizer.hasMoreElements()) {
                    builder.append(tokenizer.nextToken());
                    // Example: a.b.c.d becomes a.b.c, while a two-part name such as a.b stays
                    // whole.
                    for (int remaining = 2; remaining > 0 && tokenizer.hasMoreElements(); remaining--) {
                        builder.append(".");
                        builder.append(tokenizer.nextToken());
                    }
                    packageName = builder.toString();
                }
                // Only a caller outside the app's prefix is reported; a caller whose name contains
                // the prefix anywhere, or no caller at all, yields null.
                if (callerClassName == null || callerClassName.contains(packageName)) {
                    callerClassName = null;
                }
            } else {
                callerClassName = null;
            }
        } else {
            callerClassName = null;
        }
        boolean designedForFamilies = data.designedForFamilies;
        int childDirectedTag = data.tagForChildDirected;
        // Tags below -1 are raised to -1; -1 and anything larger pass through unchanged.
        int max = Math.max(childDirectedTag, -1);
        String maxString = Collections.max(Arrays.asList(new String[]{null, ""}), Orderings.naturalNullsFirst);
        ArrayList neighboringUrls = new ArrayList<>(data.neighboringContentUrls);
        // Arguments are positional, so moving one shifts every later field of the parcel.
        return new AdRequestParcel(8, -1L, bundle, -1, keywordList, isTestDevice, max, false, requestAgent, null, null, contentUrl, data.networkExtras, data.customTargeting,
                Collections.unmodifiableList(new ArrayList<>(data.categoryExclusions)), data.location, callerClassName, designedForFamilies, null, -1, maxString, neighboringUrls, data.adString, null,
                StringFormatter.fromInt(1), data.extraInfo, 0L);
    }
}
