#!/usr/bin/env bash
# The start: builds the app, starts the stub server on a loopback port, then runs the app under
# Robolectric from LauncherActivity, driven by commands read one a line from standard input
# (see README). STUB_PORT sets the server's port (default 8480).
set -euo pipefail
cd "$(dirname "$0")"
mvn -q -B test-compile
CP="target/test-classes:target/classes:$(cat target/classpath.txt)"
PORT=${STUB_PORT:-8480}
java -cp "$CP" com.renvira.stub.StubServer "$PORT" stubs/server/seed 2>target/stub-server.log &
SERVER=$!
trap 'kill $SERVER 2>/dev/null' EXIT
java -Dlearn.base.url="http://127.0.0.1:$PORT/v1/" -Drobolectric.usePreinstrumentedJars=false \
  --add-opens=java.base/java.io=ALL-UNNAMED -cp "$CP" com.renvira.learn.host.Console
