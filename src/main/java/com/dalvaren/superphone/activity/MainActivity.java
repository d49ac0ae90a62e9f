/*
 * Hosts the app's four-page main screen: a ViewPager over the records, group list, super contact
 * and user center fragments, plus six layout panels whose visibility follows the selected tab and
 * the panelState field. onCreate connects every view to shared click, page-change, touch and text
 * listeners. It fills pages in a fixed order, reads stored state to set the icons, sends an auth
 * packet when the stored state calls for it, and may lay a guide overlay over the window. Most
 * network callbacks (the handle, setIndex, setEnabled and onReady overrides) hand their work to
 * handler so it runs on the UI thread. Static helpers let the companion listener and runnable
 * classes reach private members, and getInstance exposes the live activity.
 */
package com.dalvaren.superphone.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalvaren.superphone.R;
import com.dalvaren.superphone.callrecord.GroupListFragment;
import com.dalvaren.superphone.callrecord.RecordFragment;
import com.dalvaren.superphone.callrecord.SuperContactFragment;
import com.dalvaren.superphone.callrecord.UserCenterFragment;
import com.dalvaren.superphone.contact.ContactSyncManager;
import com.dalvaren.superphone.contact.SuperContactSync;
import com.dalvaren.superphone.crypto.group.GroupManager;
import com.dalvaren.superphone.update.UpdateManager;
import com.dalvaren.superphone.packet.PacketManager;
import com.dalvaren.superphone.protocol.parse.CallLogParser;
import com.dalvaren.superphone.protocol.parse.ContactRecordParser;
import com.dalvaren.superphone.protocol.parse.IntBytesStringParser;
import com.dalvaren.superphone.protocol.parse.IntStringIntParser;
import com.dalvaren.superphone.protocol.parse.NoStateSaver;
import com.dalvaren.superphone.protocol.parse.SettingStoreParser;
import com.dalvaren.superphone.protocol.request.AuthRequest;
import com.dalvaren.superphone.protocol.request.ConfigRequest;
import com.dalvaren.superphone.protocol.request.PacketResult;
import com.dalvaren.superphone.protocol.request.SessionQueryRequest;
import com.dalvaren.superphone.service.CallService;
import com.dalvaren.superphone.util.PhoneUtils;
import com.dalvaren.superphone.util.PrefsUtil;

import java.util.ArrayList;
import java.util.Timer;

public class MainActivity extends BaseActivity
{
  /**
   * Live activity, set in onCreate and cleared in onDestroy only if it still points here, so
   * destroying an older instance cannot wipe out a newer one.
   */
  private static MainActivity instance;
  static Object lock = new Object();
  /**
   * Global switch read by handle(IntBytesStringParser); when false, group-removal results are not
   * passed on to the group list page.
   */
  public static boolean notifyEnabled = true;
  /**
   * Panels toggled by selectTab: all six are hidden first, then the one for the chosen tab is
   * shown.
   */
  private RelativeLayout dialPanel;
  private RelativeLayout contactsPanel;
  private RelativeLayout optionsPanel;
  private RelativeLayout settingsPanel;
  Button primaryButton;
  Button secondaryButton;
  ImageButton closeButton;
  private ImageButton superSwitchButton;
  ImageButton powerButton;
  EditText numberInput;
  private EditText dialInput;
  ImageView guideImageView;
  private ViewGroup decorView;
  public LinearLayout footerLayout;
  public TextView titleText;
  ViewPager pager;
  private MainPagerAdapter pagerAdapter;
  private LinearLayout tabHome;
  private LinearLayout tabCalls;
  private LinearLayout tabMessages;
  private LinearLayout tabMore;
  private TextView tabHomeLabel;
  private TextView tabCallsLabel;
  private TextView tabMessagesLabel;
  private TextView tabMoreLabel;
  ImageView tabHomeIcon;
  private ImageView tabCallsIcon;
  private ImageView tabMessagesIcon;
  private ImageView tabMoreIcon;
  private RelativeLayout mainPanel;
  private RelativeLayout switchPanel;
  /**
   * Request codes matched in onActivityResult; a result with any other code, or without RESULT_OK,
   * is ignored.
   */
  private final int requestPage = 10010;
  private final int requestRefresh = 10011;
  private final int requestReturn = 10000;
  private final int requestNumber = 10012;
  /**
   * Fragments in the fixed order set by onCreate: 0 records, 1 group list, 2 super contacts, 3
   * user center. Every index cast in this class relies on that order.
   */
  public ArrayList pages = new ArrayList();

