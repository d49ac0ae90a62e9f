/*
 * Plain holder for an answer, its question id and its display order.
 */
package com.dalvaren.superphone.account;

public final class SafeAnswer {
    public String answer = "";
    public String displayOrder = "";
    public String safeQuestionId = "";
}
