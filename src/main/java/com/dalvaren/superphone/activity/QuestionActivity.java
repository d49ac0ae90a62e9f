/*
 * Lets the user choose three security questions and give an answer to each, or view questions
 * already set. The "type" extra picks the mode. With 0, which is also the default when the extra
 * is absent, the question lists are fetched if the network check passes. With 1, the question
 * fields are disabled and the questions stored for superNo are loaded. Clicking a question field
 * can open a list dialog built from questionData, answers are capped at 20 characters, and
 * onRefresh recolours the submit button as the fields fill. Two dialogs offer to fetch the
 * questions, and onDestroy cancels whichever of the four tasks exist.
 */
package com.dalvaren.superphone.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvaren.superphone.R;
import com.dalvaren.superphone.ext.XEditText;
import com.dalvaren.superphone.ext.OnRefreshListener;
import com.dalvaren.superphone.account.SafeQuestionsResponse;
import com.dalvaren.superphone.account.ItemListResponse;
import com.dalvaren.superphone.account.OptionItem;

public class QuestionActivity extends BaseActivity implements OnRefreshListener
{
    private LinearLayout titleBar;
    private LinearLayout firstRow;
    private LinearLayout secondRow;
    private LinearLayout thirdRow;
    XEditText firstQuestion;
    XEditText secondQuestion;
    XEditText thirdQuestion;
    XEditText firstAnswer;
    XEditText secondAnswer;
    XEditText thirdAnswer;
    private TextView titleView;
    private Button submitButton;
    int selectedFirst;
    int selectedSecond;
    int selectedThird;
    SafeQuestionsResponse questionData;
    LoadSecurityQuestionsTask detailTask;
    SubmitSecurityQuestionTask loadTask;
    ItemListResponse questionList;
    FetchSecurityQuestionTask fetchTask;
    VerifySecurityAnswerTask submitTask;
    /**
     * Labels of the list most recently shown by showQuestionPicker; rebuilt on each call and
     * handed straight to the dialog.
     */
    CharSequence[] questionItems;
    String superNo = "";
    /**
     * Stays 0 unless the launching intent has a "type" extra.
     */
    int type = 0;

    // Shows the choices of the question list at the given index (0, 1 or 2)
    static void showQuestionPicker(QuestionActivity activity, int index)
    {
        // The index is passed on to QuestionPickDialogListener, so the click handler knows which
        // of the three lists the dialog was built from.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("请选择：");
        if (index == 0)
        {
            // questionData must already be loaded. Each entry is an OptionItem, and its
            // name becomes the item label.
            int size = activity.questionData.firstList.size();
            activity.questionItems = new CharSequence[size];
            for (int i = 0; i < size; i++)
            {
                activity.questionItems[i] = ((OptionItem) activity.questionData.firstList.get(i)).name;
            }
        }
        else if (index == 1)
        {
            int size = activity.questionData.secondList.size();
            activity.questionItems = new CharSequence[size];
            for (int i = 0; i < size; i++)
            {
                activity.questionItems[i] = ((OptionItem) activity.questionData.secondList.get(i)).name;
            }
        }
        else if (index == 2)
        {
            int size = activity.questionData.thirdList.size();
            activity.questionItems = new CharSequence[size];
            for (int i = 0; i < size; i++)
            {
                activity.questionItems[i] = ((OptionItem) activity.questionData.thirdList.get(i)).name;
            }
        }
        // For an index other than 0, 1 or 2 no list is built, and questionItems keeps the previous
        // call's labels, or null before any call.
        builder.setItems(activity.questionItems, new QuestionPickDialogListener(activity, index));
        builder.create().show();
    }

