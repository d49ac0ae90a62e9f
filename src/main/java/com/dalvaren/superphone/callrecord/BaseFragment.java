/*
 * Base for the call-record fragments: it gives them toast, confirm-dialog and progress-dialog
 * helpers, opens activities by simple class name, and checks the network. One field holds the
 * progress dialog: showProgressDialog sets it and dismissProgressDialog dismisses it and clears
 * it. The lifecycle overrides only call the superclass.
 */
package com.dalvaren.superphone.callrecord;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.dalvaren.superphone.activity.ConfirmCallback;
import com.dalvaren.superphone.util.PhoneUtils;

public class BaseFragment extends Fragment
{

    /**
     * Each instance builds its own listener with this fragment; subclasses attach it to their
     * views.
     */
    protected View.OnTouchListener touchListener = new HideKeyboardTouchListener(this);
    /**
     * Holds the dialog from the last showProgressDialog; it is null before any show and after
     * dismissProgressDialog.
     */
    private ProgressDialog progressDialog = null;

    public BaseFragment()
    {
    }

    protected final void showToast(String s)
    {
        Toast.makeText(getActivity(), s, Toast.LENGTH_SHORT).show();
    }

    /**
     * ConfirmClickListener runs the callback for the positive button and DismissClickListener
     * handles the negative one. The dialog is already created and shown, so changing the returned
     * builder does not alter the open dialog.
     */
    public final android.app.AlertDialog.Builder showConfirmDialog(String s, ConfirmCallback confirmcallback)
    {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(getActivity());
        builder.setTitle("\u63D0\u793A\uFF1A");
        builder.setMessage(s);
        builder.setPositiveButton("\u786E\u5B9A", new ConfirmClickListener(this, confirmcallback));
        builder.setNegativeButton("\u53D6\u6D88", new DismissClickListener(this));
        builder.create().show();
        return builder;
    }

    public final ProgressDialog showProgressDialog(String s)
    {
        ProgressDialog progressdialog;
        try
        {
            progressDialog = new ProgressDialog(getActivity());
            // Style 0 is ProgressDialog.STYLE_SPINNER.
            progressDialog.setProgressStyle(0);
            progressDialog.setMessage(s);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setIndeterminate(false);
            // Back can cancel the dialog but a touch outside cannot. After a cancel the field
            // still holds the dialog until dismissProgressDialog runs.
            progressDialog.setCancelable(true);
            progressDialog.show();
            progressdialog = progressDialog;
        }
        catch (Exception exception)
        {
            // Any exception while building or showing is logged and null is returned, so callers
            // must not count on getting a dialog. The field may already point at the new one.
            exception.printStackTrace();
            return null;
        }
        return progressdialog;
    }

    protected final void showConnectingToast()
    {
        Toast.makeText(getActivity(), "\u6B63\u5728\u8FDE\u63A5\u670D\u52A1\u5668...", Toast.LENGTH_SHORT).show();
    }

    /**
     * s is a simple class name under com.dalvaren.superphone.activity, e.g. "EditActivity". An unknown
     * name is logged and nothing opens. i comes back in onActivityResult.
     */
    protected final void openActivityForResult(String s, int i, Bundle bundle)
    {
        try
        {
            Intent intent = new Intent(getActivity(), Class.forName((new StringBuilder("com.dalvaren.superphone.activity.")).append(s).toString()));
            if (bundle != null)
            {
                intent.putExtras(bundle);
            }
            startActivityForResult(intent, i);
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
        }
    }

    /**
     * Uses the same class-name lookup as openActivityForResult but asks for no result, and an
     * unknown name is likewise logged with nothing opened.
     */
    protected final void openActivity(String s, Bundle bundle)
    {
        try
        {
            Intent intent = new Intent(getActivity(), Class.forName((new StringBuilder("com.dalvaren.superphone.activity.")).append(s).toString()));
            if (bundle != null)
            {
                intent.putExtras(bundle);
            }
            startActivity(intent);
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
        }
    }

    protected final void dismissProgressDialog()
    {
        try
        {
            // The null check and the reset make a second call do nothing. An exception from
            // dismiss is logged and the field is not cleared.
            if (progressDialog != null)
            {
                progressDialog.dismiss();
                progressDialog = null;
            }
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
        }
    }

    public final boolean checkNetwork()
    {
        boolean flag;
        // A negative network type counts as no connection and shows a toast; zero or above returns
        // true with no message.
        if (PhoneUtils.getNetworkType(getActivity()) < 0)
        {
            showToast("\u7F51\u7EDC\u8FDE\u63A5\u5DF2\u65AD\u5F00\uFF01");
            flag = false;
        } else
        {
            flag = true;
        }
        return flag;
    }

    /**
     * These lifecycle overrides add nothing beyond the superclass call.
     */
    @Override
    public View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle)
    {
        return super.onCreateView(layoutinflater, viewgroup, bundle);
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
    }

    @Override
    public void onResume()
    {
        super.onResume();
    }

    @Override
    public void onStop()
    {
        super.onStop();
    }

    @Override
    public void setUserVisibleHint(boolean flag)
    {
        super.setUserVisibleHint(flag);
    }
}
