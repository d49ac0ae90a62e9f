/*
 * Receives whether the onUpgrade migration transaction finished without an exception.
 */
package com.dalvaren.superphone.db;

// ============================================ 数据库升级回调函数 //
public interface UpgradeCallback {
    void onUpgradeFinished(boolean success);
}
