/*
 * Implements several interfaces in one class, and the kind value fixed at construction chooses the
 * branch that scan, get and getFlagValue take; shared static instances hold several preset kinds.
 * getSameUidProcesses turns this app's running processes from ActivityManager into ProcessInfo
 * records, and getCurrentProcess picks the one with this pid or builds a fallback. encodeMatrix
 * runs codeword stages over the text, pads to the chosen symbol and adds Reed-Solomon error
 * codewords. It then places the bits diagonally, frames each region with border modules and scales
 * the grid into a BitMatrixImage. get assembles a SchedulerConfig with one entry per priority.
 */
package unnamed;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.webkit.WebView;

import com.google.android.gms.internal.measurement.zzpc;
import com.google.android.gms.internal.measurement.zzqa;
import com.google.zxing.BarcodeFormat;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Executor;

import org.chromium.support_lib_boundary.ProfileStoreBoundaryInterface;
import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;

public final class ServiceFactory implements BarcodeDelegate, Provider, CodeWriter, Initializer, Configurator, Wrapper, Factory, ProcessDetailsProvider {
   /**
    * Shared instances, one per kind; the static block assigns kinds 1, 3, 4 and 22 through 29 in
    * declaration order.
    */
   public static final ServiceFactory INSTANCE_EXECUTOR_PROVIDER;
   /**
    * Zero-length array that getEmptyArray returns, so every call gets the same instance.
    */
   public static final String[] EMPTY_STRINGS;
   public static final ServiceFactory INSTANCE_ALARM_CONFIG;
   public static final ServiceFactory INSTANCE_ID_SOURCE;
   public static final ServiceFactory INSTANCE_SUPPORT_FLAG_WINDOWS;
   public static final ServiceFactory INSTANCE_SDK_WINDOWS_FLAG;
   public static final ServiceFactory INSTANCE_SDK_BATCH_FLAG;
   public static final ServiceFactory INSTANCE_SDK_CACHE_FLAG;
   public static final ServiceFactory INSTANCE_SDK_SYNC_FLAG;
   public static final ServiceFactory INSTANCE_SDK_UPLOAD_FLAG;
   public static final ServiceFactory INSTANCE_SDK_LOG_FLAG;
   public static final ServiceFactory INSTANCE_SDK_TRACE_FLAG;
   /**
    * Chooses the branch in scan, get and getFlagValue. Kind 1 gives an executor task from scan,
    * kind 10 an empty value from get, and 22 to 28 distinct flag reads; any other kind falls to
    * each switch's default.
    */
   public final int kind;


   /**
    * Returns one ProcessInfo for each running process that shares this app's uid, in the order
    * ActivityManager lists them. The list is empty when the activity service is missing or reports
    * no processes. A matching process with a null name makes this throw NullPointerException.
    */
   public static ArrayList getSameUidProcesses(Context context) {
      Objects.requireNonNull(context, "context");
      int uid = context.getApplicationInfo().uid;
      String processName = context.getApplicationInfo().processName;
      // The lookup can return something other than an ActivityManager; the instanceof check sends
      // that case down the empty-list path.
      Object service = context.getSystemService("activity");
      ActivityManager manager;
      if(service instanceof ActivityManager) {
         manager = (ActivityManager)service;
      } else {
         manager = null;
      }

      Iterable processes;
      if(manager == null || (processes = manager.getRunningAppProcesses()) == null) {
         processes = EmptyList.INSTANCE;
      }

      // Null entries are dropped first, so the uid cast in the next loop never meets null.
      ArrayList nonNull = new ArrayList();
      Iterator iterator = processes.iterator();

      Object item;
      while(iterator.hasNext()) {
         item = iterator.next();
         if(item != null) {
            nonNull.add(item);
         }
      }

      ArrayList sameUid = new ArrayList();
      iterator = nonNull.iterator();

      while(iterator.hasNext()) {
         Object candidate = iterator.next();
         // Only processes whose uid equals the uid in this app's ApplicationInfo are kept.
         if(((ActivityManager.RunningAppProcessInfo)candidate).uid == uid) {
            sameUid.add(candidate);
         }
      }

      ArrayList result = new ArrayList(CollectionUtils.collectionSizeOrDefault(sameUid, 10));

      for(Iterator infos = sameUid.iterator(); infos.hasNext(); ) {
         ActivityManager.RunningAppProcessInfo info = (ActivityManager.RunningAppProcessInfo)infos.next();
         ProcessInfoBuilder builder = new ProcessInfoBuilder();
         String name = info.processName;
         if(name == null) {
            throw new NullPointerException("Null processName");
         }

         builder.processName = name;
         builder.pid = info.pid;
         // Bits 1, 2 and 4 of setFlags are OR-ed in as pid, importance and defaultProcess are
         // assigned, one bit per field.
         byte setFlags = (byte)(builder.setFlags | 1);
         builder.importance = info.importance;
         builder.setFlags = (byte)(setFlags | 2);
         // defaultProcess is true only for the process whose name equals the application's own
         // processName.
         builder.defaultProcess = Objects.equals(name, processName);
         builder.setFlags |= 4;
         result.add(builder.build());
      }

      return result;
   }

