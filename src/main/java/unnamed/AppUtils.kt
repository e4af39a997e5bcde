@file:JvmName("AppUtils")

package unnamed

import android.Manifest
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Paint
import android.hardware.Camera
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextDirectionHeuristic
import android.text.TextDirectionHeuristics
import android.text.TextPaint
import android.text.InputType
import android.text.TextUtils
import android.text.method.PasswordTransformationMethod
import android.util.JsonReader
import android.util.JsonToken
import android.util.JsonWriter
import android.util.Log
import android.view.View
import android.widget.TextView
import android.widget.Toast
import com.galdelia.qrcode.barcode.reader.R
import com.galdelia.qrcode.barcode.reader.main.Qr2MainActivity
import com.syravex.vision.shared.utils.NavigationUtils.OpenBrowserException
import com.syravex.vision.shared.utils.NavigationUtils.OpenIntentException
import com.google.android.gms.common.api.Status
import com.google.android.gms.internal.ads.zzfiw
import java.io.IOException
import java.io.StringWriter
import java.net.URISyntaxException
import java.util.ArrayList
import java.util.Collections
import java.util.HashSet
import java.util.Locale
import kotlin.math.abs
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

@JvmField
var enabled = false
@JvmField
var counter: Int = 0
@JvmField
val CLOSED = MarkerSymbol("CLOSED", 1)
@JvmField
val crashKeys = CrashKeys(10)
@JvmField
val converter = ConfigBuilder(0)
@JvmField
val NULL = MarkerSymbol("NULL", 1)
@JvmField
val lock: Any = Any()

fun shareText(context: Context, text: String?) {
    try {
        val intent = Intent()
        intent.action = Intent.ACTION_SEND
        // NEW_TASK lets a context that is not an activity start the chooser.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.putExtra(Intent.EXTRA_TEXT, text)
        intent.type = "text/plain"
        val title = context.resources.getText(R.string.send_to)
        context.startActivity(Intent.createChooser(intent, title))
    } catch (e: Exception) {
        CrashLogger.printError(e)
    }
}

fun requestReview(activity: Qr2MainActivity, callback: ReviewListener) {
    CrashLogger.tag("rating").warn("showing Play Store rating flow")
    val context: Context = activity.applicationContext ?: activity
    val manager = ReviewManager(context)
    val reviewHolder = ReviewHolder(manager)
    val reviewManager = reviewHolder.manager
    val logger = ReviewManager.logger
    logger.info("requestInAppReview (%s)", reviewManager.packageName)
    val task: ReviewTask
    val connector = reviewManager.serviceConnector
    // Without a service connector, the task fails at once with status code -1 and no request is
    // posted.
    if (connector == null) {
        if (Log.isLoggable("PlayCore", Log.ERROR)) {
            ReviewListener.log(logger.tag, "Play Store app is either not installed or not the official version", arrayOf())
        }
        val messages = ReviewErrorCodes.messages
        // The message looks like "Review Error(-1): <text> (<reference>#<name>)". The part after
        // the colon is empty when -1 has no entry in messages.
        val message = String.format(
                Locale.getDefault(), "Review Error(%d): %s", -1,
                if (!messages.containsKey(-1)) ""
                else messages[-1] +
                        " (https://developer.android.com/reference/com/google/android/play/core/review/model/ReviewErrorCode.html#" +
                        ReviewErrorCodes.names[-1] + ")"
        )
        val status = Status(-1, message, null, null)
        task = Tasks.forException(StatusException(status))
    } else {
        val source = ReviewTaskSource()
        val request = ConnectorRunnable(reviewManager, source, source, 0)
        // The source is registered, and its completion listener attached, under the connector lock
        // before any request is posted.
        synchronized(connector.lock) {
            connector.pendingSources.add(source)
            source.task.addOnCompleteListener(CompletionCallback(11, connector, source))
        }
        synchronized(connector.lock) {
            // getAndIncrement counts this caller. A previous count above zero only leads to a log
            // line here.
            if (connector.connectionCount.getAndIncrement() > 0) {
                if (Log.isLoggable("PlayCore", Log.DEBUG)) {
                    ReviewListener.log(connector.logger.tag, "Already connected to the service.", arrayOf())
                }
            }
        }
        // The request runs later on the connector's handler, so the task returned below may still
        // be pending.
        connector.handler().post(ConnectorRunnable(connector, source, request, 1))
        task = source.task
    }
    // The result listener is attached in both branches, so the callback path is the same for the
    // early failure too.
    task.addOnCompleteListener(ReviewResultListener(reviewHolder, activity, callback, 5))
}

fun throwOnFailure(value: Any?) {
    if (value is Failure) {
        throw value.exception
    }
}

