package com.dalvaren.superphone.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.dalvaren.superphone.protocol.parse.BillItem;

/**
 * Opens the tapped conference bill's details with its start time and call-detail JSON.
 */
final class BillItemClickListener implements AdapterView.OnItemClickListener {

   final ConfBillActivity activity;

   BillItemClickListener(ConfBillActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
      // getItemAtPosition skips the list's header row.
      BillItem item = (BillItem) parent.getItemAtPosition(position);
      Bundle bundle = new Bundle();
      bundle.putString("time", item.startTime);
      bundle.putString("billdetailstr", item.callDetail);
      activity.startActivityNamed("ConfBillDetailActivity", bundle);
   }

}
