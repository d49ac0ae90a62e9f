package com.dalvaren.superphone.image;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;

/**
 * Album and photo files: lists the phone's album, keeps the app's photo folders and turns bitmaps
 * and files into bytes or Base64.
 */
public final class AlbumLoader {

	/**
	 * Paths of the album's images, newest first. An unreadable album gives an empty list.
	 */
	public static ArrayList<String> loadPhotos(Context context){
		ArrayList<String> paths = new ArrayList<String>();
		Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
				new String[]{MediaStore.Images.Media.DATA}, null, null,
				MediaStore.Images.Media.DATE_MODIFIED + " DESC");
		if(cursor != null){
			while(cursor.moveToNext()){
				String path = cursor.getString(0);
				if(path != null){
					paths.add(path);
				}
			}
			cursor.close();
		}
		return paths;
	}

	/**
	 * The folder "superphone/name" on external storage, created when missing.
	 */
	public static String getDirectory(String name){
		File dir = new File(Environment.getExternalStorageDirectory(), "superphone/" + name);
		if(!dir.exists()){
			dir.mkdirs();
		}
		return dir.getAbsolutePath();
	}

	/**
	 * JPEG bytes of the bitmap, or null when there is none.
	 */
	public static byte[] toBytes(Bitmap bitmap){
		if(bitmap == null){
			return null;
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
		return out.toByteArray();
	}

	/**
	 * Writes data to the file at path; false when it can't.
	 */
	public static boolean writeFile(String path, byte[] data){
		try{
			FileOutputStream out = new FileOutputStream(path);
			try{
				out.write(data);
			}finally{
				out.close();
			}
			return true;
		}catch(Exception e){
			e.printStackTrace();
			return false;
		}
	}

	/**
	 * Base64 of the file at path, or null when it can't be read.
	 */
	public static String encodeImage(String path){
		try{
			File file = new File(path);
			byte[] data = new byte[(int) file.length()];
			FileInputStream in = new FileInputStream(file);
			try{
				int read = 0;
				while(read < data.length){
					int n = in.read(data, read, data.length - read);
					if(n < 0){
						break;
					}
					read += n;
				}
			}finally{
				in.close();
			}
			return Base64.encodeToString(data, Base64.NO_WRAP);
		}catch(Exception e){
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * A copy of the bitmap with corners rounded by radius px.
	 */
	public static Bitmap roundCorners(Bitmap bitmap, float radius){
		Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(output);
		Paint paint = new Paint();
		paint.setAntiAlias(true);
		Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
		canvas.drawRoundRect(new RectF(rect), radius, radius, paint);
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		canvas.drawBitmap(bitmap, rect, rect, paint);
		return output;
	}
}