fun toEmailList(emailAddresses: String?): ArrayList<EmailAddress>? {
    CrashLogger.warn("converting to email: %s", emailAddresses)
    return parseList(emailAddresses, ParserFunction(4))
}

fun parseList(emailAddresses: String?, mapper: StringMapper): ArrayList<EmailAddress>? {
    if (emailAddresses != null && emailAddresses.isNotEmpty()) {
        // Tokens are split on ";". Empty tokens, such as the one after a trailing ";", are
        // skipped, and so are tokens the mapper rejects by throwing or returning null. For
        // example, "a;;b" gives at most two entries.
        val tokens = TextUtils.split(emailAddresses, ";")
        if (tokens != null && tokens.isNotEmpty()) {
            val list = ArrayList<EmailAddress>()

            for (token in tokens) {
                if (!TextUtils.isEmpty(token)) {
                    try {
                        val value = mapper.apply(token) as EmailAddress?
                        if (value != null) {
                            list.add(value)
                        }
                    } catch (e: Exception) {
                        continue
                    }
                }
            }
            // This can be an empty list when no token maps. Null is returned only for null or
            // empty input.
            return list
        }
    }
    return null
}

@Throws(ModuleLoadException::class)
fun invokeOnService(context: Context, method: String?, extractor: ResultExtractor): Any? {
    // Any failure, including one thrown by the extractor, is wrapped in ModuleLoadException.
    try {
        val module = loadAdsModule(context)
        return extractor.extract(module.instantiate(method))
    } catch (e: Exception) {
        throw ModuleLoadException(e)
    }
}

@Throws(JSONException::class)
fun jsonArrayToList(arr: JSONArray?, list: MutableList<String>?): List<String> {
    var list = list
    // Elements are appended to the caller's list when one is given.
    if (list == null) {
        list = ArrayList()
    }
    if (arr != null) {
        for (i in 0 until arr.length()) {
            list.add(arr.getString(i))
        }
    }
    return list
}

@Throws(IOException::class)
fun readStringList(reader: JsonReader): ArrayList<String> {
    val array = ArrayList<String>()
    reader.beginArray()
    while (reader.hasNext()) {
        array.add(reader.nextString())
    }
    reader.endArray()
    return array
}

@Throws(ModuleLoadException::class)
fun loadAdsModule(context: Context): DynamiteModule {
    try {
        return DynamiteModule.load(context, DynamiteModule.PREFER_REMOTE, "com.google.android.gms.ads.dynamite")
    } catch (ex: Exception) {
        throw ModuleLoadException(ex)
    }
}

@Throws(IOException::class, JSONException::class)
fun readJsonObject(reader: JsonReader): JSONObject {
    val json = JSONObject()
    reader.beginObject()
    while (reader.hasNext()) {
        val key = reader.nextName()
        val token = reader.peek()
        if (JsonToken.BEGIN_ARRAY == token) {
            json.put(key, readJsonArray(reader))
        } else if (JsonToken.BEGIN_OBJECT == token) {
            json.put(key, readJsonObject(reader))
        } else if (JsonToken.BOOLEAN == token) {
            json.put(key, reader.nextBoolean())
        } else if (JsonToken.NUMBER == token) {
            // All numbers are read as doubles, so 3 comes back as 3.0.
            json.put(key, reader.nextDouble())
        } else if (JsonToken.STRING == token) {
            json.put(key, reader.nextString())
        } else {
            // A JSON null token also ends up here and throws.
            throw IllegalStateException("unexpected json token: $token")
        }
    }
    reader.endObject()
    return json
}

@Throws(IOException::class, JSONException::class)
fun readJsonArray(reader: JsonReader): JSONArray {
    val array = JSONArray()
    reader.beginArray()
    while (reader.hasNext()) {
        val token = reader.peek()
        if (JsonToken.BEGIN_ARRAY == token) {
            array.put(readJsonArray(reader))
        } else if (JsonToken.BEGIN_OBJECT == token) {
            array.put(readJsonObject(reader))
        } else if (JsonToken.BOOLEAN == token) {
            array.put(reader.nextBoolean())
        } else if (JsonToken.NUMBER == token) {
            array.put(reader.nextDouble())
        } else if (JsonToken.STRING == token) {
            array.put(reader.nextString())
        } else {
            throw IllegalStateException("unexpected json token: $token")
        }
    }
    reader.endArray()
    return array
}

