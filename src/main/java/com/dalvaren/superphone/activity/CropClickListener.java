/*
 * Handles CropActivity's title-bar clicks. Back closes the screen. The right button clips the
 * bitmap, writes it as a JPEG under a random UUID name in the photo directory, and returns that
 * path as the "name" extra with RESULT_OK (-1).
 */
package com.dalvaren.superphone.activity;

import android.content.Intent;
import android.view.View;

import com.dalvaren.superphone.R;
import com.dalvaren.superphone.image.AlbumLoader;
import com.dalvaren.superphone.util.PhoneUtils;

final class CropClickListener
  implements View.OnClickListener
{
  CropClickListener(CropActivity activity)
  {
  	this.activity = activity;
  }
  final CropActivity activity;
  public final void onClick(View paramView)
  {
  	switch (paramView.getId())
    {
    default:
    	break;
    case R.id.top_back:
    	activity.finish();
      break;
    case R.id.top_right:
    	activity.bitmap = activity.clipView.getClipBitmap(activity, activity.buttonBar);
      // Each failure, whether a null clip, a failed conversion or a failed write, shows a toast
      // and leaves the activity open.
      if (activity.bitmap == null)
      {
      	activity.showToast("截图失败");
      	return;
      }
      
      String name = PhoneUtils.generateUuid() + ".jpeg";
      byte[] icon = AlbumLoader.toBytes(activity.bitmap);
      if (icon == null)
      {
      	activity.showToast("图片转化失败");
      	return;
      }  
      
      // The full path is the photo directory, a slash and the UUID name, for example
      // photoDir/uuid.jpeg.
      name = AlbumLoader.getDirectory("photo") + "/" + name;
      boolean write = AlbumLoader.writeFile(name, icon);
      if (write){	
      	// Crop types 4 and 6 finish without a toast; every other type shows the success toast
      	// first.
      	if (activity.cropType != 4 && activity.cropType != 6)
      	 	activity.showToast("设置头像成功");
        
      	Intent localIntent = new Intent();
        localIntent.putExtra("name", name);
        activity.setResult(-1, localIntent);
        activity.finish();
      }else{
      	activity.showToast("设置头像失败");
   		}
      break;
    }
  }
}
