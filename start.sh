#!/usr/bin/env bash
# Starts the app under Robolectric as Android starts it and reads commands from standard input
# (tap ID_OR_TEXT | type ID TEXT | submit ID TEXT | scroll ID | back | wait MILLIS | photo TEXT | link URL | maintenance on|off | quit); see README.md.
set -euo pipefail
cd "$(dirname "$0")"
mvn -B -q -o test-compile dependency:build-classpath -Dmdep.includeScope=test -Dmdep.outputFile=target/test-classpath.txt </dev/null \
  || mvn -B -q test-compile dependency:build-classpath -Dmdep.includeScope=test -Dmdep.outputFile=target/test-classpath.txt </dev/null
exec java -Drobolectric.usePreinstrumentedJars=false \
  -cp "target/test-classes:target/classes:$(cat target/test-classpath.txt)" de.selvivo.android.start.Launcher