  /**
   * Set on the first back press and checked on the next one; see onKeyDown.
   */
  Boolean exitPending = Boolean.valueOf(false);
  private String appName = "超号";

  Handler handler = new Handler();
  boolean autoRefresh = true;
  /**
   * Home tab mode read by selectTab(0): 0 plain list, 1 search bar with list, 2 search bar hidden,
   * 3 dial panel. setDialing and resetPanel move between 0, 1 and 2, and selecting tabs 1 to 3
   * sets it to 2.
   */
  int panelState = 0;
  /**
   * Connection state, set from PacketManager.isConnected in onCreate and compared in setEnabled so
   * that unchanged states post nothing.
   */
  boolean powerOn = true;
  private TextWatcher numberWatcher = new MainTextWatcher(this);
  private ViewPager.OnPageChangeListener pageChangeListener = new MainPageChangeListener(this);
  private View.OnClickListener clickListener = new MainClickListener(this);
  /**
   * Guide step loaded from preferences; the overlay is shown while it is below 5.
   */
  int guideShownCount = 0;
  /**
   * One image per guide step, read by getGuideImage for steps 1 to 4; step 0 uses the first image
   * directly.
   */
  private int[] guideImages = { R.mipmap.deoult_new_1, R.mipmap.deoult_new_2, R.mipmap.deoult_new_3, R.mipmap.deoult_new_4, R.mipmap.deoult_new_5 };

  /**
   * Maps the stored state to the switch icon. 1 shows the on icon. 2 and any other value show the
   * off icon, and any value other than 1 or 2 toasts an unknown-state message when notify is set.
   * Returns early while the button has not been looked up yet.
   */
  private void updateSuperStatus(int state, boolean notify)
  {
    if (this.superSwitchButton == null)
      return;
    if (state == 1)
    {
      if (notify)
        showToast("超号已开机！");
      this.superSwitchButton.setImageDrawable(getResources().getDrawable(R.mipmap.nav_icon_on));
      return;
    }
    if (state == 2)
    {
      if (notify)
        showToast("超号已关机！");
      this.superSwitchButton.setImageDrawable(getResources().getDrawable(R.mipmap.nav_icon_off));
      return;
    }
    this.superSwitchButton.setImageDrawable(getResources().getDrawable(R.mipmap.nav_icon_off));
    if (notify)
      showToast("超号状态未知！");
  }

  /**
   * Static bridges for the companion listener and runnable classes, which cannot call the private
   * members themselves; the posting helpers do nothing while handler is null.
   */
  static void postStatusRefresh(MainActivity activity)
  {
    if (activity.handler != null)
      activity.handler.post(new ListRefreshRunnable(activity));
  }

  static void showTab(MainActivity activity, int index)
  {
    activity.selectTab(index);
  }

  static void showSuperStatus(MainActivity activity, int state, boolean notify)
  {
    activity.updateSuperStatus(state, notify);
  }

  static void postStatusReset(MainActivity activity)
  {
    if (activity.handler != null)
      activity.handler.post(new TabRefreshRunnable(activity));
  }

  // Sends the request that switches the super number on or off.
  static void switchSuperPower(MainActivity activity, int state)
  {
    // The progress dialog stays up after a successful send. This method dismisses it only when
    // sendPacket reports failure, together with showing the connecting toast.
    activity.showProgress("正在设置超号开关机...");
    // Session, own number and host number come from preferences and go into the ConfigRequest
    // along with the requested state.
    String sessionId = PrefsUtil.getString(SuperApplication.getInstance(), "super_sessionid");
    String phone = PrefsUtil.getString(SuperApplication.getInstance(), "super_phone");
    String hostPhone = PrefsUtil.getString(SuperApplication.getInstance(), "super_host_phone");
    ConfigRequest switchRequest = new ConfigRequest(sessionId, phone, hostPhone, state);
    if (!PacketManager.getInstance().sendPacket(switchRequest.build()))
    {
      activity.dismissProgress();
      activity.showConnectingToast();
    }
  }

