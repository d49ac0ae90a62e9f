/*
 * Finishes an ImageLoader request. After the base class has handled the result, any non-null
 * bitmap is set on the loader's own ImageView.
 */
package com.dalvaren.superphone.image;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.b.a.a.c_2;

final class ImageLoadListener extends com.b.a.a.a.d_2 {
	
	final ImageLoader loader;

	ImageLoadListener(ImageLoader l){
		loader = l;
	}
	
	@Override
	public final void a(View view, String imageUri, Bitmap loadedImage,
			c_2 options, com.b.a.a.a.b_2 from) {
		
		// The cast requires the view given to the callback to be an ImageView.
		super.a((ImageView)view, imageUri, loadedImage, options, from);
		if(loadedImage != null){
				Bitmap bitmap = loadedImage;
				loader.imageView.setImageBitmap(bitmap);
		}
	}

}
