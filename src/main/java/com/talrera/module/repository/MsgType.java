/*
 * A Room row keyed by the pair of user id and message type, so each user has at most one row per
 * type. A DAO insert of the same pair replaces the row. The getters and setters are what Room uses
 * to read and write each column.
 */
package com.talrera.module.repository;

import androidx.annotation.NonNull;
import androidx.room.Entity;

/**
 * Unread count of one kind of system message (order, activity, notification) for one user, with
 * the latest message's text and time (s).
 */
@Entity(tableName = "msg_type", primaryKeys = {"userId", "type"})
public class MsgType {
    // Both key columns must be non-null for Room, hence @NonNull and the empty-string defaults.
    @NonNull
    private String userId = "";
    @NonNull
    private String type = "";
    private String content;
    private long time;
    // A new row starts with zero unread messages until a setter changes it.
    private int unread;

    @NonNull
    public String getUserId() {
        return userId;
    }

    public void setUserId(@NonNull String userId) {
        this.userId = userId;
    }

    @NonNull
    public String getType() {
        return type;
    }

    public void setType(@NonNull String type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getUnread() {
        return unread;
    }

    public void setUnread(int unread) {
        this.unread = unread;
    }
}