    /**
     * Same title and message as showRefetchQuestionsDialog; only the listeners differ:
     * QuestionLoadDialogListener on the positive button and QuestionDismissListener on the
     * negative.
     */
    static void showFetchQuestionsDialog(QuestionActivity activity)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("提示：");
        builder.setMessage("没有安全问题，请获取安全问题");
        builder.setPositiveButton("获取", new QuestionLoadDialogListener(activity));
        builder.setNegativeButton("取消", new QuestionDismissListener(activity));
        builder.create().show();
    }

    /**
     * Variant whose positive button uses QuestionRetryListener and whose negative button uses
     * DismissDialogListener2.
     */
    static void showRefetchQuestionsDialog(QuestionActivity activity)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("提示：");
        builder.setMessage("没有安全问题，请获取安全问题");
        builder.setPositiveButton("获取", new QuestionRetryListener(activity));
        builder.setNegativeButton("取消", new DismissDialogListener2(activity));
        builder.create().show();
    }

    @Override
    protected final void onStatusChanged(int status)
    {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question);
        // Both extras are read only when "type" is present, otherwise type stays 0 and superNo
        // stays empty; if "superNo" itself is missing, getString gives null.
        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("type"))
        {
            type = getIntent().getExtras().getInt("type");
            superNo = getIntent().getExtras().getString("superNo");
        }
        titleView = (TextView) findViewById(R.id.question_server_call);
        firstRow = (LinearLayout) findViewById(R.id.question_one_layout);
        secondRow = (LinearLayout) findViewById(R.id.question_two_layout);
        thirdRow = (LinearLayout) findViewById(R.id.question_three_layout);
        firstQuestion = (XEditText) firstRow.findViewById(R.id.edit_layout_choice);
        secondQuestion = (XEditText) secondRow.findViewById(R.id.edit_layout_choice);
        thirdQuestion = (XEditText) thirdRow.findViewById(R.id.edit_layout_choice);
        firstAnswer = (XEditText) firstRow.findViewById(R.id.edit_layout_answer);
        secondAnswer = (XEditText) secondRow.findViewById(R.id.edit_layout_answer);
        thirdAnswer = (XEditText) thirdRow.findViewById(R.id.edit_layout_answer);
        titleBar = (LinearLayout) findViewById(R.id.question_top);
        submitButton = (Button) findViewById(R.id.question_next);
        ImageView backView = (ImageView) titleBar.findViewById(R.id.top_back);
        TextView captionView = (TextView) titleBar.findViewById(R.id.top_title);
        captionView.setText("安全问题");
        submitButton.setText("提交");
        submitButton.setBackgroundResource(R.drawable.bd_gray_bg);
        // The three question fields get distinct tags because all of them share one click
        // listener.
        firstQuestion.setTag("one");
        secondQuestion.setTag("two");
        thirdQuestion.setTag("three");
        firstQuestion.setOnClickListener(clickListener);
        secondQuestion.setOnClickListener(clickListener);
        thirdQuestion.setOnClickListener(clickListener);
        backView.setOnClickListener(clickListener);
        submitButton.setOnClickListener(clickListener);
        firstAnswer.setCallbackWithIcons(this, -1, -1);
        secondAnswer.setCallbackWithIcons(this, -1, -1);
        thirdAnswer.setCallbackWithIcons(this, -1, -1);
        // A single filter array is shared by all three answer fields, limiting each one to 20
        // characters.
        InputFilter[] answerFilters =
        { new InputFilter.LengthFilter(20) };
        firstAnswer.setFilters(answerFilters);
        secondAnswer.setFilters(answerFilters);
        thirdAnswer.setFilters(answerFilters);
        firstQuestion.setCallbackWithIcons(this, -2, -2);
        secondQuestion.setCallbackWithIcons(this, -2, -2);
        thirdQuestion.setCallbackWithIcons(this, -2, -2);
        if (type == 0)
        {
            // Without network nothing is fetched, and no dialog is shown from here.
            if (checkNetwork())
            {
                fetchTask = new FetchSecurityQuestionTask(this);
                fetchTask.execute(new String[0]);
            }
        }
        else
        {
            if (type == 1)
            {
                // In view mode the question fields are disabled, so clicks on them do not reach
                // the listener.
                firstQuestion.setEnabled(false);
                secondQuestion.setEnabled(false);
                thirdQuestion.setEnabled(false);
                detailTask = new LoadSecurityQuestionsTask(this);
                // superNo is the only argument the detail task receives.
                detailTask.execute(new String[]
                { superNo });
            }
        }
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Each task field stays null until its task is created, so only tasks that were started
        // get cancelled; onCreate itself starts at most one of fetchTask and detailTask.
        if (loadTask != null)
        {
            loadTask.cancel(true);
        }
        if (fetchTask != null)
        {
            fetchTask.cancel(true);
        }
        if (detailTask != null)
        {
            detailTask.cancel(true);
        }
        if (submitTask != null)
        {
            submitTask.cancel(true);
        }
    }

    private View.OnClickListener clickListener = new QuestionSubmitListener(this);

    @Override
    public final void onRefresh()
    {
        // All six fields are trimmed first, so input made only of spaces counts as empty: a third
        // answer of "  " keeps the button gray. Only the background changes; the button stays
        // clickable either way.
        String q1 = firstQuestion.getText().toString().trim();
        String q2 = secondQuestion.getText().toString().trim();
        String q3 = thirdQuestion.getText().toString().trim();
        String a1 = firstAnswer.getText().toString().trim();
        String a2 = secondAnswer.getText().toString().trim();
        String a3 = thirdAnswer.getText().toString().trim();
        if (q1.equals("") || q2.equals("") || q3.equals("") || a1.equals("") || a2.equals("") || a3.equals(""))
        {
            submitButton.setBackgroundResource(R.drawable.bd_gray_bg);
        }
        else
        {
            submitButton.setBackgroundResource(R.drawable.bd_purple);
        }
    }
}
