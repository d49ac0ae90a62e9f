package com.dalvaren.superphone.callrecord;

final class RefreshRunnable
    implements Runnable
{

    final RefreshReceiver receiver;

    RefreshRunnable(RefreshReceiver refreshreceiver)
    {
        receiver = refreshreceiver;
    }

    @Override
    public final void run()
    {
        // Skips the reload while the host is finishing or the fragment is detached.
        if (receiver.fragment.getActivity() != null && !receiver.fragment.getActivity().isFinishing())
        {
            receiver.fragment.startLoad("refresh");
        }
    }
}
