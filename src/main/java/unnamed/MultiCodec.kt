/*
 * Gathers many small, unrelated behaviours behind one class, where the constructor's kind value
 * picks the branch for the methods that switch on it (encode, create, zza). encode packs message
 * characters from a shared EncoderContext into codewords: kind 6 writes a length-prefixed byte
 * block, and any other kind packs four 6-bit values into three codewords. readFrom and writeTo
 * turn a preference map into a protobuf map and back, one typed value per key. The companion holds
 * stand-alone helpers: file locking with backoff, store creation with a native-library fallback,
 * parent-directory creation, and intent launching, where handleOverlayIntent builds or reuses an
 * Intent and hands it to launchIntent.
 */
package unnamed

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import com.google.android.gms.internal.ads.zzbhe
import com.google.android.gms.internal.ads.zzdxz
import com.google.android.gms.internal.measurement.zzpc
import com.google.android.gms.internal.measurement.zzpx
import com.google.android.gms.internal.measurement.zzqy
import com.google.android.gms.internal.play_billing.zzhe
import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar
import com.google.firebase.components.ComponentRegistrar
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.nio.channels.FileLock
import java.nio.file.Files
import java.util.ArrayList
import java.util.Arrays
import java.util.HashMap
import java.util.LinkedHashMap
import kotlinx.coroutines.delay

