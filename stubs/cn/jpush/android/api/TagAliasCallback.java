package cn.jpush.android.api;

import java.util.Set;

/** Plain stand-in for JPush's TagAliasCallback (push service, not rebuilt). */
public interface TagAliasCallback {
    void gotResult(int code, String alias, Set<String> tags);
}
