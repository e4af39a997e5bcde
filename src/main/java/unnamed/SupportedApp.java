/*
 * Fixed catalog of external apps, each constant bundling URI schemes, optional host-and-path
 * strings, a boolean flag, an icon drawable, a display label, an Android package name and the web
 * hosts tied to that app. The enum holds data only; declaration order sets values() and ordinal(),
 * so reordering constants changes both.
 */
package unnamed;

import com.galdelia.qrcode.barcode.reader.R;

public enum SupportedApp {
    PlayStore(new String[]{"market"}, null, false, R.drawable.ic_app_playstore, "Play Store", "com.android.vending", "play.google.com", "market.android.com"),
    Youtube(new String[]{"vnd.youtube.gdi", "vnd.youtube", "vnd.youtube.launch", "vnd.youtube.uriflow", "com.google.android.apps.youtube"}, null, false, R.drawable.ic_app_youtube, "Youtube", "com.google.android.youtube", "youtube.com", "www.youtube.com", "m.youtube.com", "youtu.be"),
    /**
     * Reuses the Youtube icon, so the two entries differ in label, package name, schemes and hosts
     * but not in iconRes.
     */
    YoutubeMusic(new String[]{"vnd.youtube.music", "vnd.youtube.music.launch"}, null, false, R.drawable.ic_app_youtube, "Youtube Music", "com.google.android.apps.youtube.music", "music.youtube.com"),
    /**
     * Schemes is an empty array rather than null, so this entry is told apart only by hosts;
     * because hosts is positional varargs, package-style strings after the package name, like
     * "com.google.android.apps.docs.storage", land in hosts too.
     */
    Drive(new String[0], null, false, R.drawable.ic_app_drive, "Google Drive", "com.google.android.apps.docs", "com.google.android.apps.docs.storage", "drive.google.com", "icing.drive.google.com", "spreadsheets.google.com", "com.google.android.drive"),
    GoogleDocs(new String[0], null, false, R.drawable.ic_app_google_docs, "Google Docs", "com.google.android.apps.docs.editors.docs", "docs.google.com"),
    /**
     * The only constant with non-null paths, holding strings such as "goo.gl/maps" that pair a
     * host with a path; it and Zoom are the two entries with requiresFlag set. "gmm-settings" is
     * the first host, since every string after the package name goes to hosts.
     */
    GoogleMaps(new String[]{"geo", "geo.replay", "google.navigation", "google.maps", "google.streetview", "google.maps.timeline"}, new String[]{"goo.gl/maps", "google.com/maps"}, true, R.drawable.ic_app_google_maps, "Google Maps", "com.google.android.apps.maps", "gmm-settings", "ditu.google.cn", "ditu.google.com", "local.google.com", "maps.google", "mapsengine.google.com", "maps.app.goo.gl"),
    Signal(new String[]{"tsdevice", "sgnl"}, null, false, R.drawable.ic_app_signal, "Signal", "org.thoughtcrime.securesms", "signal.art", "signal.group"),
    Pinterest(new String[]{"pinterest", "pinit", "pinterest://http", "pinterest://"}, null, false, R.drawable.ic_app_pinterest, "Pinterest", "com.pinterest", "www.pinterest.at", "www.pinterest.ca", "www.pinterest.ch", "www.pinterest.cl", "www.pinterest.com", "www.pinterest.com.au", "www.pinterest.com.mx", "www.pinterest.co.kr", "www.pinterest.co.uk", "www.pinterest.de", "www.pinterest.dk", "www.pinterest.es", "www.pinterest.fr", "www.pinterest.ie", "www.pinterest.it", "www.pinterest.jp", "www.pinterest.nz", "www.pinterest.ph", "www.pinterest.pt", "www.pinterest.ru", "www.pinterest.se", "br.pinterest.com", "cz.pinterest.com", "co.pinterest.com", "ar.pinterest.com", "fi.pinterest.com", "gr.pinterest.com", "hu.pinterest.com", "id.pinterest.com", "in.pinterest.com", "nl.pinterest.com", "no.pinterest.com", "pl.pinterest.com", "ro.pinterest.com", "sk.pinterest.com", "tr.pinterest.com", "za.pinterest.com", "post.pinterest.com", "pin.it", "pinterest.com"),
    Tiktok(new String[]{"musically", "tiktok", "snssdk0", "snssdk1180", "snssdk1233"}, null, false, R.drawable.ic_app_tiktok, "TikTok", "com.ss.android.ugc.trill", "vt.tiktok.com", "www.tiktokv.com", "t.tiktok.com", "www.tiktok.com"),
    Facebook(new String[]{"fb", "facebook"}, null, false, R.drawable.ic_app_facebook, "Facebook", "com.facebook.katana", "facebook.com", "www.facebook.com", "m.facebook.com", "fb.com", "www.fb.com", "fb.me", "www.fb.me", "fb.gg", "www.fb.gg", "m.fbwat.ch", "www.fbwat.ch", "fb.watch", "m.fb.watch", "www.fb.watch"),
    Messenger(new String[]{"fb-messenger", "fb-messenger-secure", "fb-messenger-sametask", "fb-messenger-family"}, null, false, R.drawable.ic_app_messenger, "Facebook Messenger", "com.facebook.orca", "fb.me", "www.fb.me", "messenger.com", "www.messenger.com", "m.me", "www.m.me", "msngr.com", "www.msngr.com", "msgr.com", "www.msgr.com"),
    WhatsApp(new String[]{"whatsapp", "whatsapp-consumer"}, null, false, R.drawable.ic_app_whatsapp, "WhatsApp", "com.whatsapp", "whatsapp.com", "web.whatsapp.com", "v.whatsapp.com", "api.whatsapp.com", "wa.me", "chat.whatsapp.com"),
    Instagram(new String[]{"instagram"}, null, false, R.drawable.ic_app_instagram, "Instagram", "com.instagram.android", "instagram.com", "applink.instagram.com", "ig.me"),
    Twitter(new String[]{"twitter"}, null, false, R.drawable.ic_app_twitter, "Twitter", "com.twitter.android", "twitter.com", "mobile.twitter.com", "twitter.app.link", "twitter-alternate.app.link"),
    Telegram(new String[]{"tg", "ton", "tgb"}, null, false, R.drawable.ic_app_telegram, "Telegram", "org.telegram.messenger", "telegram.me", "telegram.dog", "t.me"),
    /**
     * requiresFlag is true here and for GoogleMaps only.
     */
    Zoom(new String[]{"zoomus", "zoomphonecall"}, null, true, R.drawable.ic_app_zoom, "Zoom Meetings", "us.zoom.videomeetings", "zoom.us", "zoomus.cn", "zoom.com", "meetzoom.net"),
    Line(new String[]{"line", "linecallback"}, null, false, R.drawable.ic_app_line, "Line", "jp.naver.line.android", "line.naver.jp", "line.me", "access.line.me", "channel.line.naver.jp", "liff.line.me", "cct.jp.naver.line.android"),
    Viber(new String[]{"viber"}, null, false, R.drawable.ic_app_viber, "Viber", "com.viber.voip", "invite.viber.com", "unv.viber.com"),
    Spotify(new String[]{"spotify", "spotifyaccountlinking"}, null, false, R.drawable.ic_app_spotify, "Spotify", "com.spotify.music", "open.spotify.com", "spotify.app.link", "spotify-alternate.app.link", "link.tospotify.com", "www.spotify.link", "spotify.com", "www.spotify.com", "accounts.spotify.com", "cct.com.spotify.music"),
    /**
     * With no strings after the package name, hosts is a zero-length array, not null; the same
     * holds for MicrosoftAuthenticator.
     */
    GoogleAuthenticator(new String[]{"otpauth"}, null, false, R.drawable.ic_app_google_authenticator, "Google Authenticator", "com.google.android.apps.authenticator2"),
    MicrosoftAuthenticator(new String[]{"microsoft-authenticator", "ms-msa", "samsung-otpauth"}, null, false, R.drawable.ic_app_microsoft_authenticator, "Microsoft Authenticator", "com.azure.authenticator");

    /**
     * Never null in any constant; may be empty, as for Drive and GoogleDocs.
     */
    public final String[] schemes;
    /**
     * Null for every constant except GoogleMaps, so readers must check for null before iterating.
     */
    public final String[] paths;
    public final boolean requiresFlag;
    /**
     * Drawable resource id from the app's R class.
     */
    public final int iconRes;
    public final String label;
    /**
     * Android application id, for example "com.whatsapp" for WhatsApp.
     */
    public final String packageName;
    public final String[] hosts;

    /**
     * Stores each array by reference; hosts takes every argument after packageName, so argument
     * position alone decides which strings count as hosts.
     */
    SupportedApp(String[] schemes, String[] paths, boolean requiresFlag, int iconRes, String label, String packageName, String... hosts) {
        this.schemes = schemes;
        this.requiresFlag = requiresFlag;
        this.iconRes = iconRes;
        this.label = label;
        this.packageName = packageName;
        this.hosts = hosts;
        this.paths = paths;
    }
}
