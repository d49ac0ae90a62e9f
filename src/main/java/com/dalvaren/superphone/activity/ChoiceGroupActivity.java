/*
 * Shows the stored groups in a list, with a strip of tags for the groups already chosen. The
 * chosen groups arrive as the "data" extra and leave as the result in modes 1 and 3. onCreate
 * reads the extras, builds image display options from the team icon, RGB_565 and a 50 dp size
 * value, draws the strip and fills the CategoryAdapter from SuperGroupDao. The listeners created
 * in the field initializers reach back into adapter, searchEdit, scrollView and selectedGroups. A
 * RESULT_OK from the requestAdd screen replaces selectedGroups and redraws the strip.
 */
package com.dalvaren.superphone.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.b.a.a_2;
import com.b.a.a.c_2;
import com.b.a.a.b.g;
import com.dalvaren.superphone.R;
import com.dalvaren.superphone.db.dbhelper.ContactBean;
import com.dalvaren.superphone.db.dbhelper.ContactCache;
import com.dalvaren.superphone.db.dbhelper.SuperGroupDao;
import com.dalvaren.superphone.ext.CategoryAdapter;
import com.dalvaren.superphone.ext.CircleImageView;
import com.dalvaren.superphone.image.ImageCacheManager;
import com.dalvaren.superphone.protocol.parse.ReplyStatusHelper;
import com.dalvaren.superphone.util.PhoneUtils;

import java.util.ArrayList;

