package com.solrevia.sdk.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.NinePatch;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;

import java.io.InputStream;

public class NinePatchUtils {

	/**
	 * Decodes an image from assets: a NinePatchDrawable where the bitmap carries a nine-patch
	 * chunk, else a BitmapDrawable; null where the asset can't be read or decoded.
	 */
	public static Drawable decodeDrawableFromAsset(Context context, String assetPath) {
		try (InputStream in = context.getAssets().open(assetPath)) {
			Rect padding = new Rect();
			Bitmap bitmap = BitmapFactory.decodeStream(in, padding, null);
			if (bitmap == null) {
				return null;
			}
			byte[] chunk = bitmap.getNinePatchChunk();
			if (chunk != null && NinePatch.isNinePatchChunk(chunk)) {
				return new NinePatchDrawable(context.getResources(), bitmap, chunk, padding, assetPath);
			}
			return new BitmapDrawable(context.getResources(), bitmap);
		} catch (Exception e) {
			return null;
		}
	}
}