@Throws(IOException::class)
fun writeJsonObject(writer: JsonWriter, json: JSONObject) {
    try {
        writer.beginObject()
        val it: Iterator<*> = json.keys()
        while (it.hasNext()) {
            val key = it.next() as String
            // JSONObject.NULL and any other non-listed value throw, and the exception is rethrown
            // as IOException.
            val value = json[key]
            if (value is String) {
                writer.name(key).value(value)
            } else if (value is Number) {
                writer.name(key).value(value)
            } else if (value is Boolean) {
                writer.name(key).value(value)
            } else if (value is JSONObject) {
                // The nested value is written through writer.name(key), so it lands under that
                // key.
                writeJsonObject(writer.name(key), value)
            } else if (value is JSONArray) {
                writeJsonArray(writer.name(key), value)
            } else {
                throw JSONException("unable to write field: $value")
            }
        }
        writer.endObject()
    } catch (e: JSONException) {
        // JSON errors are rethrown as IOException, so callers handle one exception type.
        throw IOException(e)
    }
}

@Throws(IOException::class)
fun writeJsonArray(writer: JsonWriter, array: JSONArray) {
    try {
        writer.beginArray()
        for (i in 0 until array.length()) {
            val value = array[i]
            if (value is String) {
                writer.value(value)
            } else if (value is Number) {
                writer.value(value)
            } else if (value is Boolean) {
                writer.value(value)
            } else if (value is JSONObject) {
                writeJsonObject(writer, value)
            } else if (value is JSONArray) {
                writeJsonArray(writer, value)
            } else {
                throw JSONException("unable to write field: $value")
            }
        }
        writer.endArray()
    } catch (e: JSONException) {
        throw IOException(e)
    }
}

@Throws(JSONException::class)
fun getOrCreateJsonObject(key: String, json: JSONObject): JSONObject {
    return try {
        json.getJSONObject(key)
    } catch (e: JSONException) {
        // A missing key, or a value that is not an object, is replaced by a new empty object
        // stored under that key.
        val child = JSONObject()
        json.put(key, child)
        child
    }
}

fun toBundle(json: JSONObject?): Bundle? {
    if (json == null) {
        return null
    } else {
        val it: Iterator<*> = json.keys()
        val bundle = Bundle()
        while (it.hasNext()) {
            val key = it.next() as String
            val obj = json.opt(key)
            if (obj != null) {
                if (obj is Boolean) {
                    bundle.putBoolean(key, obj)
                } else if (obj is Double) {
                    // Only Double, Int, Long, String and Boolean scalars are copied directly. Any
                    // other scalar type falls through to the unsupported-type warning.
                    bundle.putDouble(key, obj.toDouble())
                } else if (obj is Int) {
                    bundle.putInt(key, obj.toInt())
                } else if (obj is Long) {
                    bundle.putLong(key, obj.toLong())
                } else if (obj is String) {
                    bundle.putString(key, obj)
                } else {
                    var value: Int
                    var obj2: Any?
                    var objArr: Array<Bundle?>
                    val objArr2: Array<String?>
                    val zArr: BooleanArray
                    val dArr: DoubleArray
                    if (obj is JSONArray) {
                        // An empty array adds no key to the bundle.
                        if (obj.length() == 0) {
                            continue
                        } else {
                            value = obj.length()
                            obj2 = null
                            // The element type of the array is taken from its first non-null element
                            for (i in 0 until value) {
                                if (obj2 == null && !obj.isNull(i)) {
                                    obj2 = obj.opt(i)
                                }
                            }
                            // An array whose elements are all null is logged and its key is left
                            // out.
                            if (obj2 == null) {
                                AdErrorLog.warn("Expected JSONArray with at least 1 non-null element for key:$key")
                            } else if (obj2 is JSONObject) {
                                objArr = arrayOfNulls(value)
                                for (i in 0 until value) {
                                    if (!obj.isNull(i)) {
                                        // Null entries and entries that are not objects stay null
                                        // in the parcelable array.
                                        objArr[i] = toBundle(obj.optJSONObject(i))
                                    }
                                }
                                bundle.putParcelableArray(key, objArr)
                            } else {
                                if (obj2 is Number) {
                                    dArr = DoubleArray(obj.length())
                                    for (i in 0 until value) {
                                        // Every element is read as a double, so a non-numeric or
                                        // null entry becomes NaN.
                                        dArr[i] = obj.optDouble(i)
                                    }
                                    bundle.putDoubleArray(key, dArr)
                                } else {
                                    if (obj2 is CharSequence) {
                                        objArr2 = arrayOfNulls(value)
                                        for (i in 0 until value) {
                                            val obj5: String?
                                            if (obj.isNull(i)) {
                                                obj5 = null
                                            } else {
                                                obj5 = obj.optString(i)
                                            }
                                            // JSON nulls stay null in the string array. Other
                                            // entries are converted with optString.
                                            objArr2[i] = obj5
                                        }
                                        bundle.putStringArray(key, objArr2)
                                    } else if (obj2 is Boolean) {
                                        zArr = BooleanArray(value)
                                        for (i in 0 until value) {
                                            // A null or non-boolean entry becomes false.
                                            zArr[i] = obj.optBoolean(i)
                                        }
                                        bundle.putBooleanArray(key, zArr)
                                    } else {
                                        AdErrorLog.warn("JSONArray with unsupported type ${obj2.javaClass.canonicalName} for key:$key")
                                    }
                                }
                            }
                        }
                    } else if (obj is JSONObject) {
                        bundle.putBundle(key, toBundle(obj))
                    } else {
                        AdErrorLog.warn("Unsupported type for key:$key")
                    }
                }
            }
        }
        return bundle;
    }
}

