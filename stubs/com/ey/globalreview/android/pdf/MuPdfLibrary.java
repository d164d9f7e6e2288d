/*
 * STAND-IN: plain replacement for the native MuPDF library, which this machine lacks. It checks
 * that the file is a PDF and gives a blank page of the asked size; it draws no PDF content.
 */
package com.ey.globalreview.android.pdf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import javax.inject.Inject;

public class MuPdfLibrary {
    @Inject static Context _context;

    /**
     * Renders the first page of the PDF at the path. A page on a transparent background leaves its
     * blank parts see-through, as an overlay's does; otherwise they are white.
     */
    public static Bitmap renderPage(String path, int width, int height, boolean transparent) throws IOException {
        byte[] header = new byte[5];
        InputStream in = new FileInputStream(path);
        try {
            if (in.read(header) != header.length || !new String(header, StandardCharsets.US_ASCII).equals("%PDF-")) {
                throw new IOException("Not a PDF: " + path);
            }
        } finally {
            in.close();
        }
        Bitmap page = Bitmap.createBitmap(Math.max(1, width), Math.max(1, height), Bitmap.Config.ARGB_8888);
        page.eraseColor(transparent ? Color.TRANSPARENT : Color.WHITE);
        return page;
    }
}
