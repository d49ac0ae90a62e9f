/*
 * Runs after a super-number lookup finishes. It closes the fragment's progress dialog, adds the
 * parsed number as a contact when it is absent, and shows the fixed toast whether or not a contact
 * was added.
 */
package com.dalvaren.superphone.callrecord;

import com.dalvaren.superphone.db.dbhelper.ContactDao;
import com.dalvaren.superphone.protocol.parse.TypedStringParser;

final class AddSuperNumberRunnable
    implements Runnable
{

    final RecordFragment fragment;
    final TypedStringParser member;

    AddSuperNumberRunnable(RecordFragment recordfragment, TypedStringParser typedstringparser)
    {
        fragment = recordfragment;
        member = typedstringparser;
    }

    @Override
    public final void run()
    {
        fragment.dismissProgressDialog();
        ContactDao contactdao = ContactDao.getInstance(fragment.getActivity());
        // The static add also takes the fragment's lastQuery and lastFilter. Only a true result
        // forces the contact list to reload through the instance fetched above.
        if (ContactDao.addContactIfAbsent(member.number, fragment.lastQuery, fragment.lastFilter))
        {
            contactdao.loadContacts(true);
        }
        fragment.showToast("\u6DFB\u52A0\u8D85\u53F7\u8054\u7CFB\u4EBA\u6210\u529F\uFF01");
    }
}
