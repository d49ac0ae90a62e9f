/*
 * Searches records on a separate thread. It uses the fragment's current searchKeyword and posts
 * the resulting list to uiHandler inside a LoadResultRunnable, which swaps the list in.
 */
package com.dalvaren.superphone.callrecord;

import com.dalvaren.superphone.db.dbhelper.RecordDao;

import java.util.ArrayList;

final class LoadThread extends Thread
{

    final RecordFragment fragment;

    LoadThread(RecordFragment recordfragment)
    {
        fragment = recordfragment;
    }

    @Override
    public final void run()
    {
        super.run();
        // The DAO instance is fetched with the activity before the static search runs; the
        // returned instance is not kept.
        RecordDao.getInstance(fragment.getActivity());
        ArrayList arraylist = RecordDao.searchRecords(fragment.searchKeyword);
        fragment.uiHandler.post(new LoadResultRunnable(this, arraylist));
    }
}
