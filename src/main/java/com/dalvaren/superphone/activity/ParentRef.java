/*
 * Holds a single final reference to a bill list adapter, set once in the constructor.
 */
package com.dalvaren.superphone.activity;

 final class ParentRef {
	 final BillListAdapter parent;
	 
	ParentRef(BillListAdapter billlistadapter) {
		super();
		parent = billlistadapter;
	}
	
}
