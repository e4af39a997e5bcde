/*
 * Decodes barcodes from bitmaps and raw grayscale camera frames with a multi-format reader limited
 * to the default formats. A bitmap is tried as it is, then with inverted colors, then rotated by
 * 90 degrees. A camera frame is either rotated or has its crop rectangle remapped, then it is
 * cropped and decoded, with an optional second pass using the other strategy. decodeLuminance is
 * the shared last step: it binarizes, decodes, resets the reader and formats at most one result.
 * Frame timings add up across calls until reset logs their average and clears the cache directory.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.SystemClock;

import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * Barcode detector backed by ZXing.
 */
public final class ZxingBarcodeDetector implements BarcodeDetector {

	public final MultiFormatBarcodeReader reader;

	public final boolean invertColor;
	public final boolean tryRotateIfNotFound;
	public final boolean correctRotation;

	public final Context appContext;

	public boolean foundAny = false;

	public long totalDetectionTime = 0;
	public int detectionCount = 0;

	public ZxingBarcodeDetector(Context context,
	                            boolean invertColor,
	                            boolean correctRotation,
	                            boolean tryRotateIfNotFound) {
		// Keeps the application context, which reset uses to reach the cache directory.
		this.appContext = context.getApplicationContext();
		this.invertColor = invertColor;
		this.correctRotation = correctRotation;
		this.tryRotateIfNotFound = tryRotateIfNotFound;
		final Map<BarcodeHint, Object> hints = new EnumMap<>(BarcodeHint.class);
		hints.put(BarcodeHint.POSSIBLE_FORMATS, BarcodeFormats.DEFAULT);
		this.reader = new MultiFormatBarcodeReader();
		this.reader.setHints(hints);
	}

	@Override
	public final void reset() {
		reader.reset();
		// Integer average in milliseconds, or zero when no frame was timed, which avoids dividing
		// by zero; for example 450 ms over 4 frames gives 112.
		long averageDetectionTime = detectionCount > 0 ? totalDetectionTime / detectionCount : 0;
		totalDetectionTime = 0;
		detectionCount = 0;
		CrashLogger.debug("\ndetector report - average detection time: %s\n- correct rotation = %s\n- try rotate if not found: %s\n- inverted color: %s\n",
				averageDetectionTime, correctRotation, tryRotateIfNotFound, invertColor);
		// A failure here is only logged, and the counters and reader have already been reset by
		// this point.
		try {
			FileUtils.clearDirectory(appContext.getCacheDir());
		} catch (Exception e) {
			CrashLogger.error(e);
		}
	}

	@Override
	public final List<EncodedResult> decode(Bitmap image) {
		// The first pass uses rotation 0 and a vertical frame, and decodeBitmap already retries
		// with inverted colors.
		List<EncodedResult> result = decodeBitmap(image, 0, true);
		if (result.isEmpty()) {
			// If the rotation returns null, the empty first result is returned.
			Bitmap rotatedImage = BitmapRotator.rotate(image, 90.0F);
			if (rotatedImage != null) {
				result = decodeBitmap(rotatedImage, 90, false);
			}
		}
		return result;
	}

	@Override
	public final List<EncodedResult> decodeFrame(byte[] frameData, int rotationDegrees, int width, int height, Rect frame) {
		long detectionStart = SystemClock.elapsedRealtime();

		List<EncodedResult> result = Collections.emptyList();
		// Returns before any timing, so frames without a crop rectangle do not count towards the
		// average.
		if (frame == null) {
			CrashLogger.logger.info("to use ZXing, you should crop the camera, otherwise it's super slow. Returning empty result", new Object[0]);
			return result;
		}
		result = rotateAndCrop(frameData, rotationDegrees, correctRotation, width, height, frame);

		// The retry flips the strategy: if the first pass rotated the pixels, the second remaps
		// the crop instead, and the other way round.
		if (result.isEmpty() && tryRotateIfNotFound) {
			result = rotateAndCrop(frameData, rotationDegrees, !correctRotation, width, height, frame);
		}

		// The measured time covers both passes.
		long detectionTime = SystemClock.elapsedRealtime() - detectionStart;

		detectionCount++;
		totalDetectionTime += detectionTime;

		// Once any frame yields a result, foundAny stays true, because reset does not clear it.
		if (!result.isEmpty() && !foundAny) {
			foundAny = true;
		}

		return result;
	}

	public final List<EncodedResult> decodeLuminance(LuminanceSource source, Rect frame, int rotationDegrees, boolean frameVertical, boolean invert) {
		LuminanceSource target = invert ? source.invert() : source;
		BinaryImage binaryImage = new BinaryImage(new LuminanceBinarizer(target));

		DecodeResult decodeResult = null;
		try {
			if (reader.reader == null) {
				reader.setHints(null);
			}
			decodeResult = reader.decode(binaryImage);
		} catch (DecodeException | NullPointerException | IndexOutOfBoundsException e) {
			// a missing barcode and out-of-range reads are expected and not logged
			if (!(e instanceof BarcodeNotFoundException) && !(e instanceof IndexOutOfBoundsException)) {
				// Not-found and index errors are silent, and other failures are logged as
				// warnings; in every failure case decodeResult stays null and an empty list is
				// returned.
				CrashLogger.logger.warn(e);
			}
		} finally {
			// Runs after every attempt, whether it succeeded or failed.
			reader.reset();
		}

		if (decodeResult == null) {
			return Collections.emptyList();
		}
		// The bitmap path passes a null frame, so the whole source area is used as the frame.
		if (frame == null) {
			frame = new Rect(0, 0, source.width, source.height);
		}
		return Collections.singletonList(EventFormatter.format(decodeResult,
				source.width,
				source.height,
				frame,
				rotationDegrees,
				frameVertical));
	}