  /**
   * Resets all six panels to GONE and all four tabs to the unselected colour and icon, then
   * highlights the tab at index and shows its panel. For example, selectTab(2) shows optionsPanel
   * and sets panelState to 2. An index outside 0 to 3 leaves every panel hidden. Any exception,
   * such as one from a view not yet found, is printed and swallowed.
   */
  private void selectTab(int index)
  {
    try
    {
      mainPanel.setVisibility(View.GONE);
      switchPanel.setVisibility(View.GONE);
      dialPanel.setVisibility(View.GONE);
      contactsPanel.setVisibility(View.GONE);
      optionsPanel.setVisibility(View.GONE);
      settingsPanel.setVisibility(View.GONE);

      tabHomeLabel.setTextColor(getResources().getColor(R.color.edit_txt));
      tabCallsLabel.setTextColor(getResources().getColor(R.color.edit_txt));
      tabMessagesLabel.setTextColor(getResources().getColor(R.color.edit_txt));
      tabMoreLabel.setTextColor(getResources().getColor(R.color.edit_txt));

      tabHomeIcon.setImageDrawable(getResources().getDrawable(R.mipmap.tab_icon_call_n));
      tabCallsIcon.setImageDrawable(getResources().getDrawable(R.mipmap.tab_icon_team_n));
      tabMessagesIcon.setImageDrawable(getResources().getDrawable(R.mipmap.tab_icon_contact_n));
      tabMoreIcon.setImageDrawable(getResources().getDrawable(R.mipmap.tab_icon_info_n));

      switch (index)
      {
      case 0:
      {
        tabHomeLabel.setTextColor(getResources().getColor(R.color.purple_txt));
        RecordFragment recordsFragment = (RecordFragment)this.pages.get(0);
        recordsFragment.clearSearchText();
        // setDialPanelVisible(false) shows mainPanel and the record list. The state branches below
        // then adjust the icon, search bar and paging.
        setDialPanelVisible(false);
        if (this.panelState == 0)
        {
          this.tabHomeIcon.setImageDrawable(getResources().getDrawable(R.mipmap.tab_icon_call_s_1));
          this.mainPanel.setVisibility(View.VISIBLE);
          recordsFragment.setLoadMoreEnabled(true);
          break;
        }
        if (this.panelState == 1)
        {
          this.tabHomeIcon.setImageDrawable(getResources().getDrawable(R.mipmap.tab_icon_call_s_2));
          recordsFragment.showSearchBarAndList();
          this.mainPanel.setVisibility(View.VISIBLE);
          recordsFragment.setLoadMoreEnabled(true);
          break;
        }
        if (this.panelState == 2)
        {
          this.tabHomeIcon.setImageDrawable(getResources().getDrawable(R.mipmap.tab_icon_call_s_1));
          this.mainPanel.setVisibility(View.VISIBLE);
          recordsFragment.setSearchBarHidden(true);
          recordsFragment.setLoadMoreEnabled(true);
          break;
        }
        // State 3 hides the list panel again and shows the dial panel, with load-more turned off
        // while the list is off screen.
        if (this.panelState == 3)
        {
          this.mainPanel.setVisibility(View.GONE);
          this.dialPanel.setVisibility(View.VISIBLE);
          this.tabHomeIcon.setImageDrawable(getResources().getDrawable(R.mipmap.tab_icon_call_s_1));
          recordsFragment.setLoadMoreEnabled(false);
        }
        break;
      }
      case 1:
        // Clears only when text is present, so the number watcher is not triggered for a field
        // that is already empty.
        if (!TextUtils.isEmpty(this.numberInput.getText().toString()))
          this.numberInput.setText("");
        this.tabCallsIcon.setImageDrawable(getResources().getDrawable(R.mipmap.tab_icon_team_s));
        this.tabCallsLabel.setTextColor(getResources().getColor(R.color.purple_txt));
        this.contactsPanel.setVisibility(View.VISIBLE);
        // Leaving the home tab sets state 2, so a later return to tab 0 shows the list with the
        // search bar hidden.
        this.panelState = 2;
        break;
      case 2:
        if (!TextUtils.isEmpty(this.numberInput.getText().toString()))
          this.numberInput.setText("");
        this.tabMessagesLabel.setTextColor(getResources().getColor(R.color.purple_txt));
        this.tabMessagesIcon.setImageDrawable(getResources().getDrawable(R.mipmap.tab_icon_contact_s));
        this.optionsPanel.setVisibility(View.VISIBLE);
        this.panelState = 2;
        break;
      case 3:
        if (!TextUtils.isEmpty(this.numberInput.getText().toString()))
          this.numberInput.setText("");
        this.tabMoreLabel.setTextColor(getResources().getColor(R.color.purple_txt));
        this.tabMoreIcon.setImageDrawable(getResources().getDrawable(R.mipmap.tab_icon_info_s));
        this.settingsPanel.setVisibility(View.VISIBLE);
        this.panelState = 2;
        break;
      default:
        break;
      }
    }
    catch (Exception exception)
    {
      exception.printStackTrace();
    }
  }

