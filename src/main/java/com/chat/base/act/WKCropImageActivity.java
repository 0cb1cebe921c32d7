/*
 * Center-crops the image named by the path extra to a square PNG in the cache directory, then
 * returns the new path as the result.
 */
package com.chat.base.act;

import android.app.Activity;
import android.content.Intent;
import android.graphics.*;
import android.os.Bundle;
import java.io.*;

public class WKCropImageActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bitmap image = BitmapFactory.decodeFile(getIntent().getStringExtra("path"));
		int side = Math.min(image.getWidth(), image.getHeight());
		// The offsets center the square. A 400x300 image gives side 300, so the crop starts at x
		// 50, y 0.
		Bitmap square = Bitmap.createBitmap(image, (image.getWidth() - side) / 2, (image.getHeight() - side) / 2, side, side);
		File out = new File(getCacheDir(), "crop_" + System.currentTimeMillis() + ".png");
		try (FileOutputStream stream = new FileOutputStream(out)) {
			square.compress(Bitmap.CompressFormat.PNG, 100, stream);
		} catch (IOException e) {
			finish();
			return;
		}
		setResult(RESULT_OK, new Intent().putExtra("path", out.getPath()));
		finish();
	}
}