   static {
      INSTANCE_EXECUTOR_PROVIDER = new ServiceFactory(1);
      EMPTY_STRINGS = new String[0];
      INSTANCE_ALARM_CONFIG = new ServiceFactory(3);
      INSTANCE_ID_SOURCE = new ServiceFactory(4);
      INSTANCE_SUPPORT_FLAG_WINDOWS = new ServiceFactory(22);
      INSTANCE_SDK_WINDOWS_FLAG = new ServiceFactory(23);
      INSTANCE_SDK_BATCH_FLAG = new ServiceFactory(24);
      INSTANCE_SDK_CACHE_FLAG = new ServiceFactory(25);
      INSTANCE_SDK_SYNC_FLAG = new ServiceFactory(26);
      INSTANCE_SDK_UPLOAD_FLAG = new ServiceFactory(27);
      INSTANCE_SDK_LOG_FLAG = new ServiceFactory(28);
      INSTANCE_SDK_TRACE_FLAG = new ServiceFactory(29);
   }

   public ServiceFactory(int kind) {
      this.kind = kind;
   }

   /**
    * Ignores all four arguments and only sets kind 11.
    */
   public ServiceFactory(ByteBuffer buffer, int start, int end, int mode) {
      this.kind = 11;
   }

   /**
    * Wall-clock milliseconds. get passes a kind-19 instance as the first argument of
    * SchedulerConfig.
    */
   @Override
   public long getTimestamp() {
      return System.currentTimeMillis();
   }

   /**
    * Returns the same-uid ProcessInfo whose pid equals Process.myPid(). When none matches, it
    * builds one from the platform's process name, with importance 0 and defaultProcess false.
    */
   public ProcessInfo getCurrentProcess(Context context) {
      Objects.requireNonNull(context, "context");
      int myPid = android.os.Process.myPid();
      Iterator iterator = getSameUidProcesses(context).iterator();

      Object candidate;
      // The loop repeats only through continue while scanning. The first pid match, or a finished
      // scan with candidate null, falls through to the return or to the fallback, so the body
      // after the scan runs once.
      while(true) {
         if(iterator.hasNext()) {
            candidate = iterator.next();
            if(((ProcessInfoView)((ProcessInfo)candidate)).pid != myPid) {
               continue;
            }
         } else {
            candidate = null;
         }

         ProcessInfo current = (ProcessInfo)candidate;
         if(current != null) {
            return current;
         }

         String processName;
         int sdk = Build.VERSION.SDK_INT;
         // Above TIRAMISU (API 33), Process.myProcessName supplies the name. From P up to and
         // including TIRAMISU, Application.getProcessName supplies it, with null mapped to an
         // empty name. Older releases always get an empty name.
         if(sdk > Build.VERSION_CODES.TIRAMISU) {
            processName = android.os.Process.myProcessName();
            Objects.requireNonNull(processName);
         } else if(sdk >= Build.VERSION_CODES.P) {
            processName = Application.getProcessName();
            if(processName == null) {
               processName = "";
            }
         } else {
            processName = "";
         }

         Objects.requireNonNull(processName, "processName");
         ProcessInfoBuilder builder = new ProcessInfoBuilder();
         builder.processName = processName;
         builder.pid = myPid;
         byte setFlags = (byte)(builder.setFlags | 1);
         builder.importance = 0;
         builder.defaultProcess = false;
         // All three set bits are recorded, although importance and defaultProcess keep fixed
         // values here.
         builder.setFlags = (byte)((byte)(setFlags | 2) | 4);
         return builder.build();
      }
   }

