/*
 * Orders contact beans by comparing their sort key strings, which ContactManager uses to sort its
 * cache.
 */
package com.dalvaren.superphone.db.dbhelper;

import java.util.Comparator;

/**
 * 根据排序键排序
 */
final class ContactNameComparator implements Comparator
{
	private static int compareByName(ContactBean contactBean, ContactBean contactBean1)
    {
    	int v = 0;
    	try{
	    	String sortKey1 = contactBean.sortKey;
	        String sortKey2 = contactBean1.sortKey;
	        v = sortKey1.compareTo(sortKey2);
    	}catch (Exception e) {
			e.printStackTrace();
			v = 1;
		}
        return v;
    }

    @Override
    public final int compare(Object obj, Object obj1)
    {
        return compareByName((ContactBean)obj, (ContactBean)obj1);
    }

}