  // Returns the guide image for the given step; past the last step the overlay is removed.
  final int getGuideImage(int step)
  {
    // Example: step 0 returns the first image and step 3 returns guideImages[3]. Step 5 or more
    // detaches the overlay from the decor view and returns 0.
    int image = 0;
    if (step <= 0)
      image = R.mipmap.deoult_new_1;
    else if (step >= 5)
    {
      this.guideImageView.setClickable(false);
      this.guideImageView.setVisibility(View.GONE);
      this.decorView.removeView(this.guideImageView);
    }
    else
    {
      image = this.guideImages[step];
    }
    return image;
  }

  public static MainActivity getInstance() {
    return instance;
  }

  @Override
  protected final void onStatusChanged(int status)
  {
  }

  /**
   * Runs the base handling on the calling thread, then posts the contact-operation result to the
   * UI handler.
   */
  @Override
  public final void handle(NoStateSaver noStateSaver)
  {
    super.handle(noStateSaver);
    if (this.handler != null)
      this.handler.post(new ContactOpResultRunnable(this, noStateSaver));
  }

  /**
   * Posts the contact record result to the UI handler as a configuration-alert runnable; no base
   * handling is invoked here.
   */
  @Override
  public final void handle(ContactRecordParser contactRecordParser)
  {
    this.handler.post(new MainConfigAlertRunnable(this, contactRecordParser));
  }

  /**
   * After base handling, passes group-removal results to page 1. Skipped when pages is null or
   * notifyEnabled is false.
   */
  @Override
  public final void handle(IntBytesStringParser intBytesStringParser)
  {
    super.handle(intBytesStringParser);
    if ((this.pages == null) || (!notifyEnabled))
      return;
    GroupListFragment groupListFragment = (GroupListFragment)this.pages.get(1);
    groupListFragment.onGroupRemoved(intBytesStringParser);
  }

  /**
   * After base handling, passes contact-removal results to page 2 when that page is present.
   */
  @Override
  public final void handle(IntStringIntParser intStringIntParser)
  {
    super.handle(intStringIntParser);
    if (this.pages != null)
    {
      SuperContactFragment superContactFragment = (SuperContactFragment)this.pages.get(2);
      if (superContactFragment != null)
        superContactFragment.onContactRemoved(intStringIntParser);
    }
  }

  /**
   * Passes call-log results to the records page on the thread that delivered them, without posting
   * to handler.
   */
  @Override
  public final void handle(CallLogParser callLogParser)
  {
    super.handle(callLogParser);
    RecordFragment recordsFragment = (RecordFragment)this.pages.get(0);
    if (recordsFragment != null)
      recordsFragment.onCallLogResult(callLogParser);
  }

  /**
   * Settings store results are applied through the UI handler after base handling.
   */
  @Override
  public final void handle(SettingStoreParser settingStoreParser)
  {
    super.handle(settingStoreParser);
    if (this.handler != null)
      this.handler.post(new SettingsSyncRunnable(this, settingStoreParser));
  }