   /**
    * Always throws UnsupportedOperationException; this object never supplies a WebView provider.
    */
   @Override
   public WebViewProviderBoundaryInterface createWebView(WebView view) {
      throw new UnsupportedOperationException("This should never happen, if this method was called it means we're trying to reach into WebView APK code on an incompatible device. This most likely means the current method is being called too early, or is being called on start-up rather than lazily");
   }

   /**
    * Kind 1 resolves the Executor registered under ClassId(ExecutorHolder, Executor) and wraps it
    * in an ExecutorTask. Every other kind returns a new NoOpTask without touching the resolver.
    */
   @Override
   public Object scan(ComponentResolver resolver) {
      switch(this.kind) {
      case 1:
         ClassId classId = new ClassId(ExecutorHolder.class, Executor.class);
         Object value = resolver.get(classId);
         // A null from the resolver fails here with NullPointerException, before the Executor
         // cast.
         Objects.requireNonNull(value, "get(...)");
         Executor executor = (Executor)value;
         return new ExecutorTask(executor);
      default:
         return new NoOpTask();
      }
   }

   /**
    * Encodes contents as a Data Matrix symbol and returns it scaled into at least width by height
    * pixels. Empty contents, any other format or a negative dimension throw
    * IllegalArgumentException. The symbol shape comes from the DATA_MATRIX_SHAPE hint, and null
    * hints mean FORCE_NONE.
    */
   @Override
   public BitMatrixImage encodeMatrix(String contents, BarcodeFormat format, int width, int height, Map hints) {
      if(contents.isEmpty()) {
         throw new IllegalArgumentException("Found empty contents");
      }
      if(format != BarcodeFormat.DATA_MATRIX) {
         throw new IllegalArgumentException("Can only encode DATA_MATRIX, but got ".concat(String.valueOf(format)));
      }
      if(width < 0 || height < 0) {
         throw new IllegalArgumentException("Requested dimensions can't be negative: " + width + "" + height);
      }

      // Default shape, kept when there are no hints or the shape hint maps to null.
      SymbolShape shape = SymbolShape.FORCE_NONE;
      if(hints != null) {
         SymbolShape requestedShape = (SymbolShape)hints.get(EncodeHintType.DATA_MATRIX_SHAPE);
         if(requestedShape != null) {
            shape = requestedShape;
         }

         if(hints.get(EncodeHintType.MIN_SIZE) != null) {
            throw new ClassCastException();
         }

         if(hints.get(EncodeHintType.MAX_SIZE) != null) {
            throw new ClassCastException();
         }
      }

      // Stage order matters: context.newEncoding is an index into this array, and encoding always
      // begins with stage 0.
      EncodeStage[] stages = new EncodeStage[]{new ConfigBuilder(5), new ConfigBuilder(7), new EncodeStageB(0), new EncodeStageB(1), new MultiCodec(9), new MultiCodec(6)};
      EncoderContext context = new EncoderContext(contents);
      context.shape = shape;
      if(contents.startsWith("") && contents.endsWith("")) {
         context.writeCodeword('\u00ec');
         context.skipAtEnd = 2;
         context.pos += 7;
      } else if(contents.startsWith("") && contents.endsWith("")) {
         context.writeCodeword('\u00ed');
         context.skipAtEnd = 2;
         context.pos += 7;
      }

      // run the encoders, switching whenever one requests another mode
      int encodingMode = 0;
      while(context.hasMoreCharacters()) {
         stages[encodingMode].encode(context);
         int newEncoding = context.newEncoding;
         // Each stage consumes characters and may set newEncoding. Resetting it to -1 right after
         // reading means each requested switch is applied only once.
         if(newEncoding >= 0) {
            context.newEncoding = -1;
            encodingMode = newEncoding;
         }
      }

      StringBuilder codewords = context.codewords;
      int length = codewords.length();
      // Chooses a symbol size from the codeword count so far; dataCapacity is the number of data
      // codewords that symbol holds.
      context.updateSymbolInfo(codewords.length());
      int capacity = context.symbolInfo.dataCapacity;
      if(length < capacity && encodingMode != 0 && encodingMode != 5 && encodingMode != 4) {
         context.writeCodeword('\u00fe');
      }

      // The first pad codeword is appended unchanged; only the ones after it are scrambled by
      // position.
      if(codewords.length() < capacity) {
         codewords.append('\u0081');
      }

      // fill the remaining capacity with pseudo-random padding codewords
      while(codewords.length() < capacity) {
         // Padding depends on position. With 5 codewords present, 6*149 % 253 = 135, and 135+130 =
         // 265 exceeds 254, so 11 is appended. With 2 present, 447 % 253 = 194 gives 324, so 70 is
         // appended.
         int pseudoRandom = (codewords.length() + 1) * 149 % 253;
         int padding = pseudoRandom + 130;
         if(padding > 254) {
            padding = pseudoRandom - 124;
         }

         codewords.append((char)padding);
      }

      String data = codewords.toString();
      // The symbol is looked up again for the final length, and that length must equal the
      // symbol's dataCapacity or the method throws.
      SymbolInfo symbolInfo = SymbolInfo.lookup(data.length(), shape);
      int matrixHeight = symbolInfo.matrixHeight;
      int matrixWidth = symbolInfo.matrixWidth;
      int[] factors = ReedSolomonEncoder.FACTORS;
      int dataLength = data.length();
      int dataCapacity = symbolInfo.dataCapacity;
      int errorCodewords = symbolInfo.errorCodewords;
      if(dataLength != dataCapacity) {
         throw new IllegalArgumentException("The number of codewords does not match the selected symbol");
      }

      StringBuilder encoded = new StringBuilder(dataCapacity + errorCodewords);
      encoded.append(data);
      // A single block gets all error codewords appended after the data. Symbols with more blocks
      // split the data into interleaved blocks.
      int blockCount = symbolInfo.getInterleavedBlockCount();
      if(blockCount == 1) {
         encoded.append(ReedSolomonEncoder.createEccBlock(errorCodewords, data));
      } else {
         // setLength pads with '\0' up to dataCapacity + errorCodewords so the ECC slots can be
         // written by index. That sum is the builder's initial capacity, which appending the data
         // did not exceed.
         encoded.setLength(encoded.capacity());
         int[] dataSizes = new int[blockCount];
         int[] errorSizes = new int[blockCount];
         int[] startPositions = new int[blockCount];
         int nextBlock;
         for(int block = 0; block < blockCount; block = nextBlock) {
            nextBlock = block + 1;
            // getDataLengthForInterleavedBlock takes a 1-based block number, hence nextBlock
            // rather than block.
            dataSizes[block] = symbolInfo.getDataLengthForInterleavedBlock(nextBlock);
            errorSizes[block] = symbolInfo.rsBlockError;
            startPositions[block] = 0;
            if(block > 0) {
               startPositions[block] = startPositions[block - 1] + dataSizes[block];
            }
         }

         for(int block = 0; block < blockCount; block++) {
            StringBuilder blockData = new StringBuilder(dataSizes[block]);
            // Block b collects data codewords b, b+blockCount, b+2*blockCount and so on; with 2
            // blocks, block 1 takes indices 1, 3, 5.
            for(int index = block; index < dataCapacity; index += blockCount) {
               blockData.append(data.charAt(index));
            }

            String blockString = blockData.toString();
            String ecc = ReedSolomonEncoder.createEccBlock(errorSizes[block], blockString);
            int position = block;
            int eccIndex = 0;
            // ECC codeword k of block b goes to dataCapacity + b + k*blockCount, so the error
            // codewords are interleaved the same way as the data.
            while(position < errorSizes[block] * blockCount) {
               encoded.setCharAt(dataCapacity + position, ecc.charAt(eccIndex));
               position += blockCount;
               eccIndex++;
            }
         }
      }

      String fullCodewords = encoded.toString();
      // Size of the module area without borders: the number of regions times the region size, in
      // each direction.
      int numCols = symbolInfo.getHorizontalDataRegions() * matrixWidth;
      int numRows = symbolInfo.getVerticalDataRegions() * matrixHeight;
      // bits holds one byte per module, row-major with stride numCols. A negative value is treated
      // as an unfilled module, and the sweeps test for it before placing.
      ByteMatrix placement = new ByteMatrix(fullCodewords, numCols, numRows);
      byte[] bits = (byte[])placement.bits;
      int pos = 0;
      int col = 0;
      // Placement starts at row 4, column 0, as in the Data Matrix ECC200 layout; pos counts the
      // codewords placed so far.
      int row = 4;
      int rowBeforeLast;
      int stride;
      do {
         // Corner cases place a codeword whose bits wrap around the symbol edges. Each is tested
         // at a fixed point of the diagonal walk, some depend on numCols modulo 4 or 8, and each
         // uses up one codeword.
         if(row == numRows && col == 0) {
            int lastRow = numRows - 1;
            placement.setModule(lastRow, 0, pos, 1);
            placement.setModule(lastRow, 1, pos, 2);
            placement.setModule(lastRow, 2, pos, 3);
            placement.setModule(0, numCols - 2, pos, 4);
            int lastCol = numCols - 1;
            placement.setModule(0, lastCol, pos, 5);
            placement.setModule(1, lastCol, pos, 6);
            placement.setModule(2, lastCol, pos, 7);
            placement.setModule(3, lastCol, pos, 8);
            pos++;
         }

         rowBeforeLast = numRows - 2;
         // Second corner: reached at row numRows-2, column 0, only when numCols is not a multiple
         // of 4.
         if(row == rowBeforeLast && col == 0 && numCols % 4 != 0) {
            placement.setModule(numRows - 3, 0, pos, 1);
            placement.setModule(rowBeforeLast, 0, pos, 2);
            placement.setModule(numRows - 1, 0, pos, 3);
            placement.setModule(0, numCols - 4, pos, 4);
            placement.setModule(0, numCols - 3, pos, 5);
            placement.setModule(0, numCols - 2, pos, 6);
            int lastCol = numCols - 1;
            placement.setModule(0, lastCol, pos, 7);
            placement.setModule(1, lastCol, pos, 8);
            pos++;
         }

         // Third corner: same position, only when numCols % 8 == 4, so it never coincides with the
         // second.
         if(row == rowBeforeLast && col == 0 && numCols % 8 == 4) {
            placement.setModule(numRows - 3, 0, pos, 1);
            placement.setModule(rowBeforeLast, 0, pos, 2);
            placement.setModule(numRows - 1, 0, pos, 3);
            placement.setModule(0, numCols - 2, pos, 4);
            int lastCol = numCols - 1;
            placement.setModule(0, lastCol, pos, 5);
            placement.setModule(1, lastCol, pos, 6);
            placement.setModule(2, lastCol, pos, 7);
            placement.setModule(3, lastCol, pos, 8);
            pos++;
         }

         // Fourth corner: row numRows+4, column 2, only when numCols is a multiple of 8.
         if(row == numRows + 4 && col == 2 && numCols % 8 == 0) {
            int lastRow = numRows - 1;
            placement.setModule(lastRow, 0, pos, 1);
            int lastCol = numCols - 1;
            placement.setModule(lastRow, lastCol, pos, 2);
            int thirdLastCol = numCols - 3;
            placement.setModule(0, thirdLastCol, pos, 3);
            int secondLastCol = numCols - 2;
            placement.setModule(0, secondLastCol, pos, 4);
            placement.setModule(0, lastCol, pos, 5);
            placement.setModule(1, thirdLastCol, pos, 6);
            placement.setModule(1, secondLastCol, pos, 7);
            placement.setModule(1, lastCol, pos, 8);
            pos++;
         }

         // sweep upward to the right
         while(true) {
            // stride is read inside the loop and reused by the downward sweep and the final corner
            // fill; the do-loop always runs at least once, so it is always set.
            stride = placement.numCols;
            // Only in-bounds, unfilled modules take a codeword, so a diagonal may start or end
            // outside the matrix and those steps are skipped.
            if(row < numRows && col >= 0 && bits[row * stride + col] < 0) {
               placement.placeCodeword(row, col, pos);
               pos++;
            }

            int nextRow = row - 2;
            int nextCol = col + 2;
            if(nextRow < 0 || nextCol >= numCols) {
               break;
            }

            row = nextRow;
            col = nextCol;
         }

         // Moves from the end of an up-right diagonal to the start of the next down-left one: one
         // row up, five columns right.
         row--;
         col += 5;

         // sweep downward to the left
         while(true) {
            if(row >= 0 && col < numCols && bits[row * stride + col] < 0) {
               placement.placeCodeword(row, col, pos);
               pos++;
            }

            int nextRow = row + 2;
            int nextCol = col - 2;
            if(nextRow >= numRows || nextCol < 0) {
               break;
            }

            row = nextRow;
            col = nextCol;
         }

         // Five rows down and one column left start the next up-right diagonal. The walk ends once
         // both row and column are at or beyond the matrix edge.
         row += 5;
         col--;
      } while(row < numRows || col < numCols);

      int lastCol = numCols - 1;
      int lastRow = numRows - 1;
      // If the bottom-right module was never filled, it and the module at numRows-2, numCols-2 are
      // set dark; numCols is reused as that column index.
      if(bits[lastRow * stride + lastCol] < 0) {
         byte set = (byte)1;
         bits[lastRow * stride + lastCol] = set;
         numCols -= 2;
         bits[rowBeforeLast * stride + numCols] = set;
      }

      int symbolWidth = symbolInfo.getHorizontalDataRegions() * matrixWidth;
      int symbolHeight = symbolInfo.getVerticalDataRegions() * matrixHeight;
      // Each data region gains one module on every side, so the grid is 2 larger per region in
      // each direction: one 10x10 region becomes 12x12.
      ModuleGrid grid = new ModuleGrid(symbolInfo.getHorizontalDataRegions() * matrixWidth + (symbolInfo.getHorizontalDataRegions() << 1), symbolInfo.getVerticalDataRegions() * matrixHeight + (symbolInfo.getVerticalDataRegions() << 1));
      int matrixY = 0;
      for(int y = 0; y < symbolHeight; y++) {
         int regionRow = y % matrixHeight;
         // At the top of each region, a row alternating dark and light, dark on even x, spans the
         // full grid width.
         if(regionRow == 0) {
            int borderX = 0;
            for(int x = 0; x < symbolInfo.getHorizontalDataRegions() * matrixWidth + (symbolInfo.getHorizontalDataRegions() << 1); x++) {
               grid.set(borderX, matrixY, x % 2 == 0);
               borderX++;
            }

            matrixY++;
         }

         int matrixX = 0;
         for(int x = 0; x < symbolWidth; x++) {
            int regionCol = x % matrixWidth;
            if(regionCol == 0) {
               // Each region row starts with a dark left border module.
               grid.set(matrixX, matrixY, true);
               matrixX++;
            }

            grid.set(matrixX, matrixY, bits[y * stride + x] == 1);
            int nextX = matrixX + 1;
            if(regionCol == matrixWidth - 1) {
               // After a region's last column, a right border module alternates with y and is dark
               // on even rows.
               grid.set(nextX, matrixY, y % 2 == 0);
               matrixX += 2;
            } else {
               matrixX = nextX;
            }
         }

         int nextY = matrixY + 1;
         // Below each region's last row, a solid dark row is written and matrixY skips past it.
         if(regionRow == matrixHeight - 1) {
            int borderX = 0;
            for(int x = 0; x < symbolInfo.getHorizontalDataRegions() * matrixWidth + (symbolInfo.getHorizontalDataRegions() << 1); x++) {
               grid.set(borderX, nextY, true);
               borderX++;
            }

            matrixY += 2;
         } else {
            matrixY = nextY;
         }
      }

      int gridWidth = grid.width;
      int gridHeight = grid.height;
      // The output is never smaller than the grid. multiple is the largest whole scale that fits
      // both directions, and the padding centres the symbol: a 12x12 grid in a 50x50 output gets
      // multiple 4 and padding (50-48)/2 = 1 on each axis.
      int outputWidth = Math.max(width, gridWidth);
      int outputHeight = Math.max(height, gridHeight);
      int multiple = Math.min(outputWidth / gridWidth, outputHeight / gridHeight);
      int leftPadding = (outputWidth - gridWidth * multiple) / 2;
      int topPadding = (outputHeight - gridHeight * multiple) / 2;
      BitMatrixImage output;
      // When the request is smaller than the grid in either direction, the image takes the grid's
      // own size with no padding; 20x20 requested for a 22x22 grid gives 22x22 at scale 1.
      if(height >= gridHeight && width >= gridWidth) {
         output = new BitMatrixImage(width, height);
      } else {
         output = new BitMatrixImage(gridWidth, gridHeight);
         leftPadding = 0;
         topPadding = 0;
      }

      int[] outputBits = output.bits;
      int bitCount = outputBits.length;
      // Clears every word so that only dark modules end up set.
      for(int index = 0; index < bitCount; index++) {
         outputBits[index] = 0;
      }

      int inputY = 0;
      // topPadding doubles as the output y of the current grid row and advances by multiple per
      // row.
      while(inputY < gridHeight) {
         int outputX = leftPadding;
         int inputX = 0;
         while(inputX < gridWidth) {
            // Each dark module fills a multiple-by-multiple square.
            if(grid.get(inputX, inputY) == 1) {
               output.setRegion(outputX, topPadding, multiple, multiple);
            }

            inputX++;
            outputX += multiple;
         }

         inputY++;
         topPadding += multiple;
      }

      return output;
   }

