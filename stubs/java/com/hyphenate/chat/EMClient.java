// Stand-in for Hyphenate EM chat (com.hyphenate.chat.EMClient): the chat service is not rebuilt. After init, login
// succeeds for any user name and records it; chat state is kept in memory for the life of the application.
package com.hyphenate.chat;

import android.content.Context;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.EMError;

import java.util.ArrayList;
import java.util.List;

public class EMClient {
    private static final EMClient instance = new EMClient();

    private Context appContext;
    private EMOptions options;
    private boolean debugMode;
    private String currentUser;
    private final List<EMConnectionListener> connectionListeners = new ArrayList<>();
    private EMChatManager chatManager = new EMChatManager(this);
    private final EMGroupManager groupManager = new EMGroupManager();

    public static EMClient getInstance() {
        return instance;
    }

    /** A new application instance starts with empty chat state. */
    public void init(Context context, EMOptions options) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (app != appContext) {
            appContext = app;
            currentUser = null;
            connectionListeners.clear();
            chatManager = new EMChatManager(this);
        }
        this.options = options;
    }

    public void setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
    }

    public void login(String userName, String password, EMCallBack callback) {
        if (appContext == null) {
            callback.onError(EMError.GENERAL_ERROR, "EMClient is not initialised");
            return;
        }
        if (userName == null || userName.isEmpty()) {
            callback.onError(EMError.GENERAL_ERROR, "User name is empty");
            return;
        }
        currentUser = userName;
        for (EMConnectionListener listener : new ArrayList<>(connectionListeners)) listener.onConnected();
        callback.onSuccess();
    }

    public int logout(boolean unbindToken) {
        currentUser = null;
        return 0;
    }

    public boolean isLoggedInBefore() {
        return currentUser != null;
    }

    public String getCurrentUser() {
        return currentUser;
    }

    public void addConnectionListener(EMConnectionListener listener) {
        if (!connectionListeners.contains(listener)) connectionListeners.add(listener);
    }

    public void removeConnectionListener(EMConnectionListener listener) {
        connectionListeners.remove(listener);
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public EMGroupManager groupManager() {
        return groupManager;
    }

    /**
     * Test hook: the server drops the connection with this error (e.g. EMError.USER_LOGIN_ANOTHER_DEVICE, which also ends
     * the login); the connection listeners get onDisconnected(error).
     */
    public void disconnect(int error) {
        if (error == EMError.USER_LOGIN_ANOTHER_DEVICE) currentUser = null;
        for (EMConnectionListener listener : new ArrayList<>(connectionListeners)) listener.onDisconnected(error);
    }
}