fun toJsonString(value: zzfiw?): String? {
    if (value == null) {
        return null
    } else {
        val str = StringWriter()
        return try {
            // use closes the writer. Any IOException makes the result null.
            JsonWriter(str).use { writer ->
                writeValue(writer, value)
            }
            str.toString()
        } catch (e: IOException) {
            null
        }
    }
}

@Throws(IOException::class)
fun writeValue(writer: JsonWriter, value: Any?) {
    if (value == null) {
        writer.nullValue()
    } else if (value is Number) {
        writer.value(value)
    } else if (value is Boolean) {
        writer.value(value)
    } else if (value is String) {
        writer.value(value)
    } else if (value is zzfiw) {
        writeJsonObject(writer, value.zzd)
    } else {
        if (value is Map<*, *>) {
            writer.beginObject()
            for ((key2, value2) in value) {
                // Map entries whose keys are not strings are dropped.
                if (key2 is String) {
                    writeValue(writer.name(key2), value2)
                }
            }
            writer.endObject()
        } else if (value is List<*>) {
            writer.beginArray()
            for (obj in value) {
                writeValue(writer, obj)
            }
            writer.endArray()
        } else {
            // Values of any other type are written as JSON null.
            writer.nullValue()
        }
    }
}

// Follows the path down to the parent of its last key
fun getNestedObject(json: JSONObject?, path: Array<String>): JSONObject? {
    var json = json
    var i = 0
    // For example, the path ["a","b","c"] returns json.a.b. A path of length 0 or 1 returns json
    // unchanged.
    while (i < path.size - 1) {
        if (json == null) {
            return null
        }
        json = json.optJSONObject(path[i])
        i++
    }
    return json
}

// Runs the action and keeps the original cause attached to any exception it throws
suspend fun EmissionCollector.runSuspending(action: CollectorAction, cause: Throwable?) {
    try {
        action.execute(this, cause)
    } catch (th: Throwable) {
        // The same throwable is never added to itself as suppressed.
        if (cause != null && cause !== th) {
            Tasks.addSuppressed(th, cause)
        }
        throw th
    }
}

fun badBoundsMessage(checkIndex: Int, limit: Int, role: String): String {
    // A negative index is reported before the size is checked. A negative size throws
    // IllegalArgumentException and never produces a message.
    if (checkIndex < 0) {
        return DatabaseUtils.format("%s (%s) must not be negative", role, checkIndex)
    }
    if (limit < 0) {
        throw IllegalArgumentException("negative size: $limit")
    }
    return DatabaseUtils.format("%s (%s) must not be greater than size (%s)", role, checkIndex, limit)
}

fun Activity.requestPermissionsIfNeeded(permissions: Array<String>, requestCode: Int): Boolean {
    // Returns true only when every permission is already granted. Otherwise it requests them and
    // returns false, and the answer arrives through the permission callback.
    return if (!this.hasPermissions(*permissions)) {
        this.requestPermissions(permissions, requestCode)
        false
    } else {
        true
    }
}

fun checkElementIndex(index: Int, size: Int) {
    // The valid index range is 0 to size - 1.
    if (index < 0 || index >= size) {
        throw IndexOutOfBoundsException(
                if (index < 0) DatabaseUtils.format("%s (%s) must not be negative", "index", index)
                else if (size < 0) throw IllegalArgumentException("negative size: $size")
                else DatabaseUtils.format("%s (%s) must be less than size (%s)", "index", index, size)
        )
    }
}

fun Activity.hasPermissions(vararg permissions: String): Boolean {
    for (permission in permissions) {
        if (this.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
            return false
        }
    }
    return true
}

fun checkPositionIndex(index: Int, size: Int) {
    // Unlike checkElementIndex, index == size is accepted here.
    if (index < 0 || index > size) {
        throw IndexOutOfBoundsException(badBoundsMessage(index, size, "index"))
    }
}