   /**
    * Kind 10 returns EmptyValue.INSTANCE. Every other kind builds a new SchedulerConfig from a
    * kind-19 instance and one ConfigValue each for DEFAULT, HIGHEST and VERY_LOW.
    */
   @Override
   public Object get() {
      switch(this.kind) {
      case 10:
         return EmptyValue.INSTANCE;
      default: {
         ServiceFactory clock = new ServiceFactory(19);
         HashMap configs = new HashMap();
         Set flags = Collections.EMPTY_SET;
         if(flags == null) {
            throw new NullPointerException("Null flags");
         }

         ConfigValue defaultConfig = new ConfigValue(30000L, 86400000L, flags);
         configs.put(Priority.DEFAULT, defaultConfig);
         if(flags == null) {
            throw new NullPointerException("Null flags");
         }

         ConfigValue highestConfig = new ConfigValue(1000L, 86400000L, flags);
         configs.put(Priority.HIGHEST, highestConfig);
         if(flags == null) {
            throw new NullPointerException("Null flags");
         }

         // VERY_LOW alone carries a non-empty flag set, an unmodifiable set holding DEVICE_IDLE.
         SchedulerFlag[] idleFlags = new SchedulerFlag[]{SchedulerFlag.DEVICE_IDLE};
         Set idleFlagSet = Collections.unmodifiableSet(new HashSet(Arrays.asList(idleFlags)));
         if(idleFlagSet == null) {
            throw new NullPointerException("Null flags");
         }

         ConfigValue veryLowConfig = new ConfigValue(86400000L, 86400000L, idleFlagSet);
         configs.put(Priority.VERY_LOW, veryLowConfig);
         // Every Priority constant needs an entry here; a constant without one makes this throw
         // IllegalStateException.
         if(configs.keySet().size() < Priority.values().length) {
            throw new IllegalStateException("Not all priorities have been configured");
         }

         return new SchedulerConfig(clock, configs);
      }
      }
   }