  /**
   * After base handling, posts the index to the UI handler for result handling.
   */
  @Override
  public final void setIndex(int index)
  {
    super.setIndex(index);
    if (this.handler != null)
      this.handler.post(new ResultHandlerRunnable(this, index));
  }

  /**
   * Posts a state update only when enabled differs from powerOn. For example, powerOn true with
   * enabled false posts an update, while enabled true does nothing.
   */
  @Override
  public final void setEnabled(boolean enabled)
  {
    super.setEnabled(enabled);
    if ((this.powerOn != enabled) && (this.handler != null))
      this.handler.post(new StateUpdateRunnable(this, enabled));
  }

  /**
   * Switches between the record list panel and the switch panel. true hides mainPanel and the
   * record list; false restores both.
   */
  public final void setDialPanelVisible(boolean visible)
  {
    RecordFragment recordsFragment = (RecordFragment)this.pages.get(0);
    if (visible)
    {
      this.mainPanel.setVisibility(View.GONE);
      this.switchPanel.setVisibility(View.VISIBLE);
      recordsFragment.setRecordListShown(false);
      return;
    }
    this.switchPanel.setVisibility(View.GONE);
    this.mainPanel.setVisibility(View.VISIBLE);
    recordsFragment.setRecordListShown(true);
  }

  /**
   * Starting to dial from state 0 or 2 enters state 1 and shows the search icon. If the records
   * page reports that its search bar was shown, the list panel gives way to the switch panel.
   * Stopping only acts from state 1, moving to 2 and hiding the search bar; every other
   * combination leaves the state unchanged.
   */
  public final void setDialing(boolean dialing)
  {
    RecordFragment recordsFragment = (RecordFragment)this.pages.get(0);
    if (dialing)
    {
      if (this.panelState == 0)
      {
        this.panelState = 1;
        this.tabHomeIcon.setImageDrawable(getResources().getDrawable(R.mipmap.tab_icon_call_s_2));
        if (recordsFragment.showSearchBar())
        {
          this.mainPanel.setVisibility(View.GONE);
          this.switchPanel.setVisibility(View.VISIBLE);
        }
        recordsFragment.setSearchBarHidden(false);
      }
      else if (this.panelState == 2)
      {
        this.panelState = 1;
        this.tabHomeIcon.setImageDrawable(getResources().getDrawable(R.mipmap.tab_icon_call_s_2));
        if (recordsFragment.showSearchBar())
        {
          this.mainPanel.setVisibility(View.GONE);
          this.switchPanel.setVisibility(View.VISIBLE);
        }
        recordsFragment.setSearchBarHidden(false);
      }
    }
    else if (this.panelState == 1)
    {
      this.panelState = 2;
      this.tabHomeIcon.setImageDrawable(getResources().getDrawable(R.mipmap.tab_icon_call_s_1));
      recordsFragment.hideSearchBar();
    }
  }

  /**
   * Posts a page refresh to the UI handler once the base reports that it is ready.
   */
  @Override
  public final void onReady()
  {
    super.onReady();
    if (this.handler != null)
      this.handler.post(new RefreshPageRunnable(this));
  }

