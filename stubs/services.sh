#!/usr/bin/env bash
# Installs (when missing) and starts what the portal needs on this machine: MariaDB with the
# databases crm, common and common_stat (schemas from src/main/resources/db), Redis for the
# sessions, and the stand-in servers under stubs/. Safe to run again.
set -euo pipefail
cd "$(dirname "$0")/.."

if ! command -v mariadbd >/dev/null 2>&1 || ! command -v redis-server >/dev/null 2>&1 \
    || ! command -v openssl >/dev/null 2>&1; then
  apt-get update -qq
  DEBIAN_FRONTEND=noninteractive apt-get install -y -qq mariadb-server redis-server openssl >/dev/null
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

# Payment signing (see README): a key pair for the portal and one for the payment gateway
# stand-in, made once under target/payment (no key material is kept in the sources). Each side
# holds the other's certificate; the stand-in signs with the PEM copy of its private key.
mkdir -p target/payment
for who in portal gateway; do
  if [ ! -f target/payment/$who.p12 ]; then
    keytool -genkeypair -alias $who -keyalg RSA -keysize 2048 -validity 3650 -dname "CN=$who,O=ccmp" \
      -storetype PKCS12 -keystore target/payment/$who.p12 -storepass ccmp-pay -keypass ccmp-pay -noprompt
    keytool -exportcert -rfc -alias $who -keystore target/payment/$who.p12 -storepass ccmp-pay \
      -file target/payment/$who.cer
  fi
done
[ -f target/payment/gateway-key.pem ] || openssl pkcs12 -in target/payment/gateway.p12 -nocerts -nodes \
  -passin pass:ccmp-pay -out target/payment/gateway-key.pem 2>/dev/null

# Stand-in servers (see README): started once, in the background.
up() { (exec 3<>/dev/tcp/127.0.0.1/18080) 2>/dev/null; }
if ! up; then
  mkdir -p target/stubs
  (nohup python3 stubs/standin.py 18080 target/stubs target/ccmp-data > target/stubs/standin.log 2>&1 &)
  for _ in $(seq 30); do up && break; sleep 0.5; done
fi
echo "services ready"
