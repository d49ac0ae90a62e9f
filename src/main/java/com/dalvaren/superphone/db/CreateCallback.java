/*
 * Receives whether the onCreate table-creation transaction finished without an exception.
 */
package com.dalvaren.superphone.db;

// ============================================ 建表回调函数 //
public interface CreateCallback {
    void onCreateFinished(boolean success);
}