  /**
   * Dispatches RESULT_OK results by request code. The page code reloads the group list if it is on
   * screen. The refresh code reloads super contacts when autoRefresh is on. The number code puts
   * the picked number into dialInput.
   */
  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (resultCode == RESULT_OK) {
      if (requestCode == this.requestReturn) {
        this.pages.get(2);
      } else if (requestCode == this.requestPage) {
        if (this.pages != null && this.pager.getCurrentItem() == 1)
          ((GroupListFragment)this.pages.get(1)).loadGroups(false);
      } else if (requestCode == this.requestRefresh) {
        if (this.pages != null) {
          SuperContactFragment contactFragment = (SuperContactFragment)this.pages.get(2);
          if (this.autoRefresh)
            contactFragment.loadSuperContacts();
        }
      } else if (requestCode == this.requestNumber) {
        // Expects a number extra in the returned intent; setSelection at its length places the
        // cursor after the last character.
        String selectedNumber = data.getExtras().getString("number");
        this.dialInput.setText(selectedNumber);
        this.dialInput.setSelection(selectedNumber.length());
      }
    }
  }

  /**
   * Order matters here: views are looked up before updateSuperStatus and the listeners use them,
   * and pages is filled before the pager adapter is attached.
   */
  @Override
  protected void onCreate(Bundle bundle)
  {
    super.onCreate(bundle);
    setContentView(R.layout.activity_main);

    PhoneUtils.startSuperService(this, true);
    // Registers this as the live instance before any view lookup.
    instance = this;
    mainPanel = (RelativeLayout)findViewById(R.id.main_layout_record);
    switchPanel = (RelativeLayout)findViewById(R.id.main_layout_edit);
    dialPanel = (RelativeLayout)findViewById(R.id.main_layout_search);
    contactsPanel = (RelativeLayout)findViewById(R.id.main_layout_group);
    optionsPanel = (RelativeLayout)findViewById(R.id.main_layout_contact);
    settingsPanel = (RelativeLayout)findViewById(R.id.main_layout_me);
    tabHome = (LinearLayout)findViewById(R.id.main_record_layout);
    tabCalls = (LinearLayout)findViewById(R.id.main_group_layout);
    tabMessages = (LinearLayout)findViewById(R.id.main_contact_layout);
    tabMore = (LinearLayout)findViewById(R.id.main_me_layout);

    // Header controls are looked up inside their own panels, because dialPanel and switchPanel
    // both contain a main_top_layout_edit view.
    ImageView dialCloseButton = (ImageView)dialPanel.findViewById(R.id.search_back);
    numberInput = ((EditText)dialPanel.findViewById(R.id.main_top_layout_edit));
    powerButton = ((ImageButton)mainPanel.findViewById(R.id.main_top_layout_link));
    powerButton.setImageResource(R.mipmap.nav_icon_no_link);
    superSwitchButton = ((ImageButton)mainPanel.findViewById(R.id.record_top_noDisb));
    ImageButton powerSideButton = ((ImageButton)mainPanel.findViewById(R.id.record_top_add));
    ImageButton addButton = ((ImageButton)mainPanel.findViewById(R.id.record_top_noDisb));

    ImageView digitSpaceIcon =  (ImageView)switchPanel.findViewById(R.id.edit_back);
    ImageButton searchCancelButton =  (ImageButton)switchPanel.findViewById(R.id.main_top_layout_add);
    dialInput = ((EditText)this.switchPanel.findViewById(R.id.main_top_layout_edit));
    ImageButton phoneIcon = (ImageButton)contactsPanel.findViewById(R.id.group_top_add);
    this.closeButton = ((ImageButton)this.optionsPanel.findViewById(R.id.contact_top_add));
    primaryButton = ((Button)optionsPanel.findViewById(R.id.contact_top_left));
    secondaryButton = ((Button)optionsPanel.findViewById(R.id.contact_top_right));

    // Sets the switch icon from the stored state without showing a toast.
    updateSuperStatus(PrefsUtil.getIntOrNegative(SuperApplication.getInstance(), "super_no_state"), false);

    titleText = ((TextView)findViewById(R.id.main_record_count));

    this.footerLayout = ((LinearLayout)findViewById(R.id.main_down_layout));
    this.tabHomeIcon = ((ImageView)findViewById(R.id.main_record_img));
    this.tabCallsIcon = ((ImageView)findViewById(R.id.main_group_img));
    this.tabMessagesIcon = ((ImageView)findViewById(R.id.main_contact_img));
    this.tabMoreIcon = ((ImageView)findViewById(R.id.main_me_img));

    this.tabHomeLabel = ((TextView)findViewById(R.id.main_record_txt));
    this.tabMessagesLabel = ((TextView)findViewById(R.id.main_contact_txt));
    this.tabCallsLabel = ((TextView)findViewById(R.id.main_group_txt));
    this.tabMoreLabel = ((TextView)findViewById(R.id.main_me_txt));

    // Starts with only the record panel visible among those set here.
    mainPanel.setVisibility(View.VISIBLE);
    contactsPanel.setVisibility(View.GONE);
    optionsPanel.setVisibility(View.GONE);
    settingsPanel.setVisibility(View.GONE);
    switchPanel.setVisibility(View.GONE);
    powerButton.setOnClickListener(this.clickListener);
    digitSpaceIcon.setOnClickListener(this.clickListener);
    searchCancelButton.setOnClickListener(this.clickListener);
    dialCloseButton.setOnClickListener(this.clickListener);

    tabHome.setClickable(true);
    tabCalls.setClickable(true);
    tabMessages.setClickable(true);
    tabMore.setClickable(true);

    this.superSwitchButton.setOnClickListener(this.clickListener);
    this.tabHome.setOnClickListener(this.clickListener);
    this.tabCalls.setOnClickListener(this.clickListener);
    this.tabMessages.setOnClickListener(this.clickListener);
    this.tabMore.setOnClickListener(this.clickListener);

    powerSideButton.setOnClickListener(this.clickListener);
    addButton.setOnClickListener(this.clickListener);
    this.primaryButton.setOnClickListener(this.clickListener);
    this.secondaryButton.setOnClickListener(this.clickListener);
    phoneIcon.setOnClickListener(this.clickListener);
    this.closeButton.setOnClickListener(this.clickListener);
    findViewById(R.id.main_top_layout_set).setOnClickListener(this.clickListener);
    // The watcher goes on numberInput, the dial panel field, and not on dialInput.
    this.numberInput.addTextChangedListener(this.numberWatcher);
    // The order of these adds fixes the page indices used throughout the class.
    pages.add(new RecordFragment());
    pages.add(new GroupListFragment());
    pages.add(new SuperContactFragment());
    pages.add(new UserCenterFragment());

    MainTouchListener touchListener = new MainTouchListener(this);
    mainPanel.setOnTouchListener(touchListener);

    this.pagerAdapter = new MainPagerAdapter(this, getSupportFragmentManager());
    this.pager = ((ViewPager)findViewById(R.id.main_viewpager));
    this.pager.setAdapter(pagerAdapter);
    this.pager.setCurrentItem(0, false);
    this.pager.setOnPageChangeListener(this.pageChangeListener);

    // The power icon reflects whether PacketManager is already connected when the screen opens.
    powerOn = PacketManager.getInstance().isConnected();
    if (powerOn)
      this.powerButton.setImageResource(R.mipmap.nav_icon_link);
    else
      this.powerButton.setImageResource(R.mipmap.nav_icon_no_link);

    updateSuperStatus(PrefsUtil.getIntOrNegative(SuperApplication.getInstance(), "super_no_state"), false);

    // Each sync or group manager is given a listener bound to this activity.
    new ContactSyncManager(this).setListener(new MainRefreshListener(this));
    new SuperContactSync(this).setListener(new MainSettingsListener(this));
    new GroupManager(this).setListener(new MainCallbackListener(this));

    new UpdateManager(this).startTask("check_version", "");

    // Authenticate unless the super number is known to be switched on or off.
    int noState = PrefsUtil.getIntOrNegative(SuperApplication.getInstance(), "super_no_state");
    // For example, a stored 1 or 2 skips the packet; any other value sends an AuthRequest built
    // from the stored session and numbers.
    if ((noState != 1) && (noState != 2))
    {
      String sessionId = PrefsUtil.getString(SuperApplication.getInstance(), "super_sessionid");
      String phone = PrefsUtil.getString(SuperApplication.getInstance(), "super_phone");
      String hostPhone = PrefsUtil.getString(SuperApplication.getInstance(), "super_host_phone");
      AuthRequest authRequest = new AuthRequest(sessionId, phone, hostPhone);
      PacketManager.getInstance().sendPacket(authRequest.buildPacket());
    }

    try
    {
      if (this.pager != null)
      {
        // Any non-empty intent data string selects the records page.
        String dataString = getIntent().getDataString();
        if ((dataString != null) && (dataString.length() > 0))
          this.pager.setCurrentItem(0, false);
      }
    }
    catch (Exception exception)
    {
      exception.printStackTrace();
    }

    // Full-screen operation guide shown over the window until all steps were seen.
    this.guideShownCount = PrefsUtil.getIntOrNegative(this, "superphone_oper_guide_img");
    // The overlay is added to the decor view so that it covers the whole window. It is made
    // clickable so taps reach its listener rather than the screen below. Example: a stored 2 shows
    // guideImages[2].
    if (this.guideShownCount < 5)
    {
      this.decorView = ((ViewGroup)getWindow().getDecorView());
      guideImageView = new ImageView(this);
      this.guideImageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
      this.guideImageView.setScaleType(ImageView.ScaleType.FIT_XY);
      this.decorView.addView(this.guideImageView);
      this.guideImageView.setClickable(true);
      this.guideImageView.setImageResource(getGuideImage(this.guideShownCount));
      this.guideImageView.setOnClickListener(new GuideImageClickListener(this, this));
    }
  }

  @Override
  protected void onDestroy() {
    // Stops CallService when the screen is destroyed; a failure to stop is printed and ignored.
    super.onDestroy();
    if (instance == this)
      instance = null;

    try {
      stopService(new Intent(this, CallService.class));
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  // Back has to be pressed twice within two seconds to leave.
  @Override
  public boolean onKeyDown(int keyCode, KeyEvent keyEvent)
  {
    // keyCode 4 is KeyEvent.KEYCODE_BACK, and repeats from a held key are ignored. The first press
    // sets exitPending, shows a toast and schedules HideFlagTimerTask after 2000 ms. A press while
    // exitPending is set finishes the activity. The method returns false for every key.
    if ((keyCode == 4) && (keyEvent.getRepeatCount() == 0))
    {
      try
      {
        if (!this.exitPending.booleanValue())
        {
          this.exitPending = Boolean.valueOf(true);
          showToast("再按一次退出" + this.appName);
          new Timer().schedule(new HideFlagTimerTask(this), 2000L);
        }
        else
        {
          finish();
        }
      }
      catch (Exception exception)
      {
        exception.printStackTrace();
      }
    }
    return false;
  }

  @Override
  protected void onResume() {
    // Re-applies selectTab for the current page, so panels and tab colours match the pager when
    // the screen comes back.
    super.onResume();

    if (this.pager != null) {
      selectTab(this.pager.getCurrentItem());
    }
  }

  @Override
  protected void onStart()
  {
    super.onStart();
    // When the call state helper returns non-zero, a stored conference alert starts the conference
    // call. Otherwise, if the network check passes, a session query is sent, and a failed send
    // shows the connecting toast.
    if (PhoneUtils.getCallState2(this) != 0)
    {
      String confAlert = PrefsUtil.getString(this, "super_conf_alert");
      if ((confAlert != null) && (confAlert.length() > 0))
      {
        startConferenceCall();
      }
      else if (checkNetwork())
      {
        PacketResult sessionQuery = new SessionQueryRequest().build();
        if (!PacketManager.getInstance().sendPacket(sessionQuery))
          showConnectingToast();
      }
    }
  }

  public final EditText getNumberInput()
  {
    // Returns dialInput, the switch panel's field, not numberInput.
    return this.dialInput;
  }

  public final void resetPanel()
  {
    RecordFragment recordsFragment = (RecordFragment)this.pages.get(0);
    // Acts only in state 1: moves to state 2, hides the search bar and returns to the record list
    // panel.
    if (this.panelState == 1)
    {
      this.panelState = 2;
      this.tabHomeIcon.setImageDrawable(getResources().getDrawable(R.mipmap.tab_icon_call_s_1));
      recordsFragment.hideSearchBar();
      recordsFragment.setSearchBarHidden(true);
      setDialPanelVisible(false);
    }
  }

  public final void refreshCurrentPage()
  {
    // Refreshes the user center only when it is the current page, at index 3.
    if ((this.pager != null) && (this.pager.getCurrentItem() == 3))
    {
      UserCenterFragment fragment = (UserCenterFragment)this.pages.get(3);
      if (fragment != null)
        fragment.refreshLater();
    }
  }
}
