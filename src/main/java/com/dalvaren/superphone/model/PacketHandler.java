package com.dalvaren.superphone.model;

import com.dalvaren.superphone.protocol.parse.AccountPacket;
import com.dalvaren.superphone.protocol.parse.BalancePacket;
import com.dalvaren.superphone.protocol.parse.BindPacket;
import com.dalvaren.superphone.protocol.parse.CallLogPacket;
import com.dalvaren.superphone.protocol.parse.CallPacket;
import com.dalvaren.superphone.protocol.parse.ChargePacket;
import com.dalvaren.superphone.protocol.parse.ConfigPacket;
import com.dalvaren.superphone.protocol.parse.ContactPacket;
import com.dalvaren.superphone.protocol.parse.DevicePacket;
import com.dalvaren.superphone.protocol.parse.GroupPacket;
import com.dalvaren.superphone.protocol.parse.HeartbeatPacket;
import com.dalvaren.superphone.protocol.parse.LoginPacket;
import com.dalvaren.superphone.protocol.parse.LogoutPacket;
import com.dalvaren.superphone.protocol.parse.MessagePacket;
import com.dalvaren.superphone.protocol.parse.NoticePacket;
import com.dalvaren.superphone.protocol.parse.OrderPacket;
import com.dalvaren.superphone.protocol.parse.PasswordPacket;
import com.dalvaren.superphone.protocol.parse.PayPacket;
import com.dalvaren.superphone.protocol.parse.ProfilePacket;
import com.dalvaren.superphone.protocol.parse.RechargePacket;
import com.dalvaren.superphone.protocol.parse.RegisterPacket;
import com.dalvaren.superphone.protocol.parse.RingPacket;
import com.dalvaren.superphone.protocol.parse.SettingPacket;
import com.dalvaren.superphone.protocol.parse.SmsPacket;
import com.dalvaren.superphone.protocol.parse.StatusPacket;
import com.dalvaren.superphone.protocol.parse.SyncPacket;
import com.dalvaren.superphone.protocol.parse.TransferPacket;
import com.dalvaren.superphone.protocol.parse.UserPacket;
import com.dalvaren.superphone.protocol.parse.VerifyPacket;
import com.dalvaren.superphone.protocol.parse.VersionPacket;

public interface PacketHandler
{
    void onParsed(AccountPacket packet);

    void onParsed(BalancePacket packet);

    void onParsed(BindPacket packet);

    void onParsed(CallPacket packet);

    void onParsed(CallLogPacket packet);

    void onParsed(ChargePacket packet);

    void onParsed(ConfigPacket packet);

    void onParsed(ContactPacket packet);

    void onParsed(DevicePacket packet);

    void onParsed(GroupPacket packet);

    void onParsed(HeartbeatPacket packet);

    void onParsed(LoginPacket packet);

    void onParsed(LogoutPacket packet);

    void onParsed(MessagePacket packet);

    void onParsed(NoticePacket packet);

    void onParsed(OrderPacket packet);

    void onParsed(PasswordPacket packet);

    void onParsed(PayPacket packet);

    void onParsed(ProfilePacket packet);

    void onParsed(RechargePacket packet);

    void onParsed(RegisterPacket packet);

    void onParsed(RingPacket packet);

    void onParsed(SettingPacket packet);

    void onParsed(SmsPacket packet);

    void onParsed(StatusPacket packet);

    void onParsed(SyncPacket packet);

    void onParsed(TransferPacket packet);

    void onParsed(UserPacket packet);

    void onParsed(VerifyPacket packet);

    void onParsed(VersionPacket packet);

    void onResult(boolean success, String message);

    void onErrorCode(int code);

    void onUpdated(VersionPacket packet);

    void onConnectionChanged(boolean connected);

    void onStateChanged(int state);

    void onLoginChanged(boolean loggedIn);

    void onConnected();

    void onDisconnected();

    void onTimeout();

    void onKickedOut();

    void onLoggedOut();

    void onReconnecting();

    void onClosed();
}
