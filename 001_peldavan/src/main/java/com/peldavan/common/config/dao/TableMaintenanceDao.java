/*
 * Declares maintenance operations on partitioned tables: reading the current, stage and next
 * partition keys, and truncating a partition. Each operation has a plain form and a form that
 * takes a site id first.
 */
package com.peldavan.common.config.dao;

import java.sql.SQLException;

public interface TableMaintenanceDao {
	public int getCurrentPartitionKeyForTable(String tableName) throws SQLException;
	public int getStagePartitionKeyForTable(String tableName) throws SQLException;
	public int getNextParitionKeyForTable(String tableName) throws SQLException;
	public void truncateTable(String tableName,int partitionKey)throws SQLException;

	public int getCurrentPartitionKeyForTable(String siteId, String tableName) throws SQLException;
	public int getStagePartitionKeyForTable(String siteId, String tableName) throws SQLException;
	public int getNextParitionKeyForTable(String siteId, String tableName) throws SQLException;
	public void truncateTable(String siteId, String tableName,int partitionKey)throws SQLException;
}
