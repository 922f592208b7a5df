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
