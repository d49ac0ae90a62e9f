/*
 * Shows a four-page image walkthrough in a ViewPager, with four dots marking the current page.
 * onCreate builds one full-screen ImageView per image and hands the list to GuidePagerAdapter.
 * Page-change, touch and enter-button events go to separate listener objects that are given this
 * activity. The finished flag in enterChoice makes leaving the guide happen at most once, however
 * many callers reach it.
 */
package com.dalvaren.superphone.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dalvaren.superphone.R;
import com.dalvaren.superphone.util.PrefsUtil;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends BaseActivity {
    ViewPager pager;
    private ArrayList activityViews;
    private GuidePagerAdapter pagerAdapter;

    List pageViews = null;
    boolean finished = false;
    float touchStartX = 0;  
    
    Button enterButton;
    /**
     * The dots map to pages by index: dot1 is page 0 and dot4 is page 3.
     */
    ImageView dot1, dot2, dot3, dot4;

    private ViewPager.OnPageChangeListener pageChangeListener = new GuidePageChangeListener(this);  
    
    /**
     * 高亮当前页对应的圆点
     */
    void updateDots(int position)
    {
        // All dots are reset first so that only one is highlighted. A position outside 0 to 3
        // leaves every dot in the plain state.
        dot1.setImageResource(R.mipmap.shape_001);
        dot2.setImageResource(R.mipmap.shape_001);
        dot3.setImageResource(R.mipmap.shape_001);
        dot4.setImageResource(R.mipmap.shape_001);
        switch (position)
        {
            case 0:
                dot1.setImageResource(R.mipmap.shape_002);
                break;
            case 1:
                dot2.setImageResource(R.mipmap.shape_002);
                break;
            case 2:
                dot3.setImageResource(R.mipmap.shape_002);
                break;
            case 3:
                dot4.setImageResource(R.mipmap.shape_002);
                break;
            default:
                break;
        }
    }
    
    /**
     * 最后一页淡出
     */
    void fadeOutLastPage()
    {
        AlphaAnimation animation = new AlphaAnimation(1.0f, 0.3f);
        animation.setDuration(600);
        animation.setAnimationListener(new GuideFadeListener(this));
        // The animation starts only when exactly four pages exist, and only on the last one at
        // index 3. Otherwise it never runs and its listener is never called.
        if (pageViews != null && pageViews.size() == 4)
        {
            ((View) pageViews.get(3)).startAnimation(animation);
            // Fill-after keeps the page at 0.3 alpha once the animation ends, instead of snapping
            // back to full opacity.
            animation.setFillAfter(true);
        }
    }
    
    /**
     * Records that the guide was seen, so BootActivity skips it next time, and opens the choice
     * screen. Runs once, from the enter button or the last page's fade.
     */
    static void enterChoice(GuideActivity activity)
    {
        if (activity.finished)
            return;
        // The flag is raised before saving and navigating, so any later call returns at the check
        // above.
        activity.finished = true;
        PrefsUtil.saveBoolean(activity, "superphone_is_guid", true);
        activity.startActivityNamed("ChoiceActivity", null);
        activity.finish();
    }
    
    @Override
	protected final void onStatusChanged(int status) {}
	
    @Override
    protected void onCreate(Bundle savedInstanceState) 
    {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_guide);
		
		activityViews = new ArrayList();
		enterButton = (Button) findViewById(R.id.guide_btn);
        pager = (ViewPager) findViewById(R.id.guide_viewpager);
        dot1 = (ImageView) findViewById(R.id.guide_1);
        dot2 = (ImageView) findViewById(R.id.guide_2);
        dot3 = (ImageView) findViewById(R.id.guide_3);
        dot4 = (ImageView) findViewById(R.id.guide_4);
       
		// The order of these images sets the page order. Their count of four matches the four dots
		// and the size check in fadeOutLastPage.
		int[] imgIdArray = new int[] { R.mipmap.guide_1, R.mipmap.guide_2, R.mipmap.guide_3, R.mipmap.guide_4 };
		pageViews = new ArrayList();
		LinearLayout.LayoutParams mImageViewLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT); 
		
		for (int i = 0; i < imgIdArray.length; i++) 
		{
			ImageView imageView = new ImageView(this);
			imageView.setLayoutParams(mImageViewLayoutParams);
			// FIT_XY stretches each image to fill the page without keeping its aspect ratio.
			imageView.setScaleType(ImageView.ScaleType.FIT_XY);
			imageView.setBackgroundDrawable(getResources().getDrawable(imgIdArray[i]));
			pageViews.add(imageView);
		} 

        pagerAdapter = new GuidePagerAdapter(this,pageViews);  
        pager.setAdapter(pagerAdapter);  
        pager.setCurrentItem(0);
        pager.setOnPageChangeListener(pageChangeListener);
        pager.setOnTouchListener(touchListener);
        
        enterButton.setOnClickListener(new GuideFinishClickListener(this));
	}
	
	@Override
	protected void onDestroy() 
	{
		 super.onDestroy();
         try
         {
                 // activityViews is created in onCreate and otherwise only cleared here.
                 if(activityViews!=null)
                 {
                         activityViews.clear();
                         activityViews = null;
                 }
         }
         catch(Exception e)
         {
                 e.printStackTrace();
         }
	}

	private View.OnTouchListener touchListener=new GuideSwipeTouchListener(this);
}
