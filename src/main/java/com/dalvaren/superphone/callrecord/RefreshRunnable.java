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
        // Skips the reload while the host is finishing. getActivity() must be non-null here.
        if (!receiver.fragment.getActivity().isFinishing())
        {
            receiver.fragment.startLoad("refresh");
        }
    }
}
