package com.telrebex.android.core.platform;

import com.telrebex.cldc2.core.platform.JavaFormat;

import java.text.Format;

/**
 * The Android platform's formats: java.text formats (JavaFormat).
 */
final class IFormatImpl extends JavaFormat {

    IFormatImpl(Format format) {
        super(format);
    }
}
