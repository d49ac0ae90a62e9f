/*
 * Callback interface whose onValidate takes a dial flag and returns a boolean result.
 */
package com.dalvaren.superphone.ext;

public interface ValidateCallback {

	public boolean onValidate(boolean isDial);
}
