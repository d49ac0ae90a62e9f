package com.dalvaren.superphone.db.dbhelper;

// ============================================ 基于SQLITE的Dao类 //
public class DaoBase {

}
