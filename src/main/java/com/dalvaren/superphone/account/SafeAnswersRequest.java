/*
 * Builds the encrypted request that submits a list of SafeAnswer objects for the login name stored
 * under "super_phone" in preferences. Each answer is sent under "List" as its question id, answer
 * text and display order. The token and login name are read at construction. buildPayload
 * assembles the "He" header and "Bo" body and returns the encrypted JSON, or an empty string when
 * any step throws.
 */
package com.dalvaren.superphone.account;

import com.dalvaren.superphone.activity.SuperApplication;
import com.dalvaren.superphone.crypto.RequestHeader;
import com.dalvaren.superphone.util.DesCipher;
import com.dalvaren.superphone.util.PrefsUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SafeAnswersRequest {
    /**
     * The constructor stores the list reference itself, so changes made to the list before
     * buildPayload show up in the payload.
     */
    private ArrayList answers;
    private String loginName = "";
    private int requestCode = 133810;
    private String token = "";

    public SafeAnswersRequest(ArrayList answers) {
        this.token = SuperApplication.getInstance().getToken();
        this.loginName = PrefsUtil.getString2(SuperApplication.getInstance(), "super_phone");
        this.answers = answers;
    }

    public final String buildPayload() {
        String payload = "";
        try {
            RequestHeader header = new RequestHeader();
            header.cmd = this.requestCode;
            JSONObject headerJson = header.toJsonCapitalized();
            JSONObject body = new JSONObject();
            body.put("Token", this.token);
            body.put("LoginName", this.loginName);
            JSONArray answerArray = new JSONArray();
            // Null or empty answers produce an empty "List" array. With two answers, the array
            // gets two objects in list order.
            if (this.answers != null) {
                int hasAnswers;
                if (this.answers.size() > 0) {
                    hasAnswers = 1;
                } else {
                    hasAnswers = 0;
                }
                if (hasAnswers != 0) {
                    int j = 0;
                    while (true) {
                        if (j >= this.answers.size()) {
                            break;
                        }
                        JSONObject answerJson = new JSONObject();
                        // Each element is cast to SafeAnswer. A different type throws, and the
                        // catch leaves the payload empty.
                        answerJson.put("SafeQuestionId", ((SafeAnswer) this.answers.get(j)).safeQuestionId);
                        answerJson.put("Answer", ((SafeAnswer) this.answers.get(j)).answer);
                        answerJson.put("DisplayOrder", ((SafeAnswer) this.answers.get(j)).displayOrder);
                        answerArray.put(answerJson);
                        j++;
                    }
                }
            }
            body.put("List", answerArray);
            JSONObject root = new JSONObject();
            root.put("He", headerJson);
            root.put("Bo", body);
            String json = root.toString();
            payload = DesCipher.encrypt(json);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return payload;
    }
}
