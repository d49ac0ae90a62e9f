/*
 * Plain holder for one list entry's id, name and display order.
 */
package com.dalvaren.superphone.account;

public final class OptionItem {
    public String displayOrder = "";
    public String id = "";
    public String name = "";
}