fun checkRangeIndices(start: Int, end: Int, size: Int): Unit {
    // The start index is checked before the end index. For example, start 5, end 3 and size 10
    // give the "must not be less than start index" message.
    if (start < 0 || end < start || end > size) {
        if (start < 0 || start > size) {
            throw IndexOutOfBoundsException(badBoundsMessage(start, size, "start index"))
        }
        if (end < 0 || end > size) {
            throw IndexOutOfBoundsException(badBoundsMessage(end, size, "end index"))
        }
        throw IndexOutOfBoundsException(DatabaseUtils.format("end index (%s) must not be less than start index (%s)", end, start))
    }
}

fun dpToPx(dp: Float, context: Context): Float {
    // densityDpi / 160 is the scale factor. For example, at 480 dpi, 10 dp becomes 30 px.
    return dp * (context.resources.displayMetrics.densityDpi.toFloat() / 160.0f)
}

fun copyToClipboard(context: Context, sequence: CharSequence?) {
    if (sequence != null) {
        try {
            val clipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
            val clipData = ClipData.newPlainText("qr_scanner", sequence)
            if (clipboardManager != null) {
                clipboardManager.setPrimaryClip(clipData)
                // The toast preview is cut to 200 characters plus "...".
                val preview = if (sequence.length > 200) sequence.subSequence(0, 200).toString() + "..." else sequence.toString()
                Toast.makeText(context, context.resources.getString(R.string.copied_to_clipboard_format, preview), Toast.LENGTH_SHORT).show()
            }
        } catch (ex: SecurityException) {
            CrashLogger.printError(ex)
            CrashLogger.printError(ex)
        }
    }
}

fun wrapFailure(exception: Throwable): Failure {
    return Failure(exception)
}

// Walks forward to the segment with the given id, appending new segments where the chain ends
fun Segment.findSegment(id: Long, factory: SegmentFactory): Any {
    var s: Segment = this
    while (s.id < id || s.removed()) {
        val updater = ConcurrentNode.nextUpdater
        val next = updater.get(s)
        // A next pointer holding the CLOSED marker ends the search, and the marker itself is
        // returned. This is why the return type is Any and not Segment.
        if (next === CLOSED) return CLOSED
        var nextSegment = next as Segment?
        if (nextSegment == null) {
            val newTail = factory.invoke(s.id + 1L, s) as Segment
            var installed = false
            do {
                // The new tail is linked only if s still has no successor. If another thread links
                // one first, the loop below stops because the pointer is no longer null.
                if (updater.compareAndSet(s, null, newTail)) {
                    // remove() runs on s only after a successor has been linked behind it.
                    if (s.removed()) {
                        s.remove()
                    }
                    installed = true
                    break
                }
            } while (updater.get(s) == null)
            // When the race is lost, the tail built here is dropped and the outer loop re-reads
            // the successor the other thread installed.
            if (!installed) {
                continue
            }
            nextSegment = newTail
        }
        s = nextSegment
    }

    // On return, s.id is at least id and s is not removed.
    return s
}

fun joinEmails(emailAddresses: List<EmailAddress?>?): String? {
    if (emailAddresses != null && emailAddresses.isNotEmpty()) {
        val builder = StringBuilder()
        for (emailAddress in emailAddresses) {
            if (emailAddress != null) {
                // Every address is followed by ";", including the last one. For example, two
                // addresses give "a;b;".
                builder.append(emailAddress.address())
                builder.append(";")
            }
        }
        return builder.toString()
    } else {
        return null
    }
}

fun chooseOptimalSizes(sizes: List<Camera.Size?>?, targetRatio: Double, deltaThreshold: Double): List<Camera.Size?>? {
    if (sizes != null && sizes.isNotEmpty()) {
        val listResult = ArrayList<Camera.Size?>()
        val iterator = sizes.iterator()
        while (iterator.hasNext()) {
            val next = iterator.next()
            // A null size gets ratio 0, so it is kept only if the target ratio is within the
            // threshold of 0.
            val ratio = if (next == null) 0.0 else next.width.toDouble() / next.height
            if (Math.abs(ratio - targetRatio) > deltaThreshold) {
                continue
            }
            listResult.add(next)
        }
        // With fewer than 3 matches, the search is widened once to a threshold of 0.4. The
        // recursion stops there because 0.4 is not below 0.4. For example, a threshold of 0.1 that
        // keeps 2 sizes is retried at 0.4.
        if (listResult.size < 3 && deltaThreshold < .4) {
            return chooseOptimalSizes(sizes, targetRatio, 0.4)
        }
        var candidates: List<Camera.Size?> = sizes
        // If no size fits even then, the whole supported list is ranked.
        if (listResult.isEmpty()) {
            CrashLogger.warn("no accepted size, select the whole supported list")
        } else {
            candidates = listResult
        }
        val finalResult = ArrayList<Camera.Size?>(candidates)
        Collections.sort(finalResult, RatioComparator(targetRatio))
        // At most 5 sizes are returned, ordered by RatioComparator.
        return if (finalResult.size > 5) {
            finalResult.subList(0, 5)
        } else {
            finalResult
        }
    }

    // Null or empty input gives null, not an empty list.
    return null
}

