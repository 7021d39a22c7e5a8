#!/usr/bin/env bash
# Makes <build dir>/stub/{hosts,server.jks,trust.jks} for the stand-in API server (stubs/server): each name in
# stubs/server/data/hosts.txt -> 127.0.0.1 (for -Djdk.net.hosts.file), and a self-signed key pair whose
# certificate names them all (server.jks for the server, trust.jks for -Djavax.net.ssl.trustStore; both "changeit").
# Idempotent: the key pair is remade only when missing or older than hosts.txt.
set -euo pipefail
build=${1:?usage: stub-cert.sh <build dir>}
root=$(cd "$(dirname "$0")/.." && pwd)
names="$root/stubs/server/data/hosts.txt"
out="$build/stub"
mkdir -p "$out"

list() { sed -e 's/#.*//' -e 's/[[:space:]]//g' "$names" | grep -v '^$'; }

list | grep -v '^\*' | sed 's/^/127.0.0.1 /' > "$out/hosts.new"
if cmp -s "$out/hosts.new" "$out/hosts"; then rm "$out/hosts.new"; else mv "$out/hosts.new" "$out/hosts"; fi

if [ ! -s "$out/server.jks" ] || [ ! -s "$out/trust.jks" ] || [ "$names" -nt "$out/server.jks" ]; then
  rm -f "$out/server.jks" "$out/trust.jks" "$out/stub.crt"
  san="$(list | sed 's/^/dns:/' | paste -sd, -),ip:127.0.0.1"
  keytool -genkeypair -keystore "$out/server.jks" -storetype PKCS12 -storepass changeit -keypass changeit \
    -alias stub -keyalg RSA -keysize 2048 -validity 3650 -dname "CN=app.vendor.example, O=stub" \
    -ext "SAN=$san" -ext "EKU=serverAuth" -ext "KU=digitalSignature,keyEncipherment" 2>&1 | grep -v '^$' || true
  keytool -exportcert -rfc -keystore "$out/server.jks" -storepass changeit -alias stub -file "$out/stub.crt" >/dev/null
  keytool -importcert -noprompt -keystore "$out/trust.jks" -storetype PKCS12 -storepass changeit \
    -alias stub -file "$out/stub.crt" >/dev/null
fi
