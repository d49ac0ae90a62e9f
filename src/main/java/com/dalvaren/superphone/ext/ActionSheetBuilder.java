/*
 * Shows a bottom action sheet as a headless support Fragment whose views go straight into the
 * activity window's decor view. Builder packs a title, button labels, a cancel label, an
 * outside-touch flag and an integer tag into fragment arguments, then instantiates and shows the
 * fragment. onCreateView hides the soft keyboard and reads theme attributes into an ItemStyle. It
 * then builds a translucent backdrop and a bottom panel, fills the panel in buildContent and
 * animates both in. A button click removes the fragment and reports the button id with the tag to
 * OnPositionChangeListener. onDestroyView animates the sheet out and schedules removal.
 */
package com.dalvaren.superphone.ext;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvaren.superphone.R;
import com.dalvaren.superphone.util.PhoneUtils;

public class ActionSheetBuilder extends Fragment implements
		android.view.View.OnClickListener {
	/**
	 * Theme-derived style created in onCreateView; buildContent reads its context, accent color
	 * and text size, so it must be set before buildContent runs.
	 */
	private ItemStyle style;
	/**
	 * Guards show() against adding the same fragment twice; cleared when shown and set back to
	 * true when a click closes the sheet.
	 */
	private boolean canShow = true;
	/**
	 * Becomes false once a button other than cancel or the backdrop is clicked.
	 */
	private boolean notChosen = true;
	/**
	 * Vertical container anchored to the bottom that holds the title, divider and buttons, and is
	 * the target of the slide animations.
	 */
	private LinearLayout panel;
	/**
	 * Full-screen FrameLayout holding backdrop and panel; it is added to decorView and its
	 * postDelayed schedules the final removal.
	 */
	View rootView;
	ViewGroup decorView;
	/**
	 * Full-screen dimmed view with id 1000; a click on it closes the sheet only when the
	 * outside-touch flag was set.
	 */
	private View backdrop;
	/**
	 * Receives the clicked button id and the sheet's position argument; set by Builder.show, not
	 * through the arguments bundle.
	 */
	private OnPositionChangeListener listener;

	public static Builder createBuilder(Context context, FragmentManager fragmentManager) {
		return new Builder(context, fragmentManager);
	}

	/**
	 * Collects the sheet's arguments; show() builds the sheet with them and shows it.
	 */
	public static class Builder {
		private final Context context;
		private final FragmentManager fragmentManager;
		/**
		 * Empty string means no title row; setTitle must not receive null, since buildContent
		 * calls equals on the stored title.
		 */
		private String title = "";
		private String cancelButtonTitle;
		private String[] otherButtonTitles;
		private boolean cancelableOnTouchOutside;
		/**
		 * Stored as the "position" argument, used as the fragment's back-stack tag, and passed
		 * back as the second listener argument.
		 */
		private int tag;
		private OnPositionChangeListener listener;

		public Builder(Context context, FragmentManager fragmentManager) {
			this.context = context;
			this.fragmentManager = fragmentManager;
		}

		public Builder setTitle(String title) {
			this.title = title;
			return this;
		}

		public Builder setCancelButtonTitle(String title) {
			this.cancelButtonTitle = title;
			return this;
		}

		public Builder setOtherButtonTitles(String[] titles) {
			this.otherButtonTitles = titles;
			return this;
		}

		/**
		 * Only turns the flag on; without this call a tap on the backdrop leaves the sheet open.
		 */
		public Builder setCancelableOnTouchOutside() {
			this.cancelableOnTouchOutside = true;
			return this;
		}

		public Builder setTag(int tag) {
			this.tag = tag;
			return this;
		}

		public Builder setListener(OnPositionChangeListener listener) {
			this.listener = listener;
			return this;
		}

		/**
		 * Key names here must match those read in buildContent and onClick. Example: setTag(3)
		 * gives argument position=3 and fragment tag "3".
		 */
		public ActionSheetBuilder show() {
			Bundle args = new Bundle();
			args.putString("title", title);
			args.putString("cancel_button_title", cancelButtonTitle);
			args.putStringArray("other_button_titles", otherButtonTitles);
			args.putBoolean("cancelable_ontouchoutside", cancelableOnTouchOutside);
			args.putInt("position", tag);
			// Fragment.instantiate creates the fragment through its no-argument constructor and
			// attaches args as its arguments.
			ActionSheetBuilder sheet = (ActionSheetBuilder) Fragment.instantiate(context,
					ActionSheetBuilder.class.getName(), args);
			sheet.setListener(listener);
			sheet.show(fragmentManager, String.valueOf(tag));
			return sheet;
		}
	}

	/**
	 * Converts dp to pixels with the activity's display metrics, truncating the fraction; e.g. 20
	 * dp at density 1.5 gives 30 px. Needs an attached activity.
	 */
	private int dpToPx(int dp) {
		Resources r =getActivity().getResources();
	    float px = TypedValue.applyDimension(
	            TypedValue.COMPLEX_UNIT_DIP,
	            dp,
	            r.getDisplayMetrics()
	    );
	     return  (int)px;
	}
	/**
	 * Fills panel top to bottom: a title row and divider, or a 1 dp white spacer when the title is
	 * empty, then one button per non-empty label, then cancel.
	 */
	private void buildContent() {
		LinearLayout.LayoutParams params;
		String title = getArguments().getString("title");
		if (!title.equals("")) {
			TextView v = new TextView(getActivity());
			v.setBackgroundColor(Color.WHITE);
			v.setGravity(Gravity.CENTER);
			v.setLayoutParams(new ViewGroup.LayoutParams(-1,PhoneUtils.dipToPx(style.context, 50)));
			v.setText(title);
			// The title shares id 1111 with the panel, which onClick ignores, so tapping the title
			// does not close the sheet.
			v.setId(1111);
			v.setTextSize(14);
			v.setOnClickListener(this);
			panel.addView((View) v);
			
			// One-pixel-tall grey divider under the title, followed by a 20 dp gap before the
			// first button.
			TextView line=new TextView(getActivity());
			line.setBackgroundColor(Color.parseColor("#EBEDEE"));
			params = new LinearLayout.LayoutParams(-1,PhoneUtils.dipToPx(style.context, 1));
			params.setMargins(0, 0, 0, dpToPx(20));
			panel.addView((View) line,params);
		} else {
			TextView v = new TextView(getActivity());
			v.setBackgroundColor(Color.WHITE);
			params = new LinearLayout.LayoutParams(-1,PhoneUtils.dipToPx(style.context, 1));
			params.setMargins(0, 0, 0, dpToPx(20));
			panel.addView((View) v,params);
		}
		String[] button_titles = getArguments().getStringArray(
				"other_button_titles");
		// A single params object is reused for every button, including cancel: full width, 15 dp
		// side margins, 20 dp gap below.
		params =  new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		params.setMargins(dpToPx(15), 0, dpToPx(15), dpToPx(20));
		
		if (button_titles != null)
		{
		for (int index = 0; index < button_titles.length; index++) {
			// Empty labels are skipped while index still advances, so fallback ids keep original
			// positions; e.g. {"A","","B"} with no known codes gives ids 0 and 2.
			if (!button_titles[index].equals("")) {
				Button button = new Button(getActivity());
				int id = GroupAction.codeOfLabel(button_titles[index]);
				// labels without a known code fall back to their position
				if (id == -1)
					id = index;
				button.setId(id);
				button.setOnClickListener(this);
				button.setBackgroundResource(R.drawable.bd_btn_normal);
				button.setText(button_titles[index]);
				button.setTextColor(style.accentColor);
				button.setTextSize(TypedValue.COMPLEX_UNIT_PX, style.textSize);
				panel.addView((View) button,params);
			}
		}
		}
		// The button appears only for a non-null, non-empty cancel title, but its text is the
		// fixed string set below; id 1001 makes onClick close without notifying.
		String cancel = getArguments().getString("cancel_button_title");
		if ((cancel != null) && (!cancel.equals(""))) {
			Button btn = new Button(getActivity());
			btn.setBackgroundResource(R.drawable.bd_btn_exit);
			btn.setId(1001);
			btn.setOnClickListener(this);
			btn.setText("取消");
			btn.setTextColor(Color.WHITE);
			panel.addView(btn,params);
		}
		// A clickable panel consumes its own taps, so touches on its empty area never reach the
		// backdrop underneath; id 1111 makes onClick ignore them.
		panel.setOnClickListener(this);
		panel.setId(1111);
		panel.setBackgroundColor(Color.WHITE);
	}

	/**
	 * Adds the fragment under the tag and pushes a back-stack entry; while canShow is false,
	 * further calls do nothing.
	 */
	public final void show(FragmentManager fragmentManager, String tag) {
		if (this.canShow) {
			this.canShow = false;
			FragmentTransaction localFragmentTransaction = fragmentManager
					.beginTransaction();
			localFragmentTransaction.add(this, tag);
			localFragmentTransaction.addToBackStack(null);
			localFragmentTransaction.commit();
		}
	}

	public final void setListener(OnPositionChangeListener paramChangListener) {
		this.listener = paramChangListener;
	}

	/**
	 * Ids 1111, and 1000 when outside touches are not cancelable, are ignored; any other id closes
	 * the sheet. Ids 1000 and 1001 only close; others also notify the listener, e.g. a button with
	 * id 2 on a sheet tagged 3 calls onPositionChanged(2, 3).
	 */
	@Override
	public void onClick(View v) {

		if ((v.getId() == 1000 && !getArguments().getBoolean("cancelable_ontouchoutside"))
				|| v.getId() == 1111) {

		} else {
			if (!canShow) {
				this.canShow = true;
				// Pops the entry added in show() and also removes the fragment directly; removal
				// leads to onDestroyView and the exit animation.
				getFragmentManager().popBackStack();
				FragmentTransaction localFragmentTransaction = getFragmentManager()
						.beginTransaction();
				localFragmentTransaction.remove(this);
				localFragmentTransaction.commit();
			}
			if ((v.getId() != 1001) && (v.getId() != 1000)) {
				if (this.listener != null)
					this.listener.onPositionChanged(v.getId(), getArguments()
							.getInt("position"));
				this.notChosen = false;
			}
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Hides the soft keyboard from the focused view so it does not cover the sheet.
		InputMethodManager inputManager = (InputMethodManager) getActivity()
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		if (inputManager.isActive()) {
			View localView1 = getActivity().getCurrentFocus();
			if (localView1 != null) {
				IBinder localIBinder = localView1.getWindowToken();
				inputManager.hideSoftInputFromWindow(localIBinder, 0);
			}
		}

		// Starts from ItemStyle defaults and overrides each value from the actionSheetStyle theme
		// attributes when present; the cancel text color is stored in unsetId, and dimensions are
		// cast to int, dropping fractions.
		ItemStyle defualtStyle = new ItemStyle(getActivity());
		
		TypedArray a = getActivity().getTheme().obtainStyledAttributes(null,
				R.styleable.ActionSheet,
				com.dalvaren.superphone.R.attr.actionSheetStyle, 0);
		Drawable background = a
				.getDrawable(R.styleable.ActionSheet_actionSheetBackground);
		if (background != null) {
			defualtStyle.background = background;
		}
		defualtStyle.unsetId = a.getColor(R.styleable.ActionSheet_cancelButtonTextColor,
				defualtStyle.unsetId);
		defualtStyle.accentColor = a.getColor(R.styleable.ActionSheet_otherButtonTextColor,
				defualtStyle.accentColor);
		defualtStyle.largePadding = (int) a.getDimension(
				R.styleable.ActionSheet_actionSheetPadding, defualtStyle.largePadding);
		defualtStyle.dividerHeight = (int) a.getDimension(
				R.styleable.ActionSheet_otherButtonSpacing,
				defualtStyle.dividerHeight);
		defualtStyle.smallPadding = (int) a.getDimension(
				R.styleable.ActionSheet_cancelButtonMarginTop,
				defualtStyle.smallPadding);
		defualtStyle.textSize = a.getDimensionPixelSize(
				R.styleable.ActionSheet_actionSheetTextSize,
				(int) (defualtStyle.textSize));
		// Recycled after the last read; the TypedArray must not be used afterwards.
		a.recycle();
		this.style = defualtStyle;
		FrameLayout layout = new FrameLayout(getActivity());
		ViewGroup.LayoutParams param = new ViewGroup.LayoutParams(-1, -1);
		layout.setLayoutParams(param);
		
		
		backdrop = new View(getActivity());
		backdrop.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
		// Black at alpha 136 out of 255, roughly 53 percent opaque.
		backdrop.setBackgroundColor(Color.argb(136, 0, 0, 0));
		backdrop.setId(1000);
		backdrop.setOnClickListener(this);

		panel = new LinearLayout(getActivity());

		FrameLayout.LayoutParams localLayoutParams = new FrameLayout.LayoutParams(
				-1, -2);
		panel.setBackgroundColor(Color.WHITE);
		// Full width and wrap-content height (-2) with bottom gravity pin the panel to the
		// screen's bottom edge.
		localLayoutParams.gravity = Gravity.BOTTOM;
		panel.setLayoutParams(localLayoutParams);
		panel.setOrientation(LinearLayout.VERTICAL);
		// The backdrop is added first so the panel draws above it.
		layout.addView(backdrop);
		layout.addView(panel);
		rootView = layout;
		// Adding rootView to the decor view covers the whole window, independent of any fragment
		// container.
		decorView = (ViewGroup) getActivity().getWindow().getDecorView();
		buildContent();
		decorView.addView(rootView);
		AlphaAnimation localAlphaAnimation = new AlphaAnimation(0.0F, 1.0F);
		localAlphaAnimation.setDuration(300L);
		backdrop.startAnimation(localAlphaAnimation);
		TranslateAnimation localTranslateAnimation = null;
		// Slides from one panel height below its place to its place (type 1 is relative to self)
		// over 200 ms while the backdrop fades in over 300 ms.
		localTranslateAnimation = new TranslateAnimation(1, 0.0F, 1, 0.0F, 1,
				1.0F, 1, 0.0F);
		localTranslateAnimation.setDuration(200);
		panel.startAnimation(localTranslateAnimation);
		// The default Fragment implementation returns null, so the fragment has no view of its
		// own; the sheet lives only in decorView.
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	/**
	 * Reverses both entry animations with fillAfter so the views stay at their hidden end state
	 * until removal.
	 */
	@Override
	public void onDestroyView() {

		TranslateAnimation localTranslateAnimation = null;
		localTranslateAnimation = new TranslateAnimation(1, 0.0F, 1, 0.0F, 1,
				0.0F, 1, 1.0F);
		localTranslateAnimation.setDuration(200L);
		localTranslateAnimation.setFillAfter(true);
		panel.startAnimation(localTranslateAnimation);
		AlphaAnimation localAlphaAnimation = new AlphaAnimation(1.0F, 0.0F);
		localAlphaAnimation.setDuration(300L);
		localAlphaAnimation.setFillAfter(true);
		backdrop.startAnimation(localAlphaAnimation);

		// The 300 ms delay equals the longer fade, so RemoveViewRunnable runs after both exit
		// animations finish.
		rootView.postDelayed(new RemoveViewRunnable(this), 300L);
		super.onDestroyView();
	}
}
