#!/usr/bin/env bash
# Makes the backend stand-in's self-signed certificate (server.p12) and the trust store the tests'
# JVM is given (trust.p12), for the hosts that stubs/hosts maps to this machine.
set -euo pipefail
dir=$1; keytool=$2
[ -f "$dir/trust.p12" ] && exit 0
mkdir -p "$dir"
"$keytool" -genkeypair -alias standin -keyalg RSA -keysize 2048 -validity 3650 -dname CN=standin \
  -ext SAN=dns:localhost,dns:appconfig.example,dns:api.map.baidu.com,dns:aip.baidubce.com,dns:app.default-host.example,dns:hq.default-host.example,dns:h5.default-host.example,dns:h5app.default-host.example,dns:ucd.default-host.example,dns:images.default-host.example,dns:www.default-host.example,dns:m.default-host.example,dns:mq.default-host.example,dns:app.broker.example,dns:hq.broker.example,dns:h5.broker.example,dns:h5app.broker.example,dns:ucd.broker.example,dns:images.broker.example,dns:www.broker.example,dns:m.broker.example,dns:mq.broker.example,ip:127.0.0.1 \
  -keystore "$dir/server.p12" -storetype PKCS12 -storepass changeit -keypass changeit
"$keytool" -exportcert -alias standin -keystore "$dir/server.p12" -storepass changeit -file "$dir/standin.cer"
"$keytool" -importcert -noprompt -alias standin -file "$dir/standin.cer" -keystore "$dir/trust.p12" -storetype PKCS12 -storepass changeit
