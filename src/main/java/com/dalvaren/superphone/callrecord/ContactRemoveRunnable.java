/*
 * Finishes a super-contact deletion on the fragment's Handler once the server's reply is parsed.
 * It deletes the database row, refreshes the contact cache and list, then walks every stored group
 * to drop the removed number. It relies on SuperContactFragment.deleteNumber and deletePosition,
 * which DeleteContactClickListener stores on confirm, so those must be set before the reply
 * arrives. Both outcomes end by closing the progress dialog the confirm step opened.
 */
package com.dalvaren.superphone.callrecord;

import android.content.ContentValues;
import android.database.DatabaseUtils;

import com.dalvaren.superphone.activity.MainActivity;
import com.dalvaren.superphone.db.dbhelper.ContactBean;
import com.dalvaren.superphone.db.dbhelper.ContactCache;
import com.dalvaren.superphone.db.dbhelper.ContactDao;
import com.dalvaren.superphone.db.dbhelper.GroupMemberDao;
import com.dalvaren.superphone.db.dbhelper.SuperGroupDao;
import com.dalvaren.superphone.packet.PacketManager;
import com.dalvaren.superphone.protocol.parse.IntStringIntParser;
import com.dalvaren.superphone.protocol.request.PhoneLookupRequest;
import com.dalvaren.superphone.protocol.request.SyncRequest;

import java.util.ArrayList;

final class ContactRemoveRunnable implements Runnable {

	ContactRemoveRunnable(SuperContactFragment fragment,
			IntStringIntParser parser) {
		this.fragment = fragment;
		this.parser = parser;
	}

	final SuperContactFragment fragment;
	final IntStringIntParser parser;
	
	
	@Override
	public final void run() {
		ContactDao contactDao = ContactDao.getInstance(fragment.getActivity());
		// The database row is chosen by the parser's contact id, but the cache entry and list row
		// below come from the fragment's last confirmed deletion.
		boolean succ = ContactDao.deleteContact(parser.contactId);
		// Group cleanup runs only when the local delete succeeded; otherwise only a failure toast
		// is shown.
		if(succ){
			//重新刷新通讯录
			contactDao.loadContacts(true);

			//从缓存中移除联系人
			ContactCache.getInstance(fragment.getActivity());
			ContactCache.removeEntry(fragment.deleteNumber);
			
			//更新列表显示
			fragment.contactAdapter.getContacts().remove(fragment.deletePosition);
			// The row is removed by its saved position, so the adapter's list must still be in the
			// order it had at the long press.
			fragment.contactAdapter.notifyDataSetChanged();
			
			fragment.showToast("删除超号联系人成功！");
			
			SuperGroupDao groupDao = SuperGroupDao.getInstance(fragment.getActivity());
			ArrayList groups = groupDao.loadGroups(true);
			//更新群组中的删除成员
			for(int i = 0;i < groups.size();i++){
				ContentValues value = (ContentValues)groups.get(i);
				String groupid = value.getAsString("id");
				// The group id is quoted with sqlEscapeString, and only members whose type is '0'
				// are checked against the deleted number.
				String sqlgroup = "select * from super_group_member where groupid = "+ DatabaseUtils.sqlEscapeString(groupid)
						+ " and type = '0' order by lasttime asc ";
				ArrayList groupmembers = GroupMemberDao.getGroupMembers(fragment.getActivity(), sqlgroup);
				
				for(int j = 0;j < groupmembers.size();j++){
					ContactBean contactbean = (ContactBean)groupmembers.get(j);
					String member = contactbean.number;
					//删除群组或同步群成员
					if(fragment.deleteNumber.equals(member)){
						// The stored count decides the outcome: with 2 members, removing one would
						// leave 1, so the whole group is deleted; with 3, only the member is
						// removed.
						int memberCount = value.getAsInteger("count");
						if(memberCount <= 2){
							//群组人数不超过2人时，删除群组并发送通知
							SuperGroupDao.getInstance(fragment.getActivity());
							succ = SuperGroupDao.deleteGroup(groupid);
							if(succ){
								ContactCache.getInstance(fragment.getActivity());
								ContactCache.removeEntry(groupid);
								
								PhoneLookupRequest phoneLookup = new PhoneLookupRequest(groupid);
								// This is the same request DeleteGroupClickListener sends to
								// delete a group, sent here after the local delete.
								PacketManager.getInstance().sendPacket(phoneLookup.build());
								
								MainActivity.notifyEnabled = false;
							}
						}
						else{
							//群组人数大于2人时，删除该群成员并发送同步消息
							succ = GroupMemberDao.deleteMember(fragment.getActivity(), groupid, contactbean.id, contactbean.name, memberCount);
							if(succ){
								ArrayList list = new ArrayList();
								list.add(contactbean);
								SyncRequest request = new SyncRequest(groupid, list);
								// The SyncRequest carries only the removed member for this group.
								PacketManager.getInstance().sendPacket(request.buildPacket());
							}
						}
						
						//刷新群组列表
						GroupListFragment.needRefresh = true;
					}
				}
			}
			
			// The dialog closes only after every group has been walked, so it stays up while the
			// group requests go out.
			fragment.dismissProgressDialog();
		}
		else{
			//删除通讯录联系人失败，则显示失败
			fragment.showToast("删除超号联系人失败！");
			fragment.dismissProgressDialog();
		}
	}

}
