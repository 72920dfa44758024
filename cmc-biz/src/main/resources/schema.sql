CREATE TABLE IF NOT EXISTS cmc_constant (
    id BIGINT NOT NULL PRIMARY KEY,
    init_id BIGINT,
    org_account_id BIGINT,
    code VARCHAR(64),
    name VARCHAR(128),
    value VARCHAR(512),
    state INT,
    system_id BIGINT
);

CREATE TABLE IF NOT EXISTS cmc_dict (
    id BIGINT NOT NULL PRIMARY KEY,
    init_id BIGINT,
    org_account_id BIGINT,
    code VARCHAR(64),
    name VARCHAR(128),
    type INT,
    state INT,
    system_id BIGINT
);

CREATE TABLE IF NOT EXISTS cmc_dict_item (
    id BIGINT NOT NULL PRIMARY KEY,
    init_id BIGINT,
    org_account_id BIGINT,
    dict_id BIGINT,
    pid BIGINT,
    code VARCHAR(64),
    name VARCHAR(128),
    value VARCHAR(512),
    state INT,
    remark VARCHAR(512),
    system_id BIGINT
);

CREATE TABLE IF NOT EXISTS cmc_mask (
    id BIGINT NOT NULL PRIMARY KEY,
    init_id BIGINT,
    org_account_id BIGINT,
    name VARCHAR(128),
    level INT,
    mask INT
);
