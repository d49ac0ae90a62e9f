/*
 * Pairs each member-action label shown to the user with a numeric code, 0 to 4 in declaration
 * order; codeOfLabel maps a label back to its code.
 */
package com.dalvaren.superphone.ext;

public enum GroupAction {
	Speak("发言", 0),
	Gag("禁言", 1),

	Remove("移除会议", 2),
	HangUp("挂断电话", 3),
	ReCall("重新呼叫", 4);

	private String label;
	private int code;

	private GroupAction(String label, int code) {
		this.label = label;
		this.code = code;
	}

	public final static int codeOfLabel(String labelStr) {
		for (GroupAction action : GroupAction.values()) {
			if (action.label.equals(labelStr)) {
				return action.code;
			}
		}
		// Any label that matches none, including null, gives -1.
		return -1;
	}

	public final int getCode() {
		return code;
	}

	public final String getLabel() {
		return label;
	}
	
	
	
}