	/**
	 * Decodes the bitmap, retrying with inverted colors if nothing was found.
	 *
	 * @param image           source image
	 * @param rotationDegrees image rotation in degrees
	 * @return list of the bar-codes, could be empty.
	 */
	public final List<EncodedResult> decodeBitmap(Bitmap image, int rotationDegrees, boolean frameVertical) {
		// Reads the ARGB pixels row by row with a stride equal to the width; a 640x480 image needs
		// 307200 ints.
		int[] pixels = new int[image.getWidth() * image.getHeight()];
		image.getPixels(pixels, 0, image.getWidth(), 0, 0, image.getWidth(), image.getHeight());
		LuminanceSource source = new PixelLuminanceSource(pixels, image.getWidth(), image.getHeight());

		// Normal polarity is tried first, and inverted colors only when nothing was found.
		List<EncodedResult> result = decodeLuminance(source, null, rotationDegrees, frameVertical, false);
		if (result.isEmpty()) {
			result = decodeLuminance(source, null, rotationDegrees, frameVertical, true);
		}

		return result;
	}

	/**
	 * Either rotates the raw frame data or maps the crop rectangle to the rotation,
	 * then crops the frame and decodes the cropped part.
	 *
	 * @throws IllegalArgumentException if the data is smaller than width * height
	 */
	public final List<EncodedResult> rotateAndCrop(byte[] data, int rotationDegrees, boolean correctRotation, int width, int height, Rect source) {
		long detectionStart = SystemClock.elapsedRealtime();

		GrayImage image = new GrayImage(data, width, height);

		int imageLength = width * height;

		// Longer arrays are accepted, and only the first width*height bytes are read as luminance.
		if (imageLength > data.length) {
			throw new IllegalArgumentException("Image data does not match the resolution. "
					+ width + "x" + height + " > " + data.length);
		}

		Rect crop = source;

		// The pixels are rotated here and the crop rectangle is applied unchanged to the rotated
		// image; a rotation of 0 or any other value leaves the image as it is.
		if (correctRotation) {

			switch (rotationDegrees) {
				case 90: {
					// Clockwise turn: each column, read from bottom to top, becomes an output row,
					// so the 2x2 block [a b; c d] becomes [c a; d b], height wide and width tall.
					byte[] dest = new byte[imageLength];

					int yRes = 0;
					for (int col = 0; col < width; col++) {
						for (int row = height - 1; row >= 0; row--) {
							dest[yRes++] = data[row * width + col];
						}
					}

					image = new GrayImage(dest, height, width);
					break;
				}

				case 180: {
					// Reversing the whole array flips both axes, and the dimensions stay the same.
					byte[] dest = new byte[imageLength];
					int yRes = imageLength - 1;
					for (int i = 0; i < imageLength; i++) {
						dest[yRes--] = data[i];
					}

					image = new GrayImage(dest, width, height);
					break;
				}

				case 270: {
					// The same walk as for 90 degrees, but filled from the end, gives a
					// counterclockwise turn: [a b; c d] becomes [b d; a c].
					byte[] dest = new byte[imageLength];

					int yRes = imageLength - 1;
					for (int col = 0; col < width; col++) {
						for (int row = height - 1; row >= 0; row--) {
							dest[yRes--] = data[row * width + col];
						}
					}

					image = new GrayImage(dest, height, width);
					break;
				}
			}
		} else {
			if (rotationDegrees != 0) {
				// The pixels stay unrotated, and the crop is mapped into their coordinates; with a
				// 100x80 image, a 180-degree crop (10,20,30,40) becomes (70,40,90,60).
				Rect destRect = new Rect();
				if (rotationDegrees == 180) {
					destRect.left = width - source.right;
					destRect.top = height - source.bottom;
					destRect.right = width - source.left;
					destRect.bottom = height - source.top;
				}

				if (rotationDegrees == 90) {
					destRect.left = source.top;
					destRect.top = height - source.right;
					destRect.right = source.bottom;
					destRect.bottom = height - source.left;
				}

				if (rotationDegrees == 270) {
					destRect.left = width - source.bottom;
					destRect.top = source.left;
					destRect.right = width - source.top;
					destRect.bottom = source.right;
				}
				crop = destRect;
			}
		}

		final int srcWidth = image.width;
		final int left2 = crop.left;
		final int top2 = crop.top;
		final int width2 = crop.width();
		final int height2 = crop.height();

		final byte[] data2 = image.data;
		final byte[] sourcePixCopy = new byte[width2 * height2];

		// Starts at top*width+left and moves one source row per copied row; with a source width of
		// 100 and a crop at (10,20), the copy starts at 2010, then 2110. The crop must lie inside
		// the image, or arraycopy throws.
		int srcPos = (top2 * srcWidth) + left2;
		for (int y = 0; y < height2; y++) {
			System.arraycopy(data2, srcPos, sourcePixCopy, y * width2, width2);
			srcPos += srcWidth;
		}

		LuminanceSource luminanceSource = new PixelLuminanceSource(sourcePixCopy, width2, height2, width2, height2);

		// Passes the unmapped source rectangle as the frame and correctRotation as the vertical
		// flag; invertColor picks one polarity, with no retry in the other.
		return decodeLuminance(luminanceSource, source, rotationDegrees, correctRotation, invertColor);
	}

}
