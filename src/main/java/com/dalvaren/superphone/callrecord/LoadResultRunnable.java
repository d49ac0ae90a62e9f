/*
 * Posted by LoadThread to the fragment's uiHandler. It replaces the fragment's records with the
 * searched list and refreshes the adapter when one exists.
 */
package com.dalvaren.superphone.callrecord;

import java.util.ArrayList;

final class LoadResultRunnable
    implements Runnable
{

    final ArrayList list;
    final LoadThread loader;

    LoadResultRunnable(LoadThread loadthread, ArrayList arraylist)
    {
        loader = loadthread;
        list = arraylist;
    }

    @Override
    public final void run()
    {
        loader.fragment.records = list;
        if (loader.fragment.adapter != null)
        {
            loader.fragment.adapter.notifyDataSetChanged();
        }
    }
}
