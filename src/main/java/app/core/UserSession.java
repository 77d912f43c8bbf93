/*
 * Caches the logged-in User in a static field and persists it as Gson JSON under the "user" key of
 * PrefsHelper's preferences, loading it lazily on first read. saveUser writes the JSON and then
 * parses it again, so the cached object is a fresh copy and not the caller's instance. clearUser
 * drops the cache and stores "", which the loaders treat as no user.
 */
package app.core;

import android.content.Context;
import android.text.TextUtils;

import app.util.ContextHolder;

import com.common.login.http.bean.User;
import com.google.gson.Gson;

public abstract class UserSession {
    private static User currentUser;

    /**
     * Reads storage only while the cache is empty, so once a user is cached, later changes to the
     * stored JSON are not seen here.
     */
    private static void loadCachedUser() {
        if (currentUser == null) {
            String json = PrefsHelper.getString2(ContextHolder.getContext(), "user", null);
            if (!TextUtils.isEmpty(json)) {
                currentUser = new Gson().fromJson(json, User.class);
            }
        }
    }

    public static String getToken(Context context) {
        loadCachedUser();
        return currentUser == null ? null : currentUser.getToken();
    }

    public static String getUserIdString(Context context) {
        loadCachedUser();
        return currentUser == null ? null : String.valueOf(currentUser.getId());
    }

    public static User getUser() {
        loadCachedUser();
        return currentUser;
    }

    public static boolean isLoggedIn() {
        loadCachedUser();
        // A cached user with id 0 or an empty token counts as logged out, even though getUser
        // still returns it.
        return currentUser != null && !TextUtils.isEmpty(currentUser.getToken()) && currentUser.getId() > 0;
    }

    public static boolean isVip2() {
        return getUser() != null && getUser().isVip();
    }

    public static void clearUser() {
        currentUser = null;
        PrefsHelper.putString2(ContextHolder.getContext(), "user", "");
    }

    private static void refreshUser() {
        String json = PrefsHelper.getString2(ContextHolder.getContext(), "user", null);
        if (TextUtils.isEmpty(json)) {
            return;
        }
        currentUser = new Gson().fromJson(json, User.class);
    }

    public static void saveUser(User user) {
        if (user == null) {
            return;
        }
        PrefsHelper.putString2(ContextHolder.getContext(), "user", new Gson().toJson(user));
        refreshUser();
    }


}
