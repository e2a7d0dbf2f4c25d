/*
 * Room DAO for bulk term maintenance and the changelog queue. It inserts and updates terms and
 * their details and reports the newest detail id. Changelog rows are read in limited batches with
 * received = 'false', then marked received with the current timestamp or deleted.
 */
package com.briralin.base.data.source.local.dao.system

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.briralin.base.data.source.local.entities.dictionary.TermDetailsEntity
import com.briralin.base.data.source.local.entities.dictionary.TermEntity
import com.briralin.base.data.source.local.entities.system.ChangeLogEntity
import com.briralin.base.data.source.local.vo.system.ChangelogPojo

@Dao
interface SystemDao {

    @Insert
    fun insertTermEntity(termEntity: TermEntity): Long

    @Update
    fun updateTermEntity(terms: List<TermEntity>)

    @Update
    fun updateTermDetails(termDetails: List<TermDetailsEntity>)

    @Insert
    fun insertTermDetails(termDetails: List<TermDetailsEntity>)

    @Insert
    fun insertChangelog(log: ChangeLogEntity): Long

    @Delete
    fun deleteChangelog(vararg log: ChangeLogEntity): Int

    /**
     * "Last" means the latest date_added, not the highest id.
     */
    @Query("SELECT term_detail_id FROM terms_details ORDER BY date_added DESC LIMIT 1")
    fun getLastInsertedDetailsId(): Int

    @Query("DELETE FROM changelog")
    fun deleteAllChangelog()

    /**
     * CURRENT_TIMESTAMP is SQLite's UTC text time, set in the same statement as the flag.
     */
    @Query("UPDATE changelog SET received = 'true', date_received = CURRENT_TIMESTAMP WHERE changelog_id = :changelogId")
    fun markChangeLogAsReceived(changelogId: Int)

    @Query("SELECT * FROM changelog WHERE received = 'false' " +
            "ORDER BY date_added DESC LIMIT :limit")
    /**
     * The default of 10 lets callers omit the batch size; the newest unreceived entries come
     * first.
     */
    fun getUnreceivedChangeLogs(limit: Int = 10) : List<ChangelogPojo>

}