fun createTextLayoutParams(r: CompatTextView): TextLayoutParams {
    var b: TextDirectionHeuristic
    val sdk = Build.VERSION.SDK_INT
    if (sdk >= Build.VERSION_CODES.P) {
        return TextLayoutParams(TextMetricsHelper.getParams(r))
    }
    val paint = TextPaint(r.paint)
    // FIRSTSTRONG_LTR is the default and is kept for TEXT_DIRECTION_FIRST_STRONG_LTR.
    b = TextDirectionHeuristics.FIRSTSTRONG_LTR
    val startBreak = TextLayoutHelper.getBreakStrategy(r)
    val i = TextLayoutHelper.getHyphenationFrequency(r)
    // Password fields are always laid out left to right.
    if (r.transformationMethod is PasswordTransformationMethod) {
        b = TextDirectionHeuristics.LTR
    } else if (sdk >= Build.VERSION_CODES.P && (r.inputType and InputType.TYPE_MASK_CLASS) == InputType.TYPE_CLASS_PHONE) {
        val byDigits = DirectionHelper.getDecimalFormatSymbols(TextDirectionHelper.getTextLocale(r))
        val c = TextMetricsHelper.getDigitStrings(byDigits)[0].codePointAt(0)
        val directionality = Character.getDirectionality(c)
        b = if (directionality == Character.DIRECTIONALITY_RIGHT_TO_LEFT || directionality == Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC) TextDirectionHeuristics.RTL else TextDirectionHeuristics.LTR
    } else {
        val isRtl = TextDirectionHelper.getLayoutDirection(r) == View.LAYOUT_DIRECTION_RTL
        // The fixed text directions select their heuristic. Any other value selects
        // FIRSTSTRONG_RTL only when the layout direction is RTL.
        when (TextDirectionHelper.getTextDirection(r)) {
            View.TEXT_DIRECTION_ANY_RTL -> b = TextDirectionHeuristics.ANYRTL_LTR
            View.TEXT_DIRECTION_LTR -> b = TextDirectionHeuristics.LTR
            View.TEXT_DIRECTION_RTL -> b = TextDirectionHeuristics.RTL
            View.TEXT_DIRECTION_LOCALE -> b = TextDirectionHeuristics.LOCALE
            View.TEXT_DIRECTION_FIRST_STRONG_RTL -> b = TextDirectionHeuristics.FIRSTSTRONG_RTL
            View.TEXT_DIRECTION_FIRST_STRONG_LTR -> {
            }
            else -> if (isRtl) {
                b = TextDirectionHeuristics.FIRSTSTRONG_RTL
            }
        }
    }

    return TextLayoutParams(paint, b, startBreak, i)
}

fun hasFeature(feature: String): Boolean {
    // A name that matches no known feature throws. The method returns true if any feature with
    // that name is supported by either the framework or WebView.
    val features: Collection<Feature> = Collections.unmodifiableSet(Feature.all)
    val set = HashSet<Feature>()
    for (candidate in features) {
        if (candidate.name.equals(feature)) {
            set.add(candidate)
        }
    }
    if (set.isEmpty()) {
        throw RuntimeException("Unknown feature $feature")
    } else {
        for (match in set) {
            if (match.isSupportedByFramework() || match.isSupportedByWebView()) {
                return true
            }
        }
        return false
    }
}

// Ordinal 6 and any unknown ordinal map to 7
fun mapOrdinal(type: ContentType): Int {
    // All other listed ordinals map to ordinal + 1.
    when (type.ordinal) {
        0 -> return 1
        1 -> return 2
        2 -> return 3
        3 -> return 4
        4 -> return 5
        5 -> return 6
        7 -> return 8
        8 -> return 9
        9 -> return 10
        10 -> return 11
        else -> return 7
    }
}

fun interleave(s1: String, s2: String): String {
    val diff = s1.length - s2.length
    // s1 must be as long as s2 or one character longer. For example, "ace" and "bd" give "abcde".
    if (diff >= 0 && diff <= 1) {
        val builder = StringBuilder(s1.length + s2.length);
        (0 until s1.length).forEach { index: Int -> builder.append(s1[index]); if (s2.length > index) { builder.append(s2[index]); } }
        return builder.toString();
    } else {
        throw IllegalArgumentException("Invalid input received");
    }
}