   /**
    * Always throws UnsupportedOperationException, like createWebView.
    */
   @Override
   public ProfileStoreBoundaryInterface getProfileStore() {
      throw new UnsupportedOperationException("This should never happen, if this method was called it means we're trying to reach into WebView APK code on an incompatible device. This most likely means the current method is being called too early, or is being called on start-up rather than lazily");
   }

   /**
    * Always throws UnsupportedOperationException, like createWebView.
    */
   @Override
   public StaticsBoundaryInterface getStatics() {
      throw new UnsupportedOperationException("This should never happen, if this method was called it means we're trying to reach into WebView APK code on an incompatible device. This most likely means the current method is being called too early, or is being called on start-up rather than lazily");
   }

   /**
    * Encodes at a 20x20 minimum size with no hints, so the shape is FORCE_NONE; larger symbols
    * come back at their grid size.
    */
   @Override
   public BitMatrixImage encodeDefault(String contents, BarcodeFormat format) {
      return this.encodeMatrix(contents, format, 20, 20, null);
   }

   @Override
   public String[] getEmptyArray() {
      return EMPTY_STRINGS;
   }

   /**
    * Kind 22 returns a Boolean from zzqa.zza(). Kinds 23 to 28 each read a different zzpc value,
    * with 24 and 27 narrowed to int. Any other kind, including 29, takes the default read.
    */
   @Override
   public Object getFlagValue() {
      switch(this.kind) {
      case 22: {
         boolean enabled = zzqa.zza();
         return new Boolean(enabled);
      }
      case 23: {
         List flags = FlagRegistry.FLAGS;
         return zzpc.zze();
      }
      case 24: {
         List flags = FlagRegistry.FLAGS;
         return (int)zzpc.zzak();
      }
      case 25: {
         List flags = FlagRegistry.FLAGS;
         return zzpc.zzau();
      }
      case 26: {
         List flags = FlagRegistry.FLAGS;
         return zzpc.zzA();
      }
      case 27: {
         List flags = FlagRegistry.FLAGS;
         return (int)zzpc.zzK();
      }
      case 28: {
         List flags = FlagRegistry.FLAGS;
         return zzpc.zzQ();
      }
      default: {
         List flags = FlagRegistry.FLAGS;
         return zzpc.zzah();
      }
      }
   }
}
