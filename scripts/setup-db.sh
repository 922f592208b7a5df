#!/usr/bin/env bash
# Installs PostgreSQL where absent, starts it, and creates the program's database afresh from its
# schema file. Run as root.
set -euo pipefail
cd "$(dirname "$0")/.."
if ! ls /usr/lib/postgresql/*/bin/postgres >/dev/null 2>&1; then
    apt-get update -q
    DEBIAN_FRONTEND=noninteractive apt-get install -y -q postgresql
fi
VERSION=$(ls /usr/lib/postgresql | sort -n | tail -1)
pg_lsclusters -h | grep -q "^$VERSION main" || pg_createcluster "$VERSION" main
pg_lsclusters -h | grep -q "^$VERSION main .* online" || pg_ctlcluster "$VERSION" main start
su postgres -c "psql -q -tAc \"SELECT 1 FROM pg_roles WHERE rolname = 'sort'\"" | grep -q 1 \
    || su postgres -c "psql -q -c \"CREATE ROLE sort LOGIN PASSWORD 'sort'\""
su postgres -c "dropdb --if-exists sort && createdb -O sort sort"
PGPASSWORD=sort psql -h localhost -U sort -d sort -q -v ON_ERROR_STOP=1 -f 003_sort/src/main/resources/db/schema.sql
echo "Database sort ready"
