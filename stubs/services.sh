#!/usr/bin/env bash
# Installs (when missing) and starts what the portal needs on this machine: MariaDB with the
# databases crm, common and common_stat (schemas from src/main/resources/db), Redis for the
# sessions, and the stand-in servers under stubs/. Safe to run again.
set -euo pipefail
cd "$(dirname "$0")/.."

if ! command -v mariadbd >/dev/null 2>&1 || ! command -v redis-server >/dev/null 2>&1; then
  apt-get update -qq
  DEBIAN_FRONTEND=noninteractive apt-get install -y -qq mariadb-server redis-server >/dev/null
fi

if ! mariadb-admin ping --silent 2>/dev/null; then
  mkdir -p /run/mysqld && chown mysql:mysql /run/mysqld
  (mariadbd-safe --user=mysql >/dev/null 2>&1 &)
  for _ in $(seq 60); do mariadb-admin ping --silent 2>/dev/null && break; sleep 1; done
fi

if ! redis-cli ping >/dev/null 2>&1; then
  redis-server --daemonize yes --bind 127.0.0.1 --port 6379 --save "" --dir /tmp >/dev/null
  for _ in $(seq 30); do redis-cli ping >/dev/null 2>&1 && break; sleep 1; done
fi

# Each database is created anew from its schema file, so every run starts from the seed data.
for db in crm common common_stat; do
  mariadb -e "DROP DATABASE IF EXISTS $db; CREATE DATABASE $db DEFAULT CHARACTER SET utf8mb4;"
  mariadb "$db" < "src/main/resources/db/$db.sql"
done
mariadb -e "CREATE USER IF NOT EXISTS 'ccmp'@'localhost' IDENTIFIED BY 'ccmp';
  GRANT ALL ON crm.* TO 'ccmp'@'localhost'; GRANT ALL ON common.* TO 'ccmp'@'localhost';
  GRANT ALL ON common_stat.* TO 'ccmp'@'localhost'; FLUSH PRIVILEGES;"

# Stand-in servers (see README): started once, in the background.
up() { (exec 3<>/dev/tcp/127.0.0.1/18080) 2>/dev/null; }
if ! up; then
  mkdir -p target/stubs
  (nohup python3 stubs/standin.py 18080 target/stubs target/ccmp-data > target/stubs/standin.log 2>&1 &)
  for _ in $(seq 30); do up && break; sleep 0.5; done
fi
echo "services ready"
