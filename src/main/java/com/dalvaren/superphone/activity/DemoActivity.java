/*
 * Static demo screen: a disabled XListViewDemo in activity_demo is filled by DemoListAdapter, and
 * tabs holds three key strings in a fixed order. tabManager, if it has been set, is dismissed when
 * the activity is destroyed.
 */
package com.dalvaren.superphone.activity;

import android.os.Bundle;

import com.dalvaren.superphone.R;
import com.dalvaren.superphone.ext.SimplePopup;
import com.dalvaren.superphone.ext.XListViewDemo;

import java.util.ArrayList;

public class DemoActivity extends BaseActivity {
   
   SimplePopup tabManager;
   private XListViewDemo listView;
   
   @Override
   protected final void onStatusChanged(int status) {
      
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_demo);
      
      this.listView = (XListViewDemo)this.findViewById(R.id.record_listview);
      
      // Replaces the list built by the field initializer, so each onCreate leaves exactly three
      // entries: notify, meeting, demo.
      tabs = new ArrayList();
      tabs.add(tabNotify);
      tabs.add(tabMeeting);
      tabs.add(tabDemo);
      
      DemoListAdapter adapter = new DemoListAdapter(this, (byte) 0);
      this.listView.setAdapter(adapter);
      this.listView.setEnabled(false);
   }
   
   /**
    * Package-private, so other classes in this package can read the tab order.
    */
   ArrayList tabs = new ArrayList();
   
   private final String tabNotify = "tab_notify";
   private final String tabMeeting = "tab_meeting";
   private final String tabDemo = "tab_demo";

   @Override
   protected void onDestroy() {
      super.onDestroy();
      // The popup is dismissed only when one was assigned, so its window does not outlive the
      // activity.
      if(this.tabManager != null)
         this.tabManager.dismiss();
   }
}
