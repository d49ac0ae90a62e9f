/*
 * Declares what a packet receiver must implement: status and info reports, setters for enabled
 * state, level, index and flag, argument-free lifecycle notifications, and one handle overload per
 * parsed packet type. The compiler picks the handle overload from the argument's declared type, so
 * it is the caller's static type, not the object's runtime class, that decides which method runs.
 */
package com.dalvaren.superphone.model;

import com.dalvaren.superphone.protocol.parse.CallLogParser;
import com.dalvaren.superphone.protocol.parse.CallRecordTask;
import com.dalvaren.superphone.protocol.parse.CodeParser;
import com.dalvaren.superphone.protocol.parse.ContactGroupParser;
import com.dalvaren.superphone.protocol.parse.ContactRecordParser;
import com.dalvaren.superphone.protocol.parse.ContactsParser;
import com.dalvaren.superphone.protocol.parse.CountParser;
import com.dalvaren.superphone.protocol.parse.DecodedPairParser;
import com.dalvaren.superphone.protocol.parse.DecodedStringParser;
import com.dalvaren.superphone.protocol.parse.IntBytesStringParser;
import com.dalvaren.superphone.protocol.parse.IntDecodedStringByteParser;
import com.dalvaren.superphone.protocol.parse.IntDecodedStringParser;
import com.dalvaren.superphone.protocol.parse.IntListParser;
import com.dalvaren.superphone.protocol.parse.IntStringIntParser;
import com.dalvaren.superphone.protocol.parse.IntStringParser;
import com.dalvaren.superphone.protocol.parse.IntStringStringParser;
import com.dalvaren.superphone.protocol.parse.IntStringTask;
import com.dalvaren.superphone.protocol.parse.ItemPairParser;
import com.dalvaren.superphone.protocol.parse.JsonListFlagParser;
import com.dalvaren.superphone.protocol.parse.LoginInfoSaver;
import com.dalvaren.superphone.protocol.parse.NoStateSaver;
import com.dalvaren.superphone.protocol.parse.NonEmptyPairParser;
import com.dalvaren.superphone.protocol.parse.PhoneCodeParser;
import com.dalvaren.superphone.protocol.parse.QuadStringParser;
import com.dalvaren.superphone.protocol.parse.SecureStringTask;
import com.dalvaren.superphone.protocol.parse.SettingStoreParser;
import com.dalvaren.superphone.protocol.parse.StringByteParser;
import com.dalvaren.superphone.protocol.parse.TextParser;
import com.dalvaren.superphone.protocol.parse.TwoItemParser;
import com.dalvaren.superphone.protocol.parse.TypedStringParser;

/**
 * Receiver of the socket callbacks (SocketClient, PacketWorker); the resumed BaseActivity is the one
 * registered with PacketManager.
 */
public interface PacketHandler
{
    void handleStatus(boolean flag, String status);

    /**
     * Takes the same IntStringTask type as handle(IntStringTask) below; the two are separate entry
     * points and an implementer must supply both.
     */
    void handleInfo(IntStringTask info);

    void setEnabled(boolean enabled);

    void setLevel(int level);

    void setIndex(int fail);

    void setFlag(boolean flag);

    /**
     * The lifecycle notifications from here to onPaused carry no arguments, and the interface
     * itself enforces no order among them.
     */
    void onInit();

    void onStop2();

    void onClose();

    void onStart2();

    void onReady();

    void onResume2();

    void onPaused();

    /**
     * Every overload below shares the name handle, so adding a packet type means adding an
     * overload here and an implementation in each implementing class.
     */
    void handle(QuadStringParser item);

    void handle(TwoItemParser item);

    void handle(CountParser item);

    void handle(CodeParser item);

    void handle(ItemPairParser item);

    void handle(IntStringParser item);

    void handle(IntListParser item);

    void handle(NonEmptyPairParser item);

    void handle(StringByteParser item);

    void handle(ContactsParser item);

    void handle(IntStringIntParser item);

    void handle(IntStringStringParser item);

    void handle(CallLogParser item);

    void handle(DecodedPairParser item);

    void handle(PhoneCodeParser item);

    void handle(SecureStringTask item);

    void handle(DecodedStringParser item);

    void handle(CallRecordTask item);

    void handle(IntStringTask item);

    void handle(JsonListFlagParser item);

    void handle(TextParser item);

    void handle(IntDecodedStringParser item);

    void handle(NoStateSaver item);

    void handle(IntDecodedStringByteParser item);

    void handle(SettingStoreParser item);

    void handle(ContactRecordParser item);

    void handle(LoginInfoSaver item);

    void handle(TypedStringParser item);

    void handle(ContactGroupParser item);

    void handle(IntBytesStringParser item);
}
