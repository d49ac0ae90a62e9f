/*
 * Stand-in for the phone's hidden telephony binder interface that PhoneUtils.isPhoneIdle obtains by
 * reflection from TelephonyManager. The device's own implementation is not available here, so the
 * reflective call fails and isPhoneIdle reports false, as the app already expects on such phones.
 */
package com.phone.telephony.remote;

public interface TelephonyInterface {

	boolean isIdle();
}
