/*
 * Finishes a PhotoLoader request. For a non-null bitmap it shows the container, saves a copy to
 * the photo directory when cacheMode is 1, and rounds the corners. It then shows the result and
 * keeps it for getBitmap.
 */
package com.dalvaren.superphone.image;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.b.a.a.c_2;

import java.io.File;

final class PhotoLoadListener extends com.b.a.a.a.d_2 {
	
	final PhotoLoader loader;

	PhotoLoadListener(PhotoLoader l){
		loader = l;
	}
	
	@Override
	public final void a(View view, String imageUri, Bitmap loadedImage,
			c_2 options, com.b.a.a.a.b_2 from) {
		
		super.a((ImageView)view, imageUri, loadedImage, options, from);
		if(loadedImage != null){
			if(loader.container != null){
				loader.container.setVisibility(View.VISIBLE);
				
				if(loader.cacheMode == 1){
					loader.container.setVisibility(View.VISIBLE);
					
					// 提取文件名称
					String[] items = imageUri.split("/");
					String imageName = items[items.length-1];
					
					String filePath = AlbumLoader.getDirectory("photo") + "/" + imageName;
					File file = new File(filePath);
					if(!file.exists())
						AlbumLoader.writeFile(filePath, AlbumLoader.toBytes(loadedImage));
				}
			}
			
			Bitmap b = loadedImage;
			// Style 2 uses a corner radius of 10, and every other style uses 20.
			if(loader.style == 2){
				b = AlbumLoader.roundCorners(loadedImage, 10.f);
			}else{
				b = AlbumLoader.roundCorners(loadedImage, 20.f);
			}
			
			loader.imageView.setImageBitmap(b);
			loader.imageView.setVisibility(ImageView.VISIBLE);
			loader.bitmap = b;
		}
	}

}
