#!/usr/bin/env bash
# The start: builds the app, starts the stub server on a loopback port, then runs the app under
# Robolectric from LauncherActivity, driven by commands read one a line from standard input
# (see README). STUB_PORT sets the server's port (default 8480), BUILD_DIR the build folder,
# JAVA_OPTS more options of the app's JVM (such as the stand-ins' -D settings).
set -euo pipefail
cd "$(dirname "$0")"
B=$(realpath -m "${BUILD_DIR:-target}")
mvn -q -B -Dstyle.color=never -Dbuild.dir="$B" test-compile
CP="$B/test-classes:$B/classes:$(cat "$B/classpath.txt")"
PORT=${STUB_PORT:-8480}
java -cp "$CP" com.renvira.stub.StubServer "$PORT" stubs/server/seed 2>"$B/stub-server.log" &
SERVER=$!
trap 'kill $SERVER 2>/dev/null' EXIT
java ${JAVA_OPTS:-} -Dlearn.base.url="http://127.0.0.1:$PORT/v1/" -Drobolectric.usePreinstrumentedJars=false \
  --add-opens=java.base/java.io=ALL-UNNAMED -cp "$CP" com.renvira.learn.host.Console