/** Several small behaviours in one class; [kind] selects which one an instance performs. */
class MultiCodec(@JvmField val kind: Int) :
    LogStore,
    DataSerializer<Any?>,
    MenuCallback,
    EncodeStage,
    RegistrarProcessor,
    ValueConsumer,
    ValueFunction,
    ValueProvider,
    ComponentCreator,
    FlagSupplier,
    LogCloser {

    /**
     * Accepts only an empty set and leaves kind at 0; if the set has an element,
     * SupportUtils.unexpectedElement builds the exception that is thrown.
     */
    constructor(set: Set<*>) : this(0) {
        HashMap<Any?, Any?>()
        HashMap<Any?, Any?>()
        val iterator = set.iterator()
        if (iterator.hasNext()) {
            throw SupportUtils.unexpectedElement(iterator)
        }
    }

    /**
     * The no-argument form gives kind 11.
     */
    constructor() : this(11) {
        ArrayList<Any?>()
        HashMap<Any?, Any?>()
    }

    override fun onCloseMenu(menu: MenuModel?, allMenusAreClosing: Boolean) {}

    /**
     * A value that is not a Throwable fails the cast with ClassCastException; a Throwable is
     * wrapped in UnhandledErrorException before ErrorHooks.onError receives it.
     */
    override fun accept(value: Any?) {
        val error = value as Throwable
        ErrorHooks.onError(UnhandledErrorException(error))
    }

    override fun apply(value: Any?): Any? = (value as zzhe).zzc()

    override fun closeLog() {}

    /**
     * Keeps the registrar's component order; an unnamed component passes through unchanged.
     */
    override fun processRegistrar(registrar: ComponentRegistrar): List<Any?> {
        val list = ArrayList<Any?>()
        for (registered in registrar.components as List<RegisteredComponent>) {
            var component = registered
            val name = component.name
            if (name != null) {
                // A named component is rebuilt with every field copied except its factory, which
                // becomes a WrappedFactory holding the name and the original component.
                val factory = WrappedFactory(6, name, component)
                component = RegisteredComponent(
                    name,
                    component.providedTypes,
                    component.dependencies,
                    component.instantiation,
                    component.type,
                    factory,
                    component.publishedEvents
                )
            }
            list.add(component)
        }
        return list
    }

    /**
     * This method and the other log methods keep nothing: writes are dropped, closing does nothing
     * and the text read back is null.
     */
    override fun logAsString(): String? = null

    override fun writeToLog(timestamp: Long, message: String?) {}

    /**
     * Only kind 21 goes to AnalyticsConnectorRegistrar; every other kind needs a non-null lookup,
     * because lookup!! throws NullPointerException on null.
     */
    override fun create(lookup: ComponentLookup?): Any? = when (kind) {
        21 -> AnalyticsConnectorRegistrar.zza(lookup)
        else -> DependentComponent(lookup!!.get(SharedDependency::class.java) as SharedDependency)
    }

    override fun get(): Any? = DefaultProviderValue.INSTANCE

    override fun getDefaultValue(): Any = EditablePreferences(true)

    /**
     * Reads and advances state.pos, appends to state.codewords and may set state.newEncoding to 0
     * so the caller can switch to another mode.
     */
    override fun encode(state: EncoderContext) {
        when (kind) {
            6 -> {
                // Length-prefixed block; every byte is randomized by its codeword position.
                val builder = StringBuilder()
                // Placeholder for the length field; it is overwritten after the loop only when a
                // length must be written.
                builder.append('\u0000')
                var codewords: StringBuilder
                while (true) {
                    val hasMore = state.hasMoreCharacters()
                    codewords = state.codewords
                    if (!hasMore) {
                        break
                    }
                    builder.append(state.currentChar())
                    // The current character is appended and pos advanced before the look-ahead, so
                    // the character that triggers a switch is still part of this block.
                    val position = ++state.pos
                    // If lookAheadTest, given 5, returns a value other than 5, this block ends and
                    // newEncoding becomes 0.
                    if (EncodingRules.lookAheadTest(state.message, position, 5) != 5) {
                        state.newEncoding = 0
                        break
                    }
                }
                val dataCount = builder.length - 1
                // Counts codewords already written, the data characters and one length character,
                // and sizes the symbol for that total.
                val currentSize = codewords.length + dataCount + 1
                state.updateSymbolInfo(currentSize)
                val mustPad = state.symbolInfo.dataCapacity - currentSize > 0
                // A length is written only when input remains or the symbol has spare capacity;
                // otherwise the leading character stays 0.
                if (state.hasMoreCharacters() || mustPad) {
                    // Up to 249 the length fits in one character, for example 100 is written as
                    // 100.
                    if (dataCount <= 249) {
                        builder.setCharAt(0, dataCount.toChar())
                    } else {
                        // Lengths above 1555 cannot be expressed in two characters and are
                        // rejected with IllegalStateException.
                        if (dataCount > 1555) {
                            throw IllegalStateException("Message length not in valid ranges: $dataCount")
                        }
                        // Two-character length: for 300, the first is 300 / 250 + 249 = 250 and
                        // the inserted second is 300 % 250 = 50.
                        builder.setCharAt(0, (dataCount / 250 + 249).toChar())
                        builder.insert(1, (dataCount % 250).toChar())
                    }
                }
                val length = builder.length
                for (index in 0 until length) {
                    val ch = builder[index]
                    // codewords.length is read again for every character, so the offset follows
                    // the current codeword count. Example: with 0 codewords written, (1 * 149) %
                    // 255 + 1 = 150, and a character of 200 gives 350.
                    var randomized = (codewords.length + 1) * 149 % 255 + 1 + ch.code
                    // Results above 255 wrap by 256, so 350 becomes 94 and each written value
                    // stays in 0..255.
                    if (randomized > 255) {
                        randomized -= 256
                    }
                    state.writeCodeword(randomized.toChar())
                }
            }
            else -> {
                // Packs characters 32..94 as 6-bit values, four of them into three codewords.
                val message = state.message
                val codewords = state.codewords
                val builder = StringBuilder()
                while (true) {
                    if (!state.hasMoreCharacters()) {
                        break
                    }
                    val ch = state.currentChar()
                    // 32..63 are kept as they are and 64..94 are shifted down by 64 (for example
                    // 'A', 65, becomes 1), so every accepted value fits in 6 bits.
                    if (ch.code >= 32 && ch.code <= 63) {
                        builder.append(ch)
                    } else if (ch.code >= 64 && ch.code <= 94) {
                        builder.append((ch.code - 64).toChar())
                    } else {
                        // Characters outside 32..94 go to EncodingRules.illegalCharacter.
                        EncodingRules.illegalCharacter(ch)
                    }
                    state.pos++
                    if (builder.length < 4) {
                        continue
                    }
                    // Four buffered values become three codewords and leave the buffer; fewer than
                    // four wait for more input.
                    codewords.append(encodeChunk(builder))
                    builder.delete(0, 4)
                    // A full group is written before the look-ahead; if lookAheadTest, given 4,
                    // returns a value other than 4, packing stops and newEncoding becomes 0.
                    if (EncodingRules.lookAheadTest(message, state.pos, 4) != 4) {
                        state.newEncoding = 0
                        break
                    }
                }
                // Unlatch marker
                builder.append('\u001f')
                // Whatever this block does, including return or throw, the finally below resets
                // newEncoding to 0.
                try {
                    val count = builder.length
                    if (count == 0) {
                        return
                    }
                    // Only the marker is buffered: the symbol is sized for the codewords written
                    // so far, then enlarged by one if the remaining input does not fit.
                    if (count == 1) {
                        state.updateSymbolInfo(codewords.length)
                        var available = state.symbolInfo.dataCapacity - codewords.length
                        // Counts input characters still to be encoded, excluding the part set
                        // aside by skipAtEnd.
                        val remaining = message.length - state.skipAtEnd - state.pos
                        if (remaining > available) {
                            state.updateSymbolInfo(codewords.length + 1)
                            available = state.symbolInfo.dataCapacity - codewords.length
                        }
                        // When the rest of the input fits and at most two codewords remain, the
                        // marker is left out and nothing more is written.
                        if (remaining <= available && available <= 2) {
                            return
                        }
                    }
                    // The buffer holds at most three leftover values plus the marker; more than
                    // four is rejected with IllegalStateException.
                    if (count > 4) {
                        throw IllegalStateException("Count must not exceed 4")
                    }
                    // restChars excludes the marker; the marker itself is packed with them by
                    // encodeChunk below.
                    val restChars = count - 1
                    val encoded = encodeChunk(builder)
                    // Leftovers are first marked for another mode only when the input is finished
                    // and no more than two values remain.
                    var restInAscii = !state.hasMoreCharacters() && restChars <= 2
                    if (restChars <= 2) {
                        state.updateSymbolInfo(codewords.length + restChars)
                        // If the symbol sized for those leftovers still has at least three free
                        // codewords, the packed group is written instead and the symbol is resized
                        // to hold it.
                        if (state.symbolInfo.dataCapacity - codewords.length >= 3) {
                            state.updateSymbolInfo(codewords.length + encoded.length)
                            restInAscii = false
                        }
                    }
                    if (restInAscii) {
                        state.symbolInfo = null
                        // Rewinding pos by restChars hands those characters back for re-encoding;
                        // symbolInfo is cleared so it is computed again.
                        state.pos -= restChars
                    } else {
                        codewords.append(encoded)
                    }
                } finally {
                    state.newEncoding = 0
                }
            }
        }
    }

    override fun onOpenSubMenu(menu: MenuModel?): Boolean = false

    override fun zza(): Any? = when (kind) {
        22 -> java.lang.Boolean(zzpx.zza())
        23 -> zzqy.zza()
        24 -> zzpc.zzao().toInt()
        26 -> zzpc.zzT()
        28 -> zzpc.zzR()
        else -> zzpc.zzav()
    }

    /**
     * The stream must be a FileInputStream, or the cast throws ClassCastException; a proto parse
     * failure becomes CorruptDataException.
     */
    override suspend fun readFrom(input: InputStream): Any {
        val preferencesProto: PreferenceMapProto = try {
            val stream = input as FileInputStream
            PreferenceMapProto.parseFrom(stream)
        } catch (invalidProtocolBufferException: ProtoParseException) {
            throw CorruptDataException("Unable to parse preferences proto.", invalidProtocolBufferException)
        }
        val mutablePreferences = EditablePreferences(false)
        val pairs = Arrays.copyOf(arrayOfNulls<PreferencePair>(0), 0)
        mutablePreferences.checkMutable()
        if (pairs.size > 0) {
            throw NullPointerException()
        }
        val preferencesMap = preferencesProto.preferencesMap()
        for (entry in preferencesMap.entries) {
            val name = entry.key as String
            val value = entry.value as PreferenceValue
            val caseNumber = value.valueCase()
            // A value case of 0 becomes -1 and is reported as a null case; other cases go through
            // ValueCaseTable.mapping by their ordinal, and unmapped results throw
            // UnexpectedStateException.
            when (if (caseNumber == 0) -1 else ValueCaseTable.mapping[SupportUtils.ordinalOf(caseNumber)]) {
                -1 -> throw CorruptDataException("Value case is null.", null)
                1 -> mutablePreferences.set(PreferenceKey(name), value.booleanValue())
                2 -> mutablePreferences.set(PreferenceKey(name), value.floatValue())
                3 -> mutablePreferences.set(PreferenceKey(name), value.doubleValue())
                4 -> mutablePreferences.set(PreferenceKey(name), value.intValue())
                5 -> mutablePreferences.set(PreferenceKey(name), value.longValue())
                6 -> {
                    val key = PreferenceKey(name)
                    val text = value.stringValue()
                    mutablePreferences.set(key, text)
                }
                7 -> {
                    val key = PreferenceKeys.stringSetKey(name)
                    val strings = value.stringSetValue().stringsList()
                    // The string list is turned into a set, so duplicate strings collapse into one
                    // entry.
                    mutablePreferences.set(key, strings.toSet())
                }
                8 -> {
                    val key = PreferenceKey(name)
                    val bytes = value.bytesValue()
                    val size = bytes.size()
                    // Empty byte values share EMPTY_BYTE_ARRAY; non-empty ones are copied into a
                    // new array of the same size.
                    val array = if (size == 0) {
                        ProtoInternal.EMPTY_BYTE_ARRAY
                    } else {
                        val copy = ByteArray(size)
                        bytes.copyInto(size, copy)
                        copy
                    }
                    mutablePreferences.set(key, array)
                }
                9 -> throw CorruptDataException("Value not set.", null)
                else -> throw UnexpectedStateException(3)
            }
        }
        // The parsed entries are copied into a LinkedHashMap, which keeps their order, before
        // being wrapped as the result.
        val preferences = mutablePreferences.asMap()
        val copy = LinkedHashMap<Any?, Any?>(preferences)
        return EditablePreferences(copy, true)
    }

    /**
     * Accepts only EditablePreferences, or the cast throws ClassCastException; each entry becomes
     * one PreferenceValue keyed by the key's name.
     */
    override suspend fun writeTo(t: Any?, output: OutputStream) {
        val preferences = (t as EditablePreferences).asMap()
        val builder = PreferenceMapProto.newBuilder()
        for (entry in preferences.entries) {
            val key = entry.key as PreferenceKey
            val value = entry.value
            val name = key.name
            val protoValue: PreferenceValue
            // Types are checked in the order Boolean, Float, Double, Int, Long, String, Set and
            // ByteArray; a value matching none of them throws.
            if (value is Boolean) {
                val valueBuilder = PreferenceValue.newBuilder()
                // copyOnWrite is called before each change to a builder's instance.
                valueBuilder.copyOnWrite()
                PreferenceValue.setBoolean(valueBuilder.instance as PreferenceValue, value)
                protoValue = valueBuilder.build() as PreferenceValue
            } else if (value is Float) {
                val valueBuilder = PreferenceValue.newBuilder()
                valueBuilder.copyOnWrite()
                PreferenceValue.setFloat(valueBuilder.instance as PreferenceValue, value)
                protoValue = valueBuilder.build() as PreferenceValue
            } else if (value is Double) {
                val valueBuilder = PreferenceValue.newBuilder()
                valueBuilder.copyOnWrite()
                PreferenceValue.setDouble(valueBuilder.instance as PreferenceValue, value)
                protoValue = valueBuilder.build() as PreferenceValue
            } else if (value is Int) {
                val valueBuilder = PreferenceValue.newBuilder()
                valueBuilder.copyOnWrite()
                PreferenceValue.setInteger(valueBuilder.instance as PreferenceValue, value)
                protoValue = valueBuilder.build() as PreferenceValue
            } else if (value is Long) {
                val valueBuilder = PreferenceValue.newBuilder()
                valueBuilder.copyOnWrite()
                PreferenceValue.setLong(valueBuilder.instance as PreferenceValue, value)
                protoValue = valueBuilder.build() as PreferenceValue
            } else if (value is String) {
                val valueBuilder = PreferenceValue.newBuilder()
                valueBuilder.copyOnWrite()
                PreferenceValue.setString(valueBuilder.instance as PreferenceValue, value)
                protoValue = valueBuilder.build() as PreferenceValue
            } else if (value is Set<*>) {
                val valueBuilder = PreferenceValue.newBuilder()
                val stringSetBuilder = StringSetProto.newBuilder()
                stringSetBuilder.copyOnWrite()
                // The set's elements are added as they are.
                StringSetProto.addAllStrings(stringSetBuilder.instance as StringSetProto, value)
                valueBuilder.copyOnWrite()
                PreferenceValue.setStringSet(
                    valueBuilder.instance as PreferenceValue,
                    stringSetBuilder.build() as StringSetProto
                )
                protoValue = valueBuilder.build() as PreferenceValue
            } else {
                if (value !is ByteArray) {
                    throw IllegalStateException(
                        "PreferencesSerializer does not support type: " + value!!.javaClass.name
                    )
                }
                val valueBuilder = PreferenceValue.newBuilder()
                // The bytes are copied from offset 0 across the whole array.
                val bytes = ByteSequence.copyFrom(0, value, value.size)
                valueBuilder.copyOnWrite()
                PreferenceValue.setBytes(valueBuilder.instance as PreferenceValue, bytes)
                protoValue = valueBuilder.build() as PreferenceValue
            }
            builder.copyOnWrite()
            // Entries are put by name, so two keys with the same name leave only the last value.
            PreferenceMapProto.mutablePreferencesMap(builder.instance as PreferenceMapProto).put(name, protoValue)
        }
        val message = builder.build() as PreferenceMapProto
        val serializedSize = message.serializedSize(null)
        // The output buffer holds at most 4096 bytes.
        val bufferSize = if (serializedSize > 4096) 4096 else serializedSize
        // The output must be a WrappedOutputStream, or the cast throws ClassCastException; a
        // 100-byte message gets a 100-byte buffer, and a 10000-byte one gets 4096.
        val codedOutput = CodedOutput(output as WrappedOutputStream, bufferSize)
        message.writeTo(codedOutput)
        // Bytes still held in the buffer after writeTo are flushed only when there are some.
        if (codedOutput.position > 0) {
            codedOutput.flushBuffer()
        }
    }

    companion object {

        /**
         * Mutable and nullable; nothing shown here assigns it.
         */
        @JvmField
        var instance: MultiCodec? = null

        @JvmField
        val KIND_1 = MultiCodec(1)

        @JvmField
        val KIND_3 = MultiCodec(3)

        @JvmField
        val KIND_4 = MultiCodec(4)

        @JvmField
        val KIND_21 = MultiCodec(21)

        @JvmField
        val KIND_22 = MultiCodec(22)

        @JvmField
        val KIND_23 = MultiCodec(23)

        @JvmField
        val KIND_24 = MultiCodec(24)

        @JvmField
        val KIND_26 = MultiCodec(26)

        @JvmField
        val KIND_28 = MultiCodec(28)

        @JvmField
        val KIND_29 = MultiCodec(29)

        /** Takes an exclusive lock, retrying with a doubling delay while the lock reports a deadlock. */
        @JvmStatic
        @Throws(IOException::class)
        suspend fun lockFileChannel(lockFileStream: FileOutputStream): FileLock {
            var currentDelay: Long = 10
            // Only an IOException whose message mentions a resource deadlock is retried; any other
            // IOException, or one with no message, is rethrown at once.
            while (currentDelay <= 60000L) {
                try {
                    return lockFileStream.channel.lock(0L, Long.MAX_VALUE, /* shared= */ false)
                } catch (e: IOException) {
                    val message = e.message
                    if (message == null || !message.contains("Resource deadlock would occur")) {
                        throw e
                    }
                    delay(currentDelay)
                    // Waits 10, 20, 40 ms and so on up to 40960 ms; doubling to 81920 exits the
                    // loop after 13 tries and about 81.9 seconds in all.
                    currentDelay *= 2
                }
            }
            // One last attempt follows the loop, with no catch, so its exception reaches the
            // caller.
            return lockFileStream.channel.lock(0L, Long.MAX_VALUE, /* shared= */ false)
        }

        @JvmStatic
        fun createSharedCounter(
            serializer: DataSerializer<Any?>,
            handler: StoreHandler,
            scope: StoreScope,
            fileSource: FileSource
        ): DataStoreHandle {
            // Both the fallback and the shared path use DefaultInitializer.INSTANCE.
            val initializer = DefaultInitializer.INSTANCE
            try {
                // If the native library cannot be loaded, because of UnsatisfiedLinkError or
                // SecurityException, a single-process store is returned instead.
                System.loadLibrary("datastore_shared_counter")
            } catch (e: UnsatisfiedLinkError) {
                return StoreFactory.createSingleProcess(serializer, handler, initializer, scope, fileSource)
            } catch (e: SecurityException) {
                return StoreFactory.createSingleProcess(serializer, handler, initializer, scope, fileSource)
            }
            val storage = StorageBackend(serializer, ScopedAction(scope, 1), fileSource)
            // The shared path wraps the initializer in a single InitTask and builds the handle on
            // StorageBackend.
            val tasks = TaskLists.single(InitTask(initializer, null, 3))
            return DataStoreHandle(storage, tasks, handler, scope)
        }

        /** Packs up to four 6-bit values into up to three 8-bit characters. */
        @JvmStatic
        fun encodeChunk(builder: StringBuilder): String {
            val length = builder.length
            if (length == 0) {
                throw IllegalStateException("StringBuilder must not be empty")
            }
            // Places the values at bits 18, 12, 6 and 0, with missing ones as 0; for 1, 2, 3, 4
            // the packed value is 270532.
            val packed = (builder[0].code shl 18) +
                ((if (length >= 2) builder[1].code else 0) shl 12) +
                ((if (length >= 3) builder[2].code else 0) shl 6) +
                (if (length >= 4) builder[3].code else 0)

            // Splits the 24 bits into three bytes; 270532 gives 4, 32 and 196.
            val first = (packed shr 16 and 255).toChar()
            val second = (packed shr 8 and 255).toChar()
            val third = (packed and 255).toChar()

            val result = StringBuilder(3)

            result.append(first)

            // One value gives one character, two values give two, and three or four give three.
            if (length >= 2) {
                result.append(second)
            }

            if (length >= 3) {
                result.append(third)
            }

            return result.toString()
        }

        @JvmStatic
        fun ensureParentDirectory(file: File) {
            val parentFile = file.parentFile
            if (parentFile != null) {
                // An existing non-directory parent is deleted only when it is named
                // "firebaseSessions"; if that delete fails, IOException is thrown.
                if (parentFile.exists() && !parentFile.isDirectory && parentFile.name == "firebaseSessions" && !parentFile.delete()) {
                    throw IOException("Failed to delete conflicting file: $parentFile")
                } else {
                    if (parentFile.isDirectory) {
                        return
                    }

                    // On API 26 and above Files.createDirectories is used, and any failure is
                    // rethrown as IOException with the cause attached.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        try {
                            Files.createDirectories(parentFile.toPath())
                        } catch (e: Exception) {
                            throw IOException("Failed to create directory: $parentFile", e)
                        }
                    } else {
                        val created = parentFile.mkdirs()
                        // A false return from mkdirs is accepted when the directory exists by the
                        // time it is checked.
                        if (!created && !parentFile.isDirectory) {
                            throw IOException("Failed to create directory: $parentFile")
                        }
                    }
                }
            }
        }

        @JvmStatic
        fun launchIntent(
            context: Context?,
            intent: Intent,
            listener: OverlayListener?,
            resultListener: LaunchListener?,
            openAsUri: Boolean,
            reporter: zzdxz?,
            str: String?,
            bundle: Bundle?
        ): Boolean {
            val launched: Boolean
            // The URI path reports through resultListener.zzb with the integer from openUri, or 6
            // when no activity is found, and counts as launched only for 5.
            if (openAsUri) {
                val data: Uri? = intent.data

                var result: Int
                try {
                    result = AdsServices.instance.utils.openUri(context, data, bundle)
                    if (listener != null) {
                        // listener is notified only when openUri returns without throwing.
                        listener.zzl()
                    }
                } catch (e: ActivityNotFoundException) {
                    AdLog.error(e.message)
                    result = 6
                }

                if (resultListener != null) {
                    resultListener.zzb(result)
                }

                launched = result == 5
            } else {
                // The direct path notifies both listeners on success; ActivityNotFoundException
                // reports false through resultListener and returns false, while other exceptions
                // propagate.
                launched = try {
                    val uri = intent.toURI()

                    AdLog.debug("Launching an intent: $uri")
                    val launchFlag = zzbhe.zzoC
                    // The flag chooses between launchTracked, which also receives reporter and
                    // str, and a plain launch.
                    if (AdsConfig.instance.flags.zzd(launchFlag) as Boolean) {
                        val utils = AdsServices.instance.utils
                        AdUtils.launchTracked(context, intent, reporter, str)
                    } else {
                        val utils = AdsServices.instance.utils
                        AdUtils.launch(context, intent)
                    }

                    if (listener != null) {
                        listener.zzl()
                    }
                    if (resultListener != null) {
                        resultListener.zza(true)
                    }

                    true
                } catch (e: ActivityNotFoundException) {
                    AdLog.error(e.message)
                    if (resultListener != null) {
                        resultListener.zza(false)
                    }

                    false
                }
            }

            return launched
        }

        @JvmStatic
        fun handleOverlayIntent(
            context: Context?,
            intent: OverlayIntentData?,
            listener: OverlayListener?,
            resultListener: LaunchListener?,
            reporter: zzdxz?,
            str: String?
        ): Boolean {
            val launched: Boolean
            // With no overlay data nothing is launched and the result is false.
            if (intent == null) {
                AdLog.error("No intent data for launcher overlay.")
                launched = false
            } else {
                zzbhe.zza(context)
                val storedIntent: Intent? = intent.intent
                if (storedIntent != null) {
                    // A stored Intent is launched as is, using the overlay's openAsUri and extras,
                    // and skips the URL-building steps below.
                    return launchIntent(context, storedIntent, listener, resultListener, intent.openAsUri, reporter, str, intent.extras)
                } else {
                    val newIntent = Intent()
                    val url = intent.url
                    // Without a URL there is nothing to open, so the result is false.
                    if (TextUtils.isEmpty(url)) {
                        AdLog.error("Open GMSG did not contain a URL.")
                        launched = false
                    } else {
                        val mimeType = intent.mimeType
                        if (!TextUtils.isEmpty(mimeType)) {
                            // setDataAndType sets both fields together; when there is no MIME
                            // type, only the data URI is set.
                            newIntent.setDataAndType(Uri.parse(url), mimeType)
                        } else {
                            newIntent.setData(Uri.parse(url))
                        }

                        newIntent.setAction("android.intent.action.VIEW")
                        val packageName = intent.packageName
                        if (!TextUtils.isEmpty(packageName)) {
                            newIntent.setPackage(packageName)
                        }

                        val componentName = intent.componentName
                        if (!TextUtils.isEmpty(componentName)) {
                            // Splits at the first slash only, so "a/b/c" gives package "a" and
                            // class "b/c"; a name with no slash logs an error and returns false.
                            val parts = componentName.split("/", limit = 2)
                            if (parts.size < 2) {
                                AdLog.error("Could not parse component name from open GMSG: $componentName")
                                return false
                            }

                            newIntent.setClassName(parts[0], parts[1])
                        }

                        val intentFlags = intent.intentFlags
                        if (!TextUtils.isEmpty(intentFlags)) {
                            var flags = 0
                            try {
                                // A flag string that does not parse is logged and leaves flags at
                                // 0, so addFlags adds nothing.
                                flags = Integer.parseInt(intentFlags)
                            } catch (e: NumberFormatException) {
                                AdLog.error("Could not parse intent flags.")
                            }
                            newIntent.addFlags(flags)
                        }

                        val optOutFlag = zzbhe.zzfw
                        val config = AdsConfig.instance
                        // When the first flag is on, the intent gets FLAG_ACTIVITY_NEW_TASK and
                        // the user opt-out extra, and the custom-tabs flag is not checked.
                        if (config.flags.zzd(optOutFlag) as Boolean) {
                            newIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            newIntent.putExtra("android.support.customtabs.extra.user_opt_out", true)
                        } else {
                            val customTabsFlag = zzbhe.zzfv
                            if (config.flags.zzd(customTabsFlag) as Boolean) {
                                val utils = AdsServices.instance.utils
                                AdUtils.addCustomTabsExtras(context, newIntent)
                            }
                        }

                        // The built intent goes through the same launchIntent path as a stored
                        // one, with the overlay's openAsUri and extras.
                        launched = launchIntent(context, newIntent, listener, resultListener, intent.openAsUri, reporter, str, intent.extras)
                    }
                }
            }

            return launched
        }
    }
}
