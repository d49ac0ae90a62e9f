/*
 * Builds the encrypted request for a session operation, identified by the session id stored under
 * "super_sessionid" rather than by the app token. The caller passes an id and a type, calls
 * setIdentityInfoId first when the type is 2, and then calls buildPayload.
 */
package com.dalvaren.superphone.session;

import com.dalvaren.superphone.activity.SuperApplication;
import com.dalvaren.superphone.crypto.RequestHeader;
import com.dalvaren.superphone.util.DesCipher;
import com.dalvaren.superphone.util.PrefsUtil;

import org.json.JSONException;
import org.json.JSONObject;

public final class SessionRequest {
    private String sessionId = "";
    private String id = "";
    private int type = 0;
    /**
     * Empty until setIdentityInfoId is called, so a type-2 request built without that call sends
     * an empty IdentityInfoId.
     */
    private String identityInfoId = "";
    private int requestCode = 156102;

    public SessionRequest(String id, int type) {
        // The session id is read at construction, so a newer stored value is not picked up later.
        this.sessionId = PrefsUtil.getString2(SuperApplication.getInstance(), "super_sessionid");
        this.id = id;
        this.type = type;
    }

    public final String buildPayload() {
        String payload = "";
        try {
            RequestHeader header = new RequestHeader();
            header.cmd = this.requestCode;
            JSONObject headerJson = header.toJsonCapitalized();
            JSONObject body = new JSONObject();
            body.put("SessionId", this.sessionId);
            body.put("Id", this.id);
            body.put("Type", this.type);
            // only type 2 carries the identity info id
            int includeIdentity;
            if (this.type == 2) {
                includeIdentity = 1;
            } else {
                includeIdentity = 0;
            }
            if (includeIdentity != 0) {
                body.put("IdentityInfoId", this.identityInfoId);
            }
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
        // Returns the encrypted JSON, or an empty string if any step threw.
        return payload;
    }

    public final void setIdentityInfoId(String identityInfoId) {
        this.identityInfoId = identityInfoId;
    }
}
