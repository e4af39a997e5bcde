package com.galdelia.qrcode.barcode.reader;

import androidx.core.content.FileProvider;

/**
 * Declares no members, so all behaviour comes from FileProvider.
 */
public class MyFileProvider extends FileProvider {
}
