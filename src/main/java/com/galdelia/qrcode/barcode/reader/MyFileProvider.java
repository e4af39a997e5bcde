package com.galdelia.qrcode.barcode.reader;

import unnamed.FileProviderBase;

/**
 * Declares no members, so all behaviour comes from FileProviderBase.
 */
public class MyFileProvider extends FileProviderBase {
}
