/*
 * Supplies the grid cells for the members of a conference shown by ConfStateActivity, reading the
 * activity's members list, dbMembers map and hostPhone. Each cell shows a member's name, a
 * call-state text and colour, and indicator icons chosen from the member's contact type, status
 * and group flag. Tapping the avatar opens an action sheet through ConfStateItemClickListener. The
 * avatar path comes from the member or from the contact cache and is loaded through the image
 * loader, at once when the loader returns a bitmap, otherwise asynchronously through
 * AvatarLoadListener.
 */
package com.dalvaren.superphone.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.b.a.a_2;
import com.b.a.a.c_2;
import com.b.a.a.b.g;
import com.dalvaren.superphone.R;
import com.dalvaren.superphone.db.dbhelper.ContactBean;
import com.dalvaren.superphone.db.dbhelper.ContactCache;
import com.dalvaren.superphone.ext.CircleImageView;
import com.dalvaren.superphone.image.ImageCacheManager;
import com.dalvaren.superphone.protocol.parse.MemberState;
import com.dalvaren.superphone.protocol.parse.ReplyModes;
import com.dalvaren.superphone.protocol.parse.ReplyStatusHelper;
import com.dalvaren.superphone.util.PhoneUtils;

final class ConfStateAdapter extends BaseAdapter
{
  /**
   * Options shared by every avatar load: RGB_565 decoding, head07 set as both fallback drawables,
   * and a square target size of 66 dp.
   */
  private c_2 displayOptions;
  private a_2 imageLoader;
  private ConfStateAdapter(ConfStateActivity paramConfStateActivity)
  {
  	this.activity = paramConfStateActivity;
  }

  // Package-visible entry point for the activity; the second argument is not used
  ConfStateAdapter(ConfStateActivity paramConfStateActivity, byte marker)
  {
    this(paramConfStateActivity);
  }
  final ConfStateActivity activity;
  Bitmap defaultBitmap = null;

  /**
   * Creates the image loader from ImageCacheManager for this activity, and the display options.
   * Both must exist before getView binds a member that has an image path; otherwise the load
   * throws and the catch in getView only prints it.
   */
  public final void initDisplayOptions(){
        this.imageLoader = ImageCacheManager.rebuildCache(this.activity);
        this.displayOptions = new c_2();
        this.displayOptions.a(Bitmap.Config.RGB_565);
        this.displayOptions.b(activity.getResources().getDrawable(R.mipmap.head07));
        this.displayOptions.a(activity.getResources().getDrawable(R.mipmap.head07));
        // The size is converted to pixels, so on a screen where 1 dp equals 2 px the target is 132
        // by 132.
        int i = PhoneUtils.dpToPx(this.activity, 66.0F);
        this.displayOptions.a(new g(i, i));
  }

  /**
   * A null members list counts as empty, so the grid has no cells until the activity sets the
   * list.
   */
  public final int getCount()
  {
    if (this.activity.members == null)
    {
    	return 0;
    }
    else
    {
      return this.activity.members.size();
    }
  }

  /**
   * With no members, the position itself comes back as a boxed Integer instead of an exception
   * from an empty list.
   */
  public final Object getItem(int paramInt)
  {
    if ((activity.members == null) || (activity.members.size() <= 0))
    {
      Integer localInteger = Integer.valueOf(paramInt);
      return localInteger;
    }

    return activity.members.get(paramInt);
  }

  /**
   * Positions double as ids, so an id follows the row position rather than the member.
   */
  public final long getItemId(int paramInt)
  {
    return paramInt;
  }