public class ChoiceGroupActivity extends BaseActivity {
    private View.OnClickListener clickListener = new ChoiceGroupClickListener(this);
    CategoryAdapter adapter;
    private Handler handler = new Handler();
    private AdapterView.OnItemClickListener itemClickListener = new ChoiceGroupItemClickListener(this);
    private ListView listView;
    EditText searchEdit;
    private Button confirmButton;
    private LinearLayout titleBar;
    private TextWatcher textWatcher = new ChoiceGroupSearchWatcher(this);
    private LinearLayout selectedContainer;
    HorizontalScrollView scrollView;
    /**
     * Replaced in onCreate by the "data" extra, which may be null; refreshSelected treats null
     * like an empty list.
     */
    ArrayList<ContactBean> selectedGroups = new ArrayList<ContactBean>();
    private final int requestPick = 10000;
    private final int requestAdd = 10001;
    private int maxCount = 0;
    int mode = 0;
    /**
     * Set in onCreate before refreshSelected runs, because refreshSelected uses both fields for
     * any group that has an avatar URL.
     */
    private a_2 imageLoader = null;
    private c_2 displayOptions = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choice_group);
        this.mode = getIntent().getExtras().getInt("type");
        this.maxCount = getIntent().getExtras().getInt("count");
        this.selectedGroups = getIntent().getExtras().getParcelableArrayList("data");
        this.searchEdit = (EditText) findViewById(R.id.choice_contact_edit);
        this.confirmButton = (Button) findViewById(R.id.choice_contact_ok);
        this.selectedContainer = (LinearLayout) findViewById(R.id.choiced_contact_layout);
        this.scrollView = (HorizontalScrollView) findViewById(R.id.choice_contact_scroll);
        this.titleBar = (LinearLayout) findViewById(R.id.choice_group_top);
        ImageView backButton = (ImageView) this.titleBar.findViewById(R.id.top_back);
        TextView titleTv = (TextView) this.titleBar.findViewById(R.id.top_title);
        titleTv.setText("选择群组");
        this.listView = (ListView) findViewById(R.id.group_listview);
        this.listView.setOnTouchListener(this.touchListener);
        this.adapter = new CategoryAdapter(this);
        this.listView.setAdapter(this.adapter);
        this.searchEdit.addTextChangedListener(this.textWatcher);
        backButton.setOnClickListener(this.clickListener);
        this.confirmButton.setOnClickListener(this.clickListener);
        this.listView.setOnItemClickListener(this.itemClickListener);
        this.imageLoader = ImageCacheManager.getCache(this);
        c_2 options = new c_2();
        options.a(Bitmap.Config.RGB_565);
        options.b(getResources().getDrawable(R.mipmap.team_list_icon_team));
        options.a(getResources().getDrawable(R.mipmap.team_list_icon_team));
        // Converts 50 dp to pixels for the screen density; the same value is used for both
        // dimensions.
        int dp_50 = PhoneUtils.dpToPx(this, 50.0f);
        options.a(new g(dp_50, dp_50));
        this.displayOptions = options;
        // Must come after displayOptions is assigned, or a group with an avatar URL would reach a
        // null loader or options.
        refreshSelected();
        SuperGroupDao groupDao = SuperGroupDao.getInstance(this);
        // loadGroups(true) is tried only when loadGroups(false) gives null or an empty list.
        ArrayList groupList = groupDao.loadGroups(false);
        if (groupList == null || groupList.size() <= 0) {
            groupList = groupDao.loadGroups(true);
        }
        this.adapter.setItems(groupList);
        this.adapter.notifyDataSetChanged();
    }

    @Override
    protected final void onStatusChanged(int connect_status) {
    }

    /**
     * Rebuilds every tag from selectedGroups on each call. These tags get no click listener and no
     * tag key. Example: two groups give "确定(2)" and two tags, while none gives "确定" and brings
     * back the search icon.
     */
    private void refreshSelected() {
        this.confirmButton.setVisibility(View.GONE);
        this.selectedContainer.removeAllViews();
        if (this.selectedGroups != null && this.selectedGroups.size() > 0) {
            this.searchEdit.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            this.confirmButton.setText("确定(" + this.selectedGroups.size() + ")");
            for (int i = 0; i < this.selectedGroups.size(); i++) {
                String contactName = ((ContactBean) this.selectedGroups.get(i)).name;
                String phoneNumber = ((ContactBean) this.selectedGroups.get(i)).number;
                String headUrl = ((ContactBean) this.selectedGroups.get(i)).imagePath;
                RelativeLayout itemLayout = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.simple_contact_item_selected2, null);
                TextView letterTv = (TextView) itemLayout.findViewById(R.id.letter_tv);
                letterTv.setText(contactName.equals("") ? "" : String.valueOf(contactName.charAt(0)));
                int icon = ((ContactBean) this.selectedGroups.get(i)).drawable;
                // A missing icon is replaced by a random one, which is saved on the bean so
                // redraws keep the same background.
                if (icon == 0) {
                    icon = ReplyStatusHelper.randomIconResId();
                    ((ContactBean) this.selectedGroups.get(i)).drawable = icon;
                }
                letterTv.setBackgroundResource(icon);
                CircleImageView headImg = (CircleImageView) itemLayout.findViewById(R.id.head_img);
                ImageView headImgBackground = (ImageView) itemLayout.findViewById(R.id.iv_resetbg);
                // The reset background view is hidden on every tag; only the letter or the head
                // image is shown.
                headImgBackground.setVisibility(View.INVISIBLE);
                letterTv.setVisibility(View.VISIBLE);
                headImg.setVisibility(View.INVISIBLE);
                // Without an image path, index 1 of the cached phone-info entry for the group's
                // number is used, if such an entry exists.
                if (headUrl == null || headUrl.equals("")) {
                    ContactCache.getInstance(this);
                    if (ContactCache.loadPhoneInfo(false).containsKey(phoneNumber)) {
                        ContactCache.getInstance(this);
                        headUrl = ((String[]) ContactCache.loadPhoneInfo(false).get(phoneNumber))[1];
                    }
                }
                if (headUrl != null && !headUrl.equals("")) {
                    Bitmap bitmap = this.imageLoader.a(headUrl, this.displayOptions);
                    // If the first lookup yields no bitmap, the second call gets the head view and
                    // a listener holding the letter view; otherwise the bitmap replaces the letter
                    // at once.
                    if (bitmap == null) {
                        this.imageLoader.a(headImg, headUrl, this.displayOptions, new ChoiceGroupImageLoadListener(this, letterTv));
                    } else {
                        letterTv.setVisibility(View.INVISIBLE);
                        headImg.setVisibility(View.VISIBLE);
                        headImg.setImageBitmap(bitmap);
                    }
                }
                this.selectedContainer.addView(itemLayout);
            }
            this.confirmButton.setVisibility(View.VISIBLE);
            // Posted 100 ms later, so it runs after the new tags have been added to the strip.
            this.handler.postDelayed(new ChoiceGroupScrollDownTask(this), 100L);
            return;
        }
        this.confirmButton.setText("确定");
        this.searchEdit.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.menu_search), null, null, null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultData, Intent resultIntent) {
        super.onActivityResult(requestCode, resultData, resultIntent);
        // Only results for requestAdd are handled; a result for requestPick is ignored here.
        if (resultData == -1 && requestCode == this.requestAdd) {
            Bundle bundle = resultIntent.getExtras();
            // A result without "data" leaves null, and the strip then shows its empty state.
            this.selectedGroups = bundle.getParcelableArrayList("data");
            refreshSelected();
        }
    }

    final void finishWithResult() {
        // Only modes 1 and 3 return the current groups; other modes finish without setting a
        // result here.
        if (this.mode == 1 || this.mode == 3) {
            Intent intent = new Intent();
            intent.putParcelableArrayListExtra("data", this.selectedGroups);
            setResult(-1, intent);
        }
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key code 4 is KEYCODE_BACK; checking for repeat count 0 means a held key runs
        // finishWithResult only once.
        if (keyCode == 4 && event.getRepeatCount() == 0) {
            finishWithResult();
        }
        return super.onKeyDown(keyCode, event);
    }
}
