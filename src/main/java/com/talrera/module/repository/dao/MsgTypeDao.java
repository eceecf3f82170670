package com.talrera.module.repository.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.talrera.module.repository.MsgType;

@Dao
public interface MsgTypeDao {
    /** The row of a user and message type, or null. */
    @Query("SELECT * FROM msg_type WHERE userId = :userId AND type = :type")
    MsgType get(String userId, String type);

    /** Adds the row, or replaces the one of the same user and type. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(MsgType msgType);
}