  /**
   * A recycled view brings its holder in the tag; otherwise the item layout is inflated, its six
   * views are looked up once and the holder is stored in the tag. Any exception while binding is
   * printed, and the view is returned as far as it was bound.
   */
  public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    ConfStateViewHolder localConfStateViewHolder1;
    try
    {
      if (paramView != null)
      {
        localConfStateViewHolder1 = (ConfStateViewHolder)paramView.getTag();
      }
      else
      {
        localConfStateViewHolder1 = new ConfStateViewHolder(this);    
        View localConfStateViewHolder = LayoutInflater.from(this.activity).inflate(R.layout.confstate_gridview_item, null);
        paramView = localConfStateViewHolder; 
        localConfStateViewHolder1.avatar = ((CircleImageView)localConfStateViewHolder.findViewById(R.id.confstate_gridview_item_img));
        localConfStateViewHolder1.nameView = ((TextView)localConfStateViewHolder.findViewById(R.id.confstate_gridview_item_name));
        localConfStateViewHolder1.numberView = ((TextView)localConfStateViewHolder.findViewById(R.id.confstate_gridview_item_type));
        localConfStateViewHolder1.speakingView = ((ImageView)localConfStateViewHolder.findViewById(R.id.confstate_gridview_item_speaker));
        localConfStateViewHolder1.statusView = ((ImageView)localConfStateViewHolder.findViewById(R.id.confstate_gridview_item_Listener));
        localConfStateViewHolder1.flagView = ((ImageView)localConfStateViewHolder.findViewById(R.id.confstate_gridview_item_flag));
        localConfStateViewHolder.setTag(localConfStateViewHolder1);
      }

        // All seven fields come from the same member. A position outside the list throws here and
        // falls to the catch, which leaves the row unbound.
        int progress = ((ContactBean)this.activity.members.get(paramInt)).viewMode;
        String str1 = ((ContactBean)this.activity.members.get(paramInt)).name;
        String str2 = ((ContactBean)this.activity.members.get(paramInt)).number;
        int i = ((ContactBean)this.activity.members.get(paramInt)).contactType;
        int j = ((ContactBean)this.activity.members.get(paramInt)).contactStatus;
        int k = ((ContactBean)this.activity.members.get(paramInt)).groupFlag;
        String str3 = ((ContactBean)this.activity.members.get(paramInt)).imagePath;
        // Without a distinct name, use the stored name for this number (or the number itself)
        if ((TextUtils.isEmpty(str1)) || (str1.equals(str2)))
        {
          if (this.activity.dbMembers.containsKey(str2))
          {
            // dbMembers maps a number to a string array whose first element is the stored name. An
            // empty stored name falls back to the number, so a member with name "" and number
            // "123" shows "123".
            str1 = ((String[])this.activity.dbMembers.get(str2))[0];
            if ((str1 == null) || (str1.length() <= 0))
              str1 = str2;
          }

        }

        ((ContactBean)this.activity.members.get(paramInt)).name = str1;
        // The resolved name has just been saved in the member. A later bind therefore skips the
        // lookup whenever that name differs from the number.
        localConfStateViewHolder1.nameView.setText(str1);
        // Every indicator is reset first, because a recycled row still carries the previous
        // member's icons and highlight.
        localConfStateViewHolder1.flagView.setVisibility(View.GONE);
        localConfStateViewHolder1.speakingView.setVisibility(View.INVISIBLE);
        localConfStateViewHolder1.statusView.setVisibility(View.INVISIBLE);
        localConfStateViewHolder1.avatar.setHighlighted(false);
        localConfStateViewHolder1.avatar.setImageResource(R.mipmap.head07);
        // Only the gagged contact type gets the silent icon; the other types leave the status view
        // hidden from the reset above.
        if ((i != ReplyModes.modeDefault) && (i != ReplyModes.modeThree) && (i != ReplyModes.modeOne) && (i == ReplyModes.modeGagged))
        {
        	localConfStateViewHolder1.statusView.setVisibility(View.VISIBLE);
          localConfStateViewHolder1.statusView.setImageResource(R.mipmap.icon_meeting_silent);
        }
        // The text and colour come from the status code through ReplyStatusHelper. The branches
        // below can then replace the text or add icons for particular states.
        localConfStateViewHolder1.numberView.setText(ReplyStatusHelper.getCallStateText(j));
        localConfStateViewHolder1.numberView.setTextColor(ReplyStatusHelper.getStatusColor(j));
        // While a member is being called, the host's own row gets a different text, the host icon
        // and a highlighted avatar. Every other member gets the flag animation, whose cast
        // requires an AnimationDrawable.
        if (j == MemberState.calling)
        {
          if (str2.equals(activity.hostPhone))
          {
            localConfStateViewHolder1.numberView.setText("发起会议中...");
            localConfStateViewHolder1.statusView.setVisibility(View.VISIBLE);
            localConfStateViewHolder1.avatar.setHighlighted(true);
            localConfStateViewHolder1.statusView.setImageResource(R.mipmap.icon_meeting_host);
          } else {
            localConfStateViewHolder1.flagView.setVisibility(View.VISIBLE);
            ((AnimationDrawable)localConfStateViewHolder1.flagView.getDrawable()).start();
          }

        }
        else if (j == MemberState.failed)
        {
        	localConfStateViewHolder1.statusView.setVisibility(View.VISIBLE);
          localConfStateViewHolder1.statusView.setImageResource(R.mipmap.icon_call);
        }
        // With group flag 1 and a connected member, the avatar is highlighted. The host's number
        // then gets the host icon, and anyone else gets the speaking animation. Flag 2 keeps the
        // speaking icon hidden, and any other flag value changes nothing.
        if (k == 1)
        {
          if (j == MemberState.connected)
          {
            localConfStateViewHolder1.avatar.setHighlighted(true);
            if (str2.equals(activity.hostPhone)){
            	localConfStateViewHolder1.statusView.setVisibility(View.VISIBLE);
              localConfStateViewHolder1.statusView.setImageResource(R.mipmap.host);
            }else{
            	localConfStateViewHolder1.speakingView.setVisibility(View.VISIBLE);
              ((AnimationDrawable)localConfStateViewHolder1.speakingView.getDrawable()).start();
            }
    
          }
            
        }
        else if (k == 2)
          localConfStateViewHolder1.speakingView.setVisibility(View.INVISIBLE);
        // Each bind creates a new listener holding this row's number, status, name, position and
        // type, so a recycled cell never acts for the member it showed before.
        localConfStateViewHolder1.avatar.setOnClickListener(new ConfStateItemClickListener(this, str2, j, str1, paramInt, i));
        // Without a stored image path, the contact cache's phone info is checked; its array for
        // the number keeps the image path at index 1.
        if ((str3 == null) || (str3.length() <= 0))
        {
          ContactCache.getInstance(this.activity);
          if (ContactCache.loadPhoneInfo(false).containsKey(str2))
          {
            ContactCache.getInstance(this.activity);
            str3 = ((String[])ContactCache.loadPhoneInfo(false).get(str2))[1];
          }
        }
        // A found path is saved in the member, so the next bind skips the cache lookup. A bitmap
        // returned directly is set at once; otherwise the load runs asynchronously and the head07
        // placeholder stays until AvatarLoadListener sets the result.
        if ((str3 != null) && (!str3.equals("")))
        {
          ((ContactBean)this.activity.members.get(paramInt)).imagePath = str3;
          Bitmap localBitmap = imageLoader.a(str3, this.displayOptions);
          if (localBitmap != null){
            localConfStateViewHolder1.avatar.setImageBitmap(localBitmap);
          }else{
            imageLoader.a(localConfStateViewHolder1.avatar, str3, this.displayOptions, new AvatarLoadListener(this, localConfStateViewHolder1));
          }
        }
      }
    catch (Exception localException)
    {
      // The exception is only printed, so a failing cell keeps whatever was bound before the
      // error.
      localException.printStackTrace();
    }
    return paramView;
  }
}
