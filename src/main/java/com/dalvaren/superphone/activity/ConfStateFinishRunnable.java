/*
 * Finishes the receiver's ConfStateActivity unless it is already finishing, so repeated posts call
 * finish at most once.
 */
package com.dalvaren.superphone.activity;

final class ConfStateFinishRunnable implements Runnable {
   
   final ConfStateReceiver receiver;
   
   ConfStateFinishRunnable(ConfStateReceiver receiver) {
      this.receiver = receiver;
   }
   
   @Override
   public final void run() {
      if (!this.receiver.activity.isFinishing()) {
         this.receiver.activity.finish();
      }
   }
   
}
