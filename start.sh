#!/usr/bin/env bash
# The start: builds the app, then runs it under Robolectric from LauncherActivity, driven by
# commands read one a line from standard input (see README).
set -euo pipefail
cd "$(dirname "$0")"
mvn -q -B test-compile
exec java -Drobolectric.usePreinstrumentedJars=false --add-opens=java.base/java.io=ALL-UNNAMED \
  -cp "target/test-classes:target/classes:$(cat target/classpath.txt)" com.renvira.learn.host.Console
