-- The program's database: the config table that CfgDaoImpl reads, with the rows that configure JMS.
CREATE TABLE cfg_parm (
    parm_nm         VARCHAR(128) PRIMARY KEY,
    parm_value_desc VARCHAR(512)
);

-- Shared JMS entries: the embedded broker of the program
INSERT INTO cfg_parm VALUES ('JMS_URL', 'vm://sort?create=false');
-- Producer SORT_EVENT_: its name and destination
INSERT INTO cfg_parm VALUES ('SORT_EVENT_KEY_SEND', 'sortEventProducer');
INSERT INTO cfg_parm VALUES ('SORT_EVENT_DESTINATION', 'sort.event');
-- Consumer SORT_CLEAR_: its name, processor and destination
INSERT INTO cfg_parm VALUES ('SORT_CLEAR_KEY_RECEIVE', 'sortClearConsumer');
INSERT INTO cfg_parm VALUES ('SORT_CLEAR_MESSAGE_PROCESSOR', 'com.peldavan.common.jms.sub.ClearMessagesProcessor');
INSERT INTO cfg_parm VALUES ('SORT_CLEAR_DESTINATION', 'sort.clear');

-- Partition keys of partitioned tables: the current partition, the staged next one, and how many
-- partitions there are. site_id is '' for a table kept for all sites.
CREATE TABLE partition_ctl (
    schema_nm      VARCHAR(64) NOT NULL,
    table_nm       VARCHAR(64) NOT NULL,
    site_id        VARCHAR(16) NOT NULL DEFAULT '',
    curr_part_key  INTEGER     NOT NULL,
    stage_part_key INTEGER     NOT NULL,
    part_count     INTEGER     NOT NULL,
    PRIMARY KEY (schema_nm, table_nm, site_id)
);

-- A partitioned table: each row belongs to one site and one partition.
CREATE TABLE sort_scan (
    site_id   VARCHAR(16) NOT NULL,
    part_key  INTEGER     NOT NULL,
    scan_data VARCHAR(256)
);

INSERT INTO partition_ctl VALUES ('public', 'sort_scan', '', 1, 2, 3);
INSERT INTO partition_ctl VALUES ('public', 'sort_scan', '0042', 1, 2, 3);

-- Empties one partition of a table, or of one site's rows in it.
CREATE FUNCTION truncate_partition(p_schema TEXT, p_table TEXT, p_part INTEGER) RETURNS VOID AS $$
BEGIN
    EXECUTE format('DELETE FROM %I.%I WHERE part_key = $1', p_schema, p_table) USING p_part;
END;
$$ LANGUAGE plpgsql;

CREATE FUNCTION truncate_partition(p_schema TEXT, p_table TEXT, p_site TEXT, p_part INTEGER) RETURNS VOID AS $$
BEGIN
    EXECUTE format('DELETE FROM %I.%I WHERE site_id = $1 AND part_key = $2', p_schema, p_table) USING p_site, p_part;
END;
$$ LANGUAGE plpgsql;

-- Hazmat weight and destination overrides by facility, dock and chute
CREATE TABLE hazmat_chute_wgt_ovrd (
    facility_nbr  VARCHAR(16) NOT NULL,
    dock_nm       VARCHAR(16) NOT NULL,
    chute         VARCHAR(8)  NOT NULL,
    wgt_ovrd_flg  CHAR(1),
    dest_ovrd_flg CHAR(1)
);

INSERT INTO hazmat_chute_wgt_ovrd VALUES ('0042', 'DOCK1', '0101', 'Y', 'N');
INSERT INTO hazmat_chute_wgt_ovrd VALUES ('0042', 'DOCK1', '0102', 'N', 'Y');