fun openPlayStore(context: Context, packageName: String) {
    try {
        // The market: link is tried first. If no app handles it, the web link is opened instead.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName"))
        context.startActivity(intent)
    } catch (ex: ActivityNotFoundException) {
        openIntentUrl(context, "https://play.google.com/store/apps/details?id=$packageName")
    } catch (ex: Exception) {
        CrashLogger.printError(ex)
    }
}

fun openUrl(context: Context, url: String): Boolean {
    val uri = UrlHelper.toUri(url);

    // file: URIs are refused with a toast and never sent to an activity.
    if ("file".equals(uri.scheme, true)) {
        DatabaseUtils.showToast(context, R.string.error_open_file, Toast.LENGTH_LONG);
        return false;
    }

    try {
        val intent = Intent(Intent.ACTION_VIEW, uri);
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK;
        context.startActivity(intent);
        return true;
    } catch (ex: ActivityNotFoundException) {
        CrashKeys.set("crash_url", url);
        CrashLogger.printError(OpenBrowserException(ex));
        // Each failing URL is recorded only once.
        val instance = FeedbackExtras.failedUrls
        if (!instance.contains(url)) {
            instance.add(url);
        }
        BrowserDialog(context, uri).show();
    } catch (ex: SecurityException) {
        CrashKeys.set("crash_url", url);
        CrashLogger.printError(OpenBrowserException(ex));
        val instance = FeedbackExtras.failedUrls
        if (!instance.contains(url)) {
            instance.add(url);
        }
        BrowserDialog(context, uri).show();
    } catch (ex: Exception) {
        CrashLogger.printError(ex);
        DatabaseUtils.showToast(context, R.string.error, Toast.LENGTH_SHORT);
    }

    // Returns true only when startActivity succeeded.
    return false;
}

fun openIntentUrl(context: Context, url: String?) {
    var resolved = false;

    if (url != null && !url.isNullOrEmpty()) {
        if (url.startsWith("intent://")) {
            try {
                val intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                if (intent != null) {
                    // Only let the scanned link reach browsable activities
                    intent.addCategory(Intent.CATEGORY_BROWSABLE)
                    // Clearing the component and selector leaves only implicit resolution, so the
                    // link cannot name a target activity.
                    intent.component = null
                    intent.selector = null
                    val componentName = context.packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);

                    if (componentName != null) {
                        try {
                            context.startActivity(intent);
                            resolved = true;
                        } catch (ex: ActivityNotFoundException) {
                            CrashKeys.set("crash_url_intent", url);
                            CrashLogger.printError(OpenIntentException(ex));
                        }
                    } else {
                        // When nothing resolves the parsed intent, its browser_fallback_url extra
                        // is tried instead.
                        val browserFallback = intent.getStringExtra("browser_fallback_url")
                        if (browserFallback != null) {
                            resolved = openUrl(context, browserFallback);
                        }
                    }
                }
            } catch (ex: URISyntaxException) {
                CrashKeys.set("crash_url_intent", url);
                CrashLogger.printError(OpenIntentException(ex));
            }
        }

        // This also runs after a parse error or a failed fallback, so openUrl may be reached a
        // second time with the raw link.
        if (!resolved) {
            openUrl(context, url);
        }
    }
}

fun Activity.handlePermissionResult(requestCode: Int, permissions: Array<String>?, grantResults: IntArray?, permissionGrantedAction: Runnable, permissionDeniedAction: Runnable) {
    // A null or empty result list always goes on to the denial handling.
    if (grantResults != null && grantResults.isNotEmpty()) {
        var result = true
        // A denied phone state permission does not block the granted action
        grantResults.forEachIndexed { index, value ->
            val permission = if (permissions != null && index < permissions.size) permissions[index] else null
            // A result with no matching permission name still counts toward the outcome.
            val isPhoneState = permission?.equals(Manifest.permission.READ_PHONE_STATE, true)
            if (isPhoneState == null || !isPhoneState) {
                result = result && value == PackageManager.PERMISSION_GRANTED
            }
        }
        if (result) {
            permissionGrantedAction.run()
            return
        }
    }

    val goToSettings = getString(R.string.go_app_setting)
    val title = getString(R.string.permission_denied_title)
    val retry = getString(R.string.retry)
    val cancel = getString(R.string.cancel)
    val retryCallback = RetryListener(this, permissions, requestCode)
    val cancelCallback = SettingsListener(permissionDeniedAction, 0)
    val okCallback = SettingsListener(this, 1)
    // Only request codes 31, 43 and 44 show a dialog. Any other denied request returns silently.
    if (requestCode != 31) {
        if (requestCode != 43 && requestCode != 44) {
            return
        }
        permissions!!.forEach { perm ->
            val single = arrayOf(perm)
            // A permission that is still denied and has no rationale to show gets the settings
            // dialog instead of a retry.
            if (!this.hasPermissions(*single) && !this.shouldShowRequestPermissionRationale(perm)) {
                DatabaseUtils.showDialog(this, title, this.getString(R.string.permission_denied_camera_and_file_setting), goToSettings, cancel, okCallback, cancelCallback)
                return
            }
        }
        // For codes 43 and 44, the retry dialog uses the title text as its message as well.
        DatabaseUtils.showDialog(this, title, title, retry, cancel, retryCallback, cancelCallback)
        return
    }

    permissions!!.forEach { perm ->
        val single = arrayOf(perm)
        if (!this.hasPermissions(*single) && !this.shouldShowRequestPermissionRationale(perm)) {
            DatabaseUtils.showDialog(this, title, this.getString(R.string.permission_denied_camera_and_file_setting), goToSettings, cancel, okCallback, cancelCallback)
            return
        }
    }
    DatabaseUtils.showDialog(this, title, this.getString(R.string.permission_denied_camera_and_file), retry, cancel, retryCallback, cancelCallback)
}

