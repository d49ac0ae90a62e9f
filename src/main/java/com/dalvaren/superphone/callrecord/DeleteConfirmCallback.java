/*
 * Confirm callback that DeleteLongClickListener gives to its delete dialog. It keeps that
 * listener, but confirming deletes nothing and changes no data.
 */
package com.dalvaren.superphone.callrecord;

import com.dalvaren.superphone.activity.ConfirmCallback;

final class DeleteConfirmCallback
    implements ConfirmCallback
{

    final DeleteLongClickListener listener;

    DeleteConfirmCallback(DeleteLongClickListener deletelongclicklistener)
    {
        listener = deletelongclicklistener;
    }

    @Override
    public final void confirm()
    {
        // confirming does nothing further
    }
}
