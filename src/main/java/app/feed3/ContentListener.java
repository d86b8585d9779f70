/*
 * String-keyed content event callbacks plus a list delivery and a boolean toggle, layered on
 * SourceMappingListener's source open and save calls.
 */
package app.feed3;

import java.util.List;

public interface ContentListener extends SourceMappingListener {
    void onCopy(String str);

    void onItems(List list);

    void onRename(String str, String str2);

    void onPin(String str);

    void onRemove(String str);

    void onVisible(String str);

    void onWarn(String str);

    void select(String str);

    void onToggle(String str, boolean z5);
}
