/*
 * Shows the image named by the "path" extra in a CropView under a title bar, with its back and
 * confirm controls sharing one CropClickListener. The "type" extra is stored in cropType for other
 * classes in the package to read. The image is loaded through the object returned by
 * ImageCacheManager.getCache, given the crop view, the path, an options object and a
 * CropImageLoadListener that holds the screen's display metrics.
 */
package com.dalvaren.superphone.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.b.a.a_2;
import com.b.a.a.b_2;
import com.b.a.a.c_2;
import com.dalvaren.superphone.R;
import com.dalvaren.superphone.ext.ClipView;
import com.dalvaren.superphone.ext.CropView;
import com.dalvaren.superphone.image.ImageCacheManager;

public class CropActivity extends BaseActivity {
   
   CropView cropView;
   Bitmap bitmap;
   LinearLayout buttonBar;
   /**
    * Package-private; getInt also yields 0 when the "type" extra is missing.
    */
   int cropType = 0;
   ClipView clipView;
   
   @Override
   protected final void onStatusChanged(int status) {
      
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_crop);
      String path = this.getIntent().getExtras().getString("path");
      this.cropType = this.getIntent().getExtras().getInt("type");
      
      this.cropView = (CropView)this.findViewById(R.id.crop_view);
      this.buttonBar = (LinearLayout)this.findViewById(R.id.crop_top);
      this.clipView = (ClipView)this.findViewById(R.id.clip_view);
      
      ImageView backIcon = (ImageView)this.buttonBar.findViewById(R.id.top_back);
      Button confirmSelectButton = (Button)this.buttonBar.findViewById(R.id.top_right);
      TextView title = (TextView)this.buttonBar.findViewById(R.id.top_title);
      title.setText("剪切图片");
      // The confirm button is made visible here, which the shared title-bar layout otherwise
      // leaves hidden.
      confirmSelectButton.setVisibility(View.VISIBLE);
      
      backIcon.setOnClickListener(clickListener);
      confirmSelectButton.setOnClickListener(clickListener);
      
      // The default display's metrics are filled in here and passed to CropImageLoadListener.
      DisplayMetrics m = new DisplayMetrics();
      getWindowManager().getDefaultDisplay().getMetrics(m);
      
      a_2 l = ImageCacheManager.getCache(this); 
      // The options object is set with Bitmap.Config.RGB_565, a null Drawable and a value built
      // from this activity before the load call.
      c_2 options = new c_2();
      options.a(Bitmap.Config.RGB_565);
      options.a((Drawable) null);
      options.a(b_2.a(this));
      CropImageLoadListener list = new CropImageLoadListener(this, m);
      l.a(cropView, path, options, list);
   } 
   
   /**
    * Built during construction, so the listener exists when onCreate attaches it.
    */
   private View.OnClickListener clickListener = new CropClickListener(this);
}