fun unwrapFailure(result: Any?): Any? {
    // Wrapped results become a Failure of their cause. Everything else passes through unchanged.
    return if (result is Wrapped) wrapFailure(result.cause) else result
}

fun Dispatcher.dispatchResume(delegate: Resumable, mode: Boolean) {
    val state = Dispatcher.stateUpdater.get(this)
    val exception = this.getExceptionalResult(state)
    // The result is either a Failure wrapping the exception or the plain success value, so one
    // resumeWith call covers both outcomes.
    val result = if (exception != null) wrapFailure(exception) else this.getSuccessfulResult(state)

    // In mode true, the delegate is resumed inside its own thread context, which is restored
    // afterwards. The restore happens on a normal return and also when resumeWith throws.
    if (mode) {
        val dispatched = delegate as DispatchedResumable
        val job = dispatched.delegate
        val value = dispatched.countOrElement
        val context = job.context
        val oldValue = Tasks.updateThreadContext(context, value)
        val ie = if (oldValue !== Tasks.NO_THREAD_ELEMENTS) FsHelper.updateUndispatchedCompletion(job, context, oldValue) else null
        try {
            job.resumeWith(result)
        } catch (th: Throwable) {
            // The context is restored only when there is no undispatched completion, or when that
            // completion reports that it cleared the thread context.
            if (ie == null || ie.clearThreadContext()) {
                Tasks.restoreThreadContext(context, oldValue)
            }

            throw th
        }
        if (ie == null || ie.clearThreadContext()) {
            Tasks.restoreThreadContext(context, oldValue)
            return
        }
        return
    } else {
        delegate.resumeWith(result)
        return
    }
}

fun Context.sendEmail(email: String?, subject: String?, text: String?) {
    try {
        // The mailto: SENDTO intent limits the chooser to email apps.
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(email));
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        this.startActivity(intent);
    } catch (e: Exception) {
        CrashLogger.printError(e)
        Toast.makeText(this, "Sorry, I can't send mail for this email address right now!", Toast.LENGTH_SHORT).show()
    }
}

fun TextView.setFirstLineSpacing(height: Int) {
    if(height < 0)
    {
        throw IllegalArgumentException();
    }
    else
    {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
        {
            TextMetricsHelper.setFirstBaselineToTopHeight(this, height);
        }
        else
        {
            val paintFontMetrics = paint.fontMetricsInt;
            val ascent = if(LayoutHelper.getIncludeFontPadding(this)) paintFontMetrics.top else paintFontMetrics.ascent;
            // Padding changes only when height is larger than the ascent. Ascent is negative, so
            // with height 40 and ascent -30 the top padding becomes 10.
            if(height > abs(ascent))
            {
                this.setPadding(this.paddingLeft, height + ascent, this.paddingRight, this.paddingBottom);
            }
        }
    }
}

fun TextView.setLastLineSpacing(height: Int) {
    if(height < 0)
    {
        throw IllegalArgumentException();
    }
    else
    {
        val paintFontMetrics: Paint.FontMetricsInt = this.getPaint().getFontMetricsInt();
        val descent = if(LayoutHelper.getIncludeFontPadding(this)) paintFontMetrics.bottom else paintFontMetrics.descent;
        // Descent is positive, so with height 20 and descent 8 the bottom padding becomes 12.
        if (height > abs(descent))
        {
            this.setPadding(this.paddingLeft, this.paddingTop, this.paddingRight, height - descent);
        }
    }
}
